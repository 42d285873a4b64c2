/*
 * A sticker that draws a bubble drawable and then text laid out in a text area inside it. The
 * drawable's bitmap fixes the sticker's size, and the setDrawable variants make the text area the
 * whole bitmap, an explicit region or an inset by paddings. resizeText builds the StaticLayout
 * that draw paints. Without auto size it keeps the current text size and cuts wrapped text that
 * runs past the area, marking the cut with three dots. With auto size it shrinks the text from the
 * maximum toward the minimum and adds an ellipsis if the text is still too tall. setText and the
 * max-size setters rebuild the layout; other setters change state that the next resizeText uses.
 */
package com.dorvivia.sticker.panel.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvivia.sticker.panel.bean.cache.StickerCache;

public class BubbleTextSticker extends Sticker {

    /**
     * Single-character ellipsis used by the auto-size path; the fixed-size path uses three dots
     * instead.
     */
    private static final String mEllipsis = "\u2026";

    private final Context context;
    /**
     * realBounds covers the whole bitmap and textRect is the area text is laid out in, both in the
     * sticker's local pixels.
     */
    private final Rect realBounds;
    private final Rect textRect;
    private final TextPaint textPaint;

    private String text;
    private String hintText;
    private boolean autoTextSize = false;
    private int textColor = android.graphics.Color.BLACK;
    private int hintTextColor = Color.GRAY;
    private Drawable drawable;
    private String typefacePath;

    private float maxTextSizePixels;
    private float minTextSizePixels;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private StaticLayout staticLayout;
    private Layout.Alignment alignment;
    private OnFocusChangedListener focusChangedListener;
    private String drawablePath;

    public BubbleTextSticker(Context context) {
        this(context, null);
    }

    public BubbleTextSticker(Context context, Drawable drawable) {
        super();
        this.context = context;
        this.drawable = drawable;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        // Both sizes read the drawable assigned above; with null the rects start empty, and
        // resizeText then skips fitting.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new Rect(0, 0, getWidth(), getHeight());
        minTextSizePixels = convertSpToPx(6);
        maxTextSizePixels = convertSpToPx(32);
        alignment = Layout.Alignment.ALIGN_CENTER;
        // The paint starts at the maximum size; the 6 sp minimum and 32 sp maximum are scaled by
        // the display's scaledDensity.
        textPaint.setTextSize(maxTextSizePixels);
    }

    @Override
    public void draw(Canvas canvas) {
        // The same sticker matrix is applied in two separate save/restore blocks, one for the
        // bubble and one for the text.
        Matrix matrix = getMatrix();
        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        canvas.concat(matrix);
        // staticLayout is built only in resizeText, so it must have run first. When the text area
        // spans the full width, the text is centred vertically in the whole sticker. Otherwise it
        // is centred in textRect: with top 20, height 100 and a 40 px layout, the translation is
        // 20 + 50 - 20 = 50.
        if (textRect.width() == getWidth()) {

            canvas.translate(0, getHeight() / 2 - staticLayout.getHeight() / 2);
        } else {
            canvas.translate(textRect.left, textRect.top + textRect.height() / 2 - staticLayout.getHeight() / 2);
        }
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        if (drawable != null) {
            // Only a BitmapDrawable works here because of the cast; a missing or recycled bitmap
            // reports size 0.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                return bitmap.getWidth();
            else
                return 0;
        } else
            return 0;
    }

    @Override
    public int getHeight() {
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                return bitmap.getHeight();
            else
                return 0;
        } else
            return 0;
    }

    @Override
    public void release() {
        super.release();
        // Only drops the reference; the bitmap itself is not recycled here.
        if (drawable != null) {
            drawable = null;
        }
    }

    @Override
    public BubbleTextSticker setAlpha(int alpha) {
        // Changes only the text paint's alpha; the bubble drawable keeps its own.
        textPaint.setAlpha(alpha);
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public BubbleTextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Sizes come from the new bitmap and the text area resets to the whole bitmap; the layout
        // is not rebuilt until resizeText.
        realBounds.set(0, 0, getWidth(), getHeight());
        textRect.set(0, 0, getWidth(), getHeight());
        return this;
    }

    public BubbleTextSticker setDrawable(Drawable drawable, Rect region) {
        this.drawable = drawable;
        realBounds.set(0, 0, getWidth(), getHeight());
        if (region == null)
            textRect.set(0, 0, getWidth(), getHeight());
        else
            textRect.set(region.left, region.top, region.right, region.bottom);
        return this;
    }

    public BubbleTextSticker setDrawable(Drawable drawable, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.drawable = drawable;
        realBounds.set(0, 0, getWidth(), getHeight());
        // Paddings are insets from each edge of the bitmap; the getTextRectMargin getters return
        // these same four values.
        textRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        return this;
    }

    public BubbleTextSticker setAutoTextSize(boolean autoTextSize) {
        this.autoTextSize = autoTextSize;
        return this;
    }

    public boolean isAutoTextSize() {
        return autoTextSize;
    }

    public BubbleTextSticker setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public String getHintText() {
        return hintText != null ? hintText : "";
    }

    public BubbleTextSticker setHintTextColor(int hintColor) {
        hintTextColor = hintColor;
        return this;
    }

    public int getTextRectMarginLeft() {
        return textRect.left;
    }

    public int getTextRectMarginTop() {
        return textRect.top;
    }

    public int getTextRectMarginRight() {
        return getWidth() - textRect.right;
    }

    public int getTextRectMarginBottom() {
        return getHeight() - textRect.bottom;
    }

    public String getDrawablePath() {
        return drawablePath;
    }

    public void setDrawablePath(String drawablePath) {
        this.drawablePath = drawablePath;
    }

    public BubbleTextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public BubbleTextSticker setTypeface(String filePath) {
        this.typefacePath = filePath;
        if (TextUtils.isEmpty(filePath))
            textPaint.setTypeface(null);
        else {
            // Typeface.createFromFile reads the font file; a null or empty path goes back to the
            // default typeface.
            Typeface typeface = Typeface.createFromFile(filePath);
            textPaint.setTypeface(typeface);
        }
        return this;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    public BubbleTextSticker setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        return this;
    }

    public BubbleTextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /**
     * Set the maximum text size, given in sp.
     */
    public BubbleTextSticker setMaxTextSize(float size) {
        textPaint.setTextSize(convertSpToPx(size));
        // Read back from the paint, so the stored maximum equals the size the paint actually took.
        maxTextSizePixels = textPaint.getTextSize();
        resizeText();
        return this;
    }

    public BubbleTextSticker setMaxTextSizePx(float size) {
        maxTextSizePixels = size;
        textPaint.setTextSize(size);
        resizeText();
        return this;
    }

    public float getMaxTextSizePixels() {
        return maxTextSizePixels;
    }

    /**
     * Set the minimum text size, given in sp.
     */
    public BubbleTextSticker setMinTextSize(float size) {
        // Only bounds the auto-size search and does not rebuild the layout.
        minTextSizePixels = convertSpToPx(size);
        return this;
    }

    /**
     * Sets the extra line spacing and the line spacing multiplier.
     */
    public BubbleTextSticker setLineSpacing(float add, float multi) {
        // The arguments come extra first and multiplier second; the next resizeText applies them.
        this.lineSpacingMultiplier = multi;
        this.lineSpacingExtra = add;
        return this;
    }

    /**
     * Set the text content to the given String.
     */
    public BubbleTextSticker setText(String text) {
        this.text = text;
        resizeText();
        return this;
    }

    public String getText() {
        return text != null ? text : "";
    }

    /**
     * Rebuilds staticLayout from the text, or from the hint in the hint color when the text is
     * empty. If the text area or the maximum size is not positive, it lays out the text unchanged
     * at the paint's current size.
     */
    public BubbleTextSticker resizeText() {
        final int textRectHeight = textRect.height();
        final int textRectWidth = textRect.width();
        final CharSequence text = getText();

        // setColor replaces the paint's alpha with the color's, so the alpha from setAlpha is
        // saved and put back afterwards.
        int alpha = textPaint.getAlpha();
        textPaint.setColor(textColor);
        CharSequence showText = text;
        if (TextUtils.isEmpty(text)) {
            textPaint.setColor(hintTextColor);
            showText = getHintText();
        }
        textPaint.setAlpha(alpha);

        if (textRectHeight > 0 && textRectWidth > 0 && maxTextSizePixels > 0) {
            // Fixed-size path: the paint size stays as it is and the text is shortened instead.
            if (!autoTextSize) {
                staticLayout = new StaticLayout(showText, textPaint, textRect.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
                int lineCount = staticLayout.getLineCount();
                if (lineCount > 1) {
                    // Prefixing the three dots makes the probe text as long as the cut result will
                    // be, so the chosen line end leaves room for the dots.
                    String showTextMore = "..." + showText;
                    staticLayout = new StaticLayout(showTextMore, textPaint, textRect.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
                    int cutLineCount = 0;
                    Rect boundsRect = new Rect();
                    // Find the first line that goes below the text rect; keep it if it overflows only slightly
                    for (int i = 0; i < staticLayout.getLineCount(); i++) {
                        staticLayout.getLineBounds(i, boundsRect);
                        if (boundsRect.bottom - textRect.height() > 0) {
                            if (boundsRect.bottom - textRect.height() < (maxTextSizePixels / 5)) {
                                cutLineCount = i + 1;
                            } else {
                                cutLineCount = i;
                            }
                            break;
                        }
                    }
                    if (cutLineCount > 0) {
                        // Subtracting the three prefix characters maps the probe's line end back
                        // into showText; a probe line end of 43 keeps the first 40 characters
                        // before the dots.
                        int offset = staticLayout.getLineEnd(cutLineCount - 1) - 3;
                        if (offset > 0 && offset < showText.length()) {
                            showTextMore = showText.subSequence(0, offset) + "...";
                            showText = showTextMore;
                        } else if (offset <= 0) {
                            // When nothing of the text would be kept, the whole text is shown with
                            // the dots appended; if the kept lines already hold the whole text, it
                            // stays unchanged.
                            showText = showText + "...";
                        }
                    }
                }
                // Built from the possibly shortened text; text that fits on one line skips the cut
                // entirely.
                staticLayout = new StaticLayout(showText, textPaint, textRect.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
                return this;
            } else {
                // Auto-size path: the size steps down 2 px at a time but never below the minimum;
                // with a 40 px maximum and a 35 px minimum it tries 40, 38, 36 and then 35.
                float size = maxTextSizePixels;
                int textHeight = getTextHeightPixels(showText, textRectWidth, size);
                while (textHeight > textRectHeight && size > minTextSizePixels) {
                    size = Math.max(size - 2, minTextSizePixels);
                    textHeight = getTextHeightPixels(showText, textRectWidth, size);
                }
                // Still too tall at the minimum size, so the text is cut at the last line that
                // fits and ends with an ellipsis.
                if (size == minTextSizePixels && textHeight > textRectHeight) {
                    TextPaint textPaintClone = new TextPaint(textPaint);
                    textPaintClone.setTextSize(size);
                    StaticLayout layout = new StaticLayout(showText, textPaintClone, textRectWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);

                    if (layout.getLineCount() > 0) {
                        // getLineForVertical gives the line at the area's bottom edge; the line
                        // before it is the last one kept.
                        int lastLine = layout.getLineForVertical(textRectHeight) - 1;

                        if (lastLine >= 0) {
                            int start = layout.getLineStart(lastLine);
                            int end = layout.getLineEnd(lastLine);
                            float lineWidth = layout.getLineWidth(lastLine);
                            float ellipseWidth = textPaintClone.measureText(mEllipsis);

                            // Drops one character at a time from the end of that line until the
                            // line plus the ellipsis fits the width.
                            while (textRectWidth < (lineWidth + ellipseWidth)) {
                                lineWidth = textPaintClone.measureText(showText.subSequence(start, --end + 1).toString());
                            }
                            // Shows the shortened text in place of the full one.
                            showText = showText.subSequence(0, end) + mEllipsis;
                        }
                    }
                }
                // getTextHeightPixels has already changed the paint size during the search; this
                // sets the final size found.
                textPaint.setTextSize(size);
            }
        }
        staticLayout = new StaticLayout(showText, textPaint, textRect.width(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
        return this;
    }

    public float getMinTextSizePixels() {
        return minTextSizePixels;
    }

    /**
     * Changes the shared paint's size as a side effect, which resizeText relies on and then
     * overrides.
     */
    protected int getTextHeightPixels(CharSequence source, int maxWidth, float size) {
        textPaint.setTextSize(size);
        StaticLayout layout = new StaticLayout(source, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return layout.getHeight();
    }

    private float convertSpToPx(float sp) {
        // scaledDensity includes the user's font scale, so sp sizes follow the system text size
        // setting.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void onFocusChanged(boolean focus) {
        if (focusChangedListener != null)
            focusChangedListener.onFocusChanged(focus);
    }

    public void setOnFocusChangedListener(OnFocusChangedListener focusChangedListener) {
        this.focusChangedListener = focusChangedListener;
    }

    @Override
    public void onMatrixChange(Matrix matrix, boolean isOnlyTranslate) {

    }

    @Override
    public boolean redoStep(StickerCache cache) {
        return false;
    }

    @Override
    public boolean undoStep(StickerCache cache) {
        return false;
    }

    public interface OnFocusChangedListener {
        void onFocusChanged(boolean focus);
    }
}
