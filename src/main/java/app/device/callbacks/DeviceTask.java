package app.device.callbacks;

import android.text.TextUtils;

import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;

import com.pelvelix.newprint.device.DeviceInfoActivity;
import com.dorvivia.api.ApiHelper;

/**
 * kind=0: 查询固件更新
 * kind=1: 转发给 WakeLockManager.b
 * 其它:   转发给 WifiLockManager.b
 */
public final class DeviceTask implements Runnable {
    public final int kind;
    public final Object target;       // DeviceInfoActivity / WakeLockManager / WifiLockManager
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
                // The firmware query needs mac, serial and ip all non-empty. Otherwise nothing
                // happens and no loading dialog appears.
                if (!TextUtils.isEmpty(d.deviceMac)
                        && !TextUtils.isEmpty(d.deviceSerial)
                        && !TextUtils.isEmpty(d.deviceIp)) {
                    if (showLoading) {
                        d.showLoadingDialog();
                    }
                    // showToastOnEmpty goes to FirmwareResultCallback, which shows a toast only
                    // when no firmware media comes back.
                    ApiHelper.getInstance().getFirmware(
                            d.mContext,
                            d.deviceName,
                            d.deviceMac,
                            d.deviceSerial,
                            d.deviceIp,
                            new FirmwareResultCallback(d, showToastOnEmpty));
                }
                return;
            case 1:
                // For kind 1 and other kinds, the two boolean fields are simply forwarded as
                // arguments. Their names describe only kind 0.
                androidx.media3.common.util.WakeLockManager.b(
                        (WakeLockManager) target, showLoading, showToastOnEmpty);
                return;
            default:
                androidx.media3.common.util.WifiLockManager.b(
                        (WifiLockManager) target, showLoading, showToastOnEmpty);
                return;
        }
    }
}
