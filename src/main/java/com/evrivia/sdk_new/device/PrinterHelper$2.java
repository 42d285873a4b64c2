/*
 * Relays a label paper error to every event listener registered on the helper. Nothing happens
 * when the list is null; otherwise the loop is posted to the UI thread through
 * PrinterUtil.runOnUi.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.callback.OnEventListener;

class PrinterHelper$2 implements OnEventListener {

    final PrinterHelper printerHelper;

    public PrinterHelper$2(PrinterHelper helper) {
        printerHelper = helper;
    }

    @Override
    public void onLabelPaperError() {
        if (printerHelper.eventListeners != null) {
            Runnable r = (Runnable) () -> {
                // The listener list is read when the posted task runs, not when it was posted.
                for (OnEventListener listener : printerHelper.eventListeners) {
                    listener.onLabelPaperError();
                }
            };
            PrinterUtil.runOnUi(r);
        }
    }
}
