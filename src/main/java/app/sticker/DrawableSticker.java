/*
 * Draws a bitmap-backed drawable as a sticker under the inherited matrix, with undo and redo for
 * matrix and drawable changes. The source size sits in width and height, filled lazily from the
 * bitmap by ensureWidth and ensureHeight and mirrored into bounds2, which draw sets as the
 * drawable's bounds so the image is stretched to that size before the matrix maps it onto the
 * canvas. moveBy turns side-handle drags into a uniform scale about the centre, and setDrawable
 * returns true only when it pushed an undo entry.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * Every bitmap read casts drawable to BitmapDrawable, so any other Drawable type throws
 * ClassCastException.
 */
public class DrawableSticker extends BaseSticker {
    public final Rect bounds2 = new Rect();

    public Drawable drawable;
    public String picPath;
    /**
     * Zero means not yet known; ensureWidth and ensureHeight fill only a value that is not
     * positive.
     */
    public int width = 0;       //源文件尺寸
    public int height = 0;      //源文件尺寸

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        int width = ensureWidth();
        int height = ensureHeight();
        bounds2.set(0, 0, width, height);
        // Arguments run top, right, bottom, left, so only the bottom and left side handles are
        // shown.
        setShowSideControls(false, false, true, true);
    }

    public final int ensureWidth() {
        // A positive width is kept, so the bitmap is read once; with a null or recycled bitmap it
        // stays 0 and the next call tries again.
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
    public void draw(Canvas canvas) {
        if (drawable == null)
            return;
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(0, 0);
        drawable.setBounds(bounds2);
        // A drawing exception is only printed, so restore still runs and the canvas save count
        // stays balanced.
        try {
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public DrawableSticker copy() {
        Drawable drawable = this.drawable;
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The mutable bitmap copy means the new sticker never shares pixels with this one.
            drawable = new BitmapDrawable(bitmap.copy(bitmap.getConfig(), true));
        }
        DrawableSticker copy = new DrawableSticker(drawable);
        copy.picPath = picPath;
        copy.setMatrix(matrix, false);
        copy.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        copy.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
        // Without this the copy keeps the bitmap's own size from its constructor instead of a size
        // set through setSize.
        copy.setSize(width, height);
        return copy;
    }

    /**
     * 将drawable作为bitmap输出
     */
    public final Bitmap toBitmap() {
        if (drawable != null) {
            // The drawable keeps whatever bounds it last had; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * 将drawable转换成byte[]
     */
    public final byte[] toPngBytes() {
        // Returns null when there is no drawable, the bitmap is null or recycled, or the write
        // fails.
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

    public final boolean isLocalPicture() {
        // A null path counts as local; any path containing "http" anywhere counts as remote.
        return picPath == null || !picPath.contains("http");
    }

    /**
     * 设置drawable
     */
    public final boolean setDrawable(Drawable drawable, boolean saveChanges) {
        boolean needsHistory = saveChanges && enabled;
        // Compared by reference, so passing the current instance changes nothing and returns
        // false.
        if (this.drawable != drawable) {
            if (needsHistory) {
                pushUndo(new DrawableStickerCache(this.drawable));
            }
            this.drawable = drawable;
            // width and height are not cleared first, so a new drawable keeps the previous
            // positive size and is stretched to it in draw.
            int w = ensureWidth();
            int h = ensureHeight();
            bounds2.set(0, 0, w, h);
            return needsHistory;
        }
        return false;
    }

    public final void setSize(int w, int h) {
        // Non-positive sizes are ignored, leaving size and bounds as they were.
        if (w > 0 && h > 0) {
            width = w;
            height = h;
            bounds2.set(0, 0, width, height);
        }
    }

    @Override
    public final boolean moveBy(float dx, float dy) {
        float deltaLeft = 0, deltaTop = 0;
        float angle = getRotation();
        // The drag is turned into the sticker's own axes by the nearest quarter turn: at 90
        // degrees, dx 10 and dy 20 give deltaLeft 20 and deltaTop -10.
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
        // Clamps so no display side drops below 100: width 120 with deltaLeft -50 becomes -20,
        // giving exactly 100.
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
            // The larger ratio scales both axes, keeping the aspect ratio: w 200, h 150, deltaLeft
            // 20, deltaTop -10 give sx 1.1 and sy about 0.93, so scale is 1.1.
            float scale = Math.max(sx, sy);
            PointF point = getCenter();
            matrix.postScale(scale, scale, point.x, point.y);
            return true;
        }
        return false;
    }


    @Override
    public final void saveMatrix() {
        if (enabled)
            pushUndo(new DrawableStickerCache(new Matrix(matrix)));
    }


    @Override
    public final void saveMatrixIfNeeded(Matrix last, boolean saveChanges) {
        // Records last, the matrix from before a gesture, rather than the current one.
        if (saveChanges && enabled)
            pushUndo(new DrawableStickerCache(new Matrix(last)));
    }

    @Override
    public final boolean applyUndo(StickerCache c) {
        if (c instanceof DrawableStickerCache) {
            DrawableStickerCache cache = (DrawableStickerCache) c;
            // Action 0 carries a matrix and 2 a drawable; the current value goes to redo first,
            // and setters get saveChanges false so no new undo entry is added.
            switch (cache.getAction()) {
                case 0: // matrix
                    if (cache.getMatrix() != null) {
                        pushRedo(new DrawableStickerCache(new Matrix(matrix)));
                        setMatrix(cache.getMatrix(), false);
                    }
                    // True even when the entry holds no matrix, in which case nothing changes.
                    return true;
                case 2: // drawable
                    pushRedo(new DrawableStickerCache(drawable));
                    setDrawable(cache.getDrawable(), false);
                    // After the drawable is restored this branch breaks out and the method returns
                    // false.
                    break;
            }
        }
        return false;
    }

    @Override
    public final boolean applyRedo(StickerCache c) {
        // Same steps as applyUndo with the stacks swapped: the current state goes onto undo.
        if (c instanceof DrawableStickerCache) {
            DrawableStickerCache cache = (DrawableStickerCache) c;
            switch (cache.getAction()) {
                case 0: // matrix
                    if (cache.getMatrix() != null) {
                        pushUndo(new DrawableStickerCache(new Matrix(matrix)));
                        setMatrix(cache.getMatrix(), false);
                    }
                    return true;
                case 2: // drawable
                    pushUndo(new DrawableStickerCache(drawable));
                    setDrawable(cache.getDrawable(), false);
                    break;
            }
        }
        return false;
    }

    @Override
    public final StickerData toStickerData() {
        StickerData stickerData = new StickerData();
        stickerData.setStickerType(1);
        stickerData.setAngle(getRotation());
        // The displayed size from the base class is saved, not the source width and height.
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
}
