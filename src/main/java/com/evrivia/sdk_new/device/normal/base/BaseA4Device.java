/*
 * Sets the wide head's width when built and keeps two separate paper settings: the selected paper
 * width from ISupportSelectPaper, and the sheet millimetres the A4 print width and height come
 * from.
 */
package com.evrivia.sdk_new.device.normal.base;

import com.evrivia.sdk_new.callback.ISupportSelectPaper;
import com.evrivia.sdk_new.device.IA4DeviceOperation;

/**
 * A4 printers on the roll protocol: wide heads (1616 dots at 203 dpi), compressed raster, and a
 * sheet size the app picks (A4PaperSize) for folded paper.
 */
public class BaseA4Device extends BaseLujiangNormalDevice implements IA4DeviceOperation, ISupportSelectPaper {

    /**
     * Only stored and returned here; getA4PrintWidth does not read it.
     */
    private int selectPaperSize = 210;
    private int a4PaperWidth = 210;
    private int a4PaperHeight = 297;

    public BaseA4Device() {
        setPrintWidth(1616);
        setEndLineDot(120);
    }

    @Override
    public void setSelectPaperSize(int paperWidth) {
        selectPaperSize = paperWidth;
    }

    @Override
    public int getSelectPaperSize() {
        return selectPaperSize;
    }

    public void setA4PaperSize(int widthMm, int heightMm) {
        a4PaperWidth = widthMm;
        a4PaperHeight = heightMm;
    }

    /**
     * A listed size uses its table width for the current dpi, and any other size multiplies its
     * millimetres by getDpiMultiplier. Either result is capped at getPrintMaxWidth; for example,
     * LETTER at 203 dpi gives min(1648, max width).
     */
    public int getA4PrintWidth() {
        A4PaperSize size = A4PaperSize.getByWidthHeightMm(a4PaperWidth, a4PaperHeight);
        int w = size == null ? a4PaperWidth * getDpiMultiplier()
                : is300Dpi() ? size.getWidthDots300dpi() : size.getWidthDots200dpi();
        return Math.min(w, getPrintMaxWidth());
    }

    /**
     * Worked out the same way as the width, but not capped.
     */
    public int getA4PrintHeight() {
        A4PaperSize size = A4PaperSize.getByWidthHeightMm(a4PaperWidth, a4PaperHeight);
        return size == null ? a4PaperHeight * getDpiMultiplier()
                : is300Dpi() ? size.getHeightDots300dpi() : size.getHeightDots200dpi();
    }
}
