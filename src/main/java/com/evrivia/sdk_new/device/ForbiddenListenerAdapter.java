/*
 * Passes a device-forbidden notification on to PrinterHelper.handleDeviceForbidden, together with
 * the helper this adapter was built with.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.callback.DeviceForbiddenListener;

public final class ForbiddenListenerAdapter implements DeviceForbiddenListener {
    public final PrinterHelper printerHelper;

    public ForbiddenListenerAdapter(PrinterHelper printerHelper) {
        this.printerHelper = printerHelper;
    }

    @Override // com.evrivia.sdk_new.callback.DeviceForbiddenListener
    public final void onDeviceForbidden() {
        PrinterHelper.handleDeviceForbidden(this.printerHelper);
    }
}
