/*
 * Carries what a continuous label print needs: a print scale, the stickers to print and the pixel
 * width and height at which the label view is shown. All four values are fixed in the constructor
 * and read back through getters.
 */
package com.dorvivia.common.print.bean;

import app.sticker.BaseSticker;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.LinkedList;

/**
 * ContinuousLabelData
 * <p>
 * 连续标签
 */
@StabilityInferred(parameters = 0)
public final class ContinuousLabelData {
    /**
     * 打印比例
     */
    private final float scale;

    /**
     * 所有贴纸，需要打印的Sticker
     */
    private final LinkedList<BaseSticker> stickers;

    /**
     * 连续标签视图，显示的宽
     */
    private final int viewWidth;
    /**
     * 连续标签视图，显示的高
     */
    private final int viewHeight;

    public ContinuousLabelData(float scale, LinkedList<BaseSticker> stickers, int viewWidth, int viewHeight) {
        this.scale = scale;
        // Keeps the list it is passed rather than a copy, so getStickers returns that same list
        // and later changes to it show here.
        this.stickers = stickers;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public float getScale() {
        return scale;
    }

    public LinkedList<BaseSticker> getStickers() {
        return stickers;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public static final int $stable = 8;
}
