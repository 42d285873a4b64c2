package com.google.zxing.helper;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the scanner module's DecodeHelper (not in the tree, not served): decodes a QR or
 * bar code from a picture with zxing core.
 */
public final class DecodeHelper {
    private DecodeHelper() {
    }

    /** The code's text, or null when the picture is missing or holds no readable code. */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binary).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
