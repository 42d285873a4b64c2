/*
 * Holds one date-sticker setting as a tagged value. A constructor or static factory sets mAction
 * to an Action code and fills only the fields that code uses, leaving the rest at Java defaults.
 * Unlike most sibling caches, mAction is not final, because the two static factories build through
 * the no-argument constructor and assign the code afterwards. getAction() tells which getters
 * carry meaningful values.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;
import android.text.Layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DateStickerCache extends StickerCache {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        /**matrix*/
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
        int SCALE = 11;
        int COLOR_WHITE = 12;
    }

    private int mAction;
    private Matrix matrix;
    private float width;
    private long timestamp;
    private String format;
    private float textSize, lineSpacingExtra, lineSpacingMultiplier, letterSpacingExtra;
    private int typefaceId;
    private String typefacePath;
    private Layout.Alignment alignment;
    private float floatValue;
    private boolean booleanValue;
    /**
     * Set only by the COLOR_WHITE factory. It is separate from booleanValue, so isBooleanValue()
     * stays false for that action.
     */
    private boolean isColorWhite;

    public boolean isColorWhite() {
        return isColorWhite;
    }

    public void setColorWhite(boolean colorWhite) {
        isColorWhite = colorWhite;
    }

    public static DateStickerCache getColorWhiteCache(boolean colorWhite) {
        DateStickerCache d = new DateStickerCache();
        d.mAction = Action.COLOR_WHITE;
        d.setColorWhite(colorWhite);
        return d;
    }

    /**
     * The scale is kept in the width field, so for a SCALE cache getWidth() returns the scale
     * factor. For example, obtainTextScaleCache(1.5f, 24f, 2f, 4f) gives getWidth() 1.5 and
     * getTextSize() 24, and lineSpacingMultiplier is left at 0.
     */
    public static DateStickerCache obtainTextScaleCache(float scale, float textsize, float letterSpace, float lineSpace) {
        DateStickerCache c = new DateStickerCache();
        c.width = scale;
        c.textSize = textsize;
        c.letterSpacingExtra = letterSpace;
        c.lineSpacingExtra = lineSpace;
        c.mAction = Action.SCALE;
        return c;
    }

    public int getAction() {
        return mAction;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public String getFormat() {
        return format;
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

    public Matrix getMatrix() {
        return matrix;
    }

    public float getTextSize() {
        return textSize;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTypefaceId() {
        return typefaceId;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    public float getWidth() {
        return width;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public DateStickerCache(Matrix matrix) {
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    public DateStickerCache(float width) {
        super();
        mAction = Action.WIDTH;
        this.width = width;
    }

    public DateStickerCache(long timestamp, String format) {
        super();
        mAction = Action.TEXT;
        this.timestamp = timestamp;
        this.format = format;
    }

    public DateStickerCache(Layout.Alignment alignment) {
        super();
        mAction = Action.ALIGNMENT;
        this.alignment = alignment;
    }

    /**
     * Generic carrier for any float-valued action. The value goes to floatValue, not to width or
     * textSize, so new DateStickerCache(Action.WIDTH, 100f) leaves getWidth() at 0. With an int
     * first argument, this overload wins over the (float, float) LINESPACE constructor.
     */
    public DateStickerCache(@Action int action, float floatValue) {
        super();
        mAction = action;
        this.floatValue = floatValue;
    }

    /**
     * Chosen when the first argument is a float. For example, (4f, 1.2f) gives LINESPACE with
     * extra 4 and multiplier 1.2.
     */
    public DateStickerCache(float lineSpacingExtra, float lineSpacingMultiplier) {
        super();
        mAction = Action.LINESPACE;
        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public DateStickerCache(int typefaceId, String typefacePath) {
        super();
        mAction = Action.TYPEFACE;
        this.typefaceId = typefaceId;
        this.typefacePath = typefacePath;
    }

    /**
     * Generic carrier for boolean-valued actions; the caller supplies the code.
     */
    public DateStickerCache(@Action int action, boolean booleanValue) {
        super();
        mAction = action;
        this.booleanValue = booleanValue;
    }

    /**
     * Leaves mAction at 0; the static factories overwrite it right after.
     */
    public DateStickerCache() {

    }

    @Override
    public int getStickerType() {
        return 0;
    }
}
