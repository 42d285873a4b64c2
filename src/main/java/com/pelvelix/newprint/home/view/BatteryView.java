/*
 * Draws a battery level as a filled rounded rectangle sized by progress out of maxValue, coloured
 * by comparing progress with fixed thresholds. The XML constructors read progress, maxValue and
 * mode from attributes and clamp them. onMeasure stores the measured size that getRangeRect later
 * uses, and setProgress caps the value and requests a redraw.
 */
package com.pelvelix.newprint.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.yalantis.ucrop.util.DensityUtil;

public class BatteryView extends View {

    /**
     * 进度最大值
     */
    public int maxValue = 100;
    /**
     * 当前进度值
     */
    public int progress = maxValue;
    /**
     * 0：垂直，其他：水平
     */
    public int mode = 0;
    /**
     * 电量格位
     */
    public final int[] thresholds = {20, 40};
    /**
     * 各电量格位对应的颜色
     * <p>
     * FA2C19 低电
     * FFB703 中间
     */
    public final int[] levelColors = new int[]{
            Color.parseColor("#FA2C19"),
            Color.parseColor("#FFB703")};
    /**
     * 电量充足时的颜色
     */
    public final int fullColor = Color.parseColor("#09BE4F");

    public Paint paint = null;

    /**
     * Measured size including padding, copied in onMeasure; getRangeRect subtracts the padding
     * from these.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Set in initPaint to 2 dp converted to pixels, and used for both corner radii.
     */
    public int cornerRadius = 0;

    public BatteryView(Context context) {
        super(context);
        // The one-argument constructor reads no attributes, so progress keeps its field default of
        // maxValue, which is a full battery.
        initPaint();
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initPaint();
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fullColor);
        cornerRadius = DensityUtil.dip2px(getContext(), 2);
    }

    /**
     * 读取用户配置信息
     *
     * @param attrs
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BatteryView);
        // Indices 2, 1 and 3 are positions in the BatteryView styleable array. When the attribute
        // is absent, progress defaults to 0 here, unlike the field default.
        progress = ta.getInteger(2, 0);
        maxValue = ta.getInteger(1, 100);
        mode = ta.getInteger(3, 0);

        // maxValue is forced to at least 1 before progress is capped, so the division by maxValue
        // in getRangeRect gets a positive value from attributes. For example, progress 150 with
        // max 0 becomes max 1 and progress 1.
        if (progress < 0) {
            progress = 0;
        }
        if (maxValue <= 0) {
            maxValue = 1;
        }
        if (progress > maxValue) {
            progress = maxValue;
        }
        ta.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置当前画笔颜色
        if (levelColors != null && thresholds != null && levelColors.length == thresholds.length) {
            int color = fullColor;
            for (int i = 0; i < thresholds.length; i++) {
                if (progress > thresholds[i]) {
                    continue;
                }
                color = levelColors[i];
                break;
            }
            paint.setColor(color);
        }

        canvas.drawRoundRect(getRangeRect(), cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    private RectF getRangeRect() {
        float left;
        float top;
        float right;
        float bottom;
        RectF rectF;
        if (mode == 0) {
            // 垂直显示
            int availableWidth = width - getPaddingStart() - getPaddingEnd();
            int availableHeight = height - getPaddingTop() - getPaddingBottom();
            // Vertical mode fills from the bottom by cutting the empty share off the top. With
            // maxValue 100, progress 25 and 40 px available, exceptHeight is 75/100 × 40 = 30,
            // which leaves a 10 px fill.
            float exceptHeight = (maxValue - progress) * 1.f / maxValue * availableHeight;

            top = getPaddingTop() + exceptHeight;
            left = getPaddingStart();
            right = left + availableWidth;
            bottom = height - getPaddingBottom();

            rectF = new RectF(left, top, right, bottom);
        } else {
            // 水平
            int availableWidth = width - getPaddingStart() - getPaddingEnd();
            // Horizontal mode fills from the start edge. For example, progress 25 of 100 over 80
            // px gives a bar 20 px wide.
            float exceptWidth = progress * 1.f / maxValue * availableWidth;

            top = getPaddingTop();
            left = getPaddingStart();
            right = left + exceptWidth;
            bottom = height - getPaddingBottom();

            rectF = new RectF(left, top, right, bottom);
        }
        return rectF;
    }

    /**
     * 设置当前进度值，超过最大值时取最大值
     *
     * @param value
     */
    public void setProgress(int value) {
        progress = value > maxValue ? maxValue : value;
        invalidate(); // 触发重新绘制
    }
}
