/*
 * Maps integer type codes onto ZXing BarcodeFormat values, with one mapping for 2D symbologies and
 * one for linear barcodes. Each mapping has a default branch, so an unknown code still yields a
 * format instead of null.
 */
package com.pelvelix.newprint.util;

import com.google.zxing.BarcodeFormat;

public class CodeFormatUtil {
    /**
     * Only 0, 5 and 10 select a non-default symbology; every other value, including negatives,
     * produces QR_CODE.
     */
    public static BarcodeFormat converQRcodeFormat(int type) {
        switch (type) {
            case 0:
                return BarcodeFormat.AZTEC;
            case 5:
                return BarcodeFormat.DATA_MATRIX;
            case 10:
                return BarcodeFormat.PDF_417;
            default:
                return BarcodeFormat.QR_CODE;
        }
    }

    /**
     * Codes 2 to 8, 14 and 15 pick a linear format; any unlisted code, for example 0 or 99, falls
     * through to CODABAR.
     */
    public static BarcodeFormat converBarcodeFormat(int type) {
        switch (type) {
            case 2:
                return BarcodeFormat.CODE_39;
            case 3:
                return BarcodeFormat.CODE_93;
            case 4:
                return BarcodeFormat.CODE_128;
            case 6:
                return BarcodeFormat.EAN_8;
            case 7:
                return BarcodeFormat.EAN_13;
            case 8:
                return BarcodeFormat.ITF;
            case 14:
                return BarcodeFormat.UPC_A;
            case 15:
                return BarcodeFormat.UPC_E;
            default:
                return BarcodeFormat.CODABAR;
        }
    }
}
