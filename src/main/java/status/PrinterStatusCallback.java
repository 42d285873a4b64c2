package status;

import com.evrivia.sdk_new.bean.PrinterStatusData;

/** Receives the status the printer reported (paper, cover, battery...). */
public interface PrinterStatusCallback {
    void onPrinterStatus(PrinterStatusData data);
}
