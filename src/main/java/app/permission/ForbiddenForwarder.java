/*
 * SDK forbidden-device callback. It raises the manager's connectCancelled flag, tells every
 * forbidden-device listener at once, and queues message 1 on uiHandler after 15 s;
 * connectCancelled is the flag ControllerHandler kind 1 checks before each repeat.
 */
package app.permission;

import com.evrivia.sdk_new.callback.DeviceForbiddenListener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Marks the manager's device as forbidden, notifies its forbidden-device
 * listeners and schedules the repeat notification.
 */
public final class ForbiddenForwarder implements DeviceForbiddenListener {
    public final PrinterManager controller;

    public ForbiddenForwarder(PrinterManager controller) {
        this.controller = controller;
    }

    @Override // com.evrivia.sdk_new.callback.DeviceForbiddenListener
    public final void onDeviceForbidden() {
        PrinterManager controller = this.controller;
        // The flag is set before listeners are called, so any repeat that runs already sees it on.
        controller.connectCancelled = true;
        for (DeviceForbiddenListener listener : (ConcurrentLinkedQueue<DeviceForbiddenListener>) controller.callbacks) {
            listener.onDeviceForbidden();
        }
        controller.uiHandler.sendEmptyMessageDelayed(1, 15000L);
    }
}
