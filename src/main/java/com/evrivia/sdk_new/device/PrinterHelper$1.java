/*
 * Handles connection changes for a PrinterHelper. On connect it prepares the current device and
 * restarts the forbidden-check heartbeat on the helper's PrinterInfo with its fields cleared, then
 * posts the listener notification to the helper's handler. On disconnect it stops the heartbeat
 * and posts the disconnect notification the same way.
 */
package com.evrivia.sdk_new.device;

import app.device.callbacks.ForbiddenCheckTask;

import com.evrivia.sdk_new.callback.OnClientConnectionListener;

import printer.bluetooth.PrinterInfo;

import java.util.Timer;

class PrinterHelper$1 implements OnClientConnectionListener {

    final PrinterHelper printerHelper;

    public PrinterHelper$1(PrinterHelper helper) {
        printerHelper = helper;
    }

    @Override
    public void onLuckConnected(String address, String deviceType) {
        // With no current device, the device step is skipped and the heartbeat still starts.
        if (printerHelper.printerDevice != null) {
            printerHelper.printerDevice.initAfterConnect();
        }
        PrinterInfo info = printerHelper.deviceForbiddenChecker;
        // The old timer is cancelled before a new one is made, so a repeated connect does not
        // leave the earlier timer running.
        if (info.heartbeatTimer != null) {
            info.heartbeatTimer.cancel();
            info.heartbeatTimer = null;
        }
        // These fields are cleared before the new timer is scheduled, so the first check starts
        // with no sn, version or model and a retry count of zero.
        info.retryCount = 0;
        info.connected = false;
        info.sn = null;
        info.version = null;
        info.model = null;
        info.heartbeatTimer = new Timer();
        ForbiddenCheckTask checkTask = new ForbiddenCheckTask(info, 1);
        // The first check runs after 1000 ms and then every 30000 ms until the timer is cancelled.
        info.heartbeatTimer.schedule(checkTask, 1000L, 30000L);
        // Listeners are called through the handler, on its thread, and not on the thread that
        // reported the connection.
        printerHelper.handler.post(new DeferredActionRunnable(this, 0, address, deviceType));
    }

    @Override
    public void onLuckDisConnected() {
        PrinterInfo info = printerHelper.deviceForbiddenChecker;
        if (info.heartbeatTimer != null) {
            info.heartbeatTimer.cancel();
            info.heartbeatTimer = null;
        }
        printerHelper.handler.post(new EventDispatchRunnable(this, 0));
    }
}
