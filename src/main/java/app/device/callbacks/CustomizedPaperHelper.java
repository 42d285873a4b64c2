package app.device.callbacks;

import com.evrivia.sdk_new.device.PrinterHelper;

/**
 * Tells whether the connected printer is a customer-branded (Honor) model, whose homes use the
 * customized paper fragments. The brand shows in the Bluetooth name prefix, as for the AI50
 * customized home.
 */
public final class CustomizedPaperHelper {
    private CustomizedPaperHelper() {
    }

    public static boolean isCustomized() {
        String namePrefix = PrinterHelper.getInstance().getNamePrefix();
        return namePrefix != null && namePrefix.startsWith("Honor ");
    }
}
