/*
 * Holds one QR-code sticker setting, tagged by a final Action code. The value is a Matrix, a
 * single width, or the encoded text with its boolean grid and format. Each constructor fixes the
 * code, and fields of other actions keep Java defaults.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QRCodeStickerCache extends StickerCache {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        int MATRIX = 0;
        int SIZE = 1;
        int ENCODE = 2;
    }

    private final int mAction;
    private Matrix matrix;
    private float width;
    private String text;
    private int format;
    private boolean[][] encode;

    public QRCodeStickerCache(Matrix matrix){
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    public QRCodeStickerCache(float width){
        super();
        mAction = Action.SIZE;
        this.width = width;
    }

    /**
     * The two-dimensional grid reference is stored as passed, so later writes to the caller's
     * array show through getEncode(). The bar-code cache uses a one-dimensional array instead.
     */
    public QRCodeStickerCache(String text,boolean[][] encode,int format){
        super();
        mAction = Action.ENCODE;
        this.text = text;
        this.encode = encode;
        this.format = format;
    }

    public int getAction() {
        return mAction;
    }

    public boolean[][] getEncode() {
        return encode;
    }

    public int getFormat() {
        return format;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public String getText() {
        return text;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public int getStickerType() {
        return 3;
    }
}
