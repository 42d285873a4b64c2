// Stand-in for the mobile_scanner Flutter plugin's MobileScanner (not served; the Flutter host is
// not run here): the static entry points the app's merged lambda dispatchers call. Arguments whose
// plugin types are not rebuilt are taken as Object. No scanning happens.
package dev.steenbakker.mobile_scanner;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class MobileScanner {
    public static Object i(List<?> barcodes, Object callback) {
        return Unit.INSTANCE;
    }

    public static Object e(Object callback, Integer state) {
        return Unit.INSTANCE;
    }

    public static Object d(Object callback, Object zoomState) {
        return Unit.INSTANCE;
    }

    public static Object o(MobileScanner scanner, int code) {
        return Unit.INSTANCE;
    }

    public static void f(AtomicBoolean busy, Object result, ImageProxy image) {
        // Frames handed here are closed so the camera can deliver the next one.
        busy.set(false);
        image.close();
    }

    public static void b(MobileScanner scanner, ImageProxy image) {
        image.close();
    }

    public static void c(Object callback, Object result) {
    }

    public static void k(Object callback, Object result) {
    }

    public static void h(Object barcodeScanner, Task<?> task) {
    }
}
