/*
 * Android Handler whose handleMessage is chosen at construction by kind, with owner cast to the
 * matching type. Kind 0 reschedules itself every 5000 ms until its state is disabled. Kind 1
 * repeats every 15000 ms only while the printer stays connected and cancelled.
 */
package app.permission;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.callback5.TaskExecutor;
import app.prefs.AppUtil;

import app.download.ChangeCallbackHolder;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.bean.LocalDevice;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.evrivia.sdk_new.callback.DeviceForbiddenListener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Handler shared by several owners, selected by {@code kind}:
 *   • 0 — auto-connect retry loop of an {@link AutoConnectState}
 *   • 1 — repeats the forbidden-device notification of a {@link PrinterManager}
 *   • other — posts a {@link SwitchTaskRunnable} for a {@link ChangeCallbackHolder}
 */
public final class ControllerHandler extends Handler {

    public final int kind;
    /**
     * The owner's type must match kind, or handleMessage throws ClassCastException.
     */
    public final Object owner;

    public ControllerHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 0: {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    AutoConnectState controller = (AutoConnectState) owner;
                    // Once disabled the loop stops, because the reschedule below is skipped.
                    if (!controller.disabled) {
                        // connectEnabled skips the attempt but still keeps the loop alive.
                        if (!controller.connectEnabled) {
                            PrinterManager manager = PrinterManager.getInstance();
                            if (!PrinterManager.isConnected()) {
                                // No attempt is made without a saved device or while
                                // AppState.isDoDisconnect is set.
                                if (manager.hasSavedDevice() && !AppState.isDoDisconnect) {
                                    Log.d("AutoConnectController", "do default connect...");
                                    if (!manager.connecting) {
                                        // Name, address and bluetooth type are reloaded from
                                        // preferences on every attempt, and the name and address
                                        // are written into the shared connectInfo before they are
                                        // checked.
                                        String deviceName = AppUtil.getPrefString(manager.appContext, null, "device_name", "");
                                        String deviceAddress = AppUtil.getPrefString(manager.appContext, null, "device_address", "");
                                        int bluetoothType = AppUtil.getPrefInt(manager.appContext, 1, "device_bluetooth_type");
                                        LocalDevice device = manager.connectInfo;
                                        device.name = deviceName;
                                        device.address = deviceAddress;
                                        // Both fields must be non-empty; otherwise this tick does
                                        // nothing and the next one retries.
                                        if (!TextUtils.isEmpty(deviceName)) {
                                            if (!TextUtils.isEmpty(device.address)) {
                                                // The connect runs on the manager's executor as kind
                                                // 1, so ConnectTask checks connecting again before
                                                // it connects.
                                                manager.executor.execute(new ConnectTask(manager, bluetoothType, 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Rescheduled even when no attempt was made, giving one check per
                        // RETRY_PERIOD from AutoConnectState.
                        controller.handler.sendEmptyMessageDelayed(1, 5000L);
                    }
                }
                break;
            }
            case 1: {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    PrinterManager controller = (PrinterManager) owner;
                    // Repeats only while the connectCancelled flag that ForbiddenForwarder sets is
                    // still on and the printer is connected; otherwise no message is sent and the
                    // repetition ends.
                    if (controller.connectCancelled) {
                        if (PrinterManager.isConnected()) {
                            for (DeviceForbiddenListener listener : (ConcurrentLinkedQueue<DeviceForbiddenListener>) controller.callbacks) {
                                listener.onDeviceForbidden();
                            }
                            // Sends message 1 again after the same 15 s delay that
                            // ForbiddenForwarder uses.
                            sendEmptyMessageDelayed(1, 15000L);
                        }
                    }
                }
                break;
            }
            default: {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // Only message 0 posts the task, as a SwitchTaskRunnable of kind 15; other
                    // what values are ignored.
                    TaskExecutor.getInstance().post(new SwitchTaskRunnable((ChangeCallbackHolder) owner, 15));
                }
                break;
            }
        }
    }
}
