/*
 * Gives named sheet sizes fixed dot counts at two resolutions. A caller finds a size by its exact
 * millimetre width and height, then reads the dot count for its resolution. Any other size gives
 * null, so the caller must fall back on its own. The dot counts are stored values, not worked out
 * from the millimetres.
 */
package com.evrivia.sdk_new.device.normal.base;

/**
 * Sheet sizes A4 printers know by name, with their printable dots at 203 and 300 dpi (widths as
 * the roll widths of BaseLujiangNewA4Device: 210 mm = 1616 / 2400 dots, 216 mm = 1648 / 2496).
 */
public enum A4PaperSize {
    A4(210, 297, 1616, 2376, 2400, 3508),
    LETTER(216, 279, 1648, 2232, 2496, 3300),
    A5(148, 210, 1184, 1616, 1748, 2480);

    private final int widthMm;
    private final int heightMm;
    private final int widthDots200dpi;
    private final int heightDots200dpi;
    private final int widthDots300dpi;
    private final int heightDots300dpi;

    A4PaperSize(int widthMm, int heightMm, int w200, int h200, int w300, int h300) {
        this.widthMm = widthMm;
        this.heightMm = heightMm;
        this.widthDots200dpi = w200;
        this.heightDots200dpi = h200;
        this.widthDots300dpi = w300;
        this.heightDots300dpi = h300;
    }

    /**
     * Both sides must match exactly and in this order: (210, 297) gives A4, while (297, 210) gives
     * null.
     */
    public static A4PaperSize getByWidthHeightMm(int widthMm, int heightMm) {
        for (A4PaperSize size : values()) {
            if (size.widthMm == widthMm && size.heightMm == heightMm) {
                return size;
            }
        }
        return null;
    }

    public int getWidthMm() { return widthMm; }
    public int getHeightMm() { return heightMm; }
    public int getWidthDots200dpi() { return widthDots200dpi; }
    public int getHeightDots200dpi() { return heightDots200dpi; }
    public int getWidthDots300dpi() { return widthDots300dpi; }
    public int getHeightDots300dpi() { return heightDots300dpi; }
}
