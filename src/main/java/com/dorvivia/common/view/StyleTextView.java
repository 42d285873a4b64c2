/*
 * A text view that draws its text with FILL_AND_STROKE at a width of textWeight. It sizes every
 * compound drawable to its intrinsic size whenever setCompoundDrawables runs. Each constructor
 * sets the paint style, reading the weight from the textWeight attribute where attributes are
 * given.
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

public class StyleTextView extends AppCompatTextView {
    /**
     * Field initializers run before this body, so textWeight is 0 here and the stroke width is 0.
     */
    public StyleTextView(@NonNull Context context) {
        super(context);
        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(textWeight);
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        }
        if (top != null) {
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
        }
        if (right != null) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    public float textWeight = 0f;

    /**
     * Only invalidate is called, so the view redraws without being re-measured for the wider
     * glyphs.
     */
    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(this.textWeight);
        invalidate();
    }

    public StyleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView, 0, 0);
            textWeight = a.getFloat(R.styleable.StyleTextView_textWeight, 0f);
            a.recycle();
        }

        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        // The style and width are set even when no weight is given, leaving a stroke width of 0.
        tp.setStrokeWidth(textWeight);
    }

    public StyleTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView, 0, 0);
            textWeight = a.getFloat(R.styleable.StyleTextView_textWeight, 0f);
            a.recycle();
        }

        TextPaint tp = getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(textWeight);
    }
}
