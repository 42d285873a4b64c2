/*
 * Fixed list of four folded-paper sizes, each pairing a display label with a width and height in
 * whole millimetres. The static helpers scan values() in declaration order, so list order and
 * lookup order follow the constants below. getShowContent returns the same label as getSizeName,
 * so a picker can show these entries directly.
 */
package com.pelvelix.newprint.device.bean;

import com.dorvivia.common.bean.IShowContent;

import java.util.ArrayList;
import java.util.Arrays;

public enum A4PrintFolderPaperSize implements IShowContent {
    SIZE_210_297("210x297mm(A4)", 210, 297),
    SIZE_216_279("216x279mm(Letter)", 216, 279),
    SIZE_210_148("148x210mm(A5)", 148, 210),
    SIZE_216_355("216x355mm(Legal)", 216, 355);

    String sizeName;
    int width;
    int height;

    A4PrintFolderPaperSize(String sizeName, int width, int height) {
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

    public static ArrayList<A4PrintFolderPaperSize> getAll() {
        A4PrintFolderPaperSize[] sizes = values();
        return new ArrayList<>(Arrays.asList(sizes));
    }

    /**
     * Drops every entry whose width is 216, which leaves the 210x297 and 148x210 entries in that
     * order.
     */
    public static ArrayList<A4PrintFolderPaperSize> getNo216() {
        ArrayList<A4PrintFolderPaperSize> sizes = new ArrayList<>();
        for (A4PrintFolderPaperSize size : values()) {
            if (size.getWidth() != 216) {
                sizes.add(size);
            }
        }
        return sizes;
    }

    /**
     * Both values must match exactly, so orientation counts: SIZE_210_148 stores width 148 and
     * height 210, so (148, 210) finds it while (210, 148) matches nothing. When nothing matches,
     * the result is SIZE_210_297 rather than null.
     */
    public static A4PrintFolderPaperSize getByWidthHeight(int width, int height) {
        for (A4PrintFolderPaperSize size : values()) {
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
