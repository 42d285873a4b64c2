/*
 * A text view that can thicken its glyphs by stroking the text paint and can resize its compound
 * drawables to pixel sizes given in XML. The other two constructors chain to the three-argument
 * one. It reads the stroke width and eight size attributes, then passes the result of getDrawables
 * to setDrawablesWithBounds, which sets bounds and hands the drawables back to the view. Changing
 * a size field afterwards has no effect until setDrawablesWithBounds is called again.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvivia.common.R;

public class LeftEndIconTextView extends AppCompatTextView {

    /**
     * Set custom Drawable width
     */
    public int startDrawableWidth = 0;
    /**
     * Set custom Drawable height
     */
    public int startDrawableHeight = 0;

    /**
     * Set custom Drawable width
     */
    public int endDrawableWidth = 0;
    /**
     * Set custom Drawable height
     */
    public int endDrawableHeight = 0;

    /**
     * Set custom Drawable width
     */
    public int topDrawableWidth = 0;
    /**
     * Set custom Drawable height
     */
    public int topDrawableHeight = 0;

    /**
     * Set custom Drawable width
     */
    public int bottomDrawableWidth = 0;
    /**
     * Set custom Drawable height
     */
    public int bottomDrawableHeight = 0;

    /**
     * Stroke width added around each glyph; at 0 the constructor leaves the text paint as it is.
     */
    public float textWeight = 0f;

    public LeftEndIconTextView(@NonNull Context context) {
        // With null attributes every size and the weight stay 0, so no drawable bounds or paint
        // settings are changed.
        this(context, null);
    }


    /**
     * Returns the relative set when a start or end drawable is set, else the absolute set when any
     * of its four slots is filled, else the relative set when any of its slots is filled, else null.
     */
    public Drawable[] getDrawables() {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Indexes here are left, top, right, bottom. Example: a view with only drawableTop has a
        // null relative start and end and a non-null top, so this absolute set is returned.
        if (compoundDrawables != null && compoundDrawables.length == 4
                && getCompoundDrawablesRelative()[0] == null && getCompoundDrawablesRelative()[2] == null
                && (compoundDrawables[0] != null || compoundDrawables[1] != null || compoundDrawables[2] != null || compoundDrawables[3] != null)) {
            return compoundDrawables;
        }
        compoundDrawables = getCompoundDrawablesRelative();
        if (compoundDrawables != null && compoundDrawables.length == 4
                && (compoundDrawables[0] != null || compoundDrawables[1] != null || compoundDrawables[2] != null || compoundDrawables[3] != null)) {
            return compoundDrawables;
        }
        return null;
    }

    /**
     * Expects slots in start, top, end, bottom order, or left, top, right, bottom for an absolute
     * set; null does nothing. Example: start sizes of 48 and 48 give bounds (0, 0, 48, 48), while
     * 48 and 0 leave the start drawable untouched.
     */
    public void setDrawablesWithBounds(Drawable[] compoundDrawables) {
        if (compoundDrawables != null) {
            Drawable drawableStart = compoundDrawables[0];
            Drawable drawableTop = compoundDrawables[1];
            Drawable drawableEnd = compoundDrawables[2];
            Drawable drawableBottom = compoundDrawables[3];

            if (drawableStart != null && startDrawableWidth > 0 && startDrawableHeight > 0) {
                drawableStart.setBounds(0, 0, startDrawableWidth, startDrawableHeight);
            }
            if (drawableTop != null && topDrawableWidth > 0 && topDrawableHeight > 0) {
                drawableTop.setBounds(0, 0, topDrawableWidth, topDrawableHeight);
            }
            if (drawableEnd != null && endDrawableWidth > 0 && endDrawableHeight > 0) {
                drawableEnd.setBounds(0, 0, endDrawableWidth, endDrawableHeight);
            }
            if (drawableBottom != null && bottomDrawableWidth > 0 && bottomDrawableHeight > 0) {
                drawableBottom.setBounds(0, 0, bottomDrawableWidth, bottomDrawableHeight);
            }

            // setCompoundDrawables uses the bounds as they stand, so they must be set before this
            // call. A view with a start or end drawable keeps its set relative, so the start stays
            // at the start in a right-to-left layout.
            if (getCompoundDrawablesRelative()[0] != null || getCompoundDrawablesRelative()[2] != null) {
                setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            } else {
                setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
        }
    }

    public LeftEndIconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftEndIconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftEndIconTextView, 0, 0);
            textWeight = a.getFloat(R.styleable.LeftEndIconTextView_textWeight, 0f);

            startDrawableWidth = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_start_db_width, 0);
            startDrawableHeight = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_start_db_height, 0);
            endDrawableWidth = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_end_db_width, 0);
            endDrawableHeight = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_end_db_height, 0);
            topDrawableWidth = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_top_db_width, 0);
            topDrawableHeight = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_top_db_height, 0);
            bottomDrawableWidth = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_bottom_db_width, 0);
            bottomDrawableHeight = a.getDimensionPixelSize(R.styleable.LeftEndIconTextView_bottom_db_height, 0);
            // The TypedArray must not be read after recycle, so every attribute is read above this
            // line.
            a.recycle();
        }

        // FILL_AND_STROKE centres the stroke on each glyph outline, so a weight of 2 widens each
        // stroke by about 1 px on each side.
        if (textWeight != 0f) {
            TextPaint tp = getPaint();
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(textWeight);
        }

        // This runs after the superclass constructor has applied any drawables from XML, so those
        // receive the sizes. With no drawables, getDrawables returns null and nothing changes.
        Drawable[] compoundDrawables = getDrawables();
        setDrawablesWithBounds(compoundDrawables);
    }

    /**
     * Sets the paint style even for a weight of 0. Only invalidate is called, so the view redraws
     * but is not re-measured for the wider glyphs.
     */
    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(this.textWeight);
        invalidate();
    }
}
