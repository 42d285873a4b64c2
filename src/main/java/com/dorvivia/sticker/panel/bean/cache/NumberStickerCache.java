/*
 * Holds one number-sticker setting, tagged by a final Action code set in its constructor. Each
 * constructor fills only the fields its code needs, and the rest keep Java defaults. Codes with no
 * dedicated constructor, such as TEXTSIZE, LETTERSPACE, SKEWX, BLOD or UNDERLINE, can only be
 * built through the generic (code, float) or (code, boolean) constructors. getAction() tells which
 * getter is meaningful.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;
import android.text.Layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NumberStickerCache extends StickerCache {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        /**matrix*/
        int MATRIX = 0;
        int START_INTERVAL_NUMBER = 1;
        int WIDTH = 2;
        int TEXTSIZE = 3;
        int ALIGNMENT = 4;
        int LINESPACE = 5;
        int TYPEFACE = 6;
        int LETTERSPACE = 7;
        int BLOD = 8;
        int UNDERLINE = 9;
        int SKEWX = 10;
        int PREFIX_SUFFIX = 11;
    }

    private final int mAction;
    private Matrix matrix;
    private long mStartNum;
    private long mIntervalNum;
    private String mPrefix;
    private String mSuffix;
    private float width, lineSpacingExtra, lineSpacingMultiplier;
    private int typefaceId;
    private String typefacePath;
    private Layout.Alignment alignment;
    private float floatValue;
    private boolean booleanValue;

    public int getAction() {
        return mAction;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public long getIntervalNum() {
        return mIntervalNum;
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

    public String getPrefix() {
        return mPrefix;
    }

    public long getStartNum() {
        return mStartNum;
    }

    public String getSuffix() {
        return mSuffix;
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

    public NumberStickerCache(Matrix matrix) {
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    /**
     * Stores into width, not floatValue.
     */
    public NumberStickerCache(float width) {
        super();
        mAction = Action.WIDTH;
        this.width = width;
    }

    /**
     * Pass long arguments, such as (1L, 5L), to reach this overload. Start 1 and interval 5 are
     * stored as given, with no check on sign or zero.
     */
    public NumberStickerCache(long start, long interval) {
        super();
        mAction = Action.START_INTERVAL_NUMBER;
        this.mStartNum = start;
        this.mIntervalNum = interval;
    }

    /**
     * Both strings are stored as given; a null is not replaced.
     */
    public NumberStickerCache(String prefix, String suffix) {
        super();
        mAction = Action.PREFIX_SUFFIX;
        this.mPrefix = prefix;
        this.mSuffix = suffix;
    }

    public NumberStickerCache(Layout.Alignment alignment) {
        super();
        mAction = Action.ALIGNMENT;
        this.alignment = alignment;
    }

    /**
     * The action comes from the caller, and the value lands in floatValue. With an int first
     * argument, this overload is picked over the (float, float) LINESPACE one; for example,
     * (Action.TEXTSIZE, 18f) gives getFloatValue() 18.
     */
    public NumberStickerCache(@Action int action, float floatValue) {
        super();
        mAction = action;
        this.floatValue = floatValue;
    }

    public NumberStickerCache(float lineSpacingExtra, float lineSpacingMultiplier) {
        super();
        mAction = Action.LINESPACE;
        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    /**
     * typefaceId is an int here, so (int, String) selects TYPEFACE while (String, String) selects
     * PREFIX_SUFFIX.
     */
    public NumberStickerCache(int typefaceId, String typefacePath) {
        super();
        mAction = Action.TYPEFACE;
        this.typefaceId = typefaceId;
        this.typefacePath = typefacePath;
    }

    public NumberStickerCache(@Action int action, boolean booleanValue) {
        super();
        mAction = action;
        this.booleanValue = booleanValue;
    }

    @Override
    public int getStickerType() {
        // Fixed code 6 for every action.
        return 6;
    }
}
