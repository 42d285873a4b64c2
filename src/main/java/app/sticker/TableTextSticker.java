/*
 * Models a text sticker for a table cell. It keeps text and style fields, builds a wrapped
 * StaticLayout from them and draws that layout at its offsets. Each style setter skips an
 * unchanged value, can push the old value as a TableTextStickerCache undo entry, stores the new
 * value and calls updateLayout. applyUndo and applyRedo dispatch on the cache's action code and
 * replay those setters, so the codes pushed by the setters must match the cases there.
 * updateLayout also adjusts the matrix: on the first pass it rotates vertical text, and after an
 * orientation change it moves the box back to the corner saved in pendingBounds.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;
import com.dorvivia.sticker.panel.bean.cache.TableTextStickerCache;

import compat.BreakStrategyApplier;

import java.io.File;

/**
 * 文本贴纸：默认字体大小50，宽度控制每行宽度。文字朝向有横排和竖排两种。
 */
public final class TableTextSticker extends BaseSticker {
    /**
     * Rebuilt on every updateLayout call and read by draw and getHeight; the constructor builds
     * it, so it is never null after construction.
     */
    public StaticLayout layout;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public String typefacePath = null;
    public int typefaceId = 0;
    /**
     * 文本内容
     */
    public String text;
    public String hintText = "";
    public float textSize = 50f;
    public final int textColor = 0xFF000000;
    public final int hintColor = 0xFF000000;
    /**
     * Wrap width in pixels handed to StaticLayout. The layout is always built horizontally, so for
     * vertical text this is the column length before rotation.
     */
    public float width;
    /**
     * The offsets shift the text inside the box in draw and are added, with the paddings, to
     * getWidth and getHeight.
     */
    public int offsetX;
    public int offsetY;
    public int paddingRight;
    public int paddingBottom;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0f;
    /**
     * Held in pixels; updateLayout divides it by textSize to get the em value that Paint takes.
     */
    public float letterSpacing = 0;
    /* 粗体 */
    public boolean bold = false;
    /* 下划线 */
    public boolean underline = false;
    /* 倾斜 */
    public boolean skew = false;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public int orientation; // 0 横向 1 纵向
    /**
     * Set by setOrientation before it rotates the matrix; updateLayout aligns the new bounds'
     * top-left corner to it and then clears it.
     */
    public RectF pendingBounds;
    /**
     * False until the first updateLayout, which is the only pass that applies the initial rotation
     * to vertical text.
     */
    public boolean laidOut = false;
    // 文本编组相关
    public boolean merge = false;
    /**
     * Start and end cell of a merged region; setMergeRegion zeroes all four when both name the
     * same cell.
     */
    public int mergeFormIndexRow, mergeFormIndexCol, mergeFormStartRow, mergeFormStartCol;
    public long lastUpdate = 0L;

    public TableTextSticker(float maxWidth) {
        this("", "", 50, maxWidth, 0);
    }

    /**
     * updateLayout runs here while laidOut is still false, so with orientation 1 the matrix is
     * rotated at construction.
     */
    public TableTextSticker(String text, String hint, float textSize, float maxWidth, int orientation) {
        this.width = maxWidth;
        this.text = text;
        this.hintText = hint;
        this.orientation = orientation;
        this.textSize = textSize;

        offsetX = 0;
        offsetY = 0;
        paddingRight = 0;
        paddingBottom = 0;
        updateLayout();
        setShowSideControls(false, false, true, true);
    }

    @Override
    public TableTextSticker copy() {
        // The constructor lays out the copy once; the setters below pass save false, so copying
        // pushes no undo entries.
        TableTextSticker copy = new TableTextSticker(text, hintText, textSize, width, orientation);
        copy.setShowSideControls(this.showTopControl, this.showRightControl, this.showBottomControl, this.showLeftControl);
        // Set after the constructor's layout. The later setters find laidOut true and
        // pendingBounds null, so they leave this matrix in place.
        copy.setMatrix(matrix, false);
        int offsetX = this.offsetX;
        int offsetY = this.offsetY;
        int paddingRight = this.paddingRight;
        int paddingBottom = this.paddingBottom;
        copy.offsetX = offsetX;
        copy.offsetY = offsetY;
        copy.paddingRight = paddingRight;
        copy.paddingBottom = paddingBottom;
        copy.setAlign(this.alignment, false);
        copy.setLetterSpacing(this.letterSpacing, false);
        copy.setLineSpacing4(this.lineSpacingMultiplier, this.lineSpacingExtra, false);
        copy.setBold(this.bold, false);
        copy.setUnderline(this.underline, false);
        copy.setSkew(this.skew, false);
        copy.setTypeface(this.typefaceId, this.typefacePath, false);
        copy.editable = this.editable;
        copy.setMergeRegion(mergeFormStartRow, mergeFormStartCol, mergeFormIndexRow, mergeFormIndexCol, merge);
        copy.textCount = this.textCount;
        // Assigned by reference, not copied.
        copy.texts = this.texts;
        copy.textIndex = this.textIndex;
        // 按钮显示配置
        copy.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        copy.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
        return copy;
    }

    /**
     * 返回文本内容，为 null 时返回空串
     */
    public String getTextOrEmpty() {
        return text == null ? "" : text;
    }

    /**
     * Returns true only when the value changed and an undo entry was pushed, which needs both save
     * and the base enabled flag; the other setters keep the same contract.
     */
    public boolean setAlign(Layout.Alignment align, boolean save) {
        boolean recorded = false;
        if (this.alignment != align) {
            recorded = save && enabled;
            if (recorded) {
                pushUndo(new TableTextStickerCache(this.alignment));
            }
            this.alignment = align;
            updateLayout();
        }
        return recorded;
    }

    public boolean setBold(boolean bold, boolean save) {
        boolean recorded = false;
        if (this.bold != bold) {
            recorded = save && enabled;
            if (recorded) {
                // Action code 8 with the old value; applyUndo and applyRedo read it back through
                // isBooleanValue.
                pushUndo(new TableTextStickerCache(8, this.bold));
            }
            this.bold = bold;
            updateLayout();
        }
        return recorded;
    }

    public boolean setLetterSpacing(float letterSpacing, boolean save) {
        boolean recorded = false;
        if (this.letterSpacing != letterSpacing) {
            recorded = save && enabled;
            if (recorded) {
                pushUndo(new TableTextStickerCache(7, this.letterSpacing));
            }
            this.letterSpacing = letterSpacing;
            updateLayout();
        }
        return recorded;
    }

    public boolean setLineSpacing4(float mult, float add, boolean save) {
        boolean recorded = false;
        // A change to either value counts.
        if (this.lineSpacingMultiplier != mult || this.lineSpacingExtra != add) {
            recorded = save && enabled;
            if (recorded) {
                // Arguments are passed as extra then multiplier, the reverse of this method's
                // parameter order; case 5 reads them back through named getters.
                pushUndo(new TableTextStickerCache(this.lineSpacingExtra, this.lineSpacingMultiplier));
            }
            this.lineSpacingMultiplier = mult;
            this.lineSpacingExtra = add;
            updateLayout();
        }
        return recorded;
    }

    public void setMergeRegion(int mergeFormStartRow, int mergeFormStartCol, int mergeFormIndexRow, int mergeFormIndexCol, boolean merge) {
        if (merge && mergeFormIndexRow == mergeFormStartRow && mergeFormIndexCol == mergeFormStartCol) {
            // 同一个格子，一个单元格，实际上是不展示编组效果的。
            mergeFormStartRow = 0;
            mergeFormStartCol = 0;
            mergeFormIndexRow = 0;
            mergeFormIndexCol = 0;
            merge = false;
        }
        this.merge = merge;
        this.mergeFormIndexRow = mergeFormIndexRow;
        this.mergeFormIndexCol = mergeFormIndexCol;
        this.mergeFormStartRow = mergeFormStartRow;
        this.mergeFormStartCol = mergeFormStartCol;
    }

    /**
     * Changes the width without recording undo; an equal value skips the layout.
     */
    public void setWidth(float width) {
        if (this.width != width) {
            this.width = width;
            updateLayout();
        }
    }

    public void updateLayout() {
        // Example: 10 px of spacing at size 50 gives 0.2 em. setTextSize rejects sizes at or below
        // zero.
        float letterSpacing = this.letterSpacing / this.textSize; // 放缩比率
        paint.setLetterSpacing(letterSpacing);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(bold);
        paint.setUnderlineText(underline);
        // A negative x skew slants glyphs to the right.
        paint.setTextSkewX(skew ? -0.5f : 0f);
        // An empty path, or a path to a missing file, falls back to the default typeface. An
        // existing file is loaded again on every call.
        if (TextUtils.isEmpty(typefacePath)) {
            paint.setTypeface(null);
        } else {
            File file = new File(typefacePath);
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(typefacePath);
                paint.setTypeface(typeface);
            } else {
                paint.setTypeface(null);
            }
        }
        // 没有文本时显示提示文本
        String content = text;
        // With no text, the hint is laid out instead. If the hint is empty too, a single space
        // keeps the layout one line tall.
        if (TextUtils.isEmpty(content)) {
            paint.setColor(hintColor);
            content = hintText;
        } else {
            paint.setColor(textColor);
        }
        // Turns the two-character sequences backslash-n and backslash-r into real line breaks, so
        // a typed a\nb lays out as two lines.
        content = (TextUtils.isEmpty(content) ? " " : content).replace("\\n", "\n").replace("\\r", "\r");
        Layout.getDesiredWidth(content, 0, 1, paint);

        // The width is truncated to whole pixels, so 120.7 gives 120. Include-pad is off, so the
        // height has no extra font padding.
        StaticLayout.Builder staticLayoutBuilder = StaticLayout.Builder.obtain(content, 0, content.length(), paint, (int) width)
                .setAlignment(alignment)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(false);

        // Only on Android P and later does BreakStrategyApplier get the builder before build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BreakStrategyApplier.apply(staticLayoutBuilder);
        }
        layout = staticLayoutBuilder.build();

        boolean vertical = orientation == 1;
        if (vertical) {
            Matrix matrix = new Matrix(this.matrix);
            if (!laidOut) {
                // 首次布局：旋转为竖排，并保持在左上角对齐。
                matrix.postRotate(-90, 0, 0);
                // Rotating by -90° about the origin sends corner (w, 0) to (0, -w), so the box
                // spans y from -w to 0. Moving down by getWidth() brings its top back to 0. With
                // width 200 and no offset or padding, that corner ends at (0, 0).
                matrix.postTranslate(0, getWidth());
            } else if (pendingBounds != null) {
                // 维持一下左上角的对齐
                RectF newBounds = getBoundsWith(matrix);
                RectF bounds = pendingBounds;
                // Moves the new left and top onto the saved ones. Example: saved (10, 20) and new
                // (40, 5) shift by (-30, 15).
                matrix.postTranslate(bounds.left - newBounds.left, bounds.top - newBounds.top);
            }
            setMatrix(matrix, false);
        } else {
            // Horizontal text is only realigned after setOrientation has left pendingBounds; on
            // other calls the matrix is untouched.
            if (laidOut && pendingBounds != null) {
                Matrix matrix = new Matrix(this.matrix);
                RectF newBounds = getBoundsWith(matrix);
                RectF bounds = pendingBounds;
                matrix.postTranslate(bounds.left - newBounds.left, bounds.top - newBounds.top);
                setMatrix(matrix, false);
            }
        }
        // Cleared so a later layout does not realign to stale bounds.
        pendingBounds = null;
        laidOut = true;
    }

    @Override
    public float getMinSize() {
        // Smallest width a drag may leave: one line height for vertical text (descent minus the
        // negative ascent), or one '0' glyph for horizontal text.
        boolean vertical = orientation == 1;
        float minWidth;
        if (vertical) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            minWidth = fontMetrics.descent - fontMetrics.ascent;
        } else {
            // 数字字符
            String digit = "0";
            minWidth = Layout.getDesiredWidth(digit, 0, digit.length(), paint);
        }
        return minWidth;
    }

    @Override
    public void saveMatrix() {
        if (enabled) {
            // Stores a copy, so later matrix changes do not alter the entry.
            pushUndo(new TableTextStickerCache(new Matrix(matrix)));
        }
    }

    @Override
    public void saveMatrixIfNeeded(Matrix matrix, boolean save) {
        if (save && enabled) {
            pushUndo(new TableTextStickerCache(new Matrix(matrix)));
        }
    }

    @Override
    public boolean moveBy(float dx, float dy) {
        // Angles above 180 are shifted down by 360. Example: 270 becomes -90 and so takes -dy.
        float angle = getRotation();
        if (angle > 180f) {
            angle -= 360f;
        }
        // 根据角度转换移动的偏移量，如果方向完全反向，那么就反向操作。
        float dst = 0;
        if (angle >= -45 && angle <= 45) {
            // 接近 0°：取水平偏移
            dst = dx;
        } else if (angle > 45 && angle < 135) {
            // 接近 90°：取垂直偏移
            dst = dy;
        } else if (angle >= 135 && angle <= 180 || angle >= -180 && angle <= -135) {
            // 接近 180°：水平偏移取反
            dst = -dx;
        } else if (angle > -135 && angle < -45) {
            // 接近 -90°：垂直偏移取反
            dst = -dy;
        }
        // The drag component along the text is added only if the width stays at or above
        // getMinSize. Example: width 30, minimum 28 and dst -5 give 25, which is refused and
        // returns false.
        if ((dst != 0) && (width + dst >= getMinSize())) {
            width += dst;
            updateLayout();
            return true;
        }
        return false;
    }

    @Override
    public boolean applyUndo(StickerCache p) {
        // Each case first pushes the current value as a redo entry, then applies the cached value
        // with save false, so nothing is pushed back as undo. An unknown code or another cache
        // type returns false.
        if (p instanceof TableTextStickerCache) {
            TableTextStickerCache cache = (TableTextStickerCache) p;
            switch (cache.getAction()) {
                case 1: // 文本
                    pushRedo(new TableTextStickerCache(text));
                    setText(cache.getText(), false);
                    return true;
                case 2: // 宽度
                    pushRedo(new TableTextStickerCache(width));
                    // Set directly, so unlike setWidth the layout runs even when the value is
                    // equal.
                    width = cache.getWidth();
                    updateLayout();
                    return true;
                case 3: // 字号
                    pushRedo(new TableTextStickerCache(3, textSize));
                    setTextSize(cache.getFloatValue(), false);
                    return true;
                case 0: // 矩阵
                    // A cache without a matrix is still reported as handled.
                    if (cache.getMatrix() != null) {
                        pushRedo(new TableTextStickerCache(new Matrix(matrix)));
                        setMatrix(cache.getMatrix(), false);
                    }
                    return true;
                case 4: // 对齐
                    pushRedo(new TableTextStickerCache(this.alignment));
                    setAlign(cache.getAlignment(), false);
                    return true;
                case 5: // 行距
                    pushRedo(new TableTextStickerCache(this.lineSpacingExtra, this.lineSpacingMultiplier));
                    setLineSpacing4(cache.getLineSpacingMultiplier(), cache.getLineSpacingExtra(), false);
                    return true;
                case 6: // 字体
                    pushRedo(new TableTextStickerCache(this.typefaceId, this.typefacePath));
                    setTypeface(cache.getTypefaceId(), cache.getTypefacePath(), false);
                    return true;
                case 8: // 粗体
                    pushRedo(new TableTextStickerCache(8, this.bold));
                    setBold(cache.isBooleanValue(), false);
                    return true;
                case 7: // 字距
                    pushRedo(new TableTextStickerCache(7, this.letterSpacing));
                    setLetterSpacing(cache.getFloatValue(), false);
                    return true;
                case 9: // 下划线
                    pushRedo(new TableTextStickerCache(9, this.underline));
                    setUnderline(cache.isBooleanValue(), false);
                    return true;
                case 11: // 朝向
                    pushRedo(new TableTextStickerCache(this.orientation));
                    // setOrientation also resets the width and rotates the matrix, so undoing it
                    // reverses those as well.
                    setOrientation(cache.getOrientation(), false);
                    return true;
                case 10: // 倾斜
                    pushRedo(new TableTextStickerCache(10, this.skew));
                    setSkew(cache.isBooleanValue(), false);
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean applyRedo(StickerCache p) {
        if (p instanceof TableTextStickerCache) {
            TableTextStickerCache st = (TableTextStickerCache) p;
            switch (st.getAction()) {
                case 1: // 文本
                    // Apart from width and matrix, redo calls the setters with save true, so each
                    // setter pushes the current value as undo, but only while enabled and only
                    // when the value differs.
                    setText(st.getText(), true);
                    return true;
                case 2: // 宽度
                    pushUndo(new TableTextStickerCache(width));
                    width = st.getWidth();
                    updateLayout();
                    return true;
                case 3: // 字号
                    setTextSize(st.getFloatValue(), true);
                    return true;
                case 0: // 矩阵
                    if (st.getMatrix() != null) {
                        pushUndo(new TableTextStickerCache(new Matrix(matrix)));
                        setMatrix(st.getMatrix(), false);
                    }
                    return true;
                case 4: // 对齐
                    setAlign(st.getAlignment(), true);
                    return true;
                case 5: // 行距
                    setLineSpacing4(st.getLineSpacingMultiplier(), st.getLineSpacingExtra(), true);
                    return true;
                case 6: // 字体
                    setTypeface(st.getTypefaceId(), st.getTypefacePath(), true);
                    return true;
                case 8: // 粗体
                    setBold(st.isBooleanValue(), true);
                    return true;
                case 7: // 字距
                    setLetterSpacing(st.getFloatValue(), true);
                    return true;
                case 9: // 下划线
                    setUnderline(st.isBooleanValue(), true);
                    return true;
                case 11: // 朝向
                    setOrientation(st.getOrientation(), true);
                    return true;
                case 10: // 倾斜
                    setSkew(st.isBooleanValue(), true);
                    return true;
            }
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the offset translation from reaching later drawing on the canvas.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean isImageSticker() {
        return false;
    }

    @Override
    public int getWidth() {
        // Example: width 200, offsetX 10 and paddingRight 5 give 215.
        return (int) (width + offsetX + paddingRight);
    }

    @Override
    public int getHeight() {
        // Follows the built layout, so it changes with text, size, spacing and width.
        return layout.getHeight() + offsetY + paddingBottom;
    }

    @Override
    public StickerData toStickerData() {
        StickerData data = new StickerData();
        data.setStickerType(0);
        data.setText(text);
        data.setAlign(alignment);
        data.setBold(bold);
        data.setUnderline(underline);
        data.setSkew(skew);
        data.setTextSize(textSize);
        data.setExcel(editable);
        data.setExcelCol(textCount);
        data.setExcels(texts);
        data.setMerge(merge);
        data.setMergeFormIndexCol(mergeFormIndexCol);
        data.setMergeFormIndexRow(mergeFormIndexRow);
        data.setMergeFormStartCol(mergeFormStartCol);
        data.setMergeFormStartRow(mergeFormStartRow);
        data.setExcelRow(textIndex);
        data.setLetterSpacing(letterSpacing);
        data.setLineSpacing(lineSpacingExtra);
        data.setTypeface(typefaceId);
        data.setAngle(getRotation());
        data.setWidth(getDisplayWidth());
        data.setHeight(getDisplayHeight());
        float[] point = getOriginPoint();
        data.setX(point[0]);
        data.setY(point[1]);
        return data;
    }

    public boolean setTextSize(float textSize, boolean save) {
        boolean recorded = false;
        // Sizes at or below zero are ignored, which keeps the divisor in updateLayout's
        // letter-spacing step positive.
        if (this.textSize != textSize && textSize > 0) {
            recorded = save && enabled;
            if (recorded) {
                pushUndo(new TableTextStickerCache(3, this.textSize));
            }
            this.textSize = textSize;
            updateLayout();
        }
        return recorded;
    }

    public boolean setOrientation(int orientation, boolean push) {
        boolean recorded = false;
        if (this.orientation != orientation) {
            recorded = push && enabled;
            if (recorded) {
                pushUndo(new TableTextStickerCache(this.orientation));
            }
            // Captured before any change, so updateLayout can put the rotated box's top-left back
            // where the old one was.
            this.pendingBounds = getMappedBounds();
            this.orientation = orientation;
            // The old height comes from the unchanged layout plus offsetY and paddingBottom. It
            // becomes the new wrap width, so the extent across the old lines turns into the new
            // line length.
            this.width = getHeight();
            // Before the first layout, the rotation is left to updateLayout's first-pass branch.
            if (laidOut) {
                Matrix m = new Matrix(this.matrix);
                // 绕原点旋转
                boolean vertical = this.orientation == 1;
                if (vertical) {
                    // 横着变竖着
                    m.postRotate(-90, 0, 0);
                } else {
                    m.postRotate(90, 0, 0);
                }
                setMatrix(m, false);
            }
            // Must come after the rotation: it rebuilds the layout for the new width and shifts
            // the matrix onto pendingBounds.
            updateLayout(); // 最后更新布局
        }
        return recorded;
    }

    public boolean setText(String text, boolean save) {
        boolean recorded = false;
        // TextUtils.equals treats two nulls as equal; null text shows the hint.
        if (!TextUtils.equals(this.text, text)) {
            recorded = save && enabled;
            if (recorded) {
                pushUndo(new TableTextStickerCache(this.text));
            }
            this.text = text;
            if (editable) {
                // For editable stickers the value also goes to the inherited single-argument
                // setText.
                setText(this.text);
            }
            updateLayout();
        }
        return recorded;
    }

    public boolean setTypeface(int typefaceId, String typefacePath, boolean save) {
        boolean recorded = false;
        // Only the id is compared; the path is stored along with it.
        if (typefaceId != this.typefaceId) {
            recorded = save && enabled;
            if (recorded) {
                pushUndo(new TableTextStickerCache(this.typefaceId, this.typefacePath));
            }
            this.typefaceId = typefaceId;
            this.typefacePath = typefacePath;
            updateLayout();
        }
        return recorded;
    }

    public boolean setUnderline(boolean underline, boolean save) {
        boolean recorded = false;
        if (this.underline != underline) {
            recorded = save && enabled;
            if (recorded) {
                // Code 9 is underline and 10 is skew; they must match the cases in applyUndo and
                // applyRedo.
                pushUndo(new TableTextStickerCache(9, this.underline));
            }
            this.underline = underline;
            updateLayout();
        }
        return recorded;
    }

    public boolean setSkew(boolean skew, boolean save) {
        boolean recorded = false;
        if (this.skew != skew) {
            recorded = save && enabled;
            if (recorded) {
                pushUndo(new TableTextStickerCache(10, this.skew));
            }
            this.skew = skew;
            updateLayout();
        }
        return recorded;
    }
}
