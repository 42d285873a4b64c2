/*
 * Passes a firmware upgrade progress value unchanged to a listener, and does nothing when the
 * listener is null.
 */
package com.evrivia.sdk_new.device.hanyin;

import com.evrivia.sdk_new.callback.UpdateListener;

/** Progress relay of the Hanyin firmware upgrade. */
public final class HYFirmwareUpdater {
    private HYFirmwareUpdater() {}

    public static void notifyValue(UpdateListener listener, int value) {
        if (listener != null) {
            listener.onProgress(value);
        }
    }
}
