/*
 * A text view drawn rotated about its centre by degrees, which is read from the rotateDegrees
 * attribute or set later through setDegrees.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvivia.common.R;

public class RotateTextView extends AppCompatTextView {
    public float degrees = 0f;

    public RotateTextView(Context context) {
        this(context, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The pivot is the measured centre: a 200 by 80 px view rotates about (100, 40). Only the
        // drawing turns; layout bounds and the touch area stay unrotated.
        float px = getMeasuredWidth() / 2.0f;
        float py = getMeasuredHeight() / 2.0f;
        canvas.rotate(degrees, px, py);
        super.onDraw(canvas);
    }

    /**
     * Takes whole degrees only and calls invalidate so onDraw picks up the new angle.
     */
    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    public RotateTextView(Context context, AttributeSet attrs){
        this(context, attrs, android.R.attr.textViewStyle);
    }


    public RotateTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
            degrees = ta.getFloat(R.styleable.RotateTextView_rotateDegrees, 0f);
            ta.recycle();
        }
    }
}
