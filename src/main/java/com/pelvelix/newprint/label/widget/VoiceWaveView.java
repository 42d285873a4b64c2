/*
 * Draws four rounded vertical bars whose heights follow signal, a level read on a 0 to 100 scale,
 * centred vertically inside the padding. onMeasure stores the usable height that onDraw scales by.
 * Each constructor starts a looping ValueAnimator from the current signal down to 0. setSignal
 * stores a new level and replaces any earlier animator held in the field with a single 500 ms run
 * from that level to 0; both kinds of animator report to a WaveAnimatorListener.
 */
package com.pelvelix.newprint.label.widget;

import voice.WaveAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoiceWaveView extends View {
    @ColorInt
    public final int waveColor = Color.BLUE;
    public float signal = 100;
    // 设置波形图宽度和圆角半径
    public final float barWidth = 5;
    public final float cornerRadius = 5;
    public float availableHeight;

    public VoiceWaveView(Context context) {
        super(context);
        startWaveAnimation();
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startWaveAnimation();
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startWaveAnimation();
    }

    public ValueAnimator animator = null;

    /**
     * Reverse repeat makes the value run from signal to 0 and back again in 600 ms legs, without
     * end.
     */
    public final void startWaveAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(signal, 0);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.cancel();
        animator.addUpdateListener(new WaveAnimatorListener(this,1));
        animator.start();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int displayWidth = getMeasuredWidth();
        int displayPadding = getPaddingStart() + getPaddingEnd();
        // Integer division happens before widening: a content width of 300 gives an interval of
        // 100, so the bars start at x = 0, 100, 200 and 300.
        float barInterval = (displayWidth - displayPadding) / 3;
        float[] weights = new float[]{0.5f, 1f, 1f, 0.5f};

        int count = weights.length;

        canvas.save();
        canvas.translate(this.getPaddingStart(),this.getPaddingTop());
        for (int i = 0; i < count; i++) {
            float weight = weights[i];
            // 绘制单个音波条
            canvas.save();
            // The level is floored at 5 and capped at 100 before scaling: signal 50,
            // availableHeight 80 and weight 0.5 give 0.5 * 80 * 0.5 = 20 pixels, and a signal of 2
            // still draws at 5 percent.
            float signal = Float.max(this.signal, 5f);
            float target = signal / 100f;
            float max = Float.min(target, 1f);
            float barHeight = (max * availableHeight) * weight; // 获取音波条高度

            // 将音波条垂直居中
            canvas.translate(0, availableHeight / 2f - barHeight / 2f);
            RectF bar = new RectF(0, 0, barWidth, barHeight);

            Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            barPaint.setStyle(Paint.Style.FILL);
            barPaint.setColor(waveColor);

            // 绘制圆角矩形
            canvas.drawRoundRect(bar, cornerRadius, cornerRadius, barPaint);
            canvas.restore();
            canvas.translate(barInterval, 0);
        }
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super so the measured size is set; onDraw scales by this value, which stays 0
        // until the first measure.
        availableHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }
    public void setSignal(float value) {
        this.signal = value;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.signal, 0);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.cancel();
        animator.addUpdateListener(new WaveAnimatorListener(this, 0));
        animator.start();
    }
}
