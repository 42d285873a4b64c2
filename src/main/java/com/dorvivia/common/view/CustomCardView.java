/*
 * Gives each child of a FrameLayout a card-like background: whenever a child is added, a new
 * MaterialShapeDrawable with rounded corners, an elevation shadow with its own offset, rotation
 * and color, and a tinted fill replaces that child's background. The two- and three-argument
 * constructors load these values from XML attributes. Clipping of children and padding is turned
 * off so that shadow drawn outside a child's bounds stays visible.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.common.R;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class CustomCardView extends FrameLayout {
    public float elevation = 0;
    public int shadowOffset = 0;
    public int shadowRotation = 0;
    public int shadowColor = 0;
    public int backgroundColor = 0;
    public float cornerRadius = 0;

    private void setViewElevation(View view) {
        ShapeAppearanceModel shapeModel = new ShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, cornerRadius)
                .build();
        MaterialShapeDrawable shape = new MaterialShapeDrawable(shapeModel);
        // In compat mode the drawable paints its own shadow, and that shadow is what the vertical
        // offset, rotation and shadow color below act on.
        shape.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);// 阴影方式
        shape.setElevation(elevation);
        shape.setShadowVerticalOffset(shadowOffset);
        shape.setShadowCompatRotation(shadowRotation);
        shape.setShadowColor(shadowColor);
        shape.setTint(backgroundColor);// 背景颜色
        view.setBackground(shape);
    }

    /**
     * With no attributes every value stays 0: square corners, no shadow and a transparent tint.
     */
    public CustomCardView(@NonNull Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public final void loadAttributes(AttributeSet attrs){
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCardView);
        // Pixel sizes are rounded to ints, so elevation and cornerRadius hold whole pixels.
        elevation = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardElevation, 0);
        shadowOffset = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardShadowOffset, 0);
        shadowRotation = ta.getInt(R.styleable.CustomCardView_cardShadowOffsetRotation, 0);
        shadowColor = ta.getColor(R.styleable.CustomCardView_cardShadowColor, 0);
        backgroundColor = ta.getColor(R.styleable.CustomCardView_cardBackgroundColor, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardCornerRadius, 0);
        ta.recycle();
    }

    public CustomCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
        setClipChildren(false);
        setClipToPadding(false);
    }

    public CustomCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public final void onViewAdded(View child) {// 会先 loadAttributes 再进行 viewTree 的加载，所以这里 view 的属性已经是被加载好的。
        // Children added later through addView also get the background; each one keeps the values
        // current when it was added, and any background it already had is replaced.
        super.onViewAdded(child);
        setViewElevation(child);
    }
}
