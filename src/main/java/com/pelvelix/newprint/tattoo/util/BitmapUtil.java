package com.pelvelix.newprint.tattoo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Decodes the Base64 images the OCR layout service returns for figure and equation blocks.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Returns null when the bytes are no image; malformed Base64 throws IllegalArgumentException. */
    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
