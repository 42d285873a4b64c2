/*
 * ImageView that swaps between a normal and a checked drawable. init reads both drawables from the
 * DrawableImageView styleable attributes. setCheck then shows the drawable that matches checked
 * and mirrors the state with setSelected. Setting either drawable also forces the state:
 * setCheckDrawable checks the view, and setDrawable unchecks it.
 */
package com.pelvelix.newprint.evmevel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.pelvelix.newprint.R;

public class DrawableImageView extends AppCompatImageView {

    public Drawable checkedDrawable, normalDrawable;
    public boolean checked = false;

    public DrawableImageView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public DrawableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void setShowDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Without attributes both drawables stay null, so the initial setCheck(false) shows no
        // image.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawableImageView);
            // Index 0 is the normal drawable and index 1 the checked one; recycle releases the
            // TypedArray once both are read.
            this.normalDrawable = attributes.getDrawable(0);
            this.checkedDrawable = attributes.getDrawable(1);
            attributes.recycle();
        }
        setCheck(this.checked);
    }

    public void setCheck(boolean check) {
        this.checked = check;
        // setSelected updates the view's selected state, which state-list drawables on this view
        // can react to.
        setSelected(check);
        setShowDrawable(check ? this.checkedDrawable : this.normalDrawable);
    }

    public void setCheckDrawable(@DrawableRes int checkedDrawable) {
        setCheckDrawable(ContextCompat.getDrawable(getContext(), checkedDrawable));
    }

    public void setDrawable(@DrawableRes int drawable) {
        setDrawable(ContextCompat.getDrawable(getContext(), drawable));
    }

    public void setCheckDrawable(Drawable checkedDrawable) {
        // Order matters: calling setCheckDrawable and then setDrawable leaves the view unchecked,
        // showing the normal drawable.
        this.checkedDrawable = checkedDrawable;
        setCheck(true);
    }

    public void setDrawable(Drawable drawable) {
        this.normalDrawable = drawable;
        setCheck(false);
    }
}
