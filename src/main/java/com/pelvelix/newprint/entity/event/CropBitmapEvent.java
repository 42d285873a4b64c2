/*
 * Holds a bitmap for a crop step, with a rotation value and a landscape or portrait flag; the
 * two-argument constructor leaves the flag false.
 */
package com.pelvelix.newprint.entity.event;

import android.graphics.Bitmap;

public class CropBitmapEvent {
    private Bitmap bitmap;
    private int    rotation;

    /**
     * 横屏或者竖屏
     */
    private boolean isLandOritation;

    public CropBitmapEvent(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public CropBitmapEvent(Bitmap bitmap, int rotation, boolean isLandOritation) {
        // Delegates so bitmap and rotation are assigned in one place before the orientation flag
        // is added.
        this(bitmap, rotation);
        this.isLandOritation = isLandOritation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public boolean isLandOritation() {
        return isLandOritation;
    }

    public void setLandOritation(boolean landOritation) {
        isLandOritation = landOritation;
    }
}
