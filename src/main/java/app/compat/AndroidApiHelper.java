/*
 * Static one-call wrappers around Android platform APIs. They build signal-update requests and
 * camera output and session configurations, toggle content sensitivity on a View, and call setters
 * on StaticLayout and WindowInsets builders. Each method passes its arguments straight through,
 * and none of them keeps any state.
 */
package app.compat;

import android.adservices.signals.UpdateSignalsRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.net.Uri;
import android.text.StaticLayout;
import android.util.Size;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public abstract class AndroidApiHelper {

    public static void noOp() {}

    public static UpdateSignalsRequest.Builder newSignalsRequestBuilder(Uri uri) {
        return new UpdateSignalsRequest.Builder(uri);
    }

    public static OutputConfiguration newOutputConfiguration(int groupId, Size surface) {
        return new OutputConfiguration(groupId, surface);
    }

    public static SessionConfiguration newSessionConfiguration(int sessionType, List outputs) {
        return new SessionConfiguration(sessionType, outputs);
    }

    /**
     * Passes the raw sensitivity value 1 to the view.
     */
    public static void enableContentSensitivity(View view) {
        view.setContentSensitivity(1);
    }

    /**
     * Passes the raw sensitivity value 0 to the view.
     */
    public static void disableContentSensitivity(View view) {
        view.setContentSensitivity(0);
    }

    /**
     * Turns off bounds-based width on the builder and leaves its other settings as they were.
     */
    public static void disableBoundsForWidth(StaticLayout.Builder staticLayoutBuilder) {
        staticLayoutBuilder.setUseBoundsForWidth(false);
    }

    public static void setBoundingRects(WindowInsets.Builder builder, int nativeType, List value) {
        builder.setBoundingRects(nativeType, value);
    }
}
