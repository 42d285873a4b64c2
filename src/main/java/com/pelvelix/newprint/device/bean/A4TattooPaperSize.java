/*
 * Two tattoo-paper sizes with a label and millimetre dimensions, using the same helpers as the
 * folder-paper list: a fresh mutable list of all entries, a list without 216-wide sizes, an exact
 * width-and-height lookup and the label as display text.
 */
package com.pelvelix.newprint.device.bean;

import com.dorvivia.common.bean.IShowContent;

import java.util.ArrayList;
import java.util.Arrays;

public enum A4TattooPaperSize implements IShowContent {
    SIZE_210_297("210x297mm", 210, 297),
    SIZE_216_279("216x279mm", 216, 279);

    String sizeName;
    int width;
    int height;

    A4TattooPaperSize(String sizeName, int width, int height) {
        this.sizeName = sizeName;
        this.width = width;
        this.height = height;
    }

    public String getSizeName() {
        return sizeName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static ArrayList<A4TattooPaperSize> getAll() {
        A4TattooPaperSize[] sizes = values();
        return new ArrayList<>(Arrays.asList(sizes));
    }

    /**
     * With only two constants, the result always holds exactly SIZE_210_297.
     */
    public static ArrayList<A4TattooPaperSize> getNo216() {
        ArrayList<A4TattooPaperSize> sizes = new ArrayList<>();
        for (A4TattooPaperSize size : values()) {
            if (size.getWidth() != 216) {
                sizes.add(size);
            }
        }
        return sizes;
    }

    /**
     * Any pair other than (210, 297) or (216, 279) falls back to SIZE_210_297, and so do swapped
     * pairs such as (279, 216).
     */
    public static A4TattooPaperSize getByWidthHeight(int width, int height) {
        for (A4TattooPaperSize size : values()) {
            if (size.getWidth() == width && size.getHeight() == height) {
                return size;
            }
        }
        return SIZE_210_297;
    }

    @Override
    public CharSequence getShowContent() {
        return sizeName;
    }
}
