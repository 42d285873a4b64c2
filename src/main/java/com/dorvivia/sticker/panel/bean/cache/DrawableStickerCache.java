/*
 * Holds one drawable-sticker setting. Each of the three constructors picks one Action code and
 * stores one value (a Matrix, an int adjust value or a Drawable), leaving the other fields null or
 * 0. getAction() tells which getter is meaningful, and getStickerType() reports 1 for every
 * action.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrawableStickerCache extends StickerCache {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        /**matrix*/
        int MATRIX = 0;
        int ADJUST = 1;
        int DRAWABLE = 2;
    }

    private final int mAction;
    private Matrix matrix;
    private int adjust;
    private Drawable drawable;

    public int getAction() {
        return mAction;
    }

    public int getAdjust() {
        return adjust;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public DrawableStickerCache(Matrix matrix) {
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    public DrawableStickerCache(int adjust) {
        super();
        mAction = Action.ADJUST;
        this.adjust = adjust;
    }

    /**
     * Stores the Drawable reference as given. A null argument still yields a DRAWABLE action, with
     * getDrawable() returning null.
     */
    public DrawableStickerCache(Drawable drawable) {
        super();
        mAction = Action.DRAWABLE;
        this.drawable = drawable;
    }

    @Override
    public int getStickerType() {
        return 1;
    }
}
