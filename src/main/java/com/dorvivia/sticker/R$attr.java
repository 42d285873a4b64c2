package com.dorvivia.sticker;

/**
 * Attribute resource IDs for the sticker views. Each value reappears in the R$styleable arrays, so
 * a change here needs the matching array entry changed too.
 */
public final class R$attr {

    public static final int enableTouchStickers = 2130969122;

    public static final int panelColor = 2130969657;

    public static final int panelCorner = 2130969658;

    public static final int panelDrawable = 2130969659;

    public static final int panelPadding = 2130969662;

    public static final int panelPaddingBottom = 2130969663;

    public static final int panelPaddingEnd = 2130969664;

    public static final int panelPaddingStart = 2130969665;

    public static final int panelPaddingTop = 2130969666;

    public static final int showStickerBorder = 2130969811;

    public static final int showStickerIcons = 2130969812;

    public static final int stickerBorderColor = 2130969936;

    public static final int stickerBorderSize = 2130969937;

    public static final int stickerClip = 2130969938;

    public static final int stickerDefaultTextSize = 2130969939;

    public static final int stickerSpace = 2130969940;

    private R$attr() {
    }
}
