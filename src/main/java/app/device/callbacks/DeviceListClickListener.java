/*
 * A click handler whose kind picks one action on DeviceListActivity. Kinds that change the page
 * state assign mode first and then call updateModeViews, so the views follow the new mode.
 */
package app.device.callbacks;

import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;

/**
 * Device 列表页按钮点击回调。
 *
 * <ul>
 *   <li>kind=0 → 切回搜索模式</li>
 *   <li>kind=1 → 检查蓝牙和相机权限后打开扫码</li>
 *   <li>kind=2 → 切回搜索模式并重新扫描</li>
 *   <li>kind=3/4 → finish</li>
 *   <li>kind=5 → OnBackPressedDispatcher.onBackPressed()</li>
 *   <li>其它 → 切换到 SWITCH 模式</li>
 * </ul>
 */
public final class DeviceListClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceListActivity activity;

    public DeviceListClickListener(DeviceListActivity a, int k) {
        this.kind = k;
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        DeviceListActivity a = activity;
        switch (kind) {
            case 0: {
                a.mode = ScanState.SEARCH;
                a.updateModeViews();
                return;
            }
            case 1: {
                // If Bluetooth permission is held but Bluetooth is off, enabling is requested and
                // DeviceListPermissionCallback kind 1 continues afterwards. Without Bluetooth
                // permission, the camera check runs directly.
                if (a.isHasBluePermissions()) {
                    if (!a.isBluetoothEnabled()) {
                        // 蓝牙未打开，请求使能
                        a.requestBluetoothEnable(new DeviceListPermissionCallback(a, 1));
                        return;
                    }
                }
                // Without camera permission, a usage tip is shown before the request, and
                // DeviceListCallback kind 2 receives the result.
                if (a.hasPermissions(DeviceListActivity.CAMERA_PERMISSION)) {
                    a.openCameraScan();
                } else {
                    a.showPermissionUsageTip(R.string.permission_tip_camera_printer_code);
                    a.requestPermission(new DeviceListCallback(a, 2), DeviceListActivity.CAMERA_PERMISSION);
                }
                return;
            }
            case 2: {
                a.mode = ScanState.SEARCH;
                a.updateModeViews();
                // The mode is set to SEARCH and the views are refreshed before
                // handleScanSearchAgain runs.
                a.handleScanSearchAgain();
                return;
            }
            case 3:
            case 4: {
                a.finish();
                return;
            }
            case 5: {
                // Goes through the dispatcher instead of finishing, so an enabled
                // OnBackPressedCallback such as BackPressCallback handles the press.
                a.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                a.fromConnectGuide = false;
                a.mode = ScanState.SWITCH;
                a.updateModeViews();
                return;
            }
        }
    }
}
