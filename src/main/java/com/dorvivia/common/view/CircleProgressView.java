/*
 * Draws a circular progress ring: a full background circle and, over it, an arc swept clockwise
 * from the top in proportion to progress out of 100, with an optional centred percentage label.
 * The constructors that receive attributes read the colours and the label flag before init builds
 * the paints, so the paints take those colours. setProgress stores the value and redraws.
 */
package com.dorvivia.common.view;

import android.util.TypedValue;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorvivia.common.R;

public class CircleProgressView extends View {
    public int backgroundColor = Color.parseColor("#dddddd");
    public int progressColor = Color.parseColor("#0670E8");
    // 当前进度
    public int progress = 0;
    // 最大进度
    public final int maxProgress = 100;
    // 宽度
    public final int strokeWidth = 8;
    public Paint circlePaint;
    public Paint progressPaint;
    public TextPaint textPaint;
    public boolean showText = false;

    /**
     * Without attributes, the field defaults for the colours and the label stay in effect.
     */
    public CircleProgressView(Context context) {
        super(context);
        // 初始化画笔
        init();
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because init copies the colour fields into the paints
        // when it creates them.
        readAttributes(attrs);
        init();
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        init();
    }

    /**
     * Both ring paints share the fixed 8 px stroke; the label paint is white at 12sp.
     */
    public final void init() {
        // 初始化背景画笔
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        // 设置宽度
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(backgroundColor);

        // 初始化进度圈画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);

        textPaint = new TextPaint();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));
        textPaint.setColor(Color.WHITE);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Missing attributes fall back to the same colours as the field initializers.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        backgroundColor = a.getColor(R.styleable.CircleProgressView_circle_progress_background_color, Color.parseColor("#dddddd"));
        progressColor = a.getColor(R.styleable.CircleProgressView_circle_progress_color, Color.parseColor("#0670E8"));
        showText = a.getBoolean(R.styleable.CircleProgressView_circle_progress_show_text, false);
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The centre is half the measured size, and the ring radius is half the width minus half
        // the stroke in integer arithmetic, e.g. 100 px wide gives 50 - 4 = 46. The sweep is
        // progress out of 100 in degrees, e.g. 25 gives 90.
        super.onDraw(canvas);
        // 圆心的x坐标
        int centre_x = getMeasuredWidth() / 2;
        // 圆心的y坐标
        int centre_y = getMeasuredHeight() / 2;
        // 设置圆环的半径
        float radius = getMeasuredWidth() / 2 - strokeWidth / 2;
        // 绘制圆圈，进度条背景
        canvas.drawCircle(centre_x, centre_y, radius, circlePaint);
        // 设置大当前进度的扇形弧度
        int sweepAngle = (int) (progress / ((float) maxProgress) * 360);
        float offset = strokeWidth / 2.0f;
        // Start angle 270 is the top of the oval, and positive sweeps go clockwise. Insetting the
        // bounds by half the stroke matches the background circle when the view is square.
        canvas.drawArc(offset, offset, getMeasuredWidth() - offset, getMeasuredHeight() - offset, 270, sweepAngle, false, progressPaint);
        if (showText) {
            // The label is a percent sign followed by the value, e.g. "%40".
            String str = "%" + progress;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.bottom - fm.top;
            //居中显示文字
            float textWidth = textPaint.measureText(str);
            // Centres the text horizontally by half its measured width. Vertically, it places the
            // baseline half the text height below the centre, less the descent.
            canvas.drawText(str, 0, str.length(), centre_x - textWidth / 2
                    , centre_y + (textHeight / 2 - fm.descent), textPaint);
        }
    }

    // 设置当前的进度
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShowText(boolean show) {
        // The flag is read only in onDraw.
        this.showText = show;
    }
}
