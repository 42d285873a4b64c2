/*
 * Handles the local file list's toolbar buttons by action code: 0 closes the screen, 1 opens the
 * user guide, and any other code logs an add event and requests the camera permission for
 * scanning.
 */
package app.scan2;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import app.analytics.TrackEvent;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.LocalFileListActivity;
import com.pelvelix.newprint.userguide.UserGuideActivity;

public final class LocalFileClickListener implements View.OnClickListener {
    public final int actionId;
    public final LocalFileListActivity activity;

    public LocalFileClickListener(LocalFileListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                UserGuideActivity.start(activity);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                activity.onRecordClick(TrackEvent.clk_scan_to_edit, bundle);
                // The usage tip is shown only when the permission is missing, but the request is
                // made either way; LocalFileListCallback receives its outcome.
                if (!activity.hasPermissions(Manifest.permission.CAMERA)) {
                    activity.showPermissionUsageTip(R.string.permission_tip_camera_scan_document);
                }
                activity.requestPermission(new LocalFileListCallback(activity), new String[]{Manifest.permission.CAMERA});
                break;
            }
        }
    }
}
