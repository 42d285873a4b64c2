/*
 * Four paper sizes with display names and millimetre dimensions. fromSize maps dimensions back to
 * a constant, and listSelectable filters out the 216-wide sizes.
 */
package com.pelvelix.newprint.device.bean;

import java.util.ArrayList;

public enum PaperSize {

    SIZE_210_297("210x297mm(A4)", 210, 297),
    SIZE_216_279("216x279mm(Letter)", 216, 279),
    SIZE_210_148("148x210mm(A5)", 148, 210),
    SIZE_216_355("216x355mm(Legal)", 216, 355);


    String sizeName;
    int width, height;

    PaperSize(String sizeName, int width, int height) {
        this.sizeName = sizeName;
        this.width = width;
        this.height = height;
    }


    public int getHeight() {
        return height;
    }

    public String getSizeName() {
        return sizeName;
    }

    public int getWidth() {
        return width;
    }


    /**
     * Needs an exact width and height match in that order, so fromSize(148, 210) gives
     * SIZE_210_148 but fromSize(210, 148) falls back to SIZE_210_297.
     */
    public static PaperSize fromSize(int width, int height) {
        for (PaperSize size : values()) {
            if (size.width == width && size.height == height)
                return size;
        }
        return SIZE_210_297;
    }

    /**
     * Drops both 216-wide entries, Letter and Legal, leaving A4 and A5 in declaration order.
     */
    public static ArrayList<PaperSize> listSelectable() {
        ArrayList<PaperSize> list = new ArrayList<>();
        for (PaperSize size : values()) {
            if (size.width != 216) {
                list.add(size);
            }
        }
        return list;
    }
}
