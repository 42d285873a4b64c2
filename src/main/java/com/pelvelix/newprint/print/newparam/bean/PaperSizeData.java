/*
 * Serializable paper width and height in whole units, with a unit string that defaults to
 * millimetres.
 */
package com.pelvelix.newprint.print.newparam.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PaperSizeData implements Serializable {
    private int height;
    private String unit;
    private int width;

    public PaperSizeData(int width, int height) {
        // Delegates with "mm" so the two-argument form always stores a unit.
        this(width, height, "mm");
    }

    public int getHeight() {
        return this.height;
    }

    public String getUnit() {
        // A null or empty unit, whether set through setUnit or the three-argument constructor,
        // reads back as "mm".
        if (TextUtils.isEmpty(this.unit)) {
            return "mm";
        }
        return this.unit;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public PaperSizeData(int width, int height, String unit) {
        this.width = width;
        this.height = height;
        this.unit = unit;
    }
}
