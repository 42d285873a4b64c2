/*
 * A sticker that draws a bitmap-backed Drawable through the base Sticker matrix, shifted by a
 * uniform padding. Drawable width and height are filled in from the bitmap when first read, or
 * forced by setDrawableSize. realBounds is the rectangle the drawable is painted into. When
 * recording is switched on, drawable swaps and matrix changes are pushed as DrawableStickerCache
 * entries. undoStep and redoStep push the current state onto the opposite stack before restoring
 * the saved one. The drawable is cast to BitmapDrawable throughout, so it must be one.
 */
package com.dorvivia.sticker.panel.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.DrawableStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片贴纸
 */
public class DrawableSticker extends Sticker {

    /**
     * Set to null by release, after which draw, setAlpha, getData and getBitmap do nothing or
     * return null.
     */
    private Drawable drawable;
    /**
     * Final and changed in place; it is given to the drawable as its bounds before every draw,
     * from 0,0 to drawableWidth by drawableHeight.
     */
    private final Rect realBounds;
    /**
     * Added on every side, so getWidth is drawableWidth plus twice the padding, and draw shifts
     * the image by padding on both axes.
     */
    private int padding;
    /**
     * Zero means not yet known; the getters fill these from the bitmap on first use.
     */
    private int drawableWidth = 0, drawableHeight = 0;

    private String drawablePath;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // The getters read the bitmap here, so a null drawable gives an empty 0,0,0,0 rectangle.
        realBounds = new Rect(0, 0, getDrawableWidth(), getDrawableHeight());

        setCornerIcons(false, false, true, true);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * 获取图片在云端或本地储存的路径
     *
     * @return String
     */
    public String getDrawablePath() {
        return drawablePath;
    }

    /**
     * 设置图片在云端或本地储存的路径
     *
     * @param drawablePath String
     */
    public void setDrawablePath(String drawablePath) {
        this.drawablePath = drawablePath;
    }

    /**
     * 获取图片宽度
     *
     * @return Int
     */
    public int getDrawableWidth() {
        // Once a positive width is stored it is returned as is, and assigning a new drawable does
        // not reset it.
        if (drawableWidth <= 0 && drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                drawableWidth = bitmap.getWidth();
            }
        }
        return drawableWidth;
    }

    /**
     * 获取图片高度
     *
     * @return Int
     */
    public int getDrawableHeight() {
        if (drawableHeight <= 0 && drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                drawableHeight = bitmap.getHeight();
            }
        }
        return drawableHeight;
    }

    /**
     * 设置图片自定义宽高
     *
     * @param width  图片宽
     * @param height 图片高
     */
    public void setDrawableSize(int width, int height) {
        // If either value is not positive, nothing changes: (100, 0) leaves both sizes and
        // realBounds as they were.
        if (width > 0 && height > 0) {
            drawableWidth = width;
            drawableHeight = height;

            realBounds.set(0, 0, drawableWidth, drawableHeight);
        }
    }

    /**
     * 获取图片二进制数据
     */
    public byte[] getData() {
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect. The method
                    // returns null for a missing or recycled bitmap or on IOException.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapByte = baos.toByteArray();
                    baos.close();
                    return bitmapByte;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 获取图片类型贴纸的Bitmap
     *
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        if (drawable != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    public Bitmap getWhiteBitmap() {
        if (drawable != null) {
            // Sized from the cached fields rather than the getters. Painting white first makes
            // transparent pixels come out white.
            Bitmap bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            drawable.draw(canvas);

            return bitmap;
        }
        return null;
    }

    /**
     * 重写图片宽缩放方法
     *
     * @param dx float x轴移动距离
     * @param dy float y轴移动距离
     * @return boolean
     */
    @Override
    public boolean setScaleWidth(float dx, float dy) {
        // Turns the drag into the sticker's own axes by rotation quadrant. At 90 degrees, scale_x
        // becomes dy and scale_y becomes -dx. An angle outside -180..180 matches no branch and
        // leaves both at zero.
        float scale_x = 0;
        float scale_y = 0;
        float angle = getCurrentAngle();
        if ((angle >= -45 && angle <= 45)) {
            scale_x += dx;
            scale_y += dy;
        } else if (angle > 45 && angle < 135) {
            scale_x += dy;
            scale_y += -dx;
        } else if (angle >= 135 && angle <= 180 || angle >= -180 && angle <= -135) {
            scale_x += -dx;
            scale_y += -dy;
        } else if (angle > -135 && angle < -45) {
            scale_x += -dy;
            scale_y += dx;
        }

        //当前图片宽高
        float currentWidth = getCurrentWidth();
        float currentHeight = getCurrentHeight();

        //判断宽高是否低于最小值
        if (currentWidth + scale_x < getMinSize()) {
            scale_x = getMinSize() - currentWidth;
        }
        if (currentHeight + scale_y < getMinSize()) {
            scale_y = getMinSize() - currentHeight;
        }

        //无需调整比例
        if (scale_x == 0 && scale_y == 0) {
            return false;
        }

        //调整之后宽高
        float newWidth = currentWidth + scale_x;
        float newHeight = currentHeight + scale_y;

        float[] bitmapPoints = new float[8];
        // The bound points are mapped into canvas space; the first mapped point becomes the fixed
        // pivot of the scale.
        getBoundPoints(bitmapPoints);
        getMappedPoints(bitmapPoints, bitmapPoints);

        // Free scale applies separate x and y factors. Otherwise the larger ratio is used on both
        // axes: going from 100x50 to 120x55 gives 1.2 and 1.1, so both axes scale by 1.2.
        if (isFreeScale()) {
            getMatrix().postScale(newWidth / currentWidth, newHeight / currentHeight,
                    bitmapPoints[0], bitmapPoints[1]);//取对角线点为缩放中心
        } else {
            float temp = Math.max(newWidth / currentWidth, newHeight / currentHeight);
            getMatrix().postScale(temp, temp,
                    bitmapPoints[0], bitmapPoints[1]);//取对角线点为缩放中心
        }

        return true;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        setDrawable(drawable, false);
        return this;
    }

    /**
     * 更改图片
     *
     * @param drawable    Drawable
     * @param recordCache boolean
     * @return boolean
     */
    public boolean setDrawable(Drawable drawable, boolean recordCache) {
        boolean replace = false;
        // An undo entry is recorded only if the caller asks for it and the recording switch is
        // also on.
        recordCache = recordCache && isSwitchRecordCache();
        // Compares references, so passing the current instance again changes nothing and returns
        // false.
        if (this.drawable != drawable) {
            if (recordCache) {
                addUndo(new DrawableStickerCache(getDrawable()));
            }

            this.drawable = drawable;
            realBounds.set(0, 0, getDrawableWidth(), getDrawableHeight());
            // Returns whether an undo entry was pushed, not whether the drawable was replaced.
            return recordCache;
        }

        return replace;
    }

    @Override
    public boolean undoStep(StickerCache cache) {
        if (cache instanceof DrawableStickerCache) {
            DrawableStickerCache drawableStickerCache = (DrawableStickerCache) cache;
            // Action 0 restores a saved matrix and action 2 restores a saved drawable; any other
            // code returns false.
            int type = drawableStickerCache.getAction();
            if (type == 0) {
                if (drawableStickerCache.getMatrix() != null) {
                    // The current matrix is copied before it is overwritten, so the redo entry
                    // keeps the pre-undo state.
                    addRedo(new DrawableStickerCache(new Matrix(getMatrix())));
                    setMatrix(drawableStickerCache.getMatrix());
                }
                // Returns true for a matrix entry even when its matrix is null and nothing was
                // restored.
                return true;
            } else if (type == 2) {
                addRedo(new DrawableStickerCache(getDrawable()));
                // The one-argument overload does not record, so restoring a drawable pushes no
                // extra undo entry.
                setDrawable(drawableStickerCache.getDrawable());
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean redoStep(StickerCache cache) {
        if (cache instanceof DrawableStickerCache) {
            DrawableStickerCache drawableStickerCache = (DrawableStickerCache) cache;
            int type = drawableStickerCache.getAction();
            if (type == 0) {
                if (drawableStickerCache.getMatrix() != null) {
                    addUndo(new DrawableStickerCache(new Matrix(getMatrix())));
                    setMatrix(drawableStickerCache.getMatrix());
                }
                return true;
            } else if (type == 2) {
                addUndo(new DrawableStickerCache(getDrawable()));
                // Like undo, this restores without recording, so the undo stack gets only the
                // entry pushed just above.
                setDrawable(drawableStickerCache.getDrawable());
                return false;
            }
        }
        return false;
    }

    @Override
    public void onMatrixChange(Matrix skewMatrix, boolean disableRecord) {
        // Records only when the caller passes true and recording is on. The matrix is copied so
        // that later edits to skewMatrix do not change the stored entry.
        if (disableRecord && isSwitchRecordCache()) {
            addUndo(new DrawableStickerCache(new Matrix(skewMatrix)));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            // save and restore keep this sticker's matrix and padding translation from carrying
            // over to later drawing on the same canvas.
            canvas.save();
            canvas.concat(getMatrix());
            canvas.translate(padding, padding);
            drawable.setBounds(realBounds);
            try {
                drawable.draw(canvas);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            canvas.restore();
        }
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        if (drawable != null) {
            // Alpha is set on the drawable itself, so it stays in effect for every later draw.
            drawable.setAlpha(alpha);
        }
        return this;
    }

    @Override
    public int getWidth() {
        // Reads the cached field directly; it stays 0 until a getter or setDrawableSize fills it.
        return drawableWidth + padding * 2;
    }

    @Override
    public int getHeight() {
        return drawableHeight + padding * 2;
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            // Only the reference is dropped; the bitmap is not recycled here.
            drawable = null;
        }
    }

    /**
     * 复制一份图片
     */
    public Drawable newDrawable() {
        if (drawable == null) return null;

        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Copies the pixels into a new mutable bitmap, so the copy and the original do not share
        // pixel data.
        return new BitmapDrawable(bitmap.copy(bitmap.getConfig(), true));
    }

    /**
     * 是否是本地路径
     *
     * @return Boolean true:是 false:否
     */
    public boolean isLocalPath() {
        // A null path counts as local; any path containing "http", https included, counts as
        // remote.
        return drawablePath == null || !drawablePath.contains("http");
    }

    /**
     * 是否是Assets文件内文件
     *
     * @return Boolean true:是 false:否
     */
    public boolean isAssetsPath() {
        return drawablePath != null && drawablePath.contains("file:///android_asset/");
    }

    /**
     * 获取贴标记录数据
     *
     * @return StickerData
     */
    @Override
    public StickerData getStickerData() {
        StickerData data = new StickerData();
        // Type 1 marks the record as an image sticker.
        data.setStickerType(1);
        data.setAngle(getCurrentAngle());
        data.setWidth(getCurrentWidth());
        data.setHeight(getCurrentHeight());
        // Position is stored as the unrotated start point, with rotation kept separately in angle.
        float[] point = getNoRotateStartPoint();
        data.setX(point[0]);
        data.setY(point[1]);
        data.setPicPath(drawablePath);
        data.setExcel(isExcel());
        data.setExcelCol(getExcelCol());
        data.setExcels(getExcels());
        data.setExcelRow(getExcelRow());
        return data;
    }

    @Override
    public DrawableSticker copy() {
        DrawableSticker drawableSticker = new DrawableSticker(newDrawable());
        drawableSticker.setDrawablePath(drawablePath);
        drawableSticker.setMatrix(getMatrix());
        drawableSticker.setPadding(padding);
        drawableSticker.setCornerIcons(isStartTopIcon(), isEndTopIcon(),
                isEndBottomIcon(), isStartBottomIcon());
        drawableSticker.setCenterIcons(isCenterStartIcon(), isCenterTopIcon(),
                isCenterEndIcon(), isCenterBottomIcon(), isCenterIcon());
        // Applied last and ignored if the sizes are still zero, in which case the copy reads its
        // size from its own copied bitmap.
        drawableSticker.setDrawableSize(drawableWidth, drawableHeight);

        return drawableSticker;
    }

    @Override
    public void addMatrixRecord() {
        if (isSwitchRecordCache()) {
            // Stores a copy of the current matrix so that later transforms do not change the undo
            // entry.
            addUndo(new DrawableStickerCache(new Matrix(getMatrix())));
        }
    }
}
