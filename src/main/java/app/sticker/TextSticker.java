/*
 * Displays a numbered label made of `prefix`, then `startNumber + index × intervalNumber`, then
 * `suffix`, laid out in a `StaticLayout` and placed by the inherited matrix. Each style or content
 * setter that changes a value stores it and calls `refreshLayout`. That method reconfigures the
 * shared `TextPaint`, rebuilds the text, enforces the minimum width and builds the layout that
 * `getWidth`, `getHeight` and `draw` read. `moveBy` changes only the wrap width. Setters called
 * with undo enabled push a `NumberStickerCache` holding the old value; `applyUndo` pushes the
 * current value to redo and restores with undo off, while `applyRedo` mostly re-runs the setters
 * with undo on.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.NumberStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

import java.io.File;

import compat.BreakStrategyApplier;

public final class TextSticker extends BaseSticker {
    /**
     * Configured entirely in `refreshLayout`; `getMinSize` and the layout builder both measure
     * with it, so it must reflect the current style before either runs.
     */
    public final TextPaint paint;
    public final int color;
    public String prefix;
    public String suffix;
    public long startNumber;
    public long intervalNumber;
    /**
     * 文字内容
     */
    public String text;
    /**
     * 对齐模式
     */
    public Layout.Alignment alignment;
    /**
     * 字体文件路径
     */
    public String typefacePath;
    /**
     * 字体Id
     */
    public int typefaceId;
    /**
     * 文字大小
     */
    public float textSize;
    /**
     * 行间距倍数
     */
    public float lineSpacingExtra;
    /**
     * 行间距附加值
     */
    public float lineSpacingMultiplier;
    /**
     * 字间距
     */
    public float letterSpacing;
    /**
     * 加粗
     */
    public boolean bold;
    /**
     * 下划线
     */
    public boolean underline;
    /**
     * 倾斜
     */
    public boolean skew;
    /**
     * Position in the numbering sequence. `setIndex` changes it without an undo entry.
     */
    public int index;
    /**
     * 宽度
     */
    public float width;
    /**
     * Rebuilt by each `refreshLayout`; `draw` uses it without a null check, and the constructor
     * builds it before returning.
     */
    public StaticLayout layout;

    public TextSticker(float textSize) {
        // Starts a counter at 0 stepping by 1 with empty prefix and suffix, so the first label
        // reads "0".
        this("", "", 0L, 1L, textSize, -1f);
    }

    public TextSticker(String prefix, String suffix, long startNumber, long intervalNumber, float textSize, float width) {
        alignment = Layout.Alignment.ALIGN_CENTER;
        typefacePath = null;
        typefaceId = -1;
        this.textSize = 80.0F;
        color = -16777216;
        // `refreshLayout` passes `lineSpacingMultiplier` to the builder as the added spacing and
        // `lineSpacingExtra` as the multiplier, so these defaults of 1.0 and 0.0 give plain single
        // spacing.
        lineSpacingExtra = 1.0F;
        lineSpacingMultiplier = 0.0F;
        letterSpacing = 0.0F;
        bold = false;
        underline = false;
        skew = false;
        paint = new TextPaint(1);

        this.prefix = prefix;
        this.suffix = suffix;
        this.startNumber = startNumber;
        this.intervalNumber = intervalNumber;
        this.width = width;
        this.textSize = textSize;
        // Must run before any measuring or drawing, since it builds the layout that `getWidth`,
        // `getHeight` and `draw` read.
        this.refreshLayout();
        this.setShowSideControls(false, false, true, false);
    }

    @Override
    public final BaseSticker copy() {
        // The constructor restores numbering, text size and width. The setters below pass `false`
        // for `pushUndo`, so copying style leaves the new sticker's undo history empty.
        TextSticker sticker = new TextSticker(this.prefix, this.suffix, this.startNumber, this.intervalNumber, this.textSize, this.width);
        sticker.setMatrix(this.matrix, false);
        sticker.setAlignment(this.alignment, false);
        sticker.setBold(this.bold, false);
        sticker.setLetterSpacing(this.letterSpacing, false);
        sticker.setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier, false);
        sticker.setSkew(this.skew, false);
        sticker.setUnderline(this.underline, false);
        sticker.setIndex(this.index);
        sticker.setTypeface(this.typefaceId, this.typefacePath, false);
        sticker.setShowSideControls(this.showTopControl, this.showRightControl, this.showBottomControl, this.showLeftControl);
        sticker.setShowControls(this.showRotateControl, this.showDeleteControl, this.showCopyControl, this.showFlipControl, this.showEditControl);
        return sticker;
    }

    @Override
    public final int getWidth() {
        return this.layout == null ? 0 : this.layout.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.layout == null ? 0 : this.layout.getHeight();
    }

    @Override
    public final float getMinSize() {
        // Measures the label built from `startNumber`, not the indexed number, on one line with
        // the current paint; for example, `prefix` "A-", start 1 and empty `suffix` measure "A-1".
        String string = this.prefix + this.startNumber + this.suffix;
        return Layout.getDesiredWidth(string, 0, string.length(), this.paint);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The layout is drawn at the matrix origin, so rotation, scale and position come only from
        // the matrix.
        canvas.save();
        canvas.concat(this.matrix);
        canvas.translate(0, 0);
        this.layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final boolean moveBy(float dx, float dy) {
        // Angles above 180 are folded by subtracting 360; for example, 270 becomes -90, so width
        // then follows `-dy`.
        float angle = this.getRotation();
        if (angle > 180.0F) {
            angle -= 360.0F;
        }

        // 按旋转角度把拖动量换算到贴纸的宽度方向
        float deltaX;
        // Only the width axis matters here: in each range the screen component lying along the
        // sticker's width is used, with its sign flipped when the sticker faces the other way.
        if (angle >= -45.0F && angle <= 45.0F) {
            deltaX = dx + 0.0F;
        } else if (angle > 45.0F && angle < 135.0F) {
            deltaX = dy + 0.0F;
        } else if (angle >= 135.0F && angle <= 180.0F || angle >= -180.0F && angle <= -135.0F) {
            deltaX = 0.0F - dx;
        } else if (angle > -135.0F && angle < -45.0F) {
            deltaX = 0.0F - dy;
        } else {
            deltaX = 0.0F;
        }

        // A shrink past the minimum is rejected rather than clamped: width 200 with a minimum of
        // 150 and a drag of -60 gives 140, so nothing changes and `false` is returned.
        if (deltaX != 0.0F && this.width + deltaX >= this.getMinSize()) {
            // Rewrapping changes the layout's size, so the matrix is translated by the shift in
            // `getCenter` to keep that point fixed on screen.
            PointF centerBefore = this.getCenter();
            this.width += deltaX;
            this.refreshLayout();
            PointF centerAfter = this.getCenter();
            float centerDeltaX = centerBefore.x - centerAfter.x;
            float centerDeltaY = centerBefore.y - centerAfter.y;
            if (centerDeltaX != 0.0F || centerDeltaY != 0.0F) {
                Matrix matrix = this.matrix;
                matrix.postTranslate(centerDeltaX, centerDeltaY);
                this.setMatrix(matrix, false);
            }

            return true;
        }

        return false;
    }

    @Override
    public final StickerData toStickerData() {
        StickerData stickerData = new StickerData();
        stickerData.setStickerType(6);
        stickerData.setPrefix(this.prefix);
        stickerData.setSuffix(this.suffix);
        stickerData.setStartNumber(this.startNumber);
        stickerData.setIntervalNumber(this.intervalNumber);
        stickerData.setAngle(this.getRotation());
        stickerData.setWidth(this.getDisplayWidth());
        stickerData.setHeight(this.getDisplayHeight());
        float[] originPoint = this.getOriginPoint();
        stickerData.setX(originPoint[0]);
        stickerData.setY(originPoint[1]);
        stickerData.setExcel(this.editable);
        stickerData.setExcelCol(this.textCount);
        stickerData.setExcels(this.texts);
        stickerData.setExcelRow(this.index);
        stickerData.setLetterSpacing(this.letterSpacing);
        // The stored line spacing is `lineSpacingMultiplier`, which `refreshLayout` hands to the
        // builder as the added spacing.
        stickerData.setLineSpacing(this.lineSpacingMultiplier);
        stickerData.setTypeface(this.typefaceId);
        stickerData.setTextSize(this.textSize);
        stickerData.setText(this.text);
        stickerData.setAlign(this.alignment);
        stickerData.setBold(this.bold);
        stickerData.setUnderline(this.underline);
        stickerData.setSkew(this.skew);
        stickerData.setExcel(this.editable);
        stickerData.setExcelCol(this.textCount);
        stickerData.setExcels(this.texts);
        stickerData.setExcelRow(this.textIndex);
        return stickerData;
    }

    /**
     * `moveBy` changes width without an undo entry; this pushes the current width under action 2,
     * which `applyUndo` restores by assigning width directly.
     */
    public final void saveWidth() {
        if (this.enabled) {
            this.pushUndo(new NumberStickerCache(2, this.width));
        }

    }

    @Override
    public final void saveMatrix() {
        if (this.enabled) {
            // The matrix is copied so that `moveBy`'s in-place `postTranslate` does not alter the
            // stored entry.
            this.pushUndo(new NumberStickerCache(new Matrix(this.matrix)));
        }

    }

    @Override
    public final void saveMatrixIfNeeded(Matrix matrix, boolean saveUndo) {
        if (saveUndo && this.enabled) {
            this.pushUndo(new NumberStickerCache(new Matrix(matrix)));
        }
    }

    public final void refreshLayout() {
        // `TextPaint` letter spacing is in ems, so pixels are divided by text size; for example, 8
        // px at size 80 gives 0.1 em. `setTextSize` refuses non-positive sizes to keep this
        // division finite.
        float space = this.letterSpacing / this.textSize;
        this.paint.setLetterSpacing(space);
        this.paint.setTextSize(this.textSize);
        this.paint.setFakeBoldText(this.bold);
        this.paint.setUnderlineText(this.underline);
        // A horizontal skew of -0.5 slants the glyphs, and 0 keeps them upright.
        this.paint.setTextSkewX(this.skew ? -0.5F : 0.0F);
        this.paint.setColor(this.color);
        // An empty path, or a path whose file does not exist, falls back to the default typeface.
        if (TextUtils.isEmpty(this.typefacePath)) {
            this.paint.setTypeface(null);
        } else if ((new File(this.typefacePath)).exists()) {
            this.paint.setTypeface(Typeface.createFromFile(this.typefacePath));
        } else {
            this.paint.setTypeface(null);
        }
        // The multiplication is done in `long` arithmetic; for example, `prefix` "No.", start 5,
        // interval 2 and index 3 give 5 + 3 × 2 = 11, so the text reads "No.11".
        this.text = this.prefix + (this.startNumber + this.index * this.intervalNumber) + this.suffix;
        if (TextUtils.isEmpty(this.text)) {
            this.text = " ";
        }
        // The paint is configured above before this line because `getMinSize` measures with it; a
        // width of -1, or any width narrower than the unwrapped starting label, is raised to that
        // label's width.
        this.width = Math.max(this.getMinSize(), this.width);
        // Truncated to whole pixels for the builder, while the float `width` field keeps the
        // fraction.
        int wh = (int) this.width;
        // `setIncludePad(true)` adds the font's top and bottom padding to the layout height that
        // `getHeight` reports.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(this.text, 0, this.text.length(), this.paint, wh).setAlignment(this.alignment).setLineSpacing(this.lineSpacingMultiplier, this.lineSpacingExtra).setIncludePad(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28 起对构建器的额外设置
            BreakStrategyApplier.apply(builder);
        }

        this.layout = builder.build();
    }

    public final boolean setPrefixAndSuffix(String newPrefix, String newSuffix, boolean pushUndo) {
        // As with the other setters here, the return value says whether an undo entry was pushed,
        // not whether anything changed: with `pushUndo` `false` or the sticker disabled, the
        // fields still update and `false` is returned.
        boolean pushUndoStack = pushUndo && this.enabled;
        if (!TextUtils.equals(this.suffix, newSuffix) || !TextUtils.equals(this.prefix, newPrefix)) {
            if (pushUndoStack) {
                this.pushUndo(new NumberStickerCache(this.prefix, this.suffix));
            }

            this.suffix = newSuffix;
            this.prefix = newPrefix;
            this.refreshLayout();
            return pushUndoStack;
        } else {
            return false;
        }
    }

    public final boolean setLineSpacing(float lineSpacingExtra, float lineSpacingMultiplier, boolean pushUndo) {
        boolean saveUndo = pushUndo && this.enabled;
        // A difference in either value triggers one entry holding both old values.
        if (this.lineSpacingExtra != lineSpacingExtra || this.lineSpacingMultiplier != lineSpacingMultiplier) {
            if (saveUndo) {
                this.pushUndo(new NumberStickerCache(this.lineSpacingMultiplier, this.lineSpacingExtra));
            }

            this.lineSpacingExtra = lineSpacingExtra;
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            this.refreshLayout();
            return saveUndo;
        } else {
            return false;
        }
    }

    public final boolean setBold(boolean bold, boolean pushUndo) {
        boolean pushUndoStack = pushUndo && this.enabled;
        if (this.bold != bold) {
            if (pushUndoStack) {
                this.pushUndo(new NumberStickerCache(8, this.bold));
            }

            this.bold = bold;
            this.refreshLayout();
            return pushUndoStack;
        } else {
            return false;
        }
    }

    /**
     * The value here is in pixels; `refreshLayout` converts it to ems using the current text size.
     */
    public final boolean setLetterSpacing(float newLetterSpacing, boolean pushUndo) {
        boolean pushToUndo = pushUndo && this.enabled;
        if (this.letterSpacing != newLetterSpacing) {
            if (pushToUndo) {
                this.pushUndo(new NumberStickerCache(7, this.letterSpacing));
            }

            this.letterSpacing = newLetterSpacing;
            this.refreshLayout();
            return pushToUndo;
        } else {
            return false;
        }
    }

    public final boolean setAlignment(Layout.Alignment newAlignment, boolean pushUndo) {
        boolean saveUndo = pushUndo && this.enabled;
        if (this.alignment != newAlignment) {
            if (saveUndo) {
                this.pushUndo(new NumberStickerCache(this.alignment));
            }

            this.alignment = newAlignment;
            this.refreshLayout();
            return saveUndo;
        } else {
            return false;
        }
    }

    public final boolean setUnderline(boolean underline, boolean pushUndo) {
        boolean saveUndo = pushUndo && this.enabled;
        if (this.underline != underline) {
            if (saveUndo) {
                this.pushUndo(new NumberStickerCache(9, this.underline));
            }

            this.underline = underline;
            this.refreshLayout();
            return saveUndo;
        } else {
            return false;
        }
    }

    public final boolean setSkew(boolean skew, boolean pushUndo) {
        boolean saveUndo = pushUndo && this.enabled;
        if (this.skew != skew) {
            if (saveUndo) {
                this.pushUndo(new NumberStickerCache(10, this.skew));
            }

            this.skew = skew;
            this.refreshLayout();
            return saveUndo;
        } else {
            return false;
        }
    }

    /**
     * Only the id is compared, so a new path with the same id is ignored; id and path are stored
     * together, so undo restores both.
     */
    public final boolean setTypeface(int id, String path, boolean pushUndo) {
        boolean saveUndo = pushUndo && this.enabled;
        if (this.typefaceId != id) {
            if (saveUndo) {
                this.pushUndo(new NumberStickerCache(this.typefaceId, this.typefacePath));
            }

            this.typefaceId = id;
            this.typefacePath = path;
            this.refreshLayout();
            return saveUndo;
        } else {
            return false;
        }
    }

    /**
     * Sizes of zero or below are rejected because `refreshLayout` divides `letterSpacing` by
     * `textSize`, and zero would give an infinite or NaN em spacing.
     */
    public final boolean setTextSize(float newTextSize, boolean pushUndo) {
        boolean saveUndo = pushUndo && this.enabled;
        if (this.textSize != newTextSize && newTextSize > 0.0F) {
            if (saveUndo) {
                this.pushUndo(new NumberStickerCache(3, this.textSize));
            }

            this.textSize = newTextSize;
            this.refreshLayout();
            return saveUndo;
        } else {
            return false;
        }
    }

    /**
     * This takes no `pushUndo` flag and pushes whenever the sticker is enabled; the entry saves
     * both `prefix` and `suffix`, so undo goes through case 11 and restores them together.
     */
    public final boolean setPrefixOnly(String newPrefix) {
        boolean pushUndo = this.enabled;
        if (!TextUtils.equals(this.prefix, newPrefix)) {
            if (pushUndo) {
                this.pushUndo(new NumberStickerCache(this.prefix, this.suffix));
            }

            this.prefix = newPrefix;
            this.refreshLayout();
            return pushUndo;
        } else {
            return false;
        }
    }

    /**
     * Same undo entry shape as `setPrefixOnly`, so undoing a suffix edit also reapplies the saved
     * prefix.
     */
    public final boolean setSuffixOnly(String newSuffix) {
        boolean pushUndo = this.enabled;
        if (!TextUtils.equals(this.suffix, newSuffix)) {
            if (pushUndo) {
                this.pushUndo(new NumberStickerCache(this.prefix, this.suffix));
            }

            this.suffix = newSuffix;
            this.refreshLayout();
            return pushUndo;
        } else {
            return false;
        }
    }

    /**
     * Returns `true` on any change and records no undo entry; for example, index 3 with start 5
     * and interval 2 shows 11.
     */
    public final boolean setIndex(int newIndex) {
        if (this.index != newIndex) {
            this.index = newIndex;
            this.refreshLayout();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves both the old start and the old interval, matching case 1 in `applyUndo`, which
     * restores them together through `setStartAndInterval`.
     */
    public final boolean setStartNumber(long newStartNumber) {
        boolean pushUndoStack = this.enabled;
        if (this.startNumber != newStartNumber) {
            if (pushUndoStack) {
                this.pushUndo(new NumberStickerCache(this.startNumber, this.intervalNumber));
            }

            this.startNumber = newStartNumber;
            this.refreshLayout();
            return pushUndoStack;
        } else {
            return false;
        }
    }

    public final boolean setIntervalNumberOnly(long newIntervalNumber) {
        boolean pushUndoStack = this.enabled;
        if (this.intervalNumber != newIntervalNumber) {
            if (pushUndoStack) {
                this.pushUndo(new NumberStickerCache(this.startNumber, this.intervalNumber));
            }

            this.intervalNumber = newIntervalNumber;
            this.refreshLayout();
            return pushUndoStack;
        } else {
            return false;
        }
    }

    /**
     * One entry covers both values; the undo and redo cases for numbering route through here.
     */
    public final boolean setStartAndInterval(long newStartNumber, long newIntervalNumber, boolean pushUndo) {
        boolean pushUndoStack = pushUndo && this.enabled;
        if (this.intervalNumber != newIntervalNumber || this.startNumber != newStartNumber) {
            if (pushUndoStack) {
                this.pushUndo(new NumberStickerCache(this.startNumber, this.intervalNumber));
            }

            this.startNumber = newStartNumber;
            this.intervalNumber = newIntervalNumber;
            this.refreshLayout();
            return pushUndoStack;
        } else {
            return false;
        }
    }

    @Override
    public final boolean applyUndo(StickerCache undoCache) {
        if (undoCache instanceof NumberStickerCache) {
            NumberStickerCache cache = (NumberStickerCache) undoCache;
            // Each case saves the current value to redo before restoring with `pushUndo` `false`.
            // A matrix entry with no matrix is consumed without any change.
            switch (cache.getAction()) {
                case 0: // 矩阵
                    if (cache.getMatrix() != null) {
                        this.pushRedo(new NumberStickerCache(new Matrix(this.matrix)));
                        this.setMatrix(cache.getMatrix(), false);
                    }

                    return true;
                case 1: // 起始值与间隔
                    this.pushRedo(new NumberStickerCache(this.startNumber, this.intervalNumber));
                    this.setStartAndInterval(cache.getStartNum(), cache.getIntervalNum(), false);
                    return true;
                case 2: // 宽度
                    this.pushRedo(new NumberStickerCache(this.width));
                    // Width has no setter; after direct assignment, `refreshLayout` may raise it
                    // again to `getMinSize`.
                    this.width = cache.getWidth();
                    this.refreshLayout();
                    return true;
                case 3: // 文字大小
                    this.pushRedo(new NumberStickerCache(3, this.textSize));
                    this.setTextSize(cache.getFloatValue(), false);
                    return true;
                case 4: // 对齐
                    this.pushRedo(new NumberStickerCache(this.alignment));
                    this.setAlignment(cache.getAlignment(), false);
                    return true;
                case 5: // 行间距
                    this.pushRedo(new NumberStickerCache(this.lineSpacingMultiplier, this.lineSpacingExtra));
                    this.setLineSpacing(cache.getLineSpacingMultiplier(), cache.getLineSpacingExtra(), false);
                    return true;
                case 6: // 字体
                    this.pushRedo(new NumberStickerCache(this.typefaceId, this.typefacePath));
                    this.setTypeface(cache.getTypefaceId(), cache.getTypefacePath(), false);
                    return true;
                case 7: // 字间距
                    this.pushRedo(new NumberStickerCache(7, this.letterSpacing));
                    this.setLetterSpacing(cache.getFloatValue(), false);
                    return true;
                case 8: // 加粗
                    this.pushRedo(new NumberStickerCache(8, this.bold));
                    this.setBold(cache.isBooleanValue(), false);
                    return true;
                case 9: // 下划线
                    this.pushRedo(new NumberStickerCache(9, this.underline));
                    this.setUnderline(cache.isBooleanValue(), false);
                    return true;
                case 10: // 倾斜
                    this.pushRedo(new NumberStickerCache(10, this.skew));
                    this.setSkew(cache.isBooleanValue(), false);
                    return true;
                case 11: // 前缀与后缀
                    this.pushRedo(new NumberStickerCache(this.prefix, this.suffix));
                    this.setPrefixAndSuffix(cache.getPrefix(), cache.getSuffix(), false);
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    @Override
    public final boolean applyRedo(StickerCache redoCache) {
        if (redoCache instanceof NumberStickerCache) {
            NumberStickerCache cache = (NumberStickerCache) redoCache;
            // Setter cases run with `pushUndo` `true`, so the setter itself pushes the pre-redo
            // value to undo when the sticker is enabled. Matrix and width have no such setter, so
            // they push to undo directly, without checking `enabled`.
            switch (cache.getAction()) {
                case 0: // 矩阵
                    if (cache.getMatrix() != null) {
                        this.pushUndo(new NumberStickerCache(new Matrix(this.matrix)));
                        this.setMatrix(cache.getMatrix(), false);
                    }

                    return true;
                case 1: // 起始值与间隔
                    this.setStartAndInterval(cache.getStartNum(), cache.getIntervalNum(), true);
                    return true;
                case 2: // 宽度
                    this.pushUndo(new NumberStickerCache(this.width));
                    this.width = cache.getWidth();
                    this.refreshLayout();
                    return true;
                case 3: // 文字大小
                    this.setTextSize(cache.getFloatValue(), true);
                    return true;
                case 4: // 对齐
                    this.setAlignment(cache.getAlignment(), true);
                    return true;
                case 5: // 行间距
                    this.setLineSpacing(cache.getLineSpacingMultiplier(), cache.getLineSpacingExtra(), true);
                    return true;
                case 6: // 字体
                    this.setTypeface(cache.getTypefaceId(), cache.getTypefacePath(), true);
                    return true;
                case 7: // 字间距
                    this.setLetterSpacing(cache.getFloatValue(), true);
                    return true;
                case 8: // 加粗
                    this.setBold(cache.isBooleanValue(), true);
                    return true;
                case 9: // 下划线
                    this.setUnderline(cache.isBooleanValue(), true);
                    return true;
                case 10: // 倾斜
                    this.setSkew(cache.isBooleanValue(), true);
                    return true;
                case 11: // 前缀与后缀
                    this.setPrefixAndSuffix(cache.getPrefix(), cache.getSuffix(), true);
                    return true;
                default:
                    break;
            }
        }

        return false;
    }
}
