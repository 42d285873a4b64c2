/*
 * A Runnable holding an owner and two untyped arguments, so that work can be posted and run later,
 * with kind deciding how the three are read. Kind 0 treats owner as a PrinterHelper$1 and the
 * arguments as two strings, and announces a connection to every connect listener of its helper.
 * Any other kind treats owner as a PrinterHelper, first as a BaseSheetLabelDevice and second as an
 * OnPrinterInfoCallback, and loads sheet label info.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.callback.OnClientConnectionListener;
import com.evrivia.sdk_new.callback.OnPrinterInfoCallback;
import com.evrivia.sdk_new.device.sheetlabel.base.BaseSheetLabelDevice;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public DeferredActionRunnable(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // PrinterHelper$1.onLuckConnected posts this with the address first and the device
                // type second, and that is the order in which listeners receive them.
                for (OnClientConnectionListener listener : ((PrinterHelper$1) owner).printerHelper.connectListeners) {
                    listener.onLuckConnected((String) first, (String) second);
                }
                break;
            }
            default: {
                BaseSheetLabelDevice device = (BaseSheetLabelDevice) first;
                OnPrinterInfoCallback callback = (OnPrinterInfoCallback) second;
                PrinterHelper.loadSheetLabelInfo((PrinterHelper) owner, device, callback);
            }
        }
    }
}
