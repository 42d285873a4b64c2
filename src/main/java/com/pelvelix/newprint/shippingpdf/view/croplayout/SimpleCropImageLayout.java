/*
 * Wraps a CropBitmapView that fills this frame and forwards bitmap, ratio, free-crop and
 * crop-rectangle calls to it. Every constructor first builds the inner view with fixed padding.
 * The constructors that take attributes then apply a border color from the SimpleCropImageLayout
 * attributes, defaulting to black, while the context-only constructor sets no border color.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;

import crop.layout.IntQuad;

public class SimpleCropImageLayout extends FrameLayout {

    public CropBitmapView cropView;
    public IntQuad cropPadding;

    public SimpleCropImageLayout(@NonNull Context context) {
        super(context);
        initCropView();
    }

    public SimpleCropImageLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // initCropView must run before the border color is set, since cropView is null until it
        // does.
        initCropView();
        int borderColor = Color.BLACK;
        if (attributeSet != null) {
            // Index 0 is the first attribute of the SimpleCropImageLayout styleable; the array is
            // recycled right after the read, as TypedArray requires.
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.SimpleCropImageLayout);
            borderColor = attributes.getColor(0, Color.BLACK);
            attributes.recycle();
        }
        this.cropView.setCropBorderColor(borderColor);
    }

    public SimpleCropImageLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initCropView();
        int borderColor = Color.BLACK;
        if (attributeSet != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.SimpleCropImageLayout);
            borderColor = attributes.getColor(0, Color.BLACK);
            attributes.recycle();
        }
        this.cropView.setCropBorderColor(borderColor);
    }

    public final void initCropView() {
        // 6dp in pixels, rounded
        int dp2px = (int) (6.0f * getContext().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        IntQuad intPadding = new IntQuad();
        intPadding.startX = dp2px;
        intPadding.endX = dp2px;
        intPadding.startY = dp2px;
        // The bottom inset is three times the others, e.g. 51 px against 17 px at density 2.75.
        intPadding.endY = dp2px * 3;
        this.cropPadding = intPadding;
        this.cropView = new CropBitmapView(getContext());
        // -1 is MATCH_PARENT for both dimensions, so the crop view covers the whole layout.
        addView(this.cropView, new FrameLayout.LayoutParams(-1, -1));
        this.cropView.setCropPadding(this.cropPadding);
    }

    public float[] getCropBitmapRangeValue() {
        return this.cropView.getCropBitmapRangeValue();
    }

    public RectF getCropRangeRect() {
        return this.cropView.getCropRangeRect();
    }

    public RectF getCropRect() {
        return this.cropView.getCropRect();
    }

    public void setCropRatio(float ratio) {
        this.cropView.setCropRatio(ratio);
    }

    public void setCropRect(RectF rectF) {
        // A copy is passed so later changes to the caller's rectangle do not reach the crop view.
        this.cropView.setCropRect(new RectF(rectF));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.cropView.setBitmap(bitmap);
    }

    public void setIsFreeCrop(boolean b) {
        this.cropView.setIsFreeCrop(b);
    }

}
