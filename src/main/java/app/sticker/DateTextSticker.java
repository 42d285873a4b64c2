/*
 * Renders a timestamp as a formatted, styled text sticker whose text is laid out with a
 * StaticLayout. Each setter stores its new style or time value and calls updateLayout, which
 * re-formats the date, restyles textPaint and rebuilds layout; getHeight, draw and moveBy then
 * read that layout. A setter can push the old value onto the undo stack as a DateStickerCache
 * tagged with an action code. applyUndo and applyRedo switch on that same code to restore a value
 * while pushing the opposite entry. The width field is both an input to the layout and the
 * dimension that horizontal drags resize.
 */
package app.sticker;

import app.sticker.view.ScaleListener;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.DateStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateTextSticker extends BaseSticker {

    /**
     * Produced by formatting timestamp with timeFormat, and recomputed on every updateLayout call.
     */
    public String dateText;
    /**
     * Milliseconds since the epoch; a value of zero or less is replaced with the current time on
     * the next layout.
     */
    public long timestamp;
    public String timeFormat;

    public final TextPaint textPaint;
    /**
     * Rebuilt on every updateLayout; getHeight and draw read it without a null check, so they rely
     * on the constructor having built it.
     */
    public StaticLayout layout;

    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float textSize = 80f;
    /**
     * Layout width in pixels; zero or less means auto width, which updateLayout replaces with the
     * measured text width.
     */
    public float width;

    // 样式字段
    public String fontPath = null;
    /**
     * A custom font is used only when this is above zero and fontPath names a file that exists.
     */
    public int typefaceId = -1;
    public float lineSpacingMultiplier = 1f;
    public float lineSpacingExtra = 0f;
    /**
     * Stored in pixels and converted to em units on each layout.
     */
    public float letterSpacing = 0f;
    public boolean bold = false;
    public boolean underline = false;
    public boolean skew = false;
    /**
     * When true the text is drawn white over a black rectangle, and bold is forced on.
     */
    public boolean colorWhite = false;

    public final int defaultColor = Color.BLACK; // 默认黑色字体
    
    public ScaleListener callback;
    /**
     * Fill paint for the black background drawn behind white text.
     */
    public Paint borderPaint = null;

    /**
     * Takes its arguments in a different order from the main constructor; width -1 asks for auto
     * width.
     */
    public DateTextSticker(String timeFormat, long timestamp, float fontSize) {
        this(timestamp, timeFormat, fontSize, -1);
    }

    public DateTextSticker(long timestamp, String timeFormat, float fontSize, float width) {
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // A null format falls back to the default. A format containing the word null loses each
        // occurrence and every space, so "null HH:mm" becomes "HH:mm". A format left empty also
        // falls back.
        if (timeFormat == null) timeFormat = "yyyy/MM/dd";
        if (timeFormat.contains("null")) {
            timeFormat = timeFormat.replaceAll("null", "")
                    .replaceAll(" ", "");
        }
        if (timeFormat.length() == 0) timeFormat = "yyyy/MM/dd";

        this.width = width;
        this.timestamp = timestamp;
        this.timeFormat = timeFormat;
        this.textSize = fontSize;

        // Builds dateText, textPaint and layout before any caller can draw or measure the sticker.
        updateLayout();
        // 默认显示底部控件
        setShowSideControls(false, false, true, false);
        // 初始化背景 Paint
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
    }

    /**
     * 设置白色字体模式
     * @param colorWhite true-白色字体黑色背景, false-普通视图
     */
    public final boolean setColorWhite(boolean colorWhite, boolean recordOldValue) {
        // Returns true only when the value changed and an undo entry was pushed, which needs both
        // recordOldValue and enabled; passing the current value does nothing and returns false.
        // The other setters follow the same rule.
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        if (this.colorWhite != colorWhite) {
            // Action 12 in applyUndo restores this entry.
            if (isPush)
                pushUndo(DateStickerCache.getColorWhiteCache(this.colorWhite));
            this.colorWhite = colorWhite;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    /**
     * Never returns null; an unset format reads as an empty string.
     */
    public final String getTimeFormat() {
        return timeFormat == null ? "" : timeFormat;
    }

    public final boolean setTimestamp(long timestamp, String timeFormat, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        // A change in either the time or the format records both old values together as one action
        // 1 entry.
        if (this.timestamp != timestamp || !TextUtils.equals(this.timeFormat, timeFormat)) {
            if (isPush) {
                pushUndo(new DateStickerCache(this.timestamp, this.timeFormat));
            }
            this.timestamp = timestamp;
            // A null or empty format is replaced in updateLayout with yyyy-MM-dd HH:mm.
            this.timeFormat = timeFormat;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setAlignment2(Layout.Alignment alignment, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        if (this.alignment != alignment) {
            if (isPush) {
                pushUndo(new DateStickerCache(this.alignment));
            }
            this.alignment = alignment;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setTextSize(float textSize, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        // Sizes of zero or less are rejected with no change and no undo entry.
        if (this.textSize != textSize && textSize > 0) {
            if (isPush) {
                // The leading 3 is the action code that applyUndo matches to restore the size.
                pushUndo(new DateStickerCache(3, this.textSize));
            }
            this.textSize = textSize;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setTextScale(float width, float fontSize, float letterSpacing, float lineSpacingExtra, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        // Covers a scale gesture in one step: if any of the four values differs, all four are
        // recorded as a single action 11 entry.
        if (this.width != width || this.textSize != fontSize || this.letterSpacing != letterSpacing || this.lineSpacingExtra != lineSpacingExtra) {
            if (isPush) {
                pushUndo(DateStickerCache.obtainTextScaleCache(this.width, textSize, this.letterSpacing, this.lineSpacingExtra));
            }
            this.width = width;
            this.textSize = fontSize;
            this.letterSpacing = letterSpacing;
            this.lineSpacingExtra = lineSpacingExtra;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setTypeface(int typefaceId, String fontPath, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        // Only the id is compared, so a new fontPath with the same id changes nothing.
        if (this.typefaceId != typefaceId) {
            if (isPush) {
                pushUndo(new DateStickerCache(this.typefaceId, this.fontPath));
            }
            this.typefaceId = typefaceId;
            this.fontPath = fontPath;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setLineSpacing2(float multiplier, float extra, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        // If either value differs, both are recorded as one action 5 entry.
        if (this.lineSpacingMultiplier != multiplier || this.lineSpacingExtra != extra) {
            if (isPush) {
                pushUndo(new DateStickerCache(this.lineSpacingExtra, this.lineSpacingMultiplier));
            }
            this.lineSpacingMultiplier = multiplier;
            this.lineSpacingExtra = extra;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setLetterSpacing(float spacing, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        if (this.letterSpacing != spacing) {
            if (isPush) {
                // The codes 7, 8, 9 and 10 tag letter spacing, bold, underline and skew for
                // applyUndo and applyRedo.
                pushUndo(new DateStickerCache(7, this.letterSpacing));
            }
            this.letterSpacing = spacing;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setBold(boolean bold, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        if (this.bold != bold) {
            if (isPush) {
                pushUndo(new DateStickerCache(8, this.bold));
            }
            this.bold = bold;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setUnderline(boolean underline, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        if (this.underline != underline) {
            if (isPush) {
                pushUndo(new DateStickerCache(9, this.underline));
            }
            this.underline = underline;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    public final boolean setSkew(boolean skew, boolean recordOldValue) {
        boolean recorded = false;
        boolean isPush = recordOldValue && enabled;
        if (this.skew != skew) {
            if (isPush) {
                pushUndo(new DateStickerCache(10, this.skew));
            }
            this.skew = skew;
            updateLayout();
            recorded = isPush;
        }
        return recorded;
    }

    /**
     * Derives everything that is drawn from the fields: it formats the date, styles textPaint,
     * settles width and builds layout. Call it after any field change, because draw and getHeight
     * only read its result.
     */
    public final void updateLayout() {
        int textColor = defaultColor; // 默认黑色字体
        
        if (colorWhite) {
            // 白色字体模式
            textColor = Color.WHITE;
            // This writes the field itself, so bold stays true after white mode is turned off
            // again.
            this.bold = true; // 自动加粗
        }

        // These fallbacks keep formatting from working on a missing pattern or an unset time.
        if (TextUtils.isEmpty(timeFormat)) timeFormat = "yyyy-MM-dd HH:mm";
        if (timestamp <= 0) timestamp = System.currentTimeMillis();

        // 字间距按字号换算为 em 单位
        float effectiveLetterSpacing = letterSpacing / textSize;
        // Uses the default locale and time zone; a malformed pattern makes this constructor throw
        // IllegalArgumentException.
        DateFormat dateFormat = new SimpleDateFormat(timeFormat);
        dateText = dateFormat.format(new Date(timestamp));

        // 设置 Paint 样式
        textPaint.setLetterSpacing(effectiveLetterSpacing);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(bold);
        textPaint.setColor(textColor);
        textPaint.setUnderlineText(underline);
        // A negative skew leans the glyphs to the right, like italics.
        textPaint.setTextSkewX(skew ? -0.5f : 0f);
        // If any piece is missing (an empty path, an id of zero or less, or a file that does not
        // exist), the default typeface is used.
        if (!TextUtils.isEmpty(fontPath) && typefaceId > 0) {
            File fontFile = new File(fontPath);
            if (fontFile.exists()) {
                Typeface typeface = Typeface.createFromFile(fontPath);
                textPaint.setTypeface(typeface);
            } else {
                textPaint.setTypeface(null);
            }
        } else {
            textPaint.setTypeface(null);
        }

        // 创建 StaticLayout
        String textToMeasure = dateText;
        // Empty text is measured as one space, so the layout and the first-character measure below
        // always have a character.
        if (TextUtils.isEmpty(textToMeasure)) textToMeasure = " ";
        float targetWidth = width;
        // Width of the first character only; it is the least a manual width is stored as.
        float minW = Layout.getDesiredWidth(textToMeasure, 0, 1, textPaint);
        if (targetWidth <= 0) {
            // Auto width is the full text width, capped by the screen width and truncated to int. For
            // example, 213.7 becomes 213 when the cap is larger.
            targetWidth = (int) Math.min(Layout.getDesiredWidth(textToMeasure, 0, textToMeasure.length(), textPaint),
                    com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
            // The auto width is written back, so later layouts treat it as a fixed width.
            width = targetWidth;
        } else {
            // For example, width 10 with a first character 40 px wide stores 40 here, while the
            // layout below is still built 10 wide.
            width = Math.max(targetWidth, minW);
        }

        // 布局宽度取调整前的宽度
        int layoutWidth = (int) targetWidth;
        // setIncludePad adds font padding above and below the text, and that padding counts in
        // getHeight.
        StaticLayout.Builder layoutBuilder =
                StaticLayout.Builder.obtain(textToMeasure, 0, textToMeasure.length(), textPaint, layoutWidth)
                        .setAlignment(alignment)
                        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                        .setIncludePad(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            compat.BreakStrategyApplier.apply(layoutBuilder);
        }

        layout = layoutBuilder.build();
    }

    @Override
    public final BaseSticker copy() {
        // The constructor already sets time, format, size and width. The setters below pass false,
        // so none of them pushes an undo entry, and each acts only where the value differs from
        // what the new sticker already holds.
        DateTextSticker sticker = new DateTextSticker(timestamp, timeFormat, textSize, width);
        sticker.setMatrix(matrix, false);

        sticker.setAlignment2(alignment, false);
        sticker.setTextSize(textSize, false);
        sticker.setLetterSpacing(letterSpacing, false);
        sticker.setLineSpacing2(lineSpacingMultiplier, lineSpacingExtra, false);
        sticker.setBold(bold, false);
        sticker.setUnderline(underline, false);
        sticker.setSkew(skew, false);
        sticker.setTypeface(typefaceId, fontPath, false);

        // 复制白色字体设置
        sticker.setColorWhite(colorWhite, false);
        
        sticker.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        sticker.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);

        return sticker;
    }

    @Override
    public final int getWidth() {
        // Truncates the float width; for example, 213.9 reports 213.
        return (int) (width + 0 + 0);
    }

    @Override
    public final int getHeight() {
        // Includes line spacing and the padding added by setIncludePad.
        return layout.getHeight();
    }

    @Override
    public final boolean containsTouch(float x, float y) {
        // Treats (x, y) as a drag delta and returns moveBy's result, so this call can also change
        // width.
        return moveBy(x, y);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        // The matrix maps local coordinates, with the origin at the layout's top-left, to canvas
        // space; restore undoes it for later drawing.
        canvas.concat(matrix);
        canvas.translate(0, 0);
        
        // 如果启用了白色字体模式，先绘制背景
        if (colorWhite) {
            // 绘制黑色背景
            RectF bgRect = new RectF(0, 0, width, layout.getHeight());
            // Covers width by layout height in local coordinates, under the text.
            canvas.drawRect(bgRect, borderPaint);
        }
        
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final boolean moveBy(float deltaX, float deltaY) {
        // Uses the rotation to choose which drag component changes width, so a drag along the
        // sticker's own horizontal axis resizes it.
        float d = getRotation();

        // 将角度转换到 -180 ~ 180 度范围内
        if (d > 180) d -= 360;

        boolean isMove = false;

        // Within 45 degrees of upright deltaX is used, near 90 deltaY, near 180 the negated
        // deltaX, and near -90 the negated deltaY. For example, at 90 degrees a drag of (5, 20)
        // widens the sticker by 20.
        if (d >= -45 && d <= 45) {
            isMove = true;
            deltaX += 0;
        } else if (d > 45 && d < 135) {
            isMove = true;
            deltaX += 0;
            deltaX = deltaY;
        } else if ((d >= 135 && d <= 180) || (d >= -180 && d <= -135)) {
            isMove = true;
            deltaX = -deltaX;
        } else if (d > -135 && d < -45) {
            isMove = true;
            deltaX = 0;
            deltaX -= deltaY;
        }

        // A zero delta, or one that would leave width below getMinSize (the current layout
        // height), is refused and returns false.
        if (isMove && deltaX != 0 && width + deltaX >= getMinSize()) {
            // The center is read before and after the relayout, and the difference is added to the
            // matrix so the sticker's center stays where it was.
            PointF point = getCenter();

            width += deltaX;
            updateLayout();

            PointF point2 = getCenter();
            float dx = point.x - point2.x;
            float dy = point.y - point2.y;
            if (dx != 0 || dy != 0) {
                matrix.postTranslate(dx, dy);
                setMatrix(matrix, false);
            }

            return true;
        }

        return false;
    }

    @Override
    public final float getMinSize() {
        // Before a layout exists the minimum is 100; after that it is the layout height, so the
        // sticker can't be narrower than it is tall.
        return null == layout ? 100f : layout.getHeight();
    }

    @Override
    public final boolean applyUndo(StickerCache sticker) {
        // Each case first pushes the current value onto the redo stack, then applies the cached
        // value with recordOldValue false so no undo entry is added. Any DateStickerCache with a
        // known action returns true; other caches and codes return false.
        if (sticker instanceof DateStickerCache) {
            DateStickerCache dc = (DateStickerCache) sticker;
            switch (dc.getAction()) {
                case 0: // 矩阵
                    // A null matrix is skipped but still reported as handled.
                    if (null != dc.getMatrix()) {
                        pushRedo(new DateStickerCache(new Matrix(matrix)));
                        setMatrix(dc.getMatrix(), false);
                    }
                    return true;
                case 1: // 时间戳
                    pushRedo(new DateStickerCache(timestamp, timeFormat));
                    setTimestamp(dc.getTimestamp(), dc.getFormat(), false);
                    return true;
                case 2: // 宽度
                    pushRedo(new DateStickerCache(width));
                    // Restores a width recorded by saveWidth by direct assignment, followed by a
                    // relayout.
                    this.width = dc.getWidth();
                    updateLayout();
                    return true;
                case 3: // 字号
                    pushRedo(new DateStickerCache(3, this.textSize));
                    setTextSize(dc.getFloatValue(), false);
                    return true;
                case 4: // 对齐方式
                    pushRedo(new DateStickerCache(this.alignment));
                    setAlignment2(dc.getAlignment(), false);
                    return true;
                case 5: // 行间距
                    pushRedo(new DateStickerCache(lineSpacingExtra, lineSpacingMultiplier));
                    setLineSpacing2(dc.getLineSpacingMultiplier(), dc.getLineSpacingExtra(), false);
                    return true;
                case 6: // 字体
                    pushRedo(new DateStickerCache(typefaceId, fontPath));
                    setTypeface(dc.getTypefaceId(), dc.getTypefacePath(), false);
                    return true;
                case 7: // 字间距
                    pushRedo(new DateStickerCache(7, this.letterSpacing));
                    setLetterSpacing(dc.getFloatValue(), false);
                    return true;
                case 8: // 加粗
                    pushRedo(new DateStickerCache(8, this.bold));
                    setBold(dc.isBooleanValue(), false);
                    return true;
                case 9: // 下划线
                    pushRedo(new DateStickerCache(9, this.underline));
                    setUnderline(dc.isBooleanValue(), false);
                    return true;
                case 10: // 斜体
                    pushRedo(new DateStickerCache(10, this.skew));
                    setSkew(dc.isBooleanValue(), false);
                    return true;
                case 11: // 文字缩放
                    pushRedo(DateStickerCache.obtainTextScaleCache(width, textSize, letterSpacing, lineSpacingExtra));
                    setTextScale(dc.getWidth(), dc.getTextSize(), dc.getLetterSpacingExtra(), dc.getLineSpacingExtra(), false);
                    return true;
                case 12: // 白色字体
                    pushRedo(DateStickerCache.getColorWhiteCache(this.colorWhite));
                    setColorWhite(dc.isColorWhite(), false);
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean applyRedo(StickerCache sticker) {
        // Setter cases pass true, so the setter itself pushes the current value onto the undo
        // stack when enabled and the value differs. The matrix and width cases are assigned
        // directly and push their undo entries by hand.
        if (sticker instanceof DateStickerCache) {
            DateStickerCache dc = (DateStickerCache) sticker;
            switch (dc.getAction()) {
                case 0: // 矩阵
                    if (null != dc.getMatrix()) {
                        pushUndo(new DateStickerCache(new Matrix(matrix)));
                        setMatrix(dc.getMatrix(), false);
                    }
                    return true;
                case 1: // 时间戳
                    setTimestamp(dc.getTimestamp(), dc.getFormat(), true);
                    return true;
                case 2: // 宽度
                    pushUndo(new DateStickerCache(width));
                    this.width = dc.getWidth();
                    updateLayout();
                    return true;
                case 3: // 字号
                    setTextSize(dc.getFloatValue(), true);
                    return true;
                case 4: // 对齐方式
                    setAlignment2(dc.getAlignment(), true);
                    return true;
                case 5: // 行间距
                    setLineSpacing2(dc.getLineSpacingMultiplier(), dc.getLineSpacingExtra(), true);
                    return true;
                case 6: // 字体
                    setTypeface(dc.getTypefaceId(), dc.getTypefacePath(), true);
                    return true;
                case 7: // 字间距
                    setLetterSpacing(dc.getFloatValue(), true);
                    return true;
                case 8: // 加粗
                    setBold(dc.isBooleanValue(), true);
                    return true;
                case 9: // 下划线
                    setUnderline(dc.isBooleanValue(), true);
                    return true;
                case 10: // 斜体
                    setSkew(dc.isBooleanValue(), true);
                    return true;
                case 11: // 文字缩放
                    setTextScale(dc.getWidth(), dc.getTextSize(), dc.getLetterSpacingExtra(), dc.getLineSpacingExtra(), true);
                    return true;
                case 12: // 白色字体
                    setColorWhite(dc.isColorWhite(), true);
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void saveMatrix() {
        // Saves a copy, so later in-place changes to matrix don't alter the saved entry; applyUndo
        // action 0 restores it.
        if (enabled) {
            pushUndo(new DateStickerCache(new Matrix(matrix)));
        }
    }

    @Override
    public final void saveMatrixIfNeeded(Matrix oldMatrix, boolean add) {
        // Records the caller's old matrix only when add is true.
        if (add && enabled) {
            pushUndo(new DateStickerCache(new Matrix(oldMatrix)));
        }
    }

    public final void saveWidth() {
        if (enabled) {
            // Action 2 entry; applyUndo and applyRedo restore it by assigning width directly.
            pushUndo(new DateStickerCache(2, width));
        }
    }

    @Override
    public final StickerData toStickerData() {
        StickerData data = new StickerData();
        data.setStickerType(5);
        data.setTimeFormat(timeFormat);
        data.setAngle(getRotation());
        data.setWidth(getDisplayWidth());
        data.setHeight(getDisplayHeight());
        float[] point = getOriginPoint();
        data.setX(point[0]);
        data.setY(point[1]);
        data.setTextSize(textSize);
        data.setTimestamp(timestamp);
        // Saves the formatted text alongside timestamp and timeFormat.
        data.setText(dateText);
        data.setAlign(this.alignment);
        data.setBold(this.bold);
        data.setUnderline(this.underline);
        data.setSkew(this.skew);
        // The inherited editable, textCount, texts and textIndex fill the setExcel fields.
        data.setExcel(editable);
        data.setExcelCol(textCount);
        data.setExcels(texts);
        data.setExcelRow(textIndex);
        data.setLetterSpacing(this.letterSpacing);
        data.setLineSpacing(this.lineSpacingExtra);
        data.setTypeface(this.typefaceId);
        data.setColorWhite(this.colorWhite);
        return data;
    }

}
