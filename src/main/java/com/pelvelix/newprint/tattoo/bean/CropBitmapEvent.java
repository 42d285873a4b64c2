/*
 * Carries a bitmap together with a rotation value and a landscape flag as one object; callers fill
 * it through either constructor and may read or replace each value later, with no checks on any of
 * them.
 */
package com.pelvelix.newprint.tattoo.bean;

import android.graphics.Bitmap;

public class CropBitmapEvent {

    private Bitmap bitmap;
    private int rotation;
    private boolean isLandOritation;

    public boolean isLandOritation() {
        return isLandOritation;
    }

    public void setLandOritation(boolean landOritation) {
        isLandOritation = landOritation;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public CropBitmapEvent(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    /**
     * Runs the two-argument constructor first and then sets the flag; the shorter constructor
     * leaves the flag false.
     */
    public CropBitmapEvent(Bitmap bitmap, int rotation, boolean isLandOritation) {
        this(bitmap, rotation);
        this.isLandOritation = isLandOritation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
