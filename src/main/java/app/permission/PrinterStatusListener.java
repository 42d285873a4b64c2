/*
 * Receives a printer status snapshot or a failure; StatusCallback reduces the snapshot to a single
 * code.
 */
package app.permission;

import com.evrivia.sdk_new.bean.PrinterStatusData;

public interface PrinterStatusListener {
    void onFail();

    void onStatus(PrinterStatusData status);
}
