/*
 * Scales a bitmap down so neither side exceeds 3648 pixels and keeps its aspect ratio; smaller or
 * null bitmaps are returned as they are.
 */
package com.pelvelix.newprint.util;

import android.graphics.Bitmap;

public class ImageProcessing {
    public static Bitmap checkMaxImage(Bitmap bmp) {
        if (bmp != null) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            if (width > 3648 || height > 3648) {
                float wfloat = ((float) width) * 1.0f;
                float hfloat = ((float) height) * 1.0f;
                // The tighter side sets the factor: 7296x3000 gives min(0.5, 1.216) = 0.5 and so
                // 3648x1500, with sizes truncated toward zero.
                float fl = Math.min(3648 / wfloat, 3648 / hfloat);
                float f2 = width;
                float f3 = fl * f2;
                float f4 = height;
                width = (int) f3;
                height = (int) (fl * f4);
                // Filtering is off; the source bitmap is not recycled and stays the caller's to
                // release.
                return Bitmap.createScaledBitmap(bmp, width, height, false);
            }
        }
        return bmp;
    }
}
