/*
 * Wraps one firmware-update progress notification as a Runnable that carries a listener and an
 * integer value, which run passes on unchanged. The code selects the updater whose static notifier
 * receives them: 0 uses HYFirmwareUpdater, 1 uses LJFirmwareEncryptUpdater, 2 uses
 * LJFirmwareNoEncryptUpdater, and any other value uses YXFirmwareUpdater.
 */
package com.evrivia.sdk_new.device.hanyin;

import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.normal.base.LJFirmwareEncryptUpdater;
import com.evrivia.sdk_new.device.normal.base.LJFirmwareNoEncryptUpdater;
import com.evrivia.sdk_new.device.normal.base.YXFirmwareUpdater;

public final class UpdateProgressRunnable implements Runnable {
    public final int code;
    public final UpdateListener listener;
    public final int value;

    public UpdateProgressRunnable(UpdateListener listener, int value, int code) {
        this.code = code;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                HYFirmwareUpdater.notifyValue(this.listener, this.value);
                return;
            case 1:
                LJFirmwareEncryptUpdater.notifyProgress(this.listener, this.value);
                return;
            case 2:
                LJFirmwareNoEncryptUpdater.notifyProgress(this.listener, this.value);
                return;
            default:
                YXFirmwareUpdater.notifyValue(this.listener, this.value);
        }
    }
}
