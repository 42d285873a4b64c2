/*
 * Callback delivering a PrinterStatusData on success, or a bare failure.
 */
package com.pelvelix.newprint.device.base;

import com.evrivia.sdk_new.bean.PrinterStatusData;

public interface OnPrinterStatusCallback {
    void onStatus(PrinterStatusData data);

    void onFail();
}
