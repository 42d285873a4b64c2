/*
 * Records one edit made to a text sticker as a small value object tagged with an action code.
 * Constructors set the code and the one or two fields that edit needs, and the two static
 * factories cover the COLOR_WHITE and SCALE edits. Fields not used by an action keep their
 * defaults, so readers branch on getAction before calling a getter. Unlike the other fields, the
 * colour flag can also be changed after creation through its setter.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;
import android.text.Layout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TextStickerCache extends StickerCache {
    private String text;
    private float width;
    private float textSize;
    private float lineSpacingExtra;
    private float lineSpacingMultiplier;
    private float letterSpacingExtra;
    private String typefacePath;
    /**
     * Not final because the static factories start from the no-arg constructor and assign the
     * action afterwards.
     */
    private int mAction;
    private int mOrientation;
    private boolean booleanValue;
    /**
     * Only field with a public setter, so a record's colour flag can change after it is built.
     */
    private boolean isColorWhite;
    private Matrix matrix;
    private Layout.Alignment alignment;
    private float floatValue;
    private int typefaceId;

    @IntDef({Action.MATRIX, Action.TEXT, Action.WIDTH, Action.TEXTSIZE,
            Action.ALIGNMENT, Action.LINESPACE, Action.TYPEFACE, Action.LETTERSPACE,
            Action.BLOD, Action.UNDERLINE, Action.SKEWX, Action.ORIENTATION,
            Action.COLOR_WHITE, Action.SCALE})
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
        int COLOR_WHITE = 12;
        int SCALE = 13;
        int TEXTROTATION = 15;
    }


    public TextStickerCache(Matrix matrix) {
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    /**
     * Overload rule: new TextStickerCache(90) binds here as ORIENTATION, while 90f selects the
     * width constructor.
     */
    public TextStickerCache(int mOrientation) {
        mAction = Action.ORIENTATION;
        this.mOrientation = mOrientation;
    }

    public TextStickerCache(float width) {
        mAction = Action.WIDTH;
        this.width = width;
    }

    /**
     * Leaves mAction at 0, which equals Action.MATRIX with a null matrix, until a factory
     * overwrites it.
     */
    public TextStickerCache() {
    }

    /**
     * The declared return type is StickerCache, so a caller must cast to TextStickerCache before
     * calling isColorWhite.
     */
    public static StickerCache getColorWhiteCache(boolean whiteness) {
        TextStickerCache textStickerCache = new TextStickerCache();
        textStickerCache.mAction = Action.COLOR_WHITE;
        textStickerCache.isColorWhite = whiteness;
        return textStickerCache;
    }

    /**
     * Unlike the single-value constructors, this carries four values in one SCALE record.
     * lineSpacingMultiplier and floatValue are not set and stay 0.
     */
    public static TextStickerCache obtainTextScaleCache(float width,
                                                        float textSize,
                                                        float letterSpace,
                                                        float lineSpace) {
        TextStickerCache textStickerCache = new TextStickerCache();
        textStickerCache.width = width;
        textStickerCache.textSize = textSize;
        textStickerCache.letterSpacingExtra = letterSpace;
        textStickerCache.lineSpacingExtra = lineSpace;
        textStickerCache.mAction = Action.SCALE;
        return textStickerCache;
    }

    public TextStickerCache(String text) {
        mAction = Action.TEXT;
        this.text = text;
    }

    public TextStickerCache(Layout.Alignment alignment) {
        mAction = Action.ALIGNMENT;
        this.alignment = alignment;
    }

    /**
     * The caller picks the action for any single-float edit, and the value comes back through
     * getFloatValue.
     */
    public TextStickerCache(@Action int action, float floatValue) {
        mAction = action;
        this.floatValue = floatValue;
    }

    /**
     * Both spacing values travel together under LINESPACE.
     */
    public TextStickerCache(float lineSpacingExtra, float lineSpacingMultiplier) {
        mAction = Action.LINESPACE;
        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;

    }

    /**
     * The id and the path are stored together under TYPEFACE; having two arguments keeps this
     * apart from the int-only orientation constructor.
     */
    public TextStickerCache(int typefaceId, String typefacePath) {
        mAction = Action.TYPEFACE;
        this.typefaceId = typefaceId;
        this.typefacePath = typefacePath;
    }

    /**
     * The caller picks the action for any on/off edit, and the flag comes back through
     * isBooleanValue.
     */
    public TextStickerCache(@Action int action, boolean booleanValue) {
        mAction = action;
        this.booleanValue = booleanValue;

    }

    public boolean isColorWhite() {
        return isColorWhite;
    }

    public void setColorWhite(boolean colorWhite) {
        isColorWhite = colorWhite;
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

    public float getTextSize() {
        return textSize;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public float getLetterSpacingExtra() {
        return letterSpacingExtra;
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
