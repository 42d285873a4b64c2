/*
 * Handles taps on three title-list controls, picked by mode: 0 closes the activity, 1 opens the
 * user guide, and every other value starts adding a new item through the camera.
 */
package app.title;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import app.analytics.TrackEvent;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.title.TitleListActivity;
import com.pelvelix.newprint.userguide.UserGuideActivity;

public final class TitleClickListener implements View.OnClickListener {
    public final int mode;
    public final TitleListActivity activity;

    public TitleClickListener(TitleListActivity titleListActivity, int mode) {
        this.mode = mode;
        activity = titleListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                TitleListActivity titleListActivity = activity;
                UserGuideActivity.start(titleListActivity);
                return;
            default:
                TitleListActivity titleListActivity2 = activity;
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                // The tap is recorded with type "add" before any permission check, so it is
                // counted even if CAMERA is then refused.
                titleListActivity2.onRecordClick(TrackEvent.clk_item_print_to_edit, bundle);
                if (!titleListActivity2.hasPermissions(Manifest.permission.CAMERA)) {
                    titleListActivity2.showPermissionUsageTip(R.string.permission_camera);
                }
                // The request runs whether or not CAMERA is already held. TitleItemCallback
                // receives the result, and its onGranted opens the camera or the device list.
                titleListActivity2.requestPermission(new TitleItemCallback(titleListActivity2), new String[]{Manifest.permission.CAMERA});
                return;
        }
    }
}
