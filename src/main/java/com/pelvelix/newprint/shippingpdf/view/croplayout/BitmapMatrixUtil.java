/*
 * Converts a view-space touch point into bitmap pixel coordinates by undoing a translate-and-scale
 * matrix.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapMatrixUtil {
    /**
     * 计算本地坐标点在Bitmap上的坐标
     *
     * @param touchX 触摸位置的 x
     * @param touchY 触摸位置的 y
     * @return Bitmap 上的坐标
     */
    public static float[] getOffsetBitmapXY(Bitmap mBitmap, Matrix currentMatrix, float touchX, float touchY) {
        float[] res = new float[9];
        currentMatrix.getValues(res); // 获取矩阵信息

        float translateX = res[Matrix.MTRANS_X]; // x平移
        float translateY = res[Matrix.MTRANS_Y]; // y平移

        float scale = res[Matrix.MSCALE_X]; // 横向缩放

        // The width cancels out, leaving (touchX - translateX) / scale; the X scale is used for
        // both axes, and rotation or skew is ignored. Example: translate 100, scale 2 and touch
        // 300 give 100.
        float bitmapX = ((touchX - translateX) / (mBitmap.getWidth() * scale)) * mBitmap.getWidth();
        float bitmapY = (touchY - translateY) / (mBitmap.getHeight() * scale) * mBitmap.getHeight();

        return new float[]{bitmapX, bitmapY};
    }
}
