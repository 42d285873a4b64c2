/*
 * Shows one of two images depending on a checked flag. initAttributes reads the flags and the
 * checked-state image, takes the image already set on the view as the normal image, tints one or
 * both with a fixed highlight colour, then applies the current state through setCheck.
 */
package com.dorvivia.common.view.themeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorvivia.common.R;

public class ImageCheckThemeView extends AppCompatImageView {
    // 其他状态改变, 不包括选中
    public boolean changeAllStatus = false;

    public Drawable normalDrawable = null;

    public Drawable checkDrawable = null;
    // 是否选中
    public boolean checked;


    public ImageCheckThemeView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ImageCheckThemeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageCheckThemeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageCheckThemeView, 0, 0);
            changeAllStatus = typedArray.getBoolean(R.styleable.ImageCheckThemeView_changeAllStatus, false);
            checked = typedArray.getBoolean(R.styleable.ImageCheckThemeView_check, false);

            checkDrawable = typedArray.getDrawable(R.styleable.ImageCheckThemeView_check_drawable);
            typedArray.recycle();
        }
        int checkColor = Color.parseColor("#0670e8");

        // Whatever image the superclass constructor already set from the XML becomes the normal
        // image, so this must run after super.
        normalDrawable = getDrawable();
        if (changeAllStatus) {
            if (normalDrawable != null) {
                normalDrawable.setColorFilter(checkColor, PorterDuff.Mode.SRC_IN);
            }
        }

        // The checked image is always tinted; with changeAllStatus also on, both states show the
        // same colour and differ only in shape.
        if (checkDrawable != null) {
            checkDrawable.setColorFilter(checkColor, PorterDuff.Mode.SRC_IN);
        }

        setCheck(checked);
    }

    /**
     * If the image for the requested state is null, the view is left with no image.
     */
    public void setCheck(boolean checked) {
        this.checked = checked;
        setImageDrawable(checked ? checkDrawable : normalDrawable);
    }
}
