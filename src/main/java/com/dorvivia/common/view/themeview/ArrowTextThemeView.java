/*
 * Each constructor lets the superclass build its paint first and then calls initAttributes, which
 * reads two styled attributes, makes the text paint stroke as well as fill its glyphs, and sets
 * the arrow as the end-side compound drawable.
 */
package com.dorvivia.common.view.themeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvivia.common.R;

/**
 * A value row that opens a chooser (the print settings' paper size): its text with an arrow drawn
 * at the end, bolded by textWeight like the other theme views.
 */
public class ArrowTextThemeView extends AppCompatTextView {
    /**
     * Stroke width handed to the paint; it is applied only inside initAttributes, so changing this
     * field later leaves the drawn text unchanged.
     */
    public float textWeight = 0;

    public ArrowTextThemeView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ArrowTextThemeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArrowTextThemeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Final, so a subclass cannot override a method the constructors call. With null attrs (the
     * one-argument constructor) the attribute read is skipped, so textWeight stays 0 and no arrow
     * is set, but the fill-and-stroke style is still applied.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        Drawable arrow = null;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextThemeView, 0, 0);
            textWeight = typedArray.getFloat(R.styleable.ArrowTextThemeView_textWeight, 0);
            arrow = typedArray.getDrawable(R.styleable.ArrowTextThemeView_drawable_arrow);
            typedArray.recycle();
        }
        Paint paint = getPaint();
        // Stroking the outline as well as filling it widens each glyph by half the stroke width on
        // every side, which thickens the text without a bold typeface.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(textWeight);
        if (arrow != null) {
            // The relative form puts the arrow on the right in left-to-right layouts and on the
            // left in right-to-left ones, at the drawable's own size; the start, top and bottom
            // drawables are set to null here.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
        }
    }
}
