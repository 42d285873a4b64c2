/*
 * Single-method callback delivering a printer model string.
 */
package com.pelvelix.newprint.device.base;

public interface OnPrinterModeCallback {
    void onModel(String model);
}
