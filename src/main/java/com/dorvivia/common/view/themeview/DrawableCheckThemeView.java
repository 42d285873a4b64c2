/*
 * Shows a checkable tile built from an inflated layout with an icon, a text and a background view,
 * and turns the checked flag into visuals. When checked, the icon is tinted, the text is
 * recoloured, the background is shown or hidden, and the background can also be tinted. The child
 * views exist only after initAttributes runs with non-null attributes, which happens in the two-
 * and three-argument constructors. setGray lays a fixed gray tint over the icon that setCheck
 * keeps while unchecked.
 */
package com.dorvivia.common.view.themeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorvivia.common.R;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class DrawableCheckThemeView extends FrameLayout {
    public Drawable buttonDrawable;
    public Drawable backgroundDrawable;
    public boolean checked;
    public boolean changeBackground;
    public boolean changeTextColor;
    public int themeColor = Color.GRAY;
    public String text;
    public int normalTextColor = Color.BLACK;
    /**
     * Text colour used when checked and change_text_color is false.
     */
    public final int alternateTextColor = Color.WHITE;
    public ImageView iconView;
    public TextView textView;
    public View backgroundView;
    public boolean checkBackground;
    public int shadowCorner = 0;
    public int drawableSize = 0;
    public boolean gray;
    /**
     * Icon tint while gray is set; it outranks the unchecked state but not a later setCheck(true).
     */
    public final int grayColor = Color.parseColor("#ACACAC");

    public DrawableCheckThemeView(@NonNull Context context) {
        super(context);
    }

    public DrawableCheckThemeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DrawableCheckThemeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Builds a white rounded rectangle whose corner radius is shadowCorner, or R.dimen.dp_3 when
     * shadowCorner is 0. The shadow is drawn in always-on compatibility mode at elevation 15, so
     * it is painted by the drawable itself.
     */
    private MaterialShapeDrawable getShadowDrawable() {
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, this.shadowCorner > 0 ? this.shadowCorner : getContext().getResources().getDimensionPixelSize(R.dimen.dp_3))
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setFillColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        shapeDrawable.setShadowColor(ContextCompat.getColor(getContext(), R.color.color_E1E1E1));
        shapeDrawable.setPaintStyle(Paint.Style.FILL);
        shapeDrawable.initializeElevationOverlay(getContext());
        shapeDrawable.setElevation(15f);
        return shapeDrawable;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableCheckThemeView);
            buttonDrawable = ta.getDrawable(R.styleable.DrawableCheckThemeView_btn_drawable);
            themeColor = ta.getColor(R.styleable.DrawableCheckThemeView_themeColor, Color.parseColor("#0670e8"));
            checked = ta.getBoolean(R.styleable.DrawableCheckThemeView_check, false);
            drawableSize = ta.getDimensionPixelSize(R.styleable.DrawableCheckThemeView_drawable_size, 0);

            backgroundDrawable = ta.getDrawable(R.styleable.DrawableCheckThemeView_bg_drawable);
            text = ta.getString(R.styleable.DrawableCheckThemeView_btn_text);
            normalTextColor = ta.getColor(R.styleable.DrawableCheckThemeView_normal_text_color, Color.BLACK);

            // check_bg defaults to true, so by default the background shows only while checked.
            checkBackground = ta.getBoolean(R.styleable.DrawableCheckThemeView_check_bg, true);
            changeBackground = ta.getBoolean(R.styleable.DrawableCheckThemeView_chang_bg, false);
            changeTextColor = ta.getBoolean(R.styleable.DrawableCheckThemeView_change_text_color, true);
            shadowCorner = ta.getDimensionPixelSize(R.styleable.DrawableCheckThemeView_shadow_bg_corner, 0);

            LayoutInflater.from(context).inflate(R.layout.layout_drawable_check, this, true);
            iconView = findViewById(R.id.iv);
            if (buttonDrawable != null){
                if (drawableSize > 0){
                    buttonDrawable.setBounds(0, 0, drawableSize, drawableSize);
                }
                iconView.setImageDrawable(buttonDrawable);
            }
            backgroundView = findViewById(R.id.bg);
            // A supplied bg_drawable is used only when shadow_bg_corner is 0; otherwise, or when
            // none is supplied, the shadow drawable is used. Clipping is turned off so the shadow
            // can draw beyond the background view's bounds.
            if (backgroundDrawable != null){
                if (shadowCorner == 0){
                    backgroundView.setBackground(backgroundDrawable);
                }else {
                    backgroundView.setBackground(getShadowDrawable());
                    setClipChildren(false);
                }
            }else{
                backgroundView.setBackground(getShadowDrawable());
                setClipChildren(false);
            }
            textView = findViewById(R.id.tv);
            if (!TextUtils.isEmpty(text)){
                textView.setText(text);
            }
            // Applies the initial checked look once all child views have been found.
            setCheck(checked);
            ta.recycle();
        }
    }

    public void setGray(boolean gray) {
        // Does nothing, not even storing the flag, until the layout has been inflated.
        if (iconView != null) {
            this.gray = gray;
            // Leaving gray restores the checked tint, or clears the filter when unchecked.
            if (gray) {
                iconView.setColorFilter(grayColor);
            }else if (checked) {
                iconView.setColorFilter(themeColor);
            }else {
                iconView.clearColorFilter();
            }
        }
    }

    public void setCheck(boolean checked){
        this.checked = checked;
        if (checkBackground) {
            // INVISIBLE rather than GONE keeps the background's space in the layout, so toggling
            // does not shift the icon or the text.
            backgroundView.setVisibility(checked ? VISIBLE : View.INVISIBLE);
        }
        if (checked){
            // Applies the theme tint even when gray is set, so checking a grayed tile replaces the
            // gray.
            iconView.setColorFilter(themeColor);
            textView.setTextColor(changeTextColor ? themeColor : alternateTextColor);
        }else {
            if (!gray){
                iconView.clearColorFilter();
            }
            textView.setTextColor(normalTextColor);
        }
        if (changeBackground && backgroundView.getBackground() != null){
            if (checked){
                // SRC_IN keeps the background's shape and alpha but replaces every colour with
                // themeColor; unchecking removes the tint.
                backgroundView.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
            }else {
                backgroundView.getBackground().clearColorFilter();
            }
        }
    }
}
