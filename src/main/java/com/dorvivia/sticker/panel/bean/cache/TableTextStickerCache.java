/*
 * Records one edit made to a table text sticker as a value object. Each constructor fixes the
 * action code and fills only the fields that action uses, leaving the rest at null, 0 or false.
 * Readers switch on getAction and then call the getter that matches it, since the other getters
 * only return those defaults.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;
import android.text.Layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TableTextStickerCache extends StickerCache {
    private String text;
    private float width;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier;
    private String typefacePath;
    /**
     * Final, so the action picked by a constructor cannot change later; Action has SOURCE
     * retention, so lint checks the value and nothing checks it at run time.
     */
    @Action
    private final int mAction;
    private int mOrientation;
    private boolean booleanValue;
    private Matrix matrix;
    private Layout.Alignment alignment;
    private float floatValue;
    private int typefaceId;

    @IntDef({Action.MATRIX, Action.TEXT, Action.WIDTH, Action.TEXTSIZE,
            Action.ALIGNMENT, Action.LINESPACE, Action.TYPEFACE, Action.LETTERSPACE,
            Action.BLOD, Action.UNDERLINE, Action.SKEWX, Action.ORIENTATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        int MATRIX = 0;
        int TEXT = 1;
        int WIDTH = 2;
        int TEXTSIZE = 3;
        int ALIGNMENT = 4;
        int LINESPACE = 5;
        int TYPEFACE = 6;
        int LETTERSPACE = 7;
        int BLOD = 8;
        int UNDERLINE = 9;
        int SKEWX = 10;
        int ORIENTATION = 11;
    }


    public TableTextStickerCache(Matrix matrix) {
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    /**
     * Overload rule: an int argument such as new TableTextStickerCache(90) binds here and records
     * ORIENTATION, while 90f binds to the width constructor, so a literal without the f suffix
     * never reaches WIDTH.
     */
    public TableTextStickerCache(int mOrientation) {
        mAction = Action.ORIENTATION;
        this.mOrientation = mOrientation;
    }

    public TableTextStickerCache(float width) {
        mAction = Action.WIDTH;
        this.width = width;
    }


    public TableTextStickerCache(String text) {
        mAction = Action.TEXT;
        this.text = text;
    }

    public TableTextStickerCache(Layout.Alignment alignment) {
        mAction = Action.ALIGNMENT;
        this.alignment = alignment;
    }

    /**
     * The caller chooses the action, so this one constructor serves any edit carrying a single
     * float, and the value is read back through getFloatValue rather than a named getter.
     */
    public TableTextStickerCache(@Action int action, float floatValue) {
        mAction = action;
        this.floatValue = floatValue;
    }

    /**
     * Both spacing values are stored together under one LINESPACE action.
     */
    public TableTextStickerCache(float lineSpacingExtra, float lineSpacingMultiplier) {
        mAction = Action.LINESPACE;
        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;

    }

    /**
     * Two arguments keep this apart from the int-only orientation constructor; the id and the path
     * are both stored under TYPEFACE.
     */
    public TableTextStickerCache(int typefaceId, String typefacePath) {
        mAction = Action.TYPEFACE;
        this.typefaceId = typefaceId;
        this.typefacePath = typefacePath;
    }

    /**
     * Same pattern as the float variant: the caller picks the action and the flag is read through
     * isBooleanValue.
     */
    public TableTextStickerCache(@Action int action, boolean booleanValue) {
        mAction = action;
        this.booleanValue = booleanValue;

    }

    @Override
    public int getStickerType() {
        // Returns 0 for every instance, whatever its action.
        return 0;
    }

    @Action
    public int getAction() {
        return mAction;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public String getText() {
        return text;
    }

    public float getWidth() {
        return width;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public float getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public int getTypefaceId() {
        return typefaceId;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public Matrix getMatrix() {
        return matrix;
    }
}
