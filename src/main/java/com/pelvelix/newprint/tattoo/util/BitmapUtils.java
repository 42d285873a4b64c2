/*
 * Static helpers that produce bitmaps and share no state. compressBitmap re-encodes a bitmap as
 * JPEG until the data is no more than about 1 MB, then decodes it back. decodeSampledBitmap
 * decodes a file, downsampled by powers of two, to fit twice the screen size. captureView draws a
 * laid-out view into a new bitmap of its current size.
 */
package com.pelvelix.newprint.tattoo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public abstract class BitmapUtils {

    public static final int BITMAP_MAX_WIDTH = 2400;
    public static final int BITMAP_MAX_HEIGHT = 3480;

    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        int options = 90;
        // After the first pass at quality 60, each further pass starts at 90 and drops by ten.
        // Integer division ends the loop once the data is under 1,049,600 bytes; for example
        // 1,049,599 bytes divides to 1024, which is not above 1024.
        while (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 质量压缩方法，把压缩后的数据存放到baos中
            options -= 10;
        }
        Bitmap imagebyte = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        Log.e("image",  "imagebyte:"+imagebyte.getByteCount()+"");
        return imagebyte;
    }

    public static Bitmap decodeSampledBitmap(Context context, String path) {
        if (context == null) {
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            // This first decode only fills outWidth and outHeight, so the full image is never
            // loaded just to pick the sample size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int width = options.outWidth;
            int height = options.outHeight;
            // The limit is twice the larger of com.blankj.utilcode.util.ScreenUtils.getScreenWidth() and the screen height in pixels.
            int maxSize = Math.max(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2, Resources.getSystem().getDisplayMetrics().heightPixels * 2);

            // Halve the size until both sides fit within the limit
            for (; width > maxSize || height > maxSize; width >>= 1, height >>= 1) {
                // Example: on a screen 1080 pixels wide and 2340 tall the limit is 4680. A 6000 by
                // 4000 image halves once to 3000 by 2000, so sampleSize is 2.
                sampleSize <<= 1;
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap dest = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        view.draw(canvas);
        view.postInvalidate();
        return dest;
    }
}
