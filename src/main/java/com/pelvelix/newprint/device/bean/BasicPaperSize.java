/*
 * Lists two paper sizes, each with a display name and a width and height in millimetres.
 * listSelectable filters out 216-wide entries.
 */
package com.pelvelix.newprint.device.bean;

import java.util.ArrayList;

public enum BasicPaperSize {
    /**
     * a4纸张
     */
    SIZE_210_297("210x297mm", 210, 297),
    /***  an letter纸张*/
    SIZE_216_279("216x279mm", 216, 279);


    String sizeName;
    int width, height;

    BasicPaperSize(String sizeName, int width, int height) {
        this.sizeName = sizeName;
        this.width = width;
        this.height = height;
    }


    public int getHeight() {
        return height;
    }


    public int getWidth() {
        return width;
    }


    /**
     * Skips any size 216 mm wide, so with the two constants here it returns only SIZE_210_297. The
     * list is raw-typed, so callers cast its elements.
     */
    public static ArrayList listSelectable() {
        ArrayList<BasicPaperSize> list = new ArrayList<>();
        for (BasicPaperSize size : values()) {
            if (size.width != 216) {
                list.add(size);
            }
        }
        return list;
    }
}
