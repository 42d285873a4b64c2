package app.permission;

import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.OnReceiveDeviceStatusListener;

import java.lang.ref.Reference;

/**
 * Routes device status codes: a failure status (anything but 200 and 201)
 * goes to the pending print callback once, if one is still held; all other
 * cases are shown through {@link PrinterManager#showStatusMessage}.
 */
public final class DeviceStatusAdapter implements OnReceiveDeviceStatusListener {
    public final PrinterManager controller;

    public DeviceStatusAdapter(PrinterManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onDeviceStatus(int status) {
        PrinterManager controller = this.controller;
        // 200 and 201 always go to the status message, even with a print callback pending.
        if (status == 200 || status == 201) {
            controller.showStatusMessage(status);
            return;
        }
        Reference reference = controller.callbackRef;
        // If the referent has been cleared, the failure is shown as a message instead.
        if (reference != null) {
            OnPrintCallback onPrintCallback = (OnPrintCallback) reference.get();
            if (onPrintCallback != null) {
                onPrintCallback.onPrintFail(status);
                // Clearing the reference makes later failures fall back to the status message.
                controller.callbackRef = null;
                return;
            }
        }
        controller.showStatusMessage(status);
    }
}
