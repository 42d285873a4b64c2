// Stand-in for the mobile_scanner Flutter plugin's MobileScannerHandler (not served; the Flutter
// host is not run here): the static entry points the app's dispatchers call, doing nothing.
package dev.steenbakker.mobile_scanner;

import dev.steenbakker.mobile_scanner.objects.MobileScannerStartParameters;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public class MobileScannerHandler {
    public static boolean f(MobileScannerHandler handler, float zoom) {
        return false;
    }

    public static void m(MobileScannerHandler handler, List<?> barcodes) {
    }

    public static void l(MethodChannel.Result result, Exception error) {
    }

    public static void g(MobileScannerHandler handler, String message) {
    }

    public static void n(MethodChannel.Result result, MobileScannerStartParameters parameters) {
    }
}
