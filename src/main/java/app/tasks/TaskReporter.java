package app.tasks;

import printer.bluetooth.BtLogger;

/**
 * Passes the printer link's step codes on to whoever owns the link, and logs them: 17 the read
 * loop ended (the link is gone), 22 the BLE packet size was set, 23 setting it failed.
 */
public final class TaskReporter {

    /** Told of each step code; set by whoever owns the link. */
    public interface OnReportListener {
        void onReport(int code, String message);
    }

    public static volatile OnReportListener listener;

    private TaskReporter() {
    }

    public static void report(int code) {
        report(code, null);
    }

    public static void report(int code, String message) {
        BtLogger.log("link report " + code + (message == null ? "" : ": " + message));
        OnReportListener l = listener;
        if (l != null) {
            l.onReport(code, message);
        }
    }
}
