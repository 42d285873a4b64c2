package com.google.zxing.decode;

/**
 * Shared keys of the scanner screens: the decoded text travels back to the caller in the result
 * intent under KEY_DATA.
 */
public final class CaptureHelper {
    public static final String KEY_DATA = "scan_result";

    private CaptureHelper() {
    }
}
