/*
 * Bridges SDK client connection events into PrinterManager. The connected event is ignored, and a
 * disconnect is handed on asynchronously instead of being handled on the calling thread.
 */
package app.permission;

import com.evrivia.sdk_new.callback.OnClientConnectionListener;

/** Posts a {@link CallbackRunner} to the manager's main handler on disconnect. */
public final class ClientConnectionAdapter implements OnClientConnectionListener {
    public final PrinterManager controller;

    public ClientConnectionAdapter(PrinterManager controller) {
        this.controller = controller;
    }

    /**
     * Connection state is not updated on connect.
     */
    @Override // com.evrivia.sdk_new.callback.OnClientConnectionListener
    public final void onLuckConnected(String deviceName, String address) {
    }

    @Override // com.evrivia.sdk_new.callback.OnClientConnectionListener
    public final void onLuckDisConnected() {
        PrinterManager controller = this.controller;
        // Posting defers the work to the handler's looper rather than running it inline.
        controller.mainHandler.post(new CallbackRunner(0, controller, false));
    }
}
