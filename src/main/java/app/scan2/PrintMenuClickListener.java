/*
 * Handles clicks on the image print menu. Action 0 closes the screen. Action 1 and any other value
 * first log the click with type mulimg or img, then request camera access and report the result
 * through TaggedCallback tag 18 or 19.
 */
package app.scan2;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;


import app.analytics.TrackEvent;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.A4ImagePrintMenuActivity;

public final class PrintMenuClickListener implements View.OnClickListener {

    public final int action;
    public final A4ImagePrintMenuActivity activity;

    public PrintMenuClickListener(A4ImagePrintMenuActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        A4ImagePrintMenuActivity activity = this.activity;
        Bundle bundle;
        String[] permissions;

        switch (action) {
            case 0:
                activity.finish();
                return;

            case 1:
                bundle = app.generated.Paths.bundle("type", "mulimg");
                TrackEvent clk_img_print_to_edit = TrackEvent.clk_img_print_to_edit;
                activity.onRecordClick(clk_img_print_to_edit, bundle);
                // On API level 33 (TIRAMISU) and above only CAMERA is requested. Below it, storage
                // read is requested as well.
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                }
                // The usage tip appears only while some permission is still missing, but the
                // request runs in both cases.
                if (!activity.hasPermissions(permissions)) {
                    activity.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan);
                }
                activity.requestPermission(new TaggedCallback(this, 18), permissions);
                return;

            default:
                Bundle bundle2 = app.generated.Paths.bundle("type", "img");
                TrackEvent clk_img_print_to_edit2 = TrackEvent.clk_img_print_to_edit;
                activity.onRecordClick(clk_img_print_to_edit2, bundle2);
                // This is the same permission choice as in action 1. Only the tracking type and
                // the callback tag differ.
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                }
                if (!activity.hasPermissions(permissions)) {
                    activity.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan);
                }
                activity.requestPermission(new TaggedCallback(this, 19), permissions);
                return;
        }
    }
}
