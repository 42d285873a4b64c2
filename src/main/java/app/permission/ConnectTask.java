/*
 * Runnable with two modes. One fans a connection event out to every registered ObserverEvents; the
 * other starts a connection to the device held in the manager's connectInfo. In the second mode
 * value is passed through as the bluetooth type that ControllerHandler reads from preferences.
 */
package app.permission;

import android.util.Log;

import com.pelvelix.newprint.device.bean.LocalDevice;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Kind 0 notifies the manager's observers of event {@code value}
 * (1 connecting, 2 disconnected, 3 forbidden); other kinds connect to the
 * saved device unless a connection is already in progress.
 */
public final class ConnectTask implements Runnable {
    public final int kind;
    public final PrinterManager controller;
    /**
     * Meaning depends on kind: an event code for kind 0, the connection type otherwise.
     */
    public final int value;

    public ConnectTask(PrinterManager controller, int value, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Walks the manager's concurrent observer queue. Null entries are skipped, and
                // each non-null observer is logged even when value is 0 or unknown and so notifies
                // nobody.
                for (ObserverEvents observer : (ConcurrentLinkedQueue<ObserverEvents>) this.controller.observers) {
                    if (observer != null) {
                        Log.e("addListener", "observer: " + observer.getClass().getName());
                        int state = this.value;
                        if (state != 0) {
                            if (state == 1) {
                                observer.onConnecting();
                            } else if (state == 2) {
                                observer.onDisconnected();
                            } else if (state == 3) {
                                observer.onForbidden();
                            }
                        }
                    }
                }
                break;
            }
            default: {
                PrinterManager controller = this.controller;
                // Skipped while a connection is already in progress, so a queued task does not
                // start a second attempt. connectInfo must be non-null here.
                if (!controller.connecting) {
                    LocalDevice device = controller.connectInfo;
                    controller.connectDevice(null, device.name, device.address, this.value, true);
                }
                break;
            }
        }
    }
}
