/*
 * Callback reporting a PrinterPropertyDetail on success, or a bare failure.
 */
package com.pelvelix.newprint.device.base;

import com.dorvivia.api.bean.PrinterPropertyDetail;

public interface GetCustomPrinterInfoCallback {
    void onSuccess(PrinterPropertyDetail detail);

    void onFail();
}
