/*
 * A Runnable that, for kind 0, asks ApiHelper for firmware information about the
 * DeviceInfoActivity in target and passes the answer to FirmwareResultCallback; other kinds do
 * nothing. showLoading decides whether a loading dialog covers the request. showToastOnEmpty is
 * passed on and decides whether an up-to-date result is announced.
 */
package app.device.callbacks;

import android.text.TextUtils;

import com.pelvelix.newprint.device.DeviceInfoActivity;
import com.dorvivia.api.ApiHelper;

/**
 * kind=0: 查询固件更新
 */
public final class DeviceTask implements Runnable {
    public final int kind;
    public final Object target;       // DeviceInfoActivity
    public final boolean showLoading;
    public final boolean showToastOnEmpty;

    public DeviceTask(int kind, boolean showLoading, boolean showToastOnEmpty, Object target) {
        this.kind = kind;
        this.target = target;
        this.showLoading = showLoading;
        this.showToastOnEmpty = showToastOnEmpty;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DeviceInfoActivity d = (DeviceInfoActivity) target;
                // deviceMac, deviceSerial and deviceIp are filled by DeviceInfoCallback from the
                // serial-number, model and version replies. While any of them is empty, the task
                // returns without a request or a dialog.
                if (!TextUtils.isEmpty(d.deviceMac)
                        && !TextUtils.isEmpty(d.deviceSerial)
                        && !TextUtils.isEmpty(d.deviceIp)) {
                    if (showLoading) {
                        d.showLoadingDialog();
                    }
                    ApiHelper.getInstance().getFirmware(
                            d.mContext,
                            d.deviceName,
                            d.deviceMac,
                            d.deviceSerial,
                            d.deviceIp,
                            new FirmwareResultCallback(d, showToastOnEmpty));
                }
                return;
            // Kinds 1 and 2 were media3's wake-lock and Wi-Fi-lock lambdas merged into this class.
            default:
                return;
        }
    }
}
