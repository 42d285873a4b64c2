package com.pelvelix.newprint.tattoo;

/**
 * The adjust values one tattoo image is filtered with (TattooImageFilterManager.filter): the
 * filter id and its value (-1 for none), contrast, grayscale, sharpen and brightness, plus the
 * transform the edit task keeps beside them (angle, scale).
 */
public class TattooEditParam {
    public int filterId = -1;
    public int filterValue = -1;
    public int contrast;
    public int grayscale;
    public int sharpen;
    public int brightness;
    private float angle;
    private float scaleX = 1;
    private float scaleY = 1;

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    /** Back to no filter, no adjustment and no transform. */
    public void reset() {
        filterId = -1;
        filterValue = -1;
        contrast = 0;
        grayscale = 0;
        sharpen = 0;
        brightness = 0;
        angle = 0;
        scaleX = 1;
        scaleY = 1;
    }
}
