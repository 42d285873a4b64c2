package tasks;

import app.tasks.TaskReporter;

import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

/** Sorts what a printer read loop receives, and passes on what the loop reports about itself. */
public final class ReadTaskHelper {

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

    /** Code 17: the read ended, the link is gone. */
    public static void report(int code, String message) {
        TaskReporter.report(code, message);
    }
}
