/*
 * Custom view that draws a stepped ruler and lets the user pick one of stepCount steps. The ruler
 * is stepCount - 1 filled trapezoids whose heights rise linearly from minTickHeight to
 * maxTickHeight. Labels 1 to stepCount sit beneath it, and an optional thumb drawable marks the
 * current step. computeStepWidth derives stepWidth from the view width during measure and size
 * changes, and both onDraw and onTouchEvent depend on it. Touch and setCurrentStep clamp the step
 * to 1..stepCount and notify stepChangeListener only when it changes.
 */
package com.pelvelix.newprint.wifi.view;

import stepbar.StepChangeListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;

public class StepSeekBar extends View {

    public int     stepCount = 6;
    /**
     * 1-based; the setters keep it within 1..stepCount.
     */
    public int     currentStep = 1;

    /**
     * The dp notes describe defaults only; after the constructor, every size field holds pixels.
     */
    public float   stepGap        = 16f; // dp
    public float   minTickHeight  = 18f; // dp，第1格极小
    public float   maxTickHeight  = 36f; // dp，第6格极大
    public float   thumbSize      = 26.4f; // dp，拖拽小球直径
    public float   labelSpacing   = 20f; // dp，刻度下到数字上
    /**
     * Pixel width of one ruler segment, 0 until computeStepWidth has run.
     */
    public float stepWidth = 0;
    public float   trackOffset   = 4f; // dp，进度条下到刻度
    public float   labelOffset   = 8f; // dp，数字下到底

    public int activeColor    = Color.parseColor("#007AFF");
    public int inactiveColor  = Color.parseColor("#E0E0E0");
    public int textColor      = Color.BLACK;

    public final Paint tickPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for each segment, so onDraw allocates no path.
     */
    public final Path  tickPath   = new Path();

    public StepChangeListener stepChangeListener;
    /**
     * Only set from XML attributes; while it is null, no thumb is drawn.
     */
    public Drawable thumbDrawable;

    public StepSeekBar(Context context) {
        this(context, null);
    }

    public StepSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepSeekBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.StepSeekBar);
            stepCount = a.getInt(8, 6);
            currentStep = a.getInt(3, 1);
            // getDimension already returns pixels, so only the fallback defaults go through
            // dpToPx.
            stepGap = a.getDimension(4, dpToPx(16));
            minTickHeight = a.getDimension(1, dpToPx(18));
            maxTickHeight = a.getDimension(0, dpToPx(36));
            thumbSize = a.getDimension(11, dpToPx(26.4f));
            labelSpacing = a.getDimension(6, dpToPx(20));
            trackOffset = a.getDimension(5, dpToPx(4));
            labelOffset = a.getDimension(9, dpToPx(8));
            activeColor = a.getColor(7, activeColor);
            inactiveColor = a.getColor(12, inactiveColor);
            textColor = a.getColor(2, textColor);
            thumbDrawable = a.getDrawable(10);
            a.recycle();
        } else {
            // Without attributes, the dp defaults are converted in place once; converting again
            // would scale them twice.
            stepGap = dpToPx(stepGap);
            minTickHeight = dpToPx(minTickHeight);
            maxTickHeight = dpToPx(maxTickHeight);
            thumbSize = dpToPx(thumbSize);
            labelSpacing = dpToPx(labelSpacing);
            trackOffset = dpToPx(trackOffset);
            labelOffset = dpToPx(labelOffset);
        }

        tickPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values below 1 become 1, and a smaller count pulls currentStep down without calling the
     * listener. stepWidth is recomputed at once when the view has a width, and again on the
     * measure that requestLayout triggers.
     */
    public void setStepCount(int stepCount) {
        if (stepCount < 1) stepCount = 1;
        if (stepCount == this.stepCount) return;
        this.stepCount = stepCount;
        if (currentStep > stepCount) currentStep = stepCount;
        if (getWidth() > 0) {
            computeStepWidth(getWidth());
        }
        requestLayout();
        invalidate();
    }

    /**
     * Clamps the value, so 9 with six steps becomes 6. It redraws and notifies only when the
     * clamped value differs from the current one.
     */
    public void setCurrentStep(int step) {
        if (step < 1) step = 1;
        if (step > stepCount) step = stepCount;
        if (step != currentStep) {
            currentStep = step;
            invalidate();
            if (stepChangeListener != null) {
                stepChangeListener.onStepChanged(step);
            }
        }
    }

    public void setOnStepChangeListener(StepChangeListener listener) {
        this.stepChangeListener = listener;
    }

    /**
     * Returns the number of steps, not the selected one.
     */
    public Integer getStep() {
        return stepCount;
    }

    public Integer getCurrentStep() {
        return currentStep;
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect textBounds = new Rect();
        textPaint.getTextBounds("1", 0, 1, textBounds);

        // The height stacks the tallest segment, the label gaps, the height of a rendered "1" and
        // 10dp of slack. At density 1 with default sizes, that is 78 px plus the text height.
        int desiredHeight = (int) (maxTickHeight + labelSpacing + trackOffset + labelOffset + textBounds.height() + dpToPx(10));
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // The width is always the spec size, even for wrap_content; onSizeChanged recomputes
        // stepWidth if the final width differs.
        computeStepWidth(widthSize);

        setMeasuredDimension(widthSize, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeStepWidth(w);
    }

    /**
     * For n steps, n - 1 segments and n - 1 gaps share the padded width. With 600 px, six steps
     * and a 16 px gap, stepWidth is (600 - 5 * 16) / 5 = 104, while a single step gets the whole
     * width.
     */
    public final void computeStepWidth(int w) {
        int availableWidth = w - getPaddingLeft() - getPaddingRight();
        if (stepCount <= 1) {
            stepWidth = availableWidth;
        } else {
            // 已知：总宽 = (n - 1) * stepWidth + (n - 1) * gap
            stepWidth = (availableWidth - (stepCount - 1) * stepGap) / (stepCount - 1);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float contentLeft = getPaddingLeft();
        float contentRight = getPaddingRight();

        int height    = getHeight();
        Rect textBounds = new Rect();
        textPaint.getTextBounds("1", 0, 1, textBounds);
        // The layout is worked out upward from the bottom. Labels are drawn on a baseline 5dp
        // above the bottom edge, and textY sits a text height plus labelOffset above that.
        // rulerBaseline sits labelSpacing plus trackOffset above textY, because its two halves of
        // labelSpacing add up to one.
        int textHeight = textBounds.height();

        // 底部 Y（底到数字）
        float baseline = height - dpToPx(5);

        // 底部数字 Y
        float textY = baseline - textHeight - labelOffset;

        // 新数轴最底部 Y（数字上 labelSpacing）
        float rulerBaseline = textY - labelSpacing/2f - labelSpacing/2f - trackOffset;

        // 绘制刻度（位于轨道上方 trackOffset）
        for (int i = 1; i < stepCount; i++) {
            // Segment i owns the slot from (i - 1) * (stepWidth + stepGap) to i * (stepWidth +
            // stepGap). Insetting both ends by half a gap leaves exactly stepWidth drawn, so with
            // 104 and 16, segment 1 spans 8 to 112 and segment 2 spans 128 to 232.
            float leftX  = contentLeft + (i - 1) * (stepWidth + stepGap);
            float rightX = contentLeft + i * (stepWidth + stepGap);

            // The segment edges get evenly spaced heights, and segment i runs from fraction (i -
            // 1) / (n - 1) to i / (n - 1) of the range. With six steps, 18 and 36, segment 1 rises
            // from 18 to 21.6 and segment 5 from 32.4 to 36. The loop only runs when n is 2 or
            // more, so n - 1 is never zero.
            float proportion = (float)(i - 1) / (stepCount - 1);
            float heightLeft = (maxTickHeight - minTickHeight) * proportion + minTickHeight;

            float proportionRight = (float)i / (stepCount - 1);
            float heightRight = (maxTickHeight - minTickHeight) * proportionRight + minTickHeight;

            leftX  += stepGap / 2f;
            rightX -= stepGap / 2f;

            tickPath.reset();
            tickPath.moveTo(leftX,  rulerBaseline);
            tickPath.lineTo(leftX,  rulerBaseline - heightLeft);
            tickPath.lineTo(rightX, rulerBaseline - heightRight);
            tickPath.lineTo(rightX, rulerBaseline);
            tickPath.close();

            // Segments left of the current step are active; with currentStep 3, segments 1 and 2
            // use activeColor.
            tickPaint.setColor(i < currentStep ? activeColor : inactiveColor);
            canvas.drawPath(tickPath, tickPaint);
        }

        // 绘制数字 + 拖拽小球
        for (int i = 1; i <= stepCount; i++) {
            // Label i and the thumb sit on the slot boundary (i - 1) * (stepWidth + stepGap); a
            // single step is centred in the content width instead.
            float centerX;
            if (stepCount == 1) {
                centerX = contentLeft + stepWidth / 2f;
            } else {
                centerX = contentLeft + (i - 1) * (stepWidth + stepGap);
            }

            // 首尾数字微调对齐刻度边缘
            float textX = centerX;
            // The end labels move inside the ruler: label 1 to the left edge of segment 1 plus
            // 1dp, and the last label to the right edge of the last segment minus 1dp. With 104
            // and 16 px at density 1, they land at 9 and 591 instead of 0 and 600, and the thumb
            // still uses centerX.
            if (i == 1 && stepCount > 1) {
                textX = contentLeft + stepGap / 2f + dpToPx(1);
            } else if (i == stepCount && stepCount > 1) {
                textX = contentLeft + (stepCount - 1) * (stepWidth + stepGap) - stepGap / 2f - dpToPx(1);
            }

            canvas.drawText(String.valueOf(i), textX, baseline, textPaint);


            // 拖拽小球垂直居中于当前刻度
            if (i == currentStep && thumbDrawable != null) {

                float toTickH;
                if (stepCount <= 1) {
                    toTickH = minTickHeight;
                } else if (i == 1) {
                    toTickH = minTickHeight;
                } else if (i == stepCount) {
                    toTickH = maxTickHeight;
                } else {
                    // Inner steps take the mean of two heights on a scale of n - 2 intervals; with
                    // six steps and step 3, that is (22.5 + 27) / 2 = 24.75. This branch needs 1 <
                    // i < n, so n - 2 is at least 1.
                    float proportionLeft = (float)(i - 2) / (stepCount - 2);
                    float heightLeft = (maxTickHeight - minTickHeight) * proportionLeft + minTickHeight;
                    float proportionRight = (float)(i - 1) / (stepCount - 2);
                    float heightRight = (maxTickHeight - minTickHeight) * proportionRight + minTickHeight;
                    toTickH = (heightLeft + heightRight) / 2f;
                }

                // The thumb is centred half that height above rulerBaseline, then raised by
                // trackOffset.
                float thumbCenterY = rulerBaseline - toTickH/2 - trackOffset;

                int thumbLeft   = (int) (centerX - thumbSize / 2);
                int thumbTop    = (int) (thumbCenterY - thumbSize / 2);
                int thumbRight  = (int) (centerX + thumbSize / 2);
                int thumbBottom = (int) (thumbCenterY + thumbSize / 2);

                thumbDrawable.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);
                thumbDrawable.draw(canvas);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only down and move pick a step, while up and cancel go to View. Returning true from a
        // down keeps the following moves coming, whereas a down in the padding returns false and
        // drops that gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float contentLeft = getPaddingLeft();
            float contentRight = getPaddingRight();
            float w = getWidth();
            if (x < contentLeft || x > w - contentRight) return false;
            float relativeX = x - contentLeft;
            // After computeStepWidth this sum equals the padded width. It is zero or less only
            // when there is no room or a single step, and both cases select step 1.
            float totalW = stepWidth*(stepCount - 1) + stepGap*(stepCount - 1);
            if (totalW <= 0) {
                setCurrentStep(1);
                return true;
            }
            float per = totalW / Math.max(1, stepCount - 1);
            // Rounds to the nearest label, since per is one slot width. With 120 px, x = 50 gives
            // (50 + 60) / 120 = 0.9, which is step 1, and x = 70 gives 1.08, which is step 2.
            int step = (int) ((relativeX + per/2) / per) + 1;
            if (step < 1) step = 1;
            if (step > stepCount) step = stepCount;
            setCurrentStep(step);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
