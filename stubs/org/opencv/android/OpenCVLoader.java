package org.opencv.android;

/**
 * Stand-in for OpenCV's Android org.opencv.android.OpenCVLoader, whose initDebug loads the
 * device's libopencv_java4.so. No such Android library runs here: this loads the desktop natives of
 * org.openpnp:opencv (the org.opencv.core classes of this build) instead. Only what OpenCVUtils calls.
 */
public class OpenCVLoader {

    /** True once the natives are loaded; false when this machine has none. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
