package tasks;

import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

import printer.bluetooth.BtLogger;

/**
 * Sorts what a printer read loop receives and passes on what the loop reports about itself
 * (code 17: the read ended, the link is gone).
 */
public final class ReadTaskHelper {

    /** Told of the read loop's reports; set by whoever owns the link. */
    public interface OnReportListener {
        void onReport(int code, String message);
    }

    public static volatile OnReportListener listener;

    private ReadTaskHelper() {
    }

    /**
     * True for what the printer sends on its own (FF 10 discard notices, new-protocol print
     * reports): no waiting write takes those as its reply.
     */
    public static boolean isValid(byte[] data) {
        return data != null && data.length > 0
                && (BaseNormalDevice.isDiscardingDataReport(data) || BaseLujiangNewDevice.isServerReport(data));
    }

    public static void report(int code, String message) {
        BtLogger.log("read report " + code + ": " + message);
        OnReportListener l = listener;
        if (l != null) {
            l.onReport(code, message);
        }
    }
}
