/*
 * A Runnable that finishes an OnPrinterInfoCallback in the way chosen by kind: 0 calls onFinish
 * directly, 1 and 2 go to PrinterHelper.finishPrinterInfo and finishPrinterInfo2, and any other
 * value goes to finishPrinterInfo3.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.callback.OnPrinterInfoCallback;

public final class CallbackFinishRunnable implements Runnable {
    public final int kind;
    public final OnPrinterInfoCallback callback;

    public CallbackFinishRunnable(OnPrinterInfoCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                callback.onFinish();
                break;
            }
            case 1: {
                PrinterHelper.finishPrinterInfo(callback);
                break;
            }
            case 2: {
                PrinterHelper.finishPrinterInfo2(callback);
                break;
            }
            // Negative kinds and kinds above 2 all end up here.
            default: {
                PrinterHelper.finishPrinterInfo3(callback);
            }
        }
    }
}
