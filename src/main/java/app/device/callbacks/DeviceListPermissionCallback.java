/*
 * Callback object for DeviceListActivity's permission and Bluetooth-enable steps. It implements
 * three listener interfaces, so one instance can answer a toggle result, a cancel or a text-input
 * event. The camera step appears in several methods here and in DeviceListClickListener: open the
 * scanner if allowed, otherwise show a tip and request the permission through DeviceListCallback
 * kind 2. A change to that sequence must be made in every copy.
 */
package app.device.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.permission.ToggleListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.OnCancelCallback;
import com.pelvelix.newprint.dialog.OnTextInputListener;

/**
 * DeviceListActivity 蓝牙/相机权限链使用的回调。
 *
 * <ul>
 *   <li>onToggle kind=1: 蓝牙已打开 → 检查相机权限后打开扫码</li>
 *   <li>onToggle 其它: 已允许 → requestScanDevice()</li>
 *   <li>onCancel: 打开应用详情设置页</li>
 *   <li>onTextInput: 检查蓝牙和相机权限后打开扫码</li>
 * </ul>
 */
public final class DeviceListPermissionCallback implements ToggleListener, OnTextInputListener, OnCancelCallback {
    public final int kind;
    public final DeviceListActivity activity;

    public DeviceListPermissionCallback(DeviceListActivity a, int k) {
        this.kind = k;
        this.activity = a;
    }

    @Override
    public void onToggle(boolean granted) {
        DeviceListActivity a = activity;
        switch (kind) {
            // default comes before case 1 in the source but is still taken only for kinds other
            // than 1. For both kinds, a refusal falls back to viewSwitcher.showContent.
            default: {
                if (granted) {
                    a.requestScanDevice();
                } else {
                    a.viewSwitcher.showContent();
                }
                return;
            }
            case 1: {
                if (granted) {
                    if (a.hasPermissions(DeviceListActivity.CAMERA_PERMISSION)) {
                        a.openCameraScan();
                    } else {
                        a.showPermissionUsageTip(R.string.permission_tip_camera_printer_code);
                        a.requestPermission(new DeviceListCallback(a, 2), DeviceListActivity.CAMERA_PERMISSION);
                    }
                } else {
                    a.viewSwitcher.showContent();
                }
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        DeviceListActivity a = activity;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI scheme opens this app's own system details page, where permissions can
        // be changed by hand.
        intent.setData(Uri.fromParts("package", a.getPackageName(), null));
        a.startActivity(intent);
    }

    @Override
    public void onTextInput(String text) {
        // Runs the same check chain as DeviceListClickListener kind 1.
        DeviceListActivity a = activity;
        if (a.isHasBluePermissions()) {
            if (a.isBluetoothEnabled()) {
                if (a.hasPermissions(DeviceListActivity.CAMERA_PERMISSION)) {
                    a.openCameraScan();
                } else {
                    a.showPermissionUsageTip(R.string.permission_tip_camera_printer_code);
                    a.requestPermission(new DeviceListCallback(a, 2), DeviceListActivity.CAMERA_PERMISSION);
                }
            } else {
                // Bluetooth is off, so enabling is requested and a kind 1 instance goes on to the
                // camera check once Bluetooth is on.
                a.requestBluetoothEnable(new DeviceListPermissionCallback(a, 1));
            }
        } else if (a.hasPermissions(DeviceListActivity.CAMERA_PERMISSION)) {
            a.openCameraScan();
        } else {
            a.showPermissionUsageTip(R.string.permission_tip_camera_printer_code);
            a.requestPermission(new DeviceListCallback(a, 2), DeviceListActivity.CAMERA_PERMISSION);
        }
    }
}
