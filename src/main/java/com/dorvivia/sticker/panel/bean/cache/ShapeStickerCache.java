/*
 * Holds one shape-sticker setting tagged by an Action code. The size, radius and style values are
 * built through static factories that start from the empty constructor, set mAction and then call
 * setters, which is why mAction is not final. The other actions use constructors that fix the
 * code. Fields outside the chosen action keep Java defaults.
 */
package com.dorvivia.sticker.panel.bean.cache;

import android.graphics.Matrix;
import android.graphics.PathEffect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShapeStickerCache extends StickerCache {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        int MATRIX = 0;
        int SIZE = 1;
        int LINEWIDTH = 2;
        int PATHEFFECT = 3;
        int TYPE = 4;
        int RECT_RADIUS = 5;
        int STYLE = 6;
    }

    private int mAction;
    private Matrix matrix;
    private float width,height,lineWidth,shapeRectRadius;
    private int mStyle;
    private PathEffect mPathEffect;//实线|虚线
    private int type;

    /**
     * The literal 1 equals Action.SIZE, so getShapeSizeCache(100f, 50f) reports SIZE with width
     * 100 and height 50.
     */
    public static ShapeStickerCache getShapeSizeCache(float width, float height) {
        ShapeStickerCache c = new ShapeStickerCache();
        c.mAction = 1;
        c.setWidth(width);
        c.setHeight(height);
        return c;
    }

    public static ShapeStickerCache getShapeRadiusCache(float shapeRectRadius) {
        ShapeStickerCache c = new ShapeStickerCache();
        c.mAction = Action.RECT_RADIUS;
        c.setShapeRectRadius(shapeRectRadius);
        return c;
    }

    /**
     * The literal 6 equals Action.STYLE. The result is declared as StickerCache, unlike the other
     * two factories.
     */
    public static StickerCache getShapeStyleCache(int style) {
        ShapeStickerCache c = new ShapeStickerCache();
        c.mAction = 6;
        c.setStyle(style);
        return c;
    }

    public int getAction() {
        return mAction;
    }

    public float getHeight() {
        return height;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public PathEffect getPathEffect() {
        return mPathEffect;
    }

    public float getShapeRectRadius() {
        return shapeRectRadius;
    }

    public int getStyle() {
        return mStyle;
    }

    public int getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setShapeRectRadius(float shapeRectRadius) {
        this.shapeRectRadius = shapeRectRadius;
    }

    public void setStyle(int style) {
        mStyle = style;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public ShapeStickerCache(Matrix matrix){
        super();
        mAction = Action.MATRIX;
        this.matrix = matrix;
    }

    /**
     * Overloads split on type: new ShapeStickerCache(3f) lands here as LINEWIDTH, while new
     * ShapeStickerCache(3) binds to the int constructor as TYPE.
     */
    public ShapeStickerCache(float lineWidth){
        super();
        mAction = Action.LINEWIDTH;
        this.lineWidth = lineWidth;
    }

    public ShapeStickerCache(PathEffect mPathEffect){
        super();
        mAction = Action.PATHEFFECT;
        this.mPathEffect = mPathEffect;
    }

    public ShapeStickerCache(int type){
        super();
        mAction = Action.TYPE;
        this.type = type;
    }

    /**
     * Used by the static factories, which set mAction after construction.
     */
    public ShapeStickerCache() {
    }

    @Override
    public int getStickerType() {
        // Fixed code 9 for every action.
        return 9;
    }
}
