/*
 * Holds an editable text sticker that lays out its text, or its placeholder when the text is
 * empty, with a StaticLayout built on a shared TextPaint, and draws it through the sticker matrix.
 * Each style setter compares the new value with the field, optionally pushes an undo snapshot of
 * the old value, assigns it, and calls applyStyle to rebuild the paint, the layout and, for
 * orientation changes, the matrix. applyUndo and applyRedo dispatch on the cache's action code
 * back into those same setters. Drag handlers turn pointer deltas into width or scale changes
 * along the text's own axis and keep the center still. applyStyle must have run before getHeight
 * or draw, because both read layout, so the constructor calls it before returning.
 */
package app.sticker;

import listener.ScaleListener;
import compat.BreakStrategyApplier;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;
import com.dorvivia.sticker.panel.bean.cache.TextStickerCache;

import java.io.File;

public final class TextSticker3 extends BaseSticker {
    /**
     * When true, or while singleLine is set, applyStyle resets width on every rebuild to the
     * ceiling of the full one-line width of the text.
     */
    public boolean autoWidth;
    /** Set while a one-line text is dragged, so the layout keeps it on one line. */
    public boolean singleLine;

    @Override
    public final boolean isImageSticker() {
        return false;
    }

    public String text;
    public String tag;
    public String placeholder = "双击输入文本";
    public String typefacePath = null;
    public int typefaceId = -1;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public Drawable backgroundDrawable;
    public Drawable selectedDrawable;
    public boolean selected = false;
    /**
     * The value 1 makes applyStyle rotate the matrix by -90 degrees and makes getMinSize use the
     * line height; any other value lays the text out horizontally.
     */
    public int orientation;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * Also the divisor in applyStyle that turns letterSpacingExtra into em units, so setTextSize
     * rejects values of zero or less.
     */
    public float textSize = 80;
    public int color = Color.BLACK;
    public int placeholderColor = Color.BLACK;
    public float baseScale;
    /**
     * applyStyle passes this as the second argument of StaticLayout.Builder.setLineSpacing, which
     * is the spacing multiplier, so the default 1 means normal line height.
     */
    public float lineSpacingExtra = 1;
    /**
     * applyStyle passes this as the first argument of StaticLayout.Builder.setLineSpacing, the
     * added pixels per line. scaleFromDrag scales it together with textSize.
     */
    public float lineSpacingMultiplier = 0;
    /**
     * In pixels: applyStyle divides it by textSize, so 8 at size 80 becomes 0.1 em on the paint.
     */
    public float letterSpacingExtra = 0;
    public boolean bold = false;
    public boolean underline = false;
    public boolean skew = false;
    /**
     * When set, toggling skew shifts the matrix so the glyphs stay where they were instead of
     * leaning out of place.
     */
    public boolean keepBoundsOnSkew = false;
    public boolean fixedHeight = false;
    /**
     * getHeight uses this only when fixedHeight is set and the value is above zero. Otherwise the
     * height comes from the layout.
     */
    public float fixedHeightPx = -1f;
    public ScaleListener scaleListener;
    /**
     * Turns text and placeholder white and makes draw fill the text area with borderPaint first.
     */
    public boolean colorWhite = false;
    /**
     * Makes applyStyle lay out one full-width glyph per character and makes draw paint each real
     * character rotated -90 degrees.
     */
    public boolean vertical = false;
    /**
     * Width of the text area, without padding. applyStyle uses it as the StaticLayout width and
     * may overwrite it.
     */
    public float width;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout layout;
    public Paint borderPaint = null;
    /**
     * False until the first applyStyle finishes. The first build in orientation 1 uses it to apply
     * the initial -90 degree rotation only once.
     */
    public boolean measured = false;
    /**
     * Set by setOrientation just before it calls applyStyle. applyStyle uses it once to restore
     * the top-left corner and then clears it.
     */
    public RectF savedBounds;
    /**
     * Time of the last typed change that recorded an undo entry, used by setTextThrottled.
     */
    public long lastInputTime = 0;
    /** Marks a sticker just added by the user, as opposed to one loaded from a saved layout. */
    public boolean isNew;

    @Override
    public final void saveMatrixIfNeeded(Matrix matrix, boolean b) {
        if (b && enabled) {
            pushUndo(new TextStickerCache(new Matrix(matrix)));
        }
    }

    @Override
    public final boolean applyRedo(StickerCache stickerCache) {
        if (!(stickerCache instanceof TextStickerCache textStickerCache)) {
            return false;
        }
        switch (textStickerCache.getAction()) {
            case 1 -> {
                setText(textStickerCache.getText(), true);
                return true;
            }
            case 4 -> {
                setAlignment4(textStickerCache.getAlignment(), true);
                return true;
            }
            case 5 -> {
                setLineSpacing5(textStickerCache.getLineSpacingMultiplier(),
                        textStickerCache.getLineSpacingExtra(), true);
                return true;
            }
            case 7 -> {
                setLetterSpacing(textStickerCache.getFloatValue(), true);
                return true;
            }
            case 6 -> {
                setTypeface(textStickerCache.getTypefaceId(), textStickerCache.getTypefacePath(), true);
                return true;
            }
            case 8 -> {
                setBold(textStickerCache.isBooleanValue(), true);
                return true;
            }
            case 9 -> {
                setUnderline(textStickerCache.isBooleanValue(), true);
                return true;
            }
            case 10 -> {
                setSkew(textStickerCache.isBooleanValue(), true, keepBoundsOnSkew);
                return true;
            }
            case 3 -> {
                setTextSize(textStickerCache.getFloatValue(), true);
                return true;
            }
            case 2 -> {
                // Width has no setter, so this case pushes the current width for undo by hand,
                // assigns the cached width and rebuilds the layout.
                float old = this.width;
                pushUndo(new TextStickerCache(old));
                this.width = textStickerCache.getWidth();
                applyStyle();
                return true;
            }
            case 11 -> {
                setOrientation(textStickerCache.getOrientation(), true);
                return true;
            }
            case 0 -> {
                // A cache without a matrix is still reported as handled, but nothing changes and
                // nothing is pushed.
                if (textStickerCache.getMatrix() != null) {
                    pushUndo(new TextStickerCache(new Matrix(matrix)));
                    setMatrix(textStickerCache.getMatrix(), false);
                }
                return true;
            }
            case 12 -> {
                setColorWhite(textStickerCache.isColorWhite(), true);
                return true;
            }
            case 15 -> {
                setTextRotation(textStickerCache.isBooleanValue(), true);
                return true;
            }
            case 13 -> {
                setTextMetrics(textStickerCache.getWidth(), textStickerCache.getTextSize(),
                        textStickerCache.getLetterSpacingExtra(),
                        textStickerCache.getLineSpacingExtra(), true);
                return true;
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public final boolean applyUndo(StickerCache stickerCache) {
        if (!(stickerCache instanceof TextStickerCache textStickerCache)) {
            return false;
        }
        switch (textStickerCache.getAction()) {
            case 1 -> {
                pushRedo(new TextStickerCache(this.text));
                setText(textStickerCache.getText(), false);
                return true;
            }
            case 4 -> {
                var old = this.alignment;
                pushRedo(new TextStickerCache(old));
                setAlignment4(textStickerCache.getAlignment(), false);
                return true;
            }
            case 5 -> {
                pushRedo(new TextStickerCache(this.lineSpacingMultiplier, this.lineSpacingExtra));
                setLineSpacing5(textStickerCache.getLineSpacingMultiplier(),
                        textStickerCache.getLineSpacingExtra(), false);
                return true;
            }
            case 7 -> {
                pushRedo(new TextStickerCache(7, this.letterSpacingExtra));
                setLetterSpacing(textStickerCache.getFloatValue(), false);
                return true;
            }
            case 6 -> {
                pushRedo(new TextStickerCache(this.typefaceId, this.typefacePath));
                setTypeface(textStickerCache.getTypefaceId(), textStickerCache.getTypefacePath(), false);
                return true;
            }
            case 8 -> {
                pushRedo(new TextStickerCache(8, this.bold));
                this.setBold(textStickerCache.isBooleanValue(), false);
                return true;
            }
            case 9 -> {
                pushRedo(new TextStickerCache(9, this.underline));
                setUnderline(textStickerCache.isBooleanValue(), false);
                return true;
            }
            case 10 -> {
                pushRedo(new TextStickerCache(10, this.skew));
                setSkew(textStickerCache.isBooleanValue(), false, keepBoundsOnSkew);
                return true;
            }
            case 3 -> {
                pushRedo(new TextStickerCache(3, this.textSize));
                setTextSize(textStickerCache.getFloatValue(), false);
                return true;
            }
            case 2 -> {
                float old = this.width;
                pushRedo(new TextStickerCache(old));
                this.width = textStickerCache.getWidth();
                applyStyle();
                return true;
            }
            case 11 -> {
                pushRedo(new TextStickerCache(this.orientation));
                setOrientation(textStickerCache.getOrientation(), false);
                return true;
            }
            case 0 -> {
                if (textStickerCache.getMatrix() != null) {
                    pushRedo(new TextStickerCache(new Matrix(matrix)));
                    setMatrix(textStickerCache.getMatrix(), false);
                }
                return true;
            }
            case 12 -> {
                pushRedo(TextStickerCache.getColorWhiteCache(colorWhite));
                setColorWhite(textStickerCache.isColorWhite(), false);
                return true;
            }
            case 13 -> {
                pushRedo(TextStickerCache.obtainTextScaleCache(width, textSize, letterSpacingExtra,
                        lineSpacingMultiplier));
                setTextMetrics(textStickerCache.getWidth(), textStickerCache.getTextSize(),
                        textStickerCache.getLetterSpacingExtra(),
                        textStickerCache.getLineSpacingExtra(), false);
                return true;
            }
            case 15 -> {
                pushRedo(new TextStickerCache(15, this.vertical));
                setTextRotation(textStickerCache.isBooleanValue(), false);
                return true;
            }
        }
        return false;
    }

    /**
     * Records the current width as an action-2 undo entry, for use before a width drag changes it
     * through moveBy.
     */
    public final void saveWidth() {
        if (enabled) {
            pushUndo(new TextStickerCache(2, width));
        }
    }

    /**
     * Changes textSize in 1-pixel steps until the one-line text width plus horizontal padding fits
     * target, rebuilding the paint at each step. Example with no padding, target 300 and text 280
     * wide: the size grows while the width stays at or below 300, then steps back once, ending on
     * the largest size that fits. An exact match returns at once. Empty text returns without
     * change, and no undo entry is recorded.
     */
    public final void fitWidthTo(float target) {
        if (TextUtils.isEmpty(text)) return;

        // Measured with the current paint, so applyStyle must already have set the paint for the
        // current textSize.
        float textWidth = Layout.getDesiredWidth(text, 0, text.length(), paint);

        if (paddingLeft + textWidth + paddingRight > target) {
            do {
                textSize -= 1;
                applyStyle();
            } while (paddingLeft + Layout.getDesiredWidth(text, 0, text.length(), paint) + paddingRight > target);
        } else if (paddingLeft + textWidth + paddingRight < target) {
            do {
                textSize += 1;
                applyStyle();
                if (paddingLeft + Layout.getDesiredWidth(text, 0, text.length(), paint) + paddingRight == target)
                    return;
            } while (paddingLeft + Layout.getDesiredWidth(text, 0, text.length(), paint) + paddingRight <= target);
            // The grow loop exits one step past the target, so one size is taken back and the
            // layout is rebuilt.
            textSize -= 1;
            applyStyle();
        }
    }

    @Override
    public final void saveMatrix() {
        if (enabled) {
            pushUndo(new TextStickerCache(new Matrix(matrix)));
        }
    }

    public TextSticker3(String placeholder, float textSize) {
        this(textSize, "", placeholder);
    }

    public TextSticker3(float textSize, String text, String placeholder) {
        // A width of -1 sends applyStyle down its width-of-zero-or-less branch, which sizes the
        // box to the text up to 0.8 times the screen width.
        this(text, placeholder, textSize, -1f, 0);
    }

    public TextSticker3(String text, String placeholder, float textSize, float width, int orientation) {
        this(text, placeholder, textSize, width, 0, orientation, false);
    }

    /**
     * Sets every field that applyStyle reads before calling it, so layout exists before anything
     * asks for the height. A fixedHeightPx of 0 makes getHeight follow the layout. borderPaint is
     * created black for the colorWhite fill behind the text.
     */
    public TextSticker3(String text, String placeholder, float textSize, float width, int padding, int orientation, boolean autoWidth) {
        this.width = width;
        this.fixedHeightPx = 0;
        this.text = text;
        this.placeholder = placeholder;
        this.orientation = orientation;
        this.textSize = textSize;
        this.colorWhite = false;
        this.autoWidth = autoWidth;
        this.paddingLeft = padding;
        this.paddingTop = padding;
        this.paddingRight = padding;
        this.paddingBottom = padding;
        applyStyle();
        setShowSideControls(false, false, true, true);
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
    }

    @Override
    public final boolean moveBy(float dx, float dy) {
        float rotation = getRotation();
        // Folds angles above 180 into the negative range, so 270 becomes -90 and lands in the last
        // bucket.
        if (rotation > 180) rotation -= 360;

        float dw = 0;
        if (rotation >= -45 && rotation <= 45) {
            // 0°
            dw += dx;
        } else if (rotation > 45 && rotation < 135) {
            // 90°
            dw += dy;
        } else if ((rotation >= 135 && rotation <= 180) || (rotation >= -180 && rotation <= -135)) {
            // 180°
            dw -= dx;
        } else if (rotation > -135 && rotation < -45) {
            // 270°
            dw -= dy;
        }

        // For example, at rotation 90 a downward drag with dy 12 on a 200-wide box gives width
        // 212, provided that stays at or above the width of one glyph.
        if (dw != 0 && width + dw >= getMinSize()) {
            PointF oldCenter = getCenter();
            width += dw;
            applyStyle(); // 更新 layout

            PointF newCenter = getCenter();
            float cdx = oldCenter.x - newCenter.x;
            float cdy = oldCenter.y - newCenter.y;

            if (cdx != 0 || cdy != 0) {
                // This aliases the live matrix, so postTranslate changes it before setMatrix is
                // called.
                Matrix newMatrix = matrix;
                newMatrix.postTranslate(cdx, cdy);
                setMatrix(newMatrix, false);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean dragWidth(float dx, float dy) {
        return moveBy(dx, dy);
    }

    /**
     * Uses the same rotation-to-axis mapping as moveBy, but scales the text instead of rewrapping
     * it. textSize and the added line spacing are multiplied by the new-to-old width ratio.
     * Example: width 200, dw 20, so the ratio is 1.1 and size 80 becomes 88. The listener hears
     * the new values before the layout is rebuilt and the center restored.
     */
    public final boolean scaleFromDrag(float dx, float dy) {
        float rotation = getRotation();
        if (rotation > 180) rotation -= 360;

        float dw = 0;
        if (rotation >= -45 && rotation <= 45) {
            // 0°
            dw += dx;
        } else if (rotation > 45 && rotation < 135) {
            // 90°
            dw += dy;
        } else if ((rotation >= 135 && rotation <= 180) || (rotation >= -180 && rotation <= -135)) {
            // 180°
            dw -= dx;
        } else if (rotation > -135 && rotation < -45) {
            // 270°
            dw -= dy;
        }

        if (dw != 0 && width + dw >= getMinSize()) {
            PointF oldCenter = getCenter();
            float oldWidth = width;
            width += dw;
            float ratio = width / oldWidth;

            textSize *= ratio;
            lineSpacingMultiplier *= ratio;

            if (scaleListener != null) {
                scaleListener.onTextScaled(textSize, lineSpacingMultiplier);
            }
            applyStyle();

            PointF newCenter = getCenter();
            float cdx = oldCenter.x - newCenter.x;
            float cdy = oldCenter.y - newCenter.y;

            if (cdx != 0 || cdy != 0) {
                Matrix newMatrix = matrix;
                newMatrix.postTranslate(cdx, cdy);
                setMatrix(newMatrix, false);
            }
            return true;
        }
        return false;
    }

    @Override
    public final float getMinSize() {
        if (orientation == 1) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            return fm.descent - fm.ascent;
        } else {
            int TEXT_WIDTH = 1;
            return Layout.getDesiredWidth("0", 0, TEXT_WIDTH, paint);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Fills from x 0 to width and the full height with borderPaint, black since the
        // constructor, so the white text stays readable.
        if (colorWhite) {
            var rectF = new RectF(0, 0, width, getHeight());
            // 绘制矩形底色
            canvas.drawRect(rectF, borderPaint);
        }

        // 1️⃣ 画背景
        if (selected) {
            if (selectedDrawable != null) {
                var bounds = new Rect(0, 0, (int) width, getHeight());
                selectedDrawable.setBounds(bounds);
                selectedDrawable.draw(canvas);
            }
        } else {
            if (backgroundDrawable != null) {
                var bounds = new Rect(0, 0, (int) width, getHeight());
                backgroundDrawable.setBounds(bounds);
                backgroundDrawable.draw(canvas);
            }
        }

        // 2️⃣ 平移到 StaticLayout 绘制区域
        if (fixedHeight) {
            // 计算文字垂直居中偏移
            float textHeight = layout.getHeight();
            float availableHeight = getHeight() - paddingTop - paddingBottom;
            // Centers the layout in the padded area. Example: height 200, top and bottom padding
            // 10, layout 100, giving available 180 and offset 10 + 40 = 50.
            float offsetY = paddingTop + (availableHeight - textHeight) / 2;
            canvas.translate(paddingLeft, offsetY);
        } else {
            canvas.translate(paddingLeft, paddingTop);
        }

        if (vertical) {
            // 逐字旋转绘制
            for (int line = 0; line < layout.getLineCount(); line++) {
                int start = layout.getLineStart(line);
                int end = layout.getLineEnd(line);
                float baseline = layout.getLineBaseline(line);
                for (int i = start; i < end; i++) {
                    // Takes the character from the text or, when the text is empty, from the
                    // placeholder at the same index, and falls back to a space when both are
                    // empty.
                    char c = TextUtils.isEmpty(text)
                            ? (TextUtils.isEmpty(placeholder) ? ' ' : placeholder.charAt(i))
                            : text.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(c));
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    float top = fm.top;
                    float bottom = fm.bottom;
                    // 每行内垂直居中
                    float textCenter = (baseline + top + (baseline + bottom)) / 2;
                    canvas.save();
                    // Moves right by three quarters of the font height plus the cell's horizontal
                    // start from the layout. After the rotation, drawing at -charWidth/2 centers
                    // the glyph on that point.
                    float offsetX = (bottom - top) * 3.0f / 4.0f + layout.getPrimaryHorizontal(i);
                    canvas.translate(offsetX, textCenter);
                    canvas.rotate(-90);
                    canvas.drawText(String.valueOf(c), -charWidth / 2, 0, paint);
                    canvas.restore();
                }
            }
        } else {
            layout.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Returns an empty string instead of null.
     */
    public final String getText2() {
        return text == null ? "" : text;
    }

    /**
     * Returns true only when the value changed and an undo entry was pushed. pushUndo is ANDed
     * with enabled, so a disabled sticker never records history. An equal value skips applyStyle
     * entirely. The other setters below follow the same contract.
     */
    public final boolean setAlignment4(Layout.Alignment alignment, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.alignment != alignment) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(this.alignment));
            }
            this.alignment = alignment;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    public final void applyStyle() {

        float scale = letterSpacingExtra;
        if (vertical) {
            // Vertical mode adds half a pixel of spacing before the conversion. Example: extra 0
            // at size 80 gives 0.5 / 80, or 0.00625 em.
            scale += 0.5;
        }
        paint.setLetterSpacing(scale / textSize);

        paint.setTextSize(textSize);
        paint.setFakeBoldText(bold);
        paint.setUnderlineText(underline);
        // A negative skewX slants the glyph tops to the right, and getWidth reserves textSize / 2
        // on the right while skew is on.
        paint.setTextSkewX(skew ? -0.5f : 0f);
        // The font file is loaded again on every rebuild. A missing file or a failed load falls
        // back to the default typeface.
        if (TextUtils.isEmpty(typefacePath)) {
            paint.setTypeface(null);
        } else {
            File file = new File(typefacePath);
            if (file.exists()) {
                try {
                    paint.setTypeface(Typeface.createFromFile(typefacePath));
                } catch (Exception e) {
                    paint.setTypeface(null);
                }
            } else {
                paint.setTypeface(null);
            }
        }
        String content = text;
        // The placeholder is shown in placeholderColor when there is no text. colorWhite overrides
        // both colors with white.
        if (TextUtils.isEmpty(text)) {
            paint.setColor(colorWhite ? Color.WHITE : placeholderColor);
            content = placeholder;
        } else {
            paint.setColor(colorWhite ? Color.WHITE : color);
        }
        if (TextUtils.isEmpty(content)) {
            // A single space keeps the layout at one line with a real height even when text and
            // placeholder are both empty.
            content = " ";
        }
        // Turns literal backslash-n and backslash-r pairs typed by the user into real line breaks
        // before measuring.
        final var text = content.replace("\\n", "\n").replace("\\r", "\r");
        float zk = width;
        // Width of the first character only, used below as the floor for a positive width. The
        // space fallback guarantees at least one character.
        float textW = Layout.getDesiredWidth(text, 0, 1, paint);
        StringBuilder cs = new StringBuilder();
        // Builds one full-width CJK glyph per character, so vertical layout measures a square cell
        // for every position.
        if (vertical) {
            for (int i = 0; i < text.length(); i++) {
                cs.append("我");
            }
        }
        // autoWidth always remeasures to the full single-line width. A width of zero or less
        // measures once, truncated to an int and capped at 0.8 times the screen width. A positive width is
        // only raised to fit the first character.
        if (autoWidth || singleLine) {
            if (!TextUtils.isEmpty(text)) {
                width = (float)Math.ceil(Layout.getDesiredWidth(vertical? cs : text, 0, text.length(), paint));
            } else {
                width = (float)Math.ceil(Layout.getDesiredWidth(placeholder, 0, placeholder.length(), paint));
            }
            zk = width;
        } else if (width <= 0) {
            // Example: a desired width of 1200 on a 1080-pixel screen is capped at 864.
            width = (int)Math.min(Layout.getDesiredWidth(vertical? cs : text, 0, text.length(), paint),
                    com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.8f);
            zk = width;
        } else {
            width = Math.max(width, textW);
        }

        // The layout width is truncated to whole pixels.
        int layoutWidth = (int)zk;
        int SDK_INT = Build.VERSION.SDK_INT;
        // 创建StaticLayout
        var builder = StaticLayout.Builder.obtain(vertical? cs : text, 0, text.length(), paint, layoutWidth)
                // 设置对齐
                .setAlignment(alignment)
                // 设置行间距
                .setLineSpacing(lineSpacingMultiplier, lineSpacingExtra)
                // 包含字体的padding
                .setIncludePad(true);
        // Break strategy settings are handed to BreakStrategyApplier only on Android P (API 28) or
        // newer.
        if (SDK_INT >= Build.VERSION_CODES.P) {
            BreakStrategyApplier.apply(builder);
        }

        // 生成StaticLayout
        layout = builder.build();
        Matrix current = matrix;
        // The first build in orientation 1 rotates the box -90 degrees about the origin, which
        // puts it at y from -getWidth to 0, then moves it down by getWidth. Example: a 300-wide
        // box ends up spanning y 0 to 300. Later builds realign the rotated bounds to the top-left
        // corner saved before the switch.
        if (orientation == 1) {
            Matrix temp = new Matrix(current);
            if (!measured) {
                temp.postRotate(-90, 0f, 0f);
                temp.postTranslate(0f, getWidth());
            } else if (savedBounds != null) {
                // 保持切换方向前的左上角位置
                RectF bounds = getBoundsWith(temp);
                temp.postTranslate(savedBounds.left - bounds.left, savedBounds.top - bounds.top);
            }
            setMatrix(temp, false);
        } else if (measured && savedBounds != null) {
            Matrix temp = new Matrix(current);
            RectF bounds = getBoundsWith(temp);
            temp.postTranslate(savedBounds.left - bounds.left, savedBounds.top - bounds.top);
            setMatrix(temp, false);
        }
        // The saved corner is used once. Setting measured stops later rebuilds from rotating
        // again.
        savedBounds = null;
        measured = true;
    }

    @Override
    public final int getWidth() {
        int maxX = paddingRight;
        if (skew) {
            maxX = (int) (textSize * .5f);
        }
        return (int) (width + paddingLeft + maxX);
    }

    @Override
    public final int getHeight() {
        if (fixedHeight && fixedHeightPx > 0) {
            return (int) fixedHeightPx;
        }
        return layout.getHeight() + paddingTop + paddingBottom;
    }

    public final boolean setColorWhite(boolean colorWhite, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.colorWhite != colorWhite) {
            if (pushUndo) {
                pushUndo(TextStickerCache.getColorWhiteCache(this.colorWhite));
            }
            this.colorWhite = colorWhite;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    /**
     * Changes width, size, letter spacing and added line spacing together, with one undo entry
     * (action 13) and one rebuild. The lineSpacing argument goes into lineSpacingMultiplier, the
     * added pixels.
     */
    public final boolean setTextMetrics(float width, float textSize, float letterSpacing,
            float lineSpacing,
            boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.width != width || this.textSize != textSize || this.letterSpacingExtra
                != letterSpacing || lineSpacingMultiplier !=
                lineSpacing) {
            if (pushUndo) {
                pushUndo(TextStickerCache.obtainTextScaleCache(this.width, this.textSize,
                        this.letterSpacingExtra, lineSpacingMultiplier));
            }
            this.width = width;
            this.textSize = textSize;
            this.letterSpacingExtra = letterSpacing;
            this.lineSpacingMultiplier = lineSpacing;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setTextSize(float textSize, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        // Sizes of zero or less are refused, which keeps the division in applyStyle valid.
        if (this.textSize != textSize && textSize > 0) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(3, this.textSize));
            }
            this.textSize = textSize;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setSkew(boolean skew, boolean pushUndo, boolean keepBoundsOnSkew) {
        pushUndo = pushUndo && enabled;
        if (this.skew != skew) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(10, this.skew));
            }
            this.skew = skew;
            applyStyle();
            // With keepBoundsOnSkew, the box shifts by a quarter of textSize along its own x axis:
            // un-rotate about the center, translate, rotate back. Example: size 80 gives ox 40, so
            // the shift is -20 when skew turns on and +20 when it turns off. The halving is
            // integer division.
            int ox = (int) (textSize * .5f);
            if (keepBoundsOnSkew) {
                ox = skew ? -ox / 2 : ox / 2;
                Matrix temp = new Matrix(matrix);
                float rotation = getRotation();
                PointF center = getCenter();
                temp.postRotate(-rotation, center.x, center.y);
                temp.postTranslate(ox, 0);
                temp.postRotate(rotation, center.x, center.y);
                setMatrix(temp, false);
            }
        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setText(String text, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (!TextUtils.equals(this.text, text)) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(this.text));
            }
            this.text = text;
            // An editable sticker also passes the new text to the single-argument setText overload
            // before the layout is rebuilt.
            if (editable) {
                setText(text);
            }
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setBold(boolean bold, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.bold != bold) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(8, this.bold));
            }
            this.bold = bold;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setUnderline(boolean underline, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.underline != underline) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(9, this.underline));
            }
            this.underline = underline;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setLetterSpacing(float spacing, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.letterSpacingExtra != spacing) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(7, this.letterSpacingExtra));
            }
            this.letterSpacingExtra = spacing;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    /**
     * multiply is stored in lineSpacingExtra, which applyStyle passes as the multiplier, and add
     * in lineSpacingMultiplier, passed as the added pixels.
     */
    public final boolean setLineSpacing5(float multiply, float add, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.lineSpacingExtra != multiply || this.lineSpacingMultiplier != add) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(this.lineSpacingMultiplier, this.lineSpacingExtra));
            }
            this.lineSpacingExtra = multiply;
            this.lineSpacingMultiplier = add;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    /**
     * Keeps the multiplier and replaces only the added spacing, always asking for an undo entry.
     */
    public final boolean setLineSpacingMultiplier(float multiplier) {
        return setLineSpacing5(lineSpacingExtra, multiplier, true);
    }

    /**
     * The order is required. The mapped bounds are saved first, then the new orientation is set,
     * then width takes the old height so the text box follows the rotated axis. When measured, the
     * matrix is then turned 90 degrees about the origin, and applyStyle realigns the result to the
     * saved corner. getHeight is read before the rebuild, so it still reflects the old layout.
     */
    public final boolean setOrientation(int orientation, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.orientation != orientation) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(this.orientation));
            }
            // 保存切换方向前的边界
            savedBounds = getMappedBounds();
            this.orientation = orientation;
            width = getHeight();
            if (measured) {
                Matrix tempMatrix = new Matrix(matrix);
                if (this.orientation == 1) {
                    tempMatrix.postRotate(-90, 0f, 0f);
                } else {
                    tempMatrix.postRotate(90, 0f, 0f);
                }
                setMatrix(tempMatrix, false);
            }
            applyStyle();

        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setTypeface(int typefaceId, String typefacePath, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        // A change is detected by id only, so a new path under the same id is ignored.
        if (this.typefaceId != typefaceId) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(this.typefaceId, this.typefacePath));
            }
            this.typefaceId = typefaceId;
            this.typefacePath = typefacePath;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    public final boolean setTextRotation(boolean vertical, boolean pushUndo) {
        pushUndo = pushUndo && enabled;
        if (this.vertical != vertical) {
            if (pushUndo) {
                pushUndo(new TextStickerCache(15, this.vertical));
            }
            this.vertical = vertical;
            applyStyle();
        } else pushUndo = false;
        return pushUndo;
    }

    @Override
    public final BaseSticker copy() {
        var sticker = new TextSticker3(text, placeholder, textSize, width, orientation);
        sticker.tag = tag;
        sticker.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        sticker.setMatrix(matrix, false);
        sticker.paddingLeft = paddingLeft;
        sticker.paddingTop = paddingTop;
        sticker.paddingRight = paddingRight;
        sticker.paddingBottom = paddingBottom;
        sticker.setAlignment4(alignment, false);
        sticker.setLetterSpacing(letterSpacingExtra, false);
        sticker.setLineSpacing5(lineSpacingExtra, lineSpacingMultiplier, false);
        sticker.setBold(bold, false);
        sticker.setUnderline(underline, false);
        sticker.setSkew(skew, false, false);
        sticker.setTypeface(typefaceId, typefacePath, false);
        sticker.setColorWhite(colorWhite, false);
        // fixedHeightPx has no setter, so the layout is rebuilt by hand only when the value
        // differs.
        if (sticker.fixedHeightPx != fixedHeightPx) {
            sticker.fixedHeightPx = fixedHeightPx;
            sticker.applyStyle();
        }
        sticker.fixedHeight = fixedHeight;
        sticker.setTextRotation(vertical, false);
        sticker.editable = editable;
        sticker.textCount = textCount;
        sticker.texts = texts;
        sticker.textIndex = this.textIndex;
        sticker.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
        sticker.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
        sticker.keepBoundsOnSkew = keepBoundsOnSkew;
        return sticker;
    }

    @Override
    public final StickerData toStickerData() {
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
        data.setExcelRow(textIndex);
        data.setLetterSpacing(letterSpacingExtra);
        data.setLineSpacing(lineSpacingMultiplier);
        data.setColorWhite(colorWhite);
        data.setTextRotation(vertical);
        data.setTypeface(typefaceId);
        data.setAngle(getRotation());
       data.setWidth(getDisplayWidth());
       data.setHeight(getDisplayHeight());
        data.setFixedHeight(fixedHeight);
        float[] pos = getOriginPoint();
        data.setX(pos[0]);
        data.setY(pos[1]);
        return data;
    }

    /**
     * Records an undo entry at most once per second of typing. The first change after a gap of
     * 1000 ms or more pushes the text as it was before, and changes inside the window apply
     * without history, so one undo reverts a whole burst. lastInputTime moves only when an entry
     * is pushed. Example: edits at 1500, 1800 and 2400 ms record only at 1500. Since lastInputTime
     * starts at 0, the first edit always records.
     */
    public final boolean setTextThrottled(String newText) {
        if (!TextUtils.equals(text, newText)) {
            // 防抖
            long now = System.currentTimeMillis();
            boolean pushUndo = false;
            if (now - lastInputTime >= 1000) {
                pushUndo = true;
                lastInputTime = now;
            }
            return setText(newText, pushUndo);
        }
        return false;
    }

}
