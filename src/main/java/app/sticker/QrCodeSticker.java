/*
 * Renders a grid of boolean cells as a sticker: dark cells are painted as black squares into a
 * bitmap, which is stretched to `size` pixels wide and placed by the inherited matrix. The
 * constructor, `setSize`, `setContent` and `moveBy` change `size` or `cells` and then call
 * `regenerateBitmap`, which rebuilds the bitmap at a whole number of pixels per cell. `draw`
 * scales that bitmap back to exactly `size`. Width is `size`, and height follows the grid's
 * row-to-column ratio. Setters called with `pushUndo` while the sticker is enabled push a
 * `QRCodeStickerCache` holding the old matrix, size or content, and `applyUndo` and `applyRedo`
 * replay those entries through the same setters.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.QRCodeStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

public final class QrCodeSticker extends BaseSticker {
    /**
     * 条形码内容
     */
    public String text;
    /**
     * 条码格式
     */
    public int codeFormat;
    /**
     * 值
     */
    public boolean[][] cells;
    /**
     * 大小
     */
    public float size;
    /**
     * Shared by `regenerateBitmap`, which fills dark cells with it, and by `draw`, which paints
     * the finished bitmap with it.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every `draw` call and reset first, so no `Matrix` is allocated per frame.
     */
    public final Matrix drawMatrix = new Matrix();
    /**
     * 位图
     */
    public Bitmap bitmap;

    public QrCodeSticker(int format, String text, boolean[][] cells, float size) {
        this.codeFormat = format;
        this.text = text;
        this.cells = cells;
        // Raising `size` to `minimumSize` (3 px per column) keeps the per-cell pixel size in
        // `regenerateBitmap` at 3 or more; for example, 25 columns force `size` to at least 75.
        this.size = Math.max(size, this.minimumSize());
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.BLACK);
        this.setShowSideControls(false, false, true, false);
        this.regenerateBitmap();
    }

    @Override
    public final BaseSticker copy() {
        // The copy receives this sticker's `cells` array and `texts` reference rather than
        // duplicates, so an in-place change to either array shows in both stickers.
        BaseSticker sticker = new QrCodeSticker(this.codeFormat, this.text, this.cells, this.size);
        sticker.setMatrix(this.matrix, false);
        sticker.editable = this.editable;
        sticker.textCount = this.textCount;
        sticker.texts = this.texts;
        sticker.textIndex = this.textIndex;
        sticker.setShowSideControls(this.showTopControl, this.showRightControl, this.showBottomControl, this.showLeftControl);
        sticker.setShowControls(this.showRotateControl, this.showDeleteControl, this.showCopyControl, this.showFlipControl, this.showEditControl);
        return sticker;
    }

    @Override
    public final int getWidth() {
        return (int) this.size;
    }

    @Override
    public final int getHeight() {
        if (this.cells != null && this.cells.length > 0 && this.cells[0] != null && this.cells[0].length > 0) {
            // Height is `size` times rows over columns; for example, 50 rows by 100 columns at
            // `size` 300 give a scale of 2 and a height of 150, while a square grid gives height
            // equal to `size`.
            float scale = 1.0F * (float) this.cells[0].length / (float) this.cells.length;
            return (int) (this.size / scale);
        } else {
            return (int) this.size;
        }
    }

    @Override
    public final float getMinSize() {
        // This uses the row count at three pixels per row, whereas `minimumSize` uses the column
        // count; with no cells it falls back to 100.
        return this.cells == null ? 100.0F : (float) (this.cells.length * 3);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.drawMatrix.reset();
            // `regenerateBitmap` truncates to whole pixels per cell, so the bitmap can be narrower
            // than `size`; for example, `size` 250 with 21 columns gives 11 px cells and a 231 px
            // bitmap, scaled here by 250/231 to fill exactly 250.
            float scale = this.size / (float) this.bitmap.getWidth();
            this.drawMatrix.postScale(scale, scale);
            canvas.drawBitmap(this.bitmap, this.drawMatrix, this.paint);
        }

        canvas.restore();
    }

    @Override
    public final boolean moveBy(float dx, float dy) {
        float angle = this.getRotation();
        // 按旋转角度把拖动量换算到贴纸自身的坐标方向
        float deltaX;
        float deltaY;
        // Rotation is bucketed into four 90-degree ranges, and in each the screen drag is turned
        // into the sticker's own axes; for example, at 90 degrees `deltaX` takes `dy`. Angles
        // outside -180..180 reach the last branch and produce no movement.
        if (angle >= -45.0F && angle <= 45.0F) {
            deltaX = dx + 0.0F;
            deltaY = dy + 0.0F;
        } else if (angle > 45.0F && angle < 135.0F) {
            deltaX = dy + 0.0F;
            deltaY = 0.0F - dx;
        } else if (angle >= 135.0F && angle <= 180.0F || angle >= -180.0F && angle <= -135.0F) {
            deltaX = 0.0F - dx;
            deltaY = 0.0F - dy;
        } else if (angle > -135.0F && angle < -45.0F) {
            deltaX = 0.0F - dy;
            deltaY = dx + 0.0F;
        } else {
            deltaX = 0.0F;
            deltaY = 0.0F;
        }

        // This clamps rather than rejects: at `size` 100 with a minimum of 75, a drag of -40
        // becomes -25 and `size` lands exactly on 75.
        if (this.size + deltaX < this.minimumSize()) {
            deltaX = this.minimumSize() - this.size;
        }

        // Only `deltaX` changes `size`. The method reports `false` and changes nothing when both
        // axes are zero after clamping or the grid is empty.
        if (deltaX == 0.0F && deltaY == 0.0F || this.cells == null || this.cells.length <= 0 || this.cells[0] == null || this.cells[0].length <= 0) {
            return false;
        }

        // Changing `size` moves the point returned by `getCenter`; translating the matrix by the
        // before/after difference pins that point on screen.
        PointF centerBefore = this.getCenter();
        this.size += deltaX;
        this.regenerateBitmap();
        PointF centerAfter = this.getCenter();
        deltaX = centerBefore.x - centerAfter.x;
        deltaY = centerBefore.y - centerAfter.y;
        if (deltaX == 0.0F && deltaY == 0.0F) {
            return true;
        } else {
            Matrix matrix = this.matrix;
            matrix.postTranslate(deltaX, deltaY);
            this.setMatrix(matrix, false);
            return true;
        }
    }

    @Override
    public final StickerData toStickerData() {
        StickerData stickerData = new StickerData();
        stickerData.setStickerType(3);
        stickerData.setAngle(this.getRotation());
        stickerData.setWidth(this.getDisplayWidth());
        stickerData.setHeight(this.getDisplayHeight());
        float[] originPoint = this.getOriginPoint();
        stickerData.setX(originPoint[0]);
        stickerData.setY(originPoint[1]);
        stickerData.setCodeFormat(this.codeFormat);
        stickerData.setText(this.text);
        stickerData.setExcel(this.editable);
        stickerData.setExcelCol(this.textCount);
        stickerData.setExcels(this.texts);
        stickerData.setExcelRow(this.textIndex);
        return stickerData;
    }

    /**
     * Does nothing when the grid is empty, keeping any previous bitmap. Otherwise it recycles the
     * old bitmap before replacing it, which is why `draw` checks `isRecycled`. Each true cell at
     * (row `i`, column `j`) becomes a `bitSize` square.
     */
    public final void regenerateBitmap() {
        if (this.cells != null && this.cells.length > 0 && this.cells[0] != null && this.cells[0].length > 0) {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
            }

            int columns = this.cells[0].length;
            int rows = this.cells.length;
            // `size` is truncated first and then divided by `columns`; a `size` below the column
            // count would give 0 and a zero-width bitmap, which the `minimumSize` floor prevents
            // on the constructor and `setContent` paths.
            int bitSize = (int) this.size / columns;
            this.bitmap = Bitmap.createBitmap(columns * bitSize, rows * bitSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.bitmap);

            for (int i = 0; i < rows; ++i) {
                for (int j = 0; j < columns; ++j) {
                    if (this.cells[i][j]) {
                        canvas.drawRect(j * bitSize, i * bitSize, (j + 1) * bitSize, (i + 1) * bitSize, this.paint);
                    }
                }
            }

        }
    }

    public final float minimumSize() {
        return this.cells != null && this.cells.length > 0 && this.cells[0] != null ? 3.0F * this.cells[0].length : 0.0F;
    }

    public final boolean setSize(float newSize, boolean pushUndo) {
        // Returns `true` only when an undo entry was pushed; `size` still changes when `pushUndo`
        // is `false` or the sticker is disabled. The entry stores the old size, and no minimum is
        // applied here.
        boolean saveUndo = pushUndo && this.enabled;
        if (this.size != newSize) {
            if (saveUndo) {
                this.pushUndo(new QRCodeStickerCache(this.size));
            }

            this.size = newSize;
            this.regenerateBitmap();
            return saveUndo;
        } else {
            return false;
        }
    }

    /**
     * `moveBy` changes `size` without pushing undo; this pushes the current size as one entry, so
     * calling it before a drag makes the whole drag a single undo step.
     */
    public final void saveSize() {
        if (this.enabled) {
            this.pushUndo(new QRCodeStickerCache(this.size));
        }

    }

    @Override
    public final void saveMatrix() {
        if (this.enabled) {
            // The matrix is copied so that later in-place edits, such as `moveBy`'s
            // `postTranslate`, do not alter the stored entry.
            this.pushUndo(new QRCodeStickerCache(new Matrix(this.matrix)));
        }

    }

    @Override
    public final void saveMatrixIfNeeded(Matrix matrix, boolean saveUndo) {
        if (saveUndo && this.enabled) {
            // Snapshots the matrix the caller passes in, not `this.matrix`, and only when
            // `saveUndo` is set and the sticker is enabled.
            this.pushUndo(new QRCodeStickerCache(new Matrix(matrix)));
        }

    }

    public final boolean setContent(String text, boolean[][] encode, int codeFormat, boolean pushUndo) {
        boolean pushToUndo = pushUndo && this.enabled;
        // Only text and format are compared, so new cells arriving with the same text and format
        // are ignored entirely.
        if (!TextUtils.equals(this.text, text) || this.codeFormat != codeFormat) {
            if (pushToUndo) {
                this.pushUndo(new QRCodeStickerCache(this.text, this.cells, this.codeFormat));
            }

            this.codeFormat = codeFormat;
            this.text = text;
            this.cells = encode;
            // `size` is only ever raised here: a grid with more columns can push it up to 3 px per
            // column, and a narrower grid keeps the old size.
            this.size = Math.max(this.size, this.minimumSize());
            if (this.editable) {
                this.setText(text);
            }

            this.regenerateBitmap();
            return pushToUndo;
        } else {
            return false;
        }
    }

    @Override
    public final boolean applyUndo(StickerCache undoCache) {
        if (undoCache instanceof QRCodeStickerCache) {
            QRCodeStickerCache cache = (QRCodeStickerCache) undoCache;
            // Each case saves the current state to redo with the same cache shape, then restores
            // through the setter with `pushUndo` `false`, so the restore adds no undo entry. A
            // matrix entry without a matrix is consumed and still reports `true`; non-QR caches
            // and unknown actions return `false`.
            switch (cache.getAction()) {
                case 0: // 矩阵
                    if (cache.getMatrix() != null) {
                        this.pushRedo(new QRCodeStickerCache(new Matrix(this.matrix)));
                        this.setMatrix(cache.getMatrix(), false);
                    }

                    return true;
                case 1: // 大小
                    this.pushRedo(new QRCodeStickerCache(this.size));
                    this.setSize(cache.getWidth(), false);
                    return true;
                case 2: // 内容
                    this.pushRedo(new QRCodeStickerCache(this.text, this.cells, this.codeFormat));
                    this.setContent(cache.getText(), cache.getEncode(), cache.getFormat(), false);
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    @Override
    public final boolean applyRedo(StickerCache redoCache) {
        if (redoCache instanceof QRCodeStickerCache) {
            QRCodeStickerCache cache = (QRCodeStickerCache) redoCache;
            // Setters run with `pushUndo` `true`, so `setSize` and `setContent` push the pre-redo
            // value back onto undo themselves when the sticker is enabled.
            switch (cache.getAction()) {
                case 0: // 矩阵
                    if (cache.getMatrix() != null) {
                        this.setMatrix(cache.getMatrix(), true);
                    }

                    return true;
                case 1: // 大小
                    this.setSize(cache.getWidth(), true);
                    return true;
                case 2: // 内容
                    this.setContent(cache.getText(), cache.getEncode(), cache.getFormat(), true);
                    return true;
                default:
                    break;
            }
        }

        return false;
    }
}
