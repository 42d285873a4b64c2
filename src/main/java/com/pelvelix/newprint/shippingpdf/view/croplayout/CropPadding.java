/*
 * Holds four integer insets (left, top, right and bottom) as a mutable value with a getter and a
 * setter for each one; the no-argument constructor leaves all four at 0.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

public class CropPadding {

    private int cropPaddingLeft;
    private int cropPaddingTop;
    private int cropPaddingRight;
    private int cropPaddingBottom;

    public CropPadding() {

    }

    /**
     * Arguments follow the order left, top, right, bottom, which is not the order of the getters
     * below.
     */
    public CropPadding(int left, int top, int right, int bottom) {
        this.cropPaddingLeft = left;
        this.cropPaddingTop = top;
        this.cropPaddingRight = right;
        this.cropPaddingBottom = bottom;
    }

    public int getCropPaddingLeft() {
        return cropPaddingLeft;
    }

    public void setCropPaddingLeft(int cropPaddingLeft) {
        this.cropPaddingLeft = cropPaddingLeft;
    }

    public int getCropPaddingRight() {
        return cropPaddingRight;
    }

    public void setCropPaddingRight(int cropPaddingRight) {
        this.cropPaddingRight = cropPaddingRight;
    }

    public int getCropPaddingTop() {
        return cropPaddingTop;
    }

    public void setCropPaddingTop(int cropPaddingTop) {
        this.cropPaddingTop = cropPaddingTop;
    }

    public int getCropPaddingBottom() {
        return cropPaddingBottom;
    }

    public void setCropPaddingBottom(int cropPaddingBottom) {
        this.cropPaddingBottom = cropPaddingBottom;
    }
}
