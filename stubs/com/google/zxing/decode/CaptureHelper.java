package com.google.zxing.decode;

/**
 * Stand-in for the scanner module's CaptureHelper (the app's own module, not in the tree and not
 * served): the result extra under which a scanned code comes back.
 */
public final class CaptureHelper {
    public static final String KEY_DATA = "SCAN_RESULT";

    private CaptureHelper() {
    }
}
