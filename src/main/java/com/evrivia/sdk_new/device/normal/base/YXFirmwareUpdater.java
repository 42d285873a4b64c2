package com.evrivia.sdk_new.device.normal.base;

import com.evrivia.sdk_new.callback.UpdateListener;

import java.io.File;

/**
 * Firmware upgrade of the plain (non-Lujiang) roll printers. They take the same framed
 * prepare / packets / confirm exchange, so the upload goes through LJFirmwareUpdater; the
 * listener relays below are what UpdateListenerRunnable codes 15 and up reach.
 */
public final class YXFirmwareUpdater {
    private YXFirmwareUpdater() {}

    public static void doUpdateFirmware(File file, UpdateListener listener) {
        LJFirmwareUpdater.doUpdateFirmware(file, listener);
    }

    public static void notifyListener(UpdateListener listener) {
        if (listener != null) listener.onStart();
    }

    public static void signalListener(UpdateListener listener) {
        if (listener != null) listener.onError();
    }

    public static void alertListener(UpdateListener listener) {
        if (listener != null) listener.onError();
    }

    public static void informListener(UpdateListener listener) {
        if (listener != null) listener.onComplete();
    }

    public static void reportToListener(UpdateListener listener) {
        if (listener != null) listener.onError();
    }

    public static void notifyValue(UpdateListener listener, int value) {
        if (listener != null) listener.onProgress(value);
    }
}
