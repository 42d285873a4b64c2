/*
 * Bolds text by stroke width and applies a fixed highlight colour once at construction, either to
 * the background or to the text. If text is chosen, the colour can be a state list so the
 * highlight shows only while selected, pressed or checked. Compound drawables passed in are sized
 * to their intrinsic size before being attached.
 */
package com.dorvivia.common.view.themeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvivia.common.R;

public class StyleTextThemeView extends AppCompatTextView {

    public float textWeight = 0;
    /**
     * When true the background is tinted and the text colour is left as is; changeColorStateList
     * matters only when this is false.
     */
    public boolean changeBgOrText = true;// true默认改变背景色，false改变textColor
    public boolean changeColorStateList = false;

    public StyleTextThemeView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public StyleTextThemeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public StyleTextThemeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StyleTextThemeView, 0, 0);
            textWeight = typedArray.getFloat(R.styleable.StyleTextThemeView_textWeight, 0);
            changeBgOrText = typedArray.getBoolean(R.styleable.StyleTextThemeView_changeBgOrText, true);
            changeColorStateList = typedArray.getBoolean(R.styleable.StyleTextThemeView_changeColorStateList, false);
            typedArray.recycle();
        }
        // 文字加粗
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Stroke width adds to glyph thickness under FILL_AND_STROKE; 0 leaves the text close to
        // its normal weight.
        paint.setStrokeWidth(textWeight);

        int checkColor = Color.parseColor("#0670e8");

        if (changeBgOrText) {
            Drawable background = getBackground();
            if (background != null) {
                // 设置背景
                background.setColorFilter(checkColor, PorterDuff.Mode.SRC_IN);
            }
        } else {
            if (changeColorStateList) {
                // The first matching row wins, so the order matters: a view that is pressed but
                // not selected matches the second row and gets the highlight. The empty set
                // matches every other state and must stay last, giving black.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_checked},
                        new int[]{},
                };
                int[] colors = new int[]{
                        checkColor,
                        checkColor,
                        checkColor,
                        Color.BLACK,
                };
                setTextColor(new ColorStateList(states, colors));
            } else {
                // A single colour applies in every state, so the text stays highlighted at all
                // times.
                setTextColor(checkColor);
            }
        }
    }

    /**
     * TextView draws compound drawables at their current bounds, so each non-null one is sized to
     * its intrinsic width and height first; any bounds the caller set are overwritten.
     */
    @Override
    public final void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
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

    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        // 文字加粗
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.textWeight);

        // Only redraws; the thicker stroke does not trigger a new measure.
        invalidate();
    }
}
