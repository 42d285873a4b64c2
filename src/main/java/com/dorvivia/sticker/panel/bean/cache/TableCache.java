/*
 * Holds one table-sticker setting, tagged by a final Action code, in a small set of shared slots:
 * two ints, two floats, a boolean, an alignment, typeface strings, a PathEffect, a Matrix or the
 * cell grid. Several getters read the same slot under different names, so which one is meaningful
 * depends on getAction(). toCacheString() turns the code into a short label.
 */
package com.dorvivia.sticker.panel.bean.cache;

import app.sticker.TableTextSticker;

import android.graphics.Matrix;
import android.graphics.PathEffect;
import android.text.Layout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class TableCache extends StickerCache {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        /**
         *  矩阵
         */
        int MATRIX = 0;
        /**
         *  单元格尺寸
         */
        int SIZE = 1;
        /**
         *  文本大小
         */
        int TEXTSIZE = 2;
        /**
         *  线条虚线样式
         */
        int LINEPATHEFFECT = 3;
        /**
         *  线条大小
         */
        int LINESIZE = 4;
        /**
         *  边框大小
         */
        int BORDERSIZE = 5;
        /**
         *  边框虚线样式
         */
        int BORDERPATHEFFECT = 6;
        /**
         *  表格数据
         */
        int DATA = 7;
        /**
         *  单元格行间距
         */
        int LINESPACE = 8;
        /**
         *  单元格字间距
         */
        int LETTERSPACE = 9;
        /**
         *  单元格对齐方式
         */
        int ALIGNMENT = 10;
        /**
         *  单元格字体
         */
        int TYPEFACE = 11;
        /**
         *  单元格加粗
         */
        int BLOD = 12;
        /**
         *  单元格下划线
         */
        int UNDERLINE = 13;
        /**
         *  单元格倾斜度
         */
        int SKEWX = 14;
        /**
         *  单元格宽高
         */
        int WIDTH_HEIGHT = 15;
        /**
         *  单元格文本
         */
        int TEXT = 16;
    }


    /**
     * Set once per constructor. Some constructors take the code from the caller, and others fix
     * it.
     */
    private final
    @Action
    int mAction;

    private Matrix matrix;
    private int intValue;//width、row
    private int intValue1;//height、col
    /**
     * floatValue serves both the single-float constructor and the extra spacing of the two-float
     * one; floatValue1 is used only by the latter.
     */
    private float floatValue;
    private float floatValue1;
    private Layout.Alignment alignment;
    private boolean booleanValue;
    /**
     * Unlike the date and number caches, the typeface id is a String here.
     */
    private String typefaceId;
    private String typefacePath;
    private PathEffect pathEffect;
    private List<List<TableTextSticker>> childStickers;

    /**
     * Two int arguments select this overload over the float one. For example, (Action.SIZE, 3, 4)
     * stores 3 and 4, read back by getRow()/getWidth() and getCol()/getHeight(). Passing ints for
     * LINESPACE also lands here, leaving the spacing floats at 0.
     */
    public TableCache(@Action int mAction, int some, int another) {
        this.mAction = mAction;
        this.intValue = some;
        this.intValue1 = another;
    }

    /**
     * Float arguments select this overload. For example, (Action.LINESPACE, 4f, 1.2f) gives
     * getLineSpacingExtra() 4 and getLineSpacingMultiplier() 1.2.
     */
    public TableCache(@Action int mAction, float lineSpacingExtra, float lineSpacingMultiplier) {
        this.mAction = mAction;
        this.floatValue = lineSpacingExtra;
        this.floatValue1 = lineSpacingMultiplier;
    }

    public TableCache(Matrix matrix) {
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    /**
     * LINEPATHEFFECT and BORDERPATHEFFECT both share this one pathEffect slot, so only the code
     * tells them apart.
     */
    public TableCache(@Action int action, PathEffect pathEffect) {
        super();
        mAction = action;
        this.pathEffect = pathEffect;
    }

    /**
     * Stores the caller's nested list reference, so later edits to those rows show through
     * getChildStickers().
     */
    public TableCache(List<List<TableTextSticker>> stickers) {
        mAction = Action.DATA;
        childStickers = stickers;
    }

    /**
     * The value lands in floatValue, the same slot getLineSpacingExtra() reads, so both getters
     * return it.
     */
    public TableCache(@Action int action, float floatValue) {
        super();
        mAction = action;
        this.floatValue = floatValue;
    }

    /**
     * Boolean codes such as BLOD or UNDERLINE can only be carried here, in booleanValue.
     */
    public TableCache(@Action int action, boolean booleanValue) {
        super();
        mAction = action;
        this.booleanValue = booleanValue;
    }

    /**
     * Fixes TYPEFACE; both strings are stored unchecked.
     */
    public TableCache(String typefaceId, String typefacePath) {
        super();
        mAction = Action.TYPEFACE;
        this.typefaceId = typefaceId;
        this.typefacePath = typefacePath;
    }

    /**
     * Fixes ALIGNMENT; a null alignment is stored as is.
     */
    public TableCache(Layout.Alignment alignment) {
        super();
        mAction = Action.ALIGNMENT;
        this.alignment = alignment;
    }

    /**
     * 转字符串
     */
    public String toCacheString() {
        // Starts empty, so an unknown code falls to default and yields "action: " with no label.
        String type = "";
        // Each case maps a code to its constant name; for example, mAction 4 gives "action:
        // LINESIZE". Only the code is reported, not the stored values.
        switch (mAction) {
            case Action.MATRIX:
                type = "MATRIX";
                break;
            case Action.SIZE:
                // 单元格尺寸
                type = "SIZE";
                break;
            case Action.TEXTSIZE:
                // 文本大小
                type = "TEXTSIZE";
                break;
            case Action.LINEPATHEFFECT:
                // 线条虚线样式
                type = "LINEPATHEFFECT";
                break;
            case Action.LINESIZE:
                // 线条大小
                type = "LINESIZE";
                break;
            case Action.BORDERSIZE:
                // 边框大小
                type = "BORDERSIZE";
                break;
            case Action.BORDERPATHEFFECT:
                // 边框虚线样式
                type = "BORDERPATHEFFECT";
                break;
            case Action.DATA:
                // 表格数据
                type = "DATA";
                break;
            case Action.LINESPACE:
                // 单元格行间距
                type = "LINESPACE";
                break;
            case Action.LETTERSPACE:
                // 单元格字间距
                type = "LETTERSPACE";
                break;
            case Action.ALIGNMENT:
                // 单元格对齐方式
                type = "ALIGNMENT";
                break;
            case Action.TYPEFACE:
                // 单元格字体
                type = "TYPEFACE";
                break;
            case Action.BLOD:
                // 单元格加粗
                type = "BLOD";
                break;
            case Action.UNDERLINE:
                // 单元格下划线
                type = "UNDERLINE";
                break;
            case Action.SKEWX:
                // 单元格倾斜度
                type = "SKEWX";
                break;
            case Action.WIDTH_HEIGHT:
                // 单元格宽高
                type = "WIDTH_HEIGHT";
                break;
            case Action.TEXT:
                // 单元格文本
                type = "TEXT";
                break;
            default:
                break;
        }
        return "action: " + type;
    }

    public
    @Action
    int getAction() {
        return mAction;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public List<List<TableTextSticker>> getChildStickers() {
        return childStickers;
    }

    /**
     * getCol() and getHeight() both read intValue1, and getRow() and getWidth() both read
     * intValue.
     */
    public int getCol() {
        return intValue1;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public int getHeight() {
        return intValue1;
    }

    /**
     * Reads the same slot as getFloatValue().
     */
    public float getLineSpacingExtra() {
        return floatValue;
    }

    public float getLineSpacingMultiplier() {
        return floatValue1;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public PathEffect getPathEffect() {
        return pathEffect;
    }

    public int getRow() {
        return intValue;
    }

    public String getTypefaceId() {
        return typefaceId;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    public int getWidth() {
        return intValue;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }




    /**
     * Sticker type code 7, the table's code in StickerData.
     */
    @Override
    public int getStickerType() {
        return 7;
    }
}
