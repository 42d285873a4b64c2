// Stand-in for the mobile_scanner Flutter plugin's BarcodeHandler (not served; the Flutter host is
// not run here): the event entry point the app's dispatcher calls; events go nowhere.
package dev.steenbakker.mobile_scanner;

import java.util.Map;

public class BarcodeHandler {
    public static void b(BarcodeHandler handler, Map<?, ?> event) {
    }
}
