package com.dorvivia.sticker;

/**
 * Each index constant is a position in its array. The three panel arrays list the same attributes
 * in the same order, so an index such as 3 means panelPadding in all of them.
 */
public final class R$styleable {

    public static final int AutoHeightStickerPanelView_panelColor;

    public static final int AutoHeightStickerPanelView_panelCorner;

    public static final int AutoHeightStickerPanelView_panelDrawable;

    public static final int AutoHeightStickerPanelView_panelPadding;

    public static final int AutoHeightStickerPanelView_panelPaddingBottom;

    public static final int AutoHeightStickerPanelView_panelPaddingEnd;

    public static final int AutoHeightStickerPanelView_panelPaddingStart;

    public static final int AutoHeightStickerPanelView_panelPaddingTop;

    public static final int AutoSizeStickerPanelView_panelColor;

    public static final int AutoSizeStickerPanelView_panelCorner;

    public static final int AutoSizeStickerPanelView_panelDrawable;

    public static final int AutoSizeStickerPanelView_panelPadding;

    public static final int AutoSizeStickerPanelView_panelPaddingBottom;

    public static final int AutoSizeStickerPanelView_panelPaddingEnd;

    public static final int AutoSizeStickerPanelView_panelPaddingStart;

    public static final int AutoSizeStickerPanelView_panelPaddingTop;

    public static final int EditTextPanelView_enableTouchStickers;

    public static final int EditTextPanelView_showStickerBorder;

    public static final int EditTextPanelView_showStickerIcons;

    public static final int EditTextPanelView_stickerBorderColor;

    public static final int EditTextPanelView_stickerBorderSize;

    public static final int EditTextPanelView_stickerClip;

    public static final int EditTextPanelView_stickerDefaultTextSize;

    public static final int EditTextPanelView_stickerSpace;

    public static final int StickerPanelView_panelColor;

    public static final int StickerPanelView_panelCorner;

    public static final int StickerPanelView_panelDrawable;

    public static final int StickerPanelView_panelPadding;

    public static final int StickerPanelView_panelPaddingBottom;

    public static final int StickerPanelView_panelPaddingEnd;

    public static final int StickerPanelView_panelPaddingStart;

    public static final int StickerPanelView_panelPaddingTop;

    public static final int[] AutoHeightStickerPanelView;

    public static final int[] AutoSizeStickerPanelView;

    public static final int[] EditTextPanelView;

    public static final int[] StickerPanelView;

    static {
        // Indices must match array positions. For example, panel index 3 selects 2130969662, which
        // equals R$attr.panelPadding.
        AutoHeightStickerPanelView_panelColor = 0;
        AutoHeightStickerPanelView_panelCorner = 1;
        AutoHeightStickerPanelView_panelDrawable = 2;
        AutoHeightStickerPanelView_panelPadding = 3;
        AutoHeightStickerPanelView_panelPaddingBottom = 4;
        AutoHeightStickerPanelView_panelPaddingEnd = 5;
        AutoHeightStickerPanelView_panelPaddingStart = 6;
        AutoHeightStickerPanelView_panelPaddingTop = 7;
        AutoSizeStickerPanelView_panelColor = 0;
        AutoSizeStickerPanelView_panelCorner = 1;
        AutoSizeStickerPanelView_panelDrawable = 2;
        AutoSizeStickerPanelView_panelPadding = 3;
        AutoSizeStickerPanelView_panelPaddingBottom = 4;
        AutoSizeStickerPanelView_panelPaddingEnd = 5;
        AutoSizeStickerPanelView_panelPaddingStart = 6;
        AutoSizeStickerPanelView_panelPaddingTop = 7;
        EditTextPanelView_enableTouchStickers = 0;
        EditTextPanelView_showStickerBorder = 1;
        EditTextPanelView_showStickerIcons = 2;
        EditTextPanelView_stickerBorderColor = 3;
        EditTextPanelView_stickerBorderSize = 4;
        EditTextPanelView_stickerClip = 5;
        EditTextPanelView_stickerDefaultTextSize = 6;
        EditTextPanelView_stickerSpace = 7;
        StickerPanelView_panelColor = 0;
        StickerPanelView_panelCorner = 1;
        StickerPanelView_panelDrawable = 2;
        StickerPanelView_panelPadding = 3;
        StickerPanelView_panelPaddingBottom = 4;
        StickerPanelView_panelPaddingEnd = 5;
        StickerPanelView_panelPaddingStart = 6;
        StickerPanelView_panelPaddingTop = 7;
        // Arrays are kept in ascending ID order. Reordering an entry without renumbering its index
        // constant makes attributes read into the wrong field.
        AutoHeightStickerPanelView = new int[]{2130969657, 2130969658, 2130969659, 2130969662, 2130969663, 2130969664,
                2130969665, 2130969666};
        AutoSizeStickerPanelView = new int[]{2130969657, 2130969658, 2130969659, 2130969662, 2130969663, 2130969664,
                2130969665, 2130969666};
        // EditTextPanelView_stickerClip = 5 picks 2130969938 here, which equals
        // R$attr.stickerClip.
        EditTextPanelView = new int[]{2130969122, 2130969811, 2130969812, 2130969936, 2130969937, 2130969938,
                2130969939, 2130969940};
        StickerPanelView = new int[]{2130969657, 2130969658, 2130969659, 2130969662, 2130969663, 2130969664,
                2130969665, 2130969666};
    }

    private R$styleable() {
    }
}
