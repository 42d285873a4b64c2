/*
 * Wraps one firmware-update listener notification as a Runnable, so it is delivered only when
 * something runs the task. An integer code fixed at construction selects the event: 0 to 2 call
 * onError, onStart and onComplete directly on the listener, 3 to 9 go through
 * LJFirmwareEncryptUpdater, 10 to 14 through LJFirmwareNoEncryptUpdater, and higher codes through
 * YXFirmwareUpdater. The code is read only inside run, so constructing the task has no effect by
 * itself.
 */
package com.evrivia.sdk_new.device.hanyin;

import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.normal.base.LJFirmwareEncryptUpdater;
import com.evrivia.sdk_new.device.normal.base.LJFirmwareNoEncryptUpdater;
import com.evrivia.sdk_new.device.normal.base.YXFirmwareUpdater;

public final class UpdateListenerRunnable implements Runnable {
    public final int code;
    public final UpdateListener listener;

    public UpdateListenerRunnable(UpdateListener listener, int code) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Each case returns right after its call, so one run fires exactly one notification.
        switch (this.code) {
            case 0:
                this.listener.onError();
                return;
            case 1:
                this.listener.onStart();
                return;
            case 2:
                this.listener.onComplete();
                return;
            // Codes 3 to 9 hand the listener to the encrypted updater's static notifiers, which
            // receive nothing else.
            case 3:
                LJFirmwareEncryptUpdater.notifyStart(this.listener);
                return;
            case 4:
                LJFirmwareEncryptUpdater.notifyError(this.listener);
                return;
            case 5:
                LJFirmwareEncryptUpdater.notifyFailure(this.listener);
                return;
            case 6:
                LJFirmwareEncryptUpdater.notifyComplete(this.listener);
                return;
            case 7:
                LJFirmwareEncryptUpdater.notifyAbort(this.listener);
                return;
            case 8:
                LJFirmwareEncryptUpdater.notifyTimeout(this.listener);
                return;
            case 9:
                LJFirmwareEncryptUpdater.notifyFault(this.listener);
                return;
            // Codes 10 to 14 do the same through the unencrypted updater's notifiers.
            case 10:
                LJFirmwareNoEncryptUpdater.notifyStart(this.listener);
                return;
            case 11:
                LJFirmwareNoEncryptUpdater.notifyError(this.listener);
                return;
            case 12:
                LJFirmwareNoEncryptUpdater.notifyFailure(this.listener);
                return;
            case 13:
                LJFirmwareNoEncryptUpdater.notifyComplete(this.listener);
                return;
            case 14:
                LJFirmwareNoEncryptUpdater.notifyAbort(this.listener);
                return;
            // Codes 15 to 18 pick one of YXFirmwareUpdater's listener methods.
            case 15:
                YXFirmwareUpdater.notifyListener(this.listener);
                return;
            case 16:
                YXFirmwareUpdater.signalListener(this.listener);
                return;
            case 17:
                YXFirmwareUpdater.alertListener(this.listener);
                return;
            case 18:
                YXFirmwareUpdater.informListener(this.listener);
                return;
            // Any code from 19 up, or a negative code, reports through reportToListener.
            default:
                YXFirmwareUpdater.reportToListener(this.listener);
                return;
        }
    }
}
