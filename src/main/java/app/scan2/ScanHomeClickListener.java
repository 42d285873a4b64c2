/*
 * Handles the two A4ScanHomeActivity buttons: kind 0 closes the screen, and any other kind
 * requests camera permission, which ScanHomeCallbacks turns into opening the photo screen once
 * granted.
 */
package app.scan2;

import android.Manifest;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.image.A4ScanHomeActivity;

public final class ScanHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final A4ScanHomeActivity activity;

    public ScanHomeClickListener(A4ScanHomeActivity a4ScanHomeActivity, int kind) {
        this.kind = kind;
        this.activity = a4ScanHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        A4ScanHomeActivity a4ScanHomeActivity = this.activity;
        switch (this.kind) {
            case 0:
                a4ScanHomeActivity.finish();
                break;
            default:
                if (!a4ScanHomeActivity.hasPermissions(Manifest.permission.CAMERA)) {
                    // The tip shows only when the permission is missing, but the request below
                    // runs either way.
                    a4ScanHomeActivity.showPermissionUsageTip(R.string.permission_usage_photos);
                }
                a4ScanHomeActivity.requestPermission(new ScanHomeCallbacks(a4ScanHomeActivity), Manifest.permission.CAMERA);
                break;
        }
    }
}
