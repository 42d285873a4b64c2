/*
 * Holds one line-sticker setting tagged with an Action code. The value is a Matrix, a PathEffect,
 * or a single float shared by the WIDTH and LENGTH actions, and getAction() tells which field
 * carries it.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;
import android.graphics.PathEffect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LineStickerCache extends StickerCache {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        /**matrix*/
        int MATRIX = 0;
        int WIDTH = 1;
        int LENGTH = 2;
        int PATHEFFECT = 3;
    }

    private final int mAction;
    private Matrix matrix;
    private float value;
    private PathEffect mPathEffect;

    public int getAction() {
        return mAction;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public PathEffect getPathEffect() {
        return mPathEffect;
    }

    public float getValue() {
        return value;
    }

    public LineStickerCache(Matrix matrix) {
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    /**
     * The caller picks the code, and WIDTH and LENGTH both store into the one value field. For
     * example, (Action.LENGTH, 200f) gives getValue() 200.
     */
    public LineStickerCache(@Action int action, float value) {
        super();
        mAction = action;
        this.value = value;
    }

    public LineStickerCache(PathEffect pathEffect) {
        super();
        mAction = Action.PATHEFFECT;
        this.mPathEffect = pathEffect;
    }

    @Override
    public int getStickerType() {
        // Fixed code 8 whatever the action.
        return 8;
    }

}
