/*
 * Draws a bitmap-backed drawable as a sticker under the inherited matrix, like DrawableSticker,
 * and also holds a list of items that copy carries over. Source size is read lazily from the
 * bitmap into width and height and mirrored into bounds3, which draw sets as the drawable's bounds
 * before drawing under the matrix. moveBy turns a side-handle drag into a uniform scale about the
 * centre, and undo and redo cover only matrix entries.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.DrawableStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each bitmap read casts drawable to BitmapDrawable, so other Drawable types throw
 * ClassCastException.
 */
public final class ItemsDrawableSticker extends BaseSticker {
    public final Rect bounds3 = new Rect();

    public Drawable drawable;
    /**
     * Raw list whose reference never changes; setItems replaces its contents.
     */
    public final ArrayList items = new ArrayList<>();
    public int width = 0;       //源文件尺寸
    public int height = 0;      //源文件尺寸
    public String picPath;

    public ItemsDrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        int width = ensureWidth();
        int height = ensureHeight();
        bounds3.set(0, 0, width, height);
        // Arguments run top, right, bottom, left, so only the bottom side handle is shown.
        setShowSideControls(false, false, true, false);
    }

    public final int ensureWidth() {
        // Filled only while width is not positive; a null or recycled bitmap leaves 0 for a later
        // call to retry.
        if (width <= 0 && drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                width = bitmap.getWidth();
        }
        return width;
    }

    public final int ensureHeight() {
        if (height <= 0 && drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                height = bitmap.getHeight();
        }
        return height;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (drawable == null)
            return;
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(0, 0);
        drawable.setBounds(bounds3);
        // Exceptions from drawing are not caught here, so one would skip restore and propagate to
        // the caller.
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final BaseSticker copy() {
        Drawable drawable = this.drawable;
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A mutable copy of the bitmap, so the new sticker owns its pixels.
            drawable = new BitmapDrawable(bitmap.copy(bitmap.getConfig(), true));
        }
        ItemsDrawableSticker copy = new ItemsDrawableSticker(drawable);
        copy.setMatrix(matrix, false);
        copy.picPath = picPath;
        // The copy gets its own list holding the same item references.
        copy.setItems(items);
        int w = width;
        int h = height;
        // Carries the source size over only when both sides are positive; otherwise the copy keeps
        // the size its constructor read from the bitmap.
        if (w > 0 && h > 0) {
            copy.width = w;
            copy.height = h;
            copy.bounds3.set(0, 0, w, h);
        }
        copy.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        copy.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
        return copy;
    }

    /**
     * 将drawable转换成byte[]
     */
    public final byte[] toPngBytes() {
        // Null when there is no drawable, the bitmap is null or recycled, or the write fails.
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                ByteArrayOutputStream os = null;
                try {
                    os = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    byte[] data = os.toByteArray();
                    os.close();
                    return data;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public final void setItems(List items) {
        // Cleared first, so a null or empty argument leaves the list empty, and passing this.items
        // itself also ends empty.
        this.items.clear();
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.addAll(items);
    }

    @Override
    public final void saveMatrix() {
        // Records a copy of the matrix so later changes to matrix do not alter the entry.
        if (enabled)
            pushUndo(new DrawableStickerCache(new Matrix(matrix)));
    }

    @Override
    public final void saveMatrixIfNeeded(Matrix last, boolean saveChanges) {
        if (saveChanges && enabled)
            pushUndo(new DrawableStickerCache(new Matrix(last)));
    }

    @Override
    public final boolean applyUndo(StickerCache c) {
        if (c instanceof DrawableStickerCache) {
            DrawableStickerCache cache = (DrawableStickerCache) c;
            // Only action 0, a matrix, is handled; the current matrix goes to redo and the stored
            // one is applied without a new undo entry, and any other action returns false
            // unchanged.
            switch (cache.getAction()) {
                case 0: // matrix
                    if (cache.getMatrix() != null) {
                        pushRedo(new DrawableStickerCache(new Matrix(matrix)));
                        setMatrix(cache.getMatrix(), false);
                    }
                    // True even when the entry holds no matrix.
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean applyRedo(StickerCache c) {
        if (c instanceof DrawableStickerCache) {
            DrawableStickerCache cache = (DrawableStickerCache) c;
            // Same as applyUndo with undo and redo swapped.
            switch (cache.getAction()) {
                case 0: // matrix
                    if (cache.getMatrix() != null) {
                        pushUndo(new DrawableStickerCache(new Matrix(matrix)));
                        setMatrix(cache.getMatrix(), false);
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    public final StickerData toStickerData() {
        StickerData stickerData = new StickerData();
        // Same type value as DrawableSticker, with the displayed size rather than the source size.
        stickerData.setStickerType(1);
        stickerData.setAngle(getRotation());
        stickerData.setWidth(getDisplayWidth());
        stickerData.setHeight(getDisplayHeight());
        float[] point = getOriginPoint();
        stickerData.setX(point[0]);
        stickerData.setY(point[1]);
        stickerData.setPicPath(picPath);
        stickerData.setExcel(editable);
        stickerData.setExcelCol(textCount);
        stickerData.setExcels(texts);
        stickerData.setExcelRow(textIndex);
        return stickerData;
    }

    @Override
    public final boolean moveBy(float dx, float dy) {
        float deltaLeft = 0, deltaTop = 0;
        float angle = getRotation();
        // Quarter-turn mapping of the drag into the sticker's axes: at 180 degrees, dx 10 and dy 5
        // give deltaLeft -10 and deltaTop -5.
        if (angle >= -45 && angle <= 45) {  // 0
            deltaLeft += dx;
            deltaTop += dy;
        } else if (angle > 45 && angle < 135) { //90
            deltaLeft += dy;
            deltaTop += -dx;
        } else if ((angle >= 135 && angle <= 180) || (angle >= -180 && angle <= -135)) {//180
            deltaLeft += -dx;
            deltaTop += -dy;
        } else if (angle > -135 && angle < -45) {//270
            deltaLeft += -dy;
            deltaTop += dx;
        }
        float w = getDisplayWidth(), h = getDisplayHeight();
        //最小宽高
        final float minSize = 100f;
        // Keeps each display side at 100 or more: height 130 with deltaTop -40 becomes -30.
        if (w + deltaLeft < minSize) {
            deltaLeft = minSize - w;
        }
        if (h + deltaTop < minSize) {
            deltaTop = minSize - h;
        }
        //计算缩放比例
        if (deltaLeft != 0f || deltaTop != 0f) {
            float sx = (w + deltaLeft) / w;
            float sy = (h + deltaTop) / h;
            // The larger ratio scales both axes about the centre, so the aspect ratio is kept.
            float scale = Math.max(sx, sy);
            PointF point = getCenter();
            matrix.postScale(scale, scale, point.x, point.y);
            return true;
        }
        return false;
    }
}
