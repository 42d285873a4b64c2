/*
 * Static wrappers around newer Android framework calls: display cutout modes on window layout
 * params, a DynamicLayout builder seeded with a fixed sample string, and a camera capture session
 * configuration.
 */
package app.dispatch2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;
import android.text.DynamicLayout;
import android.text.TextPaint;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class CompatApi {

    /**
     * Lets the window lay out into the cutout along the short screen edges.
     */
    public static void useShortEdgesCutout(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager
                .LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void useDefaultCutout(WindowManager.LayoutParams lp) {
        // Lets the window reach into the cutout only where a system bar already covers it.
        lp.layoutInDisplayCutoutMode = WindowManager
                .LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }

    /**
     * Lets the window lay out into the cutout on every edge.
     */
    public static void useAlwaysCutout(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager
                .LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    /**
     * The layout text is the fixed sample string, not caller content, and width is the wrap width.
     */
    public static DynamicLayout.Builder obtainLayoutBuilder(TextPaint paint, int width) {
        return DynamicLayout.Builder.obtain("\u6211\ud83d\udc0e", paint, width);
    }

    /**
     * Sets the same fixed sample string as the display text on the given builder and returns it.
     */
    public static DynamicLayout.Builder applyDisplayText(DynamicLayout.Builder builder) {
        return builder.setDisplayText("\u6211\ud83d\udc0e");
    }

    /**
     * Passed straight to the framework constructor, where list holds the session's output
     * configurations.
     */
    public static SessionConfiguration createSessionConfiguration(int operation, List list, Executor executor, CameraCaptureSession.StateCallback callback) {
        return new SessionConfiguration(operation, list, executor, callback);
    }
}
