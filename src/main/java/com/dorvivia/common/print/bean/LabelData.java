/*
 * Carries a print scale and the stickers to print, both fixed in the constructor and read back
 * through getters; unlike ContinuousLabelData it holds no view size.
 */
package com.dorvivia.common.print.bean;

import app.sticker.BaseSticker;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.LinkedList;

/**
 * LabelData
 * <p>
 * 数据结构，用以打印
 */
@StabilityInferred(parameters = 0)
public final class LabelData {
    /**
     * 打印比例
     */
    private final float scale;

    /**
     * 所有贴纸，需要打印的Sticker
     */
    private final LinkedList<BaseSticker> stickers;

    public LabelData(float scale, LinkedList<BaseSticker> stickers) {
        this.scale = scale;
        // Stores the given list itself, not a copy.
        this.stickers = stickers;
    }

    public float getScale() {
        return scale;
    }

    public LinkedList<BaseSticker> getStickers() {
        return stickers;
    }

    public static final int $stable = 8;
}
