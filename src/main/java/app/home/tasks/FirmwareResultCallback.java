/*
 * Receives a firmware lookup result and, when it carries media, shows an upgrade dialog on the
 * home screen. The dialog is created once and kept in the activity's connectedDevice field, with a
 * FirmwareUpgradeCallback as its listener. Each later result reuses that dialog, which is given
 * the new firmware before it is shown.
 */
package app.home.tasks;

import com.pelvelix.newprint.device.bean.FirmWareDialog;
import com.pelvelix.newprint.home.HomeActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.FirmWare;

public final class FirmwareResultCallback implements OnResultCallback {

    public final HomeActivity activity;

    public FirmwareResultCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onError(int code, String message) {
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onResult(int code, Object resultMe) {
        // A null result, or one without media, does nothing, so no dialog appears.
        FirmWare firmware = (FirmWare) resultMe;
        if (firmware != null && firmware.getMedia() != null) {
            HomeActivity homeActivity = activity;
            if (homeActivity.connectedDevice == null) {
                homeActivity.connectedDevice = new FirmWareDialog(homeActivity.mContext);
                homeActivity.connectedDevice.listener = new FirmwareUpgradeCallback(this.activity);
            }
            homeActivity.connectedDevice.setFirmWare(firmware);
            homeActivity.connectedDevice.show();
        }
    }
}
