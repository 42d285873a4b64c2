/*
 * Carries a photo bitmap and, optionally, a second colour bitmap. The one-argument constructor
 * leaves colorBitmap null, so receivers must check it before drawing.
 */
package com.pelvelix.newprint.entity.event;

import android.graphics.Bitmap;

/**
 * 照片事件
 */

public class PhotoEvent {
    private Bitmap bitmap;
    private Bitmap colorBitmap;

    public PhotoEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PhotoEvent(Bitmap bitmap, Bitmap colorBitmap) {
        this.bitmap = bitmap;
        this.colorBitmap = colorBitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getColorBitmap() {
        return colorBitmap;
    }

    public void setColorBitmap(Bitmap colorBitmap) {
        this.colorBitmap = colorBitmap;
    }
}
