package com.pelvelix.newprint.tattoo.util;

import android.graphics.Bitmap;

/**
 * Fits a bitmap to the paper used for printing.
 */
public interface IImageProcessor {

    /**
     *
     * @param width 图片宽
     * @param height 图片高
     * @param mPaperWidth 纸张宽
     * @param mPaperHeight 纸张高
     */
    Bitmap adjustBitmapToPaperSize(int width, int height, int mPaperWidth, int mPaperHeight, Bitmap srcBitmap);


    /**
     * 更改成唯一的纸张大小
     */
    Bitmap adjustBitmapToPaperSize(Bitmap srcBitmap);
}
