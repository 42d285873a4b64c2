/*
 * A Runnable that sends one event to each listener of a helper. Kind 0 expects a PrinterHelper$1
 * owner and calls onLuckDisConnected on each connect listener. Any other kind expects a
 * PrinterHelper$2 owner and calls onLabelPaperError on each event listener.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.callback.OnClientConnectionListener;
import com.evrivia.sdk_new.callback.OnEventListener;

public final class EventDispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public EventDispatchRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // PrinterHelper$1.onLuckDisConnected posts kind 0, after it has stopped the
                // heartbeat timer.
                for (OnClientConnectionListener listener : ((PrinterHelper$1) owner).printerHelper.connectListeners) {
                    listener.onLuckDisConnected();
                }
                break;
            }
            default: {
                for (OnEventListener listener : ((PrinterHelper$2) owner).printerHelper.eventListeners) {
                    listener.onLabelPaperError();
                }
                break;
            }
        }
    }
}
