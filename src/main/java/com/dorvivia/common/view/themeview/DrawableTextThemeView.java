/*
 * Shows text with one optional icon, placed on a side chosen by location, and tints that icon (and
 * optionally the text) with a fixed highlight colour when checked. initAttributes reads the XML
 * attributes, sets up stroke-based bolding, sets the base text colour and tints the background,
 * then hands off to setCheck. setCheck applies or clears the icon tint and passes the icon to
 * setShowDrawable, which sizes it, sets the gap to the text and attaches it on the chosen side.
 * setDrawable swaps the icon and always resets the view to unchecked.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dorvivia.common.R;

public class DrawableTextThemeView extends AppCompatTextView {

    public Drawable drawable = null;// 显示的图标
    public int drawableWidth = 0;// ico显示的宽度
    public int drawableHeight = 0;// 图标显示的 长度
    public int drawablePadding = 0;// 图标与字的距离
    public float textWeight = 0;
    public boolean checked = false;// 是否选中
    public boolean changeBg = true;// 默认改变背景色
    public int normalTextColor = Color.BLACK;// 默认常态显示的textColor
    public boolean changeTextColor = false;// 默认不改变字体颜色
    public boolean changeDrawable = true;// 默认改变图标的渲染色
    /**
     * Only 0 to 3 are placed; any other value makes setShowDrawable remove every compound
     * drawable.
     */
    public int location = 0;// 位置：0左，1上，2右，3下

    public DrawableTextThemeView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DrawableTextThemeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DrawableTextThemeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Values are read once from the DrawableTextView styleable and the TypedArray is
            // recycled right after; later attribute changes must go through the fields or setters.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
            drawableWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_db_width, 0);
            drawableHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_db_height, 0);
            drawablePadding = typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_android_drawablePadding, 0);
            location = typedArray.getInt(R.styleable.DrawableTextView_db_location, 0);
            drawable = typedArray.getDrawable(R.styleable.DrawableTextView_android_drawable);
            checked = typedArray.getBoolean(R.styleable.DrawableTextView_android_checked, false);
            textWeight = typedArray.getFloat(R.styleable.DrawableTextView_textWeight, 0);
            changeBg = typedArray.getBoolean(R.styleable.DrawableTextView_changBg, true);
            // With attributes present but no normalTextColor, this falls back to white; only the
            // attrs-null path keeps the field's initial black.
            normalTextColor = typedArray.getColor(R.styleable.DrawableTextView_normalTextColor, Color.WHITE);
            changeTextColor = typedArray.getBoolean(R.styleable.DrawableTextView_changeTextColor, false);
            changeDrawable = typedArray.getBoolean(R.styleable.DrawableTextView_changeDrawable, true);
            typedArray.recycle();
        }
        // 文字加粗
        Paint paint = getPaint();
        // FILL_AND_STROKE makes the stroke width add to each glyph's filled shape, so a larger
        // textWeight draws thicker text.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(textWeight);

        // The base colour is applied even when changeTextColor is false, and in that case setCheck
        // never changes it again.
        setTextColor(normalTextColor);
        if (changeBg) {
            // The background tint is set once here and does not follow the checked state later.
            int checkColor = Color.parseColor("#0670e8");
            Drawable background = getBackground();
            if (background != null) {
                // 设置背景
                background.setColorFilter(checkColor, PorterDuff.Mode.SRC_IN);
            }
        }

        // 按当前选中状态显示
        setCheck(checked);
    }

    /**
     * Text colour follows the checked flag only when changeTextColor is set. When drawable is
     * null, the icon steps are skipped and whatever compound drawables were set before stay in
     * place.
     */
    public void setCheck(boolean checked) {
        // 高亮状态色
        int checkColor = Color.parseColor("#0670e8");
        this.checked = checked;

        // 文本颜色
        if (changeTextColor) {
            setTextColor(checked ? checkColor : normalTextColor);
        }
        // 图标
        if (drawable != null) {
            // SRC_IN keeps the icon's alpha shape but replaces its colour; unchecked, or with
            // changeDrawable off, any earlier tint is cleared.
            if (checked && changeDrawable) {
                drawable.setColorFilter(checkColor, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.clearColorFilter();
            }
            setShowDrawable(drawable);
        }
    }

    public void setDrawable(@DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        setDrawable(drawable);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Resets checked to false, so a new icon always starts untinted even if the view was
        // checked before.
        setCheck(false);
    }

    private void setShowDrawable(Drawable drawable) {
        if (drawable != null) {
            // Both sizes must be positive; for example, width 24 with height 0 falls back to the
            // drawable's intrinsic size.
            if (drawableHeight > 0 && drawableWidth > 0) {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // Padding is applied only when text is present, so an icon-only view is not pushed
            // off-centre by the gap.
            if (!TextUtils.isEmpty(getText())) {
                setCompoundDrawablePadding(drawablePadding);
            } else {
                setCompoundDrawablePadding(0);
            }
        } else {
            setCompoundDrawablePadding(0);
        }

        if (location == 0) {
            setCompoundDrawables(drawable, null, null, null);
        } else if (location == 1) {
            setCompoundDrawables(null, drawable, null, null);
        } else if (location == 2) {
            setCompoundDrawables(null, null, drawable, null);
        } else if (location == 3) {
            setCompoundDrawables(null, null, null, drawable);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        // 文字加粗
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.textWeight);

        // Only redraws; the stroke change does not trigger a new measure.
        invalidate();
    }
}
