/*
 * A Runnable that connects to a LocalDevice through the PrinterManager singleton. When
 * connectDevice returns false, it posts a new instance of itself with kind 1 to the UI thread, and
 * that instance shows the device name in a PromptDialog kept on the activity. The activity is
 * reached through activityRef.payload, which must be a DeviceListActivity.
 */
package app.device.callbacks;

import app.callback5.CallbackDispatcher;
import app.devicedialog.PromptDialog;
import app.permission.PrinterManager;

import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.device.bean.LocalDevice;

/**
 * kind=0: 连接设备，失败时在 UI 线程执行 kind=1
 * 其它:   显示带设备名的提示对话框
 */
public final class DeviceConnectTask implements Runnable {
    public final int kind;
    public final CallbackDispatcher activityRef;
    public final LocalDevice device;

    public DeviceConnectTask(CallbackDispatcher activityRef, LocalDevice a, int k) {
        this.kind = k;
        this.activityRef = activityRef;
        this.device = a;
    }

    @Override
    public void run() {
        LocalDevice device = this.device;
        CallbackDispatcher activityRef = this.activityRef;
        switch (kind) {
            case 0: {
                PrinterManager pm = PrinterManager.getInstance();
                String name = device.name;
                String address = device.address;
                int type = device.type;
                boolean ok = pm.connectDevice((DeviceListActivity) activityRef.payload,
                        name, address, type, false);
                if (!ok) {
                    // The second instance reuses the same activityRef and device, so the dialog
                    // shows this device's name. If this code is already on the UI thread,
                    // runOnUiThread runs it at once; otherwise it is queued.
                    DeviceConnectTask retry = new DeviceConnectTask(activityRef, device, 1);
                    ((DeviceListActivity) activityRef.payload).runOnUiThread(retry);
                }
                return;
            }
            default: {
                String name = device.name;
                DeviceListActivity activity = (DeviceListActivity) activityRef.payload;
                // The dialog is skipped once the activity is finishing or destroyed, because its
                // window may already be gone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The PromptDialog is created lazily and kept in bluetoothHelper, so repeated
                    // failures update one dialog instead of stacking new ones.
                    if (activity.bluetoothHelper == null) {
                        activity.bluetoothHelper = new PromptDialog(activity);
                    }
                    activity.bluetoothHelper.message = name;
                    activity.bluetoothHelper.updateMessage();
                    // show() is called only when the dialog is not already visible; a visible
                    // dialog just gets the new message.
                    if (!activity.bluetoothHelper.isShowing()) {
                        activity.bluetoothHelper.show();
                    }
                }
                return;
            }
        }
    }
}
