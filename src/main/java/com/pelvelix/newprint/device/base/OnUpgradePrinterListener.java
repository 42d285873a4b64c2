/*
 * Listener for upgrade start, integer progress, success and error events.
 */
package com.pelvelix.newprint.device.base;

public interface OnUpgradePrinterListener {
    void onPrintStart();

    void onProgress(int progress);

    void onSuccess();

    void onError();
}
