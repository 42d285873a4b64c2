/*
 * Holds one bar-code sticker setting as a tagged value. Each constructor stores its arguments and
 * fixes mAction to the matching Action code, so getAction() tells which getters carry meaningful
 * values. Fields outside the chosen action keep their Java defaults (null, 0, false).
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BarCodeStickerCache extends StickerCache {
    /**
     * These are source-retention codes: the annotation exists only at compile time, so at run time
     * mAction is a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        int MATRIX = 0;
        int SIZE = 1;
        int ENCODE = 2;
        int TEXTSIZE = 3;
        int TEXTTYPE = 4;
    }

    private final int mAction;
    private Matrix matrix;
    private float width, height;
    private String text;
    private int format;
    private boolean[] encode;
    private float textSize;
    private int textType;

    public BarCodeStickerCache(Matrix matrix){
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    public BarCodeStickerCache(float width,float height){
        super();
        mAction = Action.SIZE;
        this.width = width;
        this.height = height;
    }

    public BarCodeStickerCache(String text,boolean[] encode,int format){
        super();
        mAction = Action.ENCODE;
        this.text = text;
        this.encode = encode;
        this.format = format;
    }

    /**
     * Overloads split on argument type: new BarCodeStickerCache(12f) lands here as TEXTSIZE, while
     * new BarCodeStickerCache(12) binds to the int constructor below as TEXTTYPE.
     */
    public BarCodeStickerCache(float textSize){
        super();
        mAction = Action.TEXTSIZE;
        this.textSize = textSize;
    }

    public BarCodeStickerCache(int textType){
        super();
        mAction = Action.TEXTTYPE;
        this.textType = textType;
    }

    public int getAction() {
        return mAction;
    }

    public boolean[] getEncode() {
        return encode;
    }

    public int getFormat() {
        return format;
    }

    public float getHeight() {
        return height;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public String getText() {
        return text;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextType() {
        return textType;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public int getStickerType() {
        // Returns the fixed code 4 whatever the action.
        return 4;
    }
}
