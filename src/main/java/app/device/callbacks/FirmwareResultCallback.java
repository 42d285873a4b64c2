/*
 * Handles ApiHelper's firmware answer for DeviceInfoActivity. Every result, empty or not, closes
 * the loading dialog and sets loading to true, which stops DeviceInfoCallback.onFinish from
 * starting more automatic checks. A result with media opens the activity's single FirmWareDialog.
 */
package app.device.callbacks;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceInfoActivity;
import com.pelvelix.newprint.device.bean.FirmWareDialog;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.FirmWare;

/**
 * 固件查询结果：有新固件时弹出 FirmWareDialog，否则按需提示。
 */
public final class FirmwareResultCallback implements OnResultCallback {
    public final DeviceInfoActivity activity;
    public final boolean showErrorToast;

    public FirmwareResultCallback(DeviceInfoActivity activity, boolean showErrorToast) {
        this.activity = activity;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onResult(int code, Object data) {
        FirmWare fw = (FirmWare) data;
        DeviceInfoActivity d = this.activity;
        d.loading = true;
        d.dismissLoadingDialog();
        // A null result, or one without media, counts as no update. The toast appears only when
        // showErrorToast is true, so checks started from onFinish stay quiet.
        if (fw == null || fw.getMedia() == null) {
            if (showErrorToast) {
                d.showToast(d.getString(R.string.firmware_is_latest));
            }
            return;
        }
        // 首次打开时才创建 printerConfig
        if (d.printerConfig == null) {
            // The dialog and its DeviceSettingsCallback listener are created once and reused;
            // later results only replace the firmware shown.
            d.printerConfig = new FirmWareDialog(d.mContext);
            d.printerConfig.listener = new DeviceSettingsCallback(d);
        }
        d.printerConfig.setFirmWare(fw);
        d.printerConfig.show();
    }

    @Override
    public void onError(int code, String message) {
        // An error closes the dialog but leaves loading unchanged, so the next onFinish may run
        // the check again.
        activity.dismissLoadingDialog();
    }
}
