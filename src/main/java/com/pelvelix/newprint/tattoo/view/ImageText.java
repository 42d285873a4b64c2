/*
 * Draws text over an image view by wrapping it to the view width character by character, then
 * stacking the lines around the vertical centre. getDrawText builds the lines from text, drawWidth
 * and paintText; onDraw measures and places them. onSizeChanged sets drawWidth, and setPaintText
 * must supply paintText before the first draw, because onDraw uses it without a null check. The
 * setters change the shared paint or text; only setmText calls invalidate.
 */
package com.pelvelix.newprint.tattoo.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvelix.newprint.base.App;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageText extends AppCompatImageView {

    /**
     * Two dp of horizontal inset, taken off each side of the width in onSizeChanged.
     */
    public static final int padding = DensityUtil.dip2px(App.context, 2.0F);
    public String text;
    public int drawWidth;
    public int textAlign;
    public Paint paintText;

    protected ImageText() {
        super(App.context);
    }

    private List<String> getDrawText() {
        // An empty or null text falls back to a fixed placeholder string, so at least one line is
        // always drawn.
        String str = TextUtils.isEmpty(text) ? "双击编辑文本内容" : text;
        List<String> list = new ArrayList<>();
        // Split while keeping the line breaks as separate entries
        String[] split = str.split("((?<=\n)|(?=\n))");
        for (int i = 0; i < split.length; i++) {
            String text = split[i];
            if (text.length() == 0 || text.equals("\n")) continue;

            // Take as many characters as fit into the available width
            float allWidth = drawWidth;
            String textRet = "";
            // Example with drawWidth 20 and 8-pixel characters on "abc": the remaining width goes
            // 12, 4, then -4 at index 2, so "ab" is emitted.
            for (int i1 = 0; i1 < text.length(); i1++) {
                String str2 = text.substring(i1, i1 + 1);
                allWidth -= paintText.measureText(str2);
                // Stops before adding the character that would cross drawWidth, so every entry
                // fits the width unless a single character is wider than it.
                if (allWidth < 0 && i1 > 0) {
                    break;
                }
                textRet = textRet + str2;
            }
            text = textRet;
            list.add(text);
            // Process the remainder of this line again
            if (split[i].length() > 0) {
                // The emitted prefix is cut off, and i-- reprocesses this entry, so "c" becomes
                // the next line. An emptied remainder is skipped by the length check above.
                split[i] = split[i].substring(text.length());
                i--;
            }
        }
        return list;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width available to the lines, excluding the padding on both sides.
        drawWidth = w - padding * 2;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<String> drawText = getDrawText();

        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();

        float top = Math.abs(fontMetrics.top);
        float ascent = Math.abs(fontMetrics.ascent);
        float descent = fontMetrics.descent;
        float bottom = fontMetrics.bottom;

        int size = drawText.size();
        // One line's height is |top| + bottom.
        float v = top + bottom;
        float totalHeight = size * v;
        float mid = (size - 1) / 2F;

        for (int i = 0; i < size; i++) {
            String s = drawText.get(i);

            float textWidth = paintText.measureText(s);

            float x = -(textWidth) / 2 + drawWidth / 2;
            float y;
            // Lines before the middle are laid out down from the top of the block, and lines after
            // it up from the bottom. With an odd count, the exact middle line uses (ascent −
            // descent)/2, which centres its glyphs on zero. For example, 3 lines with top 16 and
            // bottom 4 give v 20 and a total of 60, so the first baseline is −14 and the last is
            // 26.
            if (i < mid) {
                y = -(totalHeight / 2F - i * v - top);
            } else if (i > mid) {
                y = totalHeight / 2F - (size - i - 1) * v - bottom;
            } else {
                y = (ascent - descent) / 2;
            }
            // 0 and 2 are left / right alignment values besides the Gravity ones
            switch (textAlign) {
                case 0:
                case Gravity.START:
                    x = 0;
                    break;
                case 2:
                case Gravity.RIGHT:
                    x = drawWidth - textWidth;
                    break;
            }
            float offsetY = getHeight() / 2F;
            // Shifts the baselines from being relative to the centre into view coordinates.
            y = y + offsetY;
            // Skips lines that fall entirely above or below the view.
            if (y + bottom > 0 && y - top < getHeight()) {
                canvas.drawText(drawText.get(i), x, y, paintText);
            }
        }
    }

    public String getmText() {
        return text;
    }

    public void setmText(String text) {
        this.text = text;
        invalidate();
    }

    public int getTextAlign() {
        return textAlign;
    }

    public Paint getPaintText() {
        return paintText;
    }

    public void setPaintText(Paint paintText) {
        this.paintText = paintText;
    }

    public void setPaintTextSize(float size) {
        if (paintText != null) {
            // Converts the size from sp to pixels and truncates it to a whole number.
            int siz = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getContext().getResources().getDisplayMetrics());
            paintText.setTextSize(siz);
        }
    }

    public void setUnderlineText(boolean b) {
        if (paintText != null) {
            paintText.setUnderlineText(b);
        }
    }

    public void setTextSkewX(boolean italic) {
        if (paintText != null) {
            if (italic) {
                // A negative skew slants the glyphs to the right, which gives a synthetic italic.
                paintText.setTextSkewX(-0.25f);
            } else {
                paintText.setTextSkewX(0);
            }
        }
    }

    public void setTypeface(Typeface typeface) {
        if (paintText != null) {
            paintText.setTypeface(typeface);
        }
    }

}
