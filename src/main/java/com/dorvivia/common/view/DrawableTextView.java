/*
 * A TextView that shows one compound drawable on a chosen side and switches between a normal and a
 * checked drawable, keeping the state in the checked field. initAttributes reads size, padding,
 * side, both drawables, the starting state and stroke weight from XML, then applies them through
 * setCheck. Every change to what is shown ends in setShowDrawable, which sizes the drawable and
 * places it. Replacing either drawable also switches the state to match it.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dorvivia.common.R;

/**
 * 自定义TextView，可以方便的修改checked状态，从而隐藏掉图标
 */
public class DrawableTextView extends AppCompatTextView {

    public Drawable drawable;
    public Drawable checkDrawable;
    /**
     * Used only when both are above 0; otherwise the drawable's intrinsic size applies.
     */
    public int drawableWidth = 0;
    public int drawableHeight = 0;
    public int drawablePadding = 0;
    public float textWeight = 0;
    /**
     * Current state, kept in step by setCheck and read back through isCheck.
     */
    public boolean checked = false;
    /**
     * Any value outside 0 to 3 shows no drawable.
     */
    public int location = 0;// 0 left  1 top  2 right  3 bottom

    public DrawableTextView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * These resource overloads load through ContextCompat and then behave like the Drawable
     * setters below, state switch included.
     */
    public void setCheckDrawable(@DrawableRes int drawableRes) {
        setCheckDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public void setDrawable(@DrawableRes int drawableRes) {
        setDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    /**
     * Runs from each constructor. With no XML attributes both drawables stay null, so
     * setCheck(false) leaves no compound drawable and zero padding.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
            drawableWidth = attributes.getDimensionPixelSize(R.styleable.DrawableTextView_db_width, 0);
            drawableHeight = attributes.getDimensionPixelSize(R.styleable.DrawableTextView_db_height, 0);
            drawablePadding = attributes.getDimensionPixelSize(R.styleable.DrawableTextView_android_drawablePadding, 0);
            location = attributes.getInt(R.styleable.DrawableTextView_db_location, 0);
            drawable = attributes.getDrawable(R.styleable.DrawableTextView_android_drawable);
            checkDrawable = attributes.getDrawable(R.styleable.DrawableTextView_check_drawable);
            checked = attributes.getBoolean(R.styleable.DrawableTextView_android_checked, false);
            textWeight = attributes.getFloat(R.styleable.DrawableTextView_textWeight, 0);
            // Every read happens before recycle, which hands the array back to the system.
            attributes.recycle();
        }
        setCheck(checked);

        // Each glyph gets a stroke of width textWeight over its fill, so the text grows heavier as
        // the value grows.
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(textWeight);
    }

    /** The Kotlin dialogs read and toggle the state as the isCheck property. */
    public boolean isCheck() {
        return checked;
    }

    /**
     * 设置选中状态
     */
    public void setCheck(boolean check) {
        // checked is stored first so setShowDrawable picks the matching drawable; selection also
        // updates so state-list colors follow.
        this.checked = check;
        setSelected(this.checked);
        setShowDrawable(this.checked ? checkDrawable : drawable);
    }

    /**
     * Setting the checked drawable also switches to the checked state: a view showing its normal
     * icon changes to the new checked icon at once.
     */
    public void setCheckDrawable(Drawable checkDrawable) {
        this.checkDrawable = checkDrawable;
        setCheck(true);
    }

    /**
     * Setting the normal drawable switches back to the unchecked state and shows it.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        setCheck(false);
    }

    /**
     * 设置描边宽度
     */
    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.textWeight);
        invalidate();
    }

    /**
     * Bounds are set before setCompoundDrawables, which draws at those bounds. Padding here
     * depends only on the text, not on a hint, and is fixed when this runs; a later setText does
     * not recompute it.
     */
    private void setShowDrawable(Drawable checkDrawable) {
        if (checkDrawable != null) {
            if (drawableHeight > 0 && drawableWidth > 0) {
                checkDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
            } else {
                checkDrawable.setBounds(0, 0, checkDrawable.getIntrinsicWidth(), checkDrawable.getIntrinsicHeight());
            }
            if (!TextUtils.isEmpty(getText())) {
                setCompoundDrawablePadding(drawablePadding);
            } else {
                setCompoundDrawablePadding(0);
            }
        } else {
            setCompoundDrawablePadding(0);
        }
        if (location == 0) {
            setCompoundDrawables(checkDrawable, null, null, null);
        } else if (location == 1) {
            setCompoundDrawables(null, checkDrawable, null, null);
        } else if (location == 2) {
            setCompoundDrawables(null, null, checkDrawable, null);
        } else if (location == 3) {
            setCompoundDrawables(null, null, null, checkDrawable);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }
}
