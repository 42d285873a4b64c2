/*
 * Holds one text layer's style and turns it into a measured StaticLayout. applyPaint copies the
 * style fields onto paint. updateStaticLayout then uses that paint to wrap the text and works out
 * width and height, including padding. The order matters: call applyPaint first, so the layout is
 * measured with the right size, typeface and spacing. Both methods need paint to be non-null.
 */
package canvas;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import compat.BreakStrategyApplier;

import java.io.File;

/**
 * 文字图层：保存文字样式并生成 StaticLayout
 */
public final class EnhancedImageText
{

    public StaticLayout layout;
    public String text;
    public TextPaint paint;
    public int width;
    public int height;

    /**
     * 对齐方式
     */
    public Layout.Alignment alignment;

    public int typefaceId;
    public String typefacePath;
    public float textSize;
    public boolean bold;
    public boolean underline;
    public boolean italic;
    public boolean strikethrough;
    public float letterSpacing;
    public float lineSpacing;

    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public void updateStaticLayout() {
        // Null or empty text becomes a single space, so the layout still has one line with a real
        // height.
        String safeText = TextUtils.isEmpty(text) ? " " : text;

        int availableWidth = width - paddingLeft - paddingRight;
        // A width of zero or less, once padding is taken off, means "fit the text". The width is
        // then set from the measured single-line width. For example, with padding 8+8 and text
        // that measures 120, availableWidth is 120 and width becomes 136.
        if (availableWidth <= 0) {
            // 测量单行文本宽度
            availableWidth = (int) Math.ceil(paint.measureText(safeText));
            width = availableWidth + paddingLeft + paddingRight;
        }

        // 最小可用宽度
        if (availableWidth < 50) {
            // Narrow layers are widened to a 50 px text area. With padding 8+8, width becomes 66.
            availableWidth = 50;
            width = availableWidth + paddingLeft + paddingRight;
        }

        Log.d("EnhancedImageText", "updateStaticLayout: width=" + width +
                ", availableWidth=" + availableWidth + ", text=" + safeText);

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(safeText, 0, safeText.length(), paint, availableWidth)
                .setAlignment(alignment)
                .setLineSpacing(lineSpacing, 1.0f)
                .setIncludePad(true);

        // The break-strategy helper is only applied on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BreakStrategyApplier.apply(builder);
        }

        layout = builder.build();

        // Height is the laid-out text plus vertical padding, and never less than 50.
        height = layout.getHeight() + paddingTop + paddingBottom;
        if (height < 50) {
            height = 50;
        }

        Log.d("EnhancedImageText", "StaticLayout created: width=" + width + ", height=" + height);
    }

    public void applyPaint()
    {
        TextPaint pt = paint;
        // Colour is always reset to black, whatever the paint held before.
        pt.setColor(Color.BLACK);
        pt.setTextSize(textSize);
        pt.setFakeBoldText(bold);
        pt.setUnderlineText(underline);
        pt.setStrikeThruText(strikethrough);
        // Italic is imitated by skewing the glyphs, not by choosing an italic typeface.
        pt.setTextSkewX(italic ? -0.25f : 0);

        Typeface typeface = Typeface.DEFAULT;
        // The default typeface is kept when the path is empty, the file is missing or loading
        // throws.
        if (!TextUtils.isEmpty(typefacePath)) {
            try {
                File f = new File(typefacePath);
                if (f.exists()) {
                    typeface = Typeface.createFromFile(f);
                }
            } catch (Exception e) {
                Log.e("EnhancedImageText", "Failed to load typeface from path: " + typefacePath, e);
            }
        }
        if (typeface != null) {
            pt.setTypeface(typeface);
        }

        // setLetterSpacing takes ems, so the pixel spacing is divided by the text size. For
        // example, 6 px at textSize 60 gives 0.1 em.
        pt.setLetterSpacing(letterSpacing / textSize);
    }

}
