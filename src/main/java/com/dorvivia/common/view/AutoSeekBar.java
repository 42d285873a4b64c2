/*
 * Draws a horizontal slider over a range of whole numbers, with a rounded track, a filled segment
 * from a centre value to the current value, optional marker dots at chosen values, and a painted
 * or drawable thumb that carries the value as text. The constructor sets defaults and reads XML
 * attributes. onMeasure either derives the width from the pixel step per value or, for an exact
 * width, derives the step from the width; getPositionOf, onDraw and onTouchEvent all share that
 * step to map values to x positions and back. Touches move the value in whole steps and report
 * start, change and stop to a ProgressListener.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.dorvivia.common.R;

import app.imageview.ProgressListener;
import app.imageview.ProgressTextCallback;

/**
 * 自定义SeekBar
 */
public class AutoSeekBar extends View {

    /**
     * Track thickness setting in pixels; onDraw makes the bar only two thirds of this tall, from
     * cy - h/3 to cy + h/3.
     */
    public int progressHeight;
    /**
     * Pixels between two neighbouring values, not the track length; getPositionOf multiplies by
     * it, touch handling divides by it, and onMeasure replaces it when the width is exact.
     */
    public float progressWidth;
    /**
     * Thumb radius in pixels, also kept as a gap at each end of the track so that the thumb at min
     * or max stays inside the view.
     */
    public int thumbRadius;
    public int progressRadius;
    /**
     * Left inset before the track in pixels; it starts at the default text size and onMeasure adds
     * the view's own left padding to it.
     */
    public float paddingLeft;
    /**
     * View padding already folded into paddingLeft and paddingRight, so each onMeasure pass adds
     * only the change since the last pass.
     */
    private int addedPaddingLeft, addedPaddingRight;
    /**
     * 手指按下滑块,手指离开滑块,是否正在处理滑块滑动事件
     */
    public boolean thumbPressed;
    /**
     * When true, onDraw keeps the label size even if the text is wider than the thumb.
     */
    public boolean textSizeForced;
    public int maxProgress;
    public int minProgress;
    /**
     * Value the filled segment starts from; markers between it and progress take progressColor.
     */
    public int centerProgress;
    public int progress;
    /**
     * Count of selectable values including both ends, which gives one less gap for the width
     * calculation.
     */
    public int totalProgress;

    public int thumbStrokeWidth;
    public float paddingRight, paddingTop, paddingBottom;
    /**
     * Set by onMeasure; onDraw takes the track end from measuredWidth and the centre line from
     * measuredHeight.
     */
    public int measuredWidth, measuredHeight;
    public float textMargin;
    public int textSize;
    public int textColor;
    public String textSuffix;

    public int progressColor = Color.BLACK;
    public int progressBackgroundColor;
    public int thumbOutColor = Color.BLACK;
    public int thumbColor = Color.BLACK;

    public Paint.Style thumbStyle;
    public Paint.Style thumbOutStyle;
    public Typeface typeface;

    public ProgressListener listener;//进度变化监听
    public ProgressTextCallback progressChangedListener;//进度变化文字信息回调
    /**
     * Set on a down event; it gates drag handling and the onStopTouch report.
     */
    public boolean touching;
    /**
     * 0 draws the outer ring always, 1 only while the thumb is pressed, and any other value never.
     */
    public int outThumbStyle;

    public final Context context;
    /**
     * Progress values that get a marker dot; the label grows and the thumb grows at these values.
     */
    public int[] values;
    /**
     * Dot radii paired by index with values.
     */
    public int[] valueRadius;

    /**
     * When set, it is drawn instead of the painted circles, in the square of side 2 * thumbRadius
     * around the thumb centre.
     */
    public Drawable thumbDrawable;
    public final Paint paint;
    public final Paint textPaint;

    public AutoSeekBar(Context context) {
        this(context, null);
    }

    public AutoSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets pixel defaults from display metrics first, then overrides them from XML attributes when
     * attrs is given; totalProgress and the text paint are set last so that they use the final
     * values.
     */
    public AutoSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        thumbStyle = Paint.Style.STROKE;
        thumbOutStyle = Paint.Style.STROKE;
        typeface = Typeface.DEFAULT;
        thumbStrokeWidth = 0;
        textColor = Color.BLACK;
        textSuffix = "";
        touching = false;
        outThumbStyle = 0;
        thumbPressed = false;
        textSizeForced = false;
        this.context = context;
        // 线条画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        progressHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());//进度条的高度
        progressWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());//进度条的宽度
        thumbRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());//滑块半径
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        // Side insets take the default 14sp text size in pixels before any textSize attribute is
        // read, so a larger android:textSize does not widen them.
        paddingLeft = paddingRight = textSize;
        paddingTop = paddingBottom = 0;
        progressRadius = progressHeight / 2;//进度条二端圆角的半径
        progressBackgroundColor = Color.GRAY;
        progress = 0;
        maxProgress = 100;
        minProgress = 0;
        textMargin =0.0f;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSeekBar);
            //保持属性名字一致，获取android原生属性
            typeface = Typeface.defaultFromStyle(a.getInt(R.styleable.AutoSeekBar_android_textStyle, 0));

            thumbDrawable = a.getDrawable(R.styleable.AutoSeekBar_thumb_drawable);
            progress = a.getInt(R.styleable.AutoSeekBar_android_progress, 0);
            maxProgress = a.getInt(R.styleable.AutoSeekBar_android_max, 100);
            minProgress = a.getInt(R.styleable.AutoSeekBar_android_min, 0);
            centerProgress = a.getInt(R.styleable.AutoSeekBar_center, 0);
            textColor = a.getColor(R.styleable.AutoSeekBar_android_textColor, Color.BLACK);
            textSize = a.getDimensionPixelSize(R.styleable.AutoSeekBar_android_textSize, textSize);
            progressColor = a.getColor(R.styleable.AutoSeekBar_progress_color, Color.BLACK);
            progressBackgroundColor = a.getColor(R.styleable.AutoSeekBar_progress_background_color, Color.GRAY);
            thumbRadius = a.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_radius, thumbRadius);
            progressHeight = a.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_height, progressHeight);
            progressWidth = a.getDimension(R.styleable.AutoSeekBar_progress_width, progressWidth);
            // Without a progress_radius attribute the radius is half of the height read on the
            // line above.
            progressRadius = a.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_radius, progressHeight / 2);
            outThumbStyle = a.getInt(R.styleable.AutoSeekBar_thumb_out_mode, 0);

            // Both thumb style attributes map 0 to FILL, 1 (the default) to STROKE and any other
            // value to FILL_AND_STROKE.
            int ts = a.getInt(R.styleable.AutoSeekBar_thumb_style, 1);
            thumbStyle = ts == 0 ? Paint.Style.FILL : (ts == 1 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
            int tos = a.getInt(R.styleable.AutoSeekBar_thumb_out_style, 1);
            thumbOutStyle = tos == 0 ? Paint.Style.FILL : (tos == 1 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);

            thumbStrokeWidth = a.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_stroke, thumbStrokeWidth);
            thumbColor = a.getColor(R.styleable.AutoSeekBar_thumb_color, Color.BLACK);
            thumbOutColor = a.getColor(R.styleable.AutoSeekBar_thumb_out_color, Color.BLACK);
            // A missing textSuffix attribute falls back to the degree sign, while a view built
            // without attrs keeps the empty suffix set earlier.
            textSuffix = a.getString(R.styleable.AutoSeekBar_textSuffix);
            if (textSuffix == null) {
                //自定义属性名字，用于获取文字的后缀
                textSuffix = "°";
            }

            // Markers and their radii come as comma-separated integers such as "20,50,80" and
            // "6,8,6".
            String values = a.getString(R.styleable.AutoSeekBar_progress_values);
            String valuesRadius = a.getString(R.styleable.AutoSeekBar_progress_values_radius);
            if (!TextUtils.isEmpty(values)) {
                String[] split = values.split(",");
                this.values = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    try {
                        // One entry that fails to parse, such as the " 50" in "20, 50", drops the
                        // whole array.
                        this.values[i] = Integer.parseInt(split[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.values = null;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(valuesRadius)) {
                String[] split = valuesRadius.split(",");
                valueRadius = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    try {
                        valueRadius[i] = Integer.parseInt(split[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        valueRadius = null;
                        break;
                    }
                }
            }

            // Markers survive only as matching pairs: with "20,50,80" and "6,8" the lengths 3 and
            // 2 differ, so both arrays become null and no markers are drawn.
            if (this.values == null || this.valueRadius == null || this.values.length != this.valueRadius.length) {
                this.values = null;
                this.valueRadius = null;
            }

            a.recycle();
        }

        // Min 0 and max 100 give 101 values and 100 gaps; only this line and setTotalProgress set
        // this field, and the min and max setters leave it unchanged.
        totalProgress = maxProgress - minProgress + 1;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
    }

    /**
     * 指定值处滑块的半径，拥有特殊圆点的值半径更大
     */
    public final int getThumbRadiusAt(int progress) {
        // The enlargement is the fixed dp_1 dimension, whatever the matching entry in valueRadius
        // holds.
        if (values != null) {
            for (int p : this.values) {
                if (p == progress) {
                    return thumbRadius + (int) getResources().getDimension(R.dimen.dp_1);
                }
            }
        }
        return thumbRadius;
    }

    /**
     * 指定值在控件中的位置
     */
    public final float getPositionOf(int progress) {
        // Offset from paddingLeft, so callers add paddingLeft; with step 3.6 and radius 40, a
        // value 10 above min lands at 10 * 3.6 + 40 = 76.
        return (progress - minProgress) * progressWidth + thumbRadius;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // wrap_content
        paddingLeft += getPaddingLeft() - addedPaddingLeft;
        paddingRight += getPaddingRight() - addedPaddingRight;
        addedPaddingLeft = getPaddingLeft();
        addedPaddingRight = getPaddingRight();
        // Without an exact width the view asks for one progressWidth per gap plus the thumb
        // diameter and both paddings.
        int width = (int) ((totalProgress - 1) * progressWidth + thumbRadius * 2 + paddingLeft + paddingRight);
        if (widthMode == MeasureSpec.EXACTLY) {
            // match_parent、accurate
            progressWidth = (widthSize - paddingLeft - paddingRight - thumbRadius * 2) / (float) (totalProgress - 1);
            width = widthSize;
        }
        measuredWidth = width;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The vertical padding is reread from the view on each pass, so unlike the sides it does
        // not build up.
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        int height = (int) (thumbRadius * 2 + paddingTop + paddingBottom);
        if (heightMode == MeasureSpec.EXACTLY) {
            // match_parent、accurate
            int blankHeight = heightSize - thumbRadius * 2;
            paddingTop += blankHeight / 2.0f;
            paddingBottom += blankHeight / 2.0f;
            height = heightSize;
        }
        // The reported height is 2 px more than computed, and measuredHeight keeps that figure for
        // the centre line.
        measuredHeight = height + 2;

        setMeasuredDimension(width, measuredHeight);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The callback's text wins; an empty or null result falls back to the value plus
        // textSuffix, so 45 and "°" give "45°".
        String progressString = "";
        if (progressChangedListener != null) {
            progressString = progressChangedListener.getProgressText(progress);
        }
        if (TextUtils.isEmpty(progressString)) {
            progressString = progress + textSuffix;
        }
        float cy = measuredHeight * 1.0f / 2;
        //画进度条前面的一条线
        paint.setColor(progressBackgroundColor);
        paint.setStyle(Paint.Style.FILL);
        // The background track runs between the thumb centres at min and max, so its rounded ends
        // sit under the end thumbs.
        float left = paddingLeft + thumbRadius;
        float top = cy - progressHeight * 1.0f / 3;
        float right = measuredWidth - paddingRight - thumbRadius;
        float bottom = cy + progressHeight * 1.0f / 3;
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, progressRadius, progressRadius, paint);
        //画第二条进度条
        paint.setColor(progressColor);
        // The filled segment always starts at centerProgress; it has square ends when that centre
        // lies inside the range and rounded ends only when it equals minProgress.
        if (centerProgress != minProgress) {
            float left1 = paddingLeft + getPositionOf(centerProgress);
            float top1 = cy - progressHeight * 1.0f / 3;
            float right1 = paddingLeft + getPositionOf(progress);
            float bottom1 = cy + progressHeight * 1.0f / 3;
            RectF rectF1 = new RectF(left1, top1, right1, bottom1);
            canvas.drawRoundRect(rectF1, 0, 0, paint);
        } else {
            float left1 = paddingLeft + getPositionOf(centerProgress);
            float top1 = cy - progressHeight * 1.0f / 3;
            float right1 = paddingLeft + getPositionOf(progress);
            float bottom1 = cy + progressHeight * 1.0f / 3;
            RectF rectF1 = new RectF(left1, top1, right1, bottom1);
            canvas.drawRoundRect(rectF1, progressRadius, progressRadius, paint);
        }
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                int p = values[i];
                // A marker is filled when it lies between centerProgress and progress inclusive,
                // in either direction; with centre 50 and progress 30, markers from 30 to 50 are
                // coloured.
                if ((p >= centerProgress && p <= progress) || (p >= progress && p <= centerProgress)) {
                    paint.setColor(progressColor);
                } else {
                    paint.setColor(progressBackgroundColor);
                }
                // Each dot uses thumbRadius when no radii are set, otherwise the entry at the same
                // index, reusing the last entry when setValues and setValueRadius give more values
                // than radii.
                canvas.drawCircle(paddingLeft + getPositionOf(p), cy, valueRadius == null ? thumbRadius : valueRadius.length > i ? valueRadius[i] : valueRadius[valueRadius.length - 1], paint);
            }
        }
        //画进度滑块
        if (thumbDrawable != null) {
            float l1 = paddingLeft + getPositionOf(progress);
            // The drawable bounds use the plain thumbRadius, so they do not grow on marker values
            // as the painted thumb does.
            thumbDrawable.setBounds((int) (l1 - thumbRadius), (int) (cy - thumbRadius), (int) (l1 + thumbRadius), (int) (cy + thumbRadius));
            thumbDrawable.draw(canvas);
        } else {
            if (outThumbStyle == 0 || (outThumbStyle == 1 && thumbPressed)) {
                //画滑块外层
                paint.setColor(thumbOutColor);
                paint.setStyle(thumbOutStyle);
                paint.setStrokeWidth(thumbStrokeWidth);
                // The outer circle adds half the stroke width, so radius 40 with stroke 6 gives
                // 43.
                canvas.drawCircle(paddingLeft + getPositionOf(progress), cy, getThumbRadiusAt(progress) + (thumbStrokeWidth >> 1), paint);
            }
            //画滑块
            paint.setColor(thumbColor);
            paint.setStyle(thumbStyle);
            paint.setStrokeWidth(thumbStrokeWidth);
            canvas.drawCircle(paddingLeft + getPositionOf(progress), cy, getThumbRadiusAt(progress), paint);
        }
        //画文字
        textPaint.setColor(textColor);
        // The label is 2sp larger when the value sits exactly on a marker.
        int thisTextSize = textSize;
        if (values != null) {
            for (int p : values) {
                if (p == progress) {
                    thisTextSize = textSize + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, context.getResources().getDisplayMetrics());
                    break;
                }
            }
        }

        textPaint.setTextSize(thisTextSize);
        // Unless forced, the label shrinks until its measured width fits 80% of the thumb
        // diameter: radius 40 gives 64 px. Each pass lowers the size by 2 px, starting at textSize
        // - 2 rather than at the enlarged marker size, while text that already fits keeps its
        // size.
        if (!textSizeForced) {
            float strHeight = textPaint.measureText(progressString);
            float fontWidth = textSize;
            while (strHeight > getThumbRadiusAt(progress) * 2 * 0.8) {
                fontWidth -= 2;
                textPaint.setTextSize(fontWidth);
                strHeight = textPaint.measureText(progressString);
            }
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so the baseline sits a third of it below cy; an ascent of -30 puts
        // the baseline 10 px below the centre line.
        float baseline = cy - metrics.ascent / 3;
        // The text is centred on the thumb's x because textPaint uses Align.CENTER.
        canvas.drawText(progressString, paddingLeft + getPositionOf(progress), baseline, textPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every branch returns true, so this view consumes the whole gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //阻止父类消息传递
                getParent().requestDisallowInterceptTouchEvent(true);
                thumbPressed = true;
                float ux = event.getX();
                touching = true;
                if (listener != null) {
                    listener.onStartTouch(progress);
                }
                // A tap away from the thumb jumps there: the distance from the thumb centre is
                // rounded to whole steps, so 18 px to the right with step 3.6 gives round(5.0) =
                // 5.
                int up = Math.round((ux - getPositionOf(progress) - paddingLeft) / progressWidth);
                if (up != 0) {
                    int newProgress = progress + up;
                    // Clamped to min..max, so a tap past either end lands on that end.
                    if (newProgress < minProgress) {
                        newProgress = minProgress;
                    } else if (newProgress > maxProgress) {
                        newProgress = maxProgress;
                    }
                    // Called before progress is assigned, with the old value first and the clamped
                    // new value second.
                    if (listener != null) {
                        listener.onProgressChanged(progress, newProgress);
                    }
                    progress = newProgress;
                    this.invalidate();
                    return true;
                    //invalidate使用UI线程直接调用onDraw()
                    // postInvalidate在子线程中更新UI，通过handler在onDraw()
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    ux = event.getX();
                    // Drag is measured from the thumb's current spot, so each move counts from the
                    // last applied step. The cast truncates toward zero, so the finger must pass a
                    // full step (3.6 px here) in either direction before the value changes.
                    float progressWidth = (ux - paddingLeft - getPositionOf(progress)) / this.progressWidth;
                    int sub = (int) progressWidth;
                    if (sub != 0) {
                        int newProgress = sub + progress;
                        if (newProgress < minProgress) {
                            newProgress = minProgress;
                        } else if (newProgress > maxProgress) {
                            newProgress = maxProgress;
                        }
                        if (listener != null) {
                            listener.onProgressChanged(progress, newProgress);
                        }
                        progress = newProgress;
                        invalidate();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // UP and CANCEL both hand interception back to the parent and clear thumbPressed;
            // onStopTouch fires only once a down event has set touching.
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                thumbPressed = false;
                if (touching) {
                    if (listener != null) {
                        listener.onStopTouch(progress);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public int getCenterProgress() {
        return centerProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public int getOutThumbStyle() {
        return outThumbStyle;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public int getProgressRadius() {
        return progressRadius;
    }

    public int getProgressThumbRadius() {
        return thumbRadius;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextMargin() {
        return textMargin;
    }

    public int getThumbColor() {
        return thumbColor;
    }

    public int getThumbOutColor() {
        return thumbOutColor;
    }

    public Paint.Style getThumbOutStyle() {
        return thumbOutStyle;
    }

    public int getThumbStrokeWidth() {
        return thumbStrokeWidth;
    }

    public Paint.Style getThumbStyle() {
        return thumbStyle;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setCenterProgress(int centerProgress) {
        // Also moves the current value onto the new centre, with no range check, listener call or
        // redraw.
        this.centerProgress = centerProgress;
        this.progress = this.centerProgress;
    }

    public void setInCenter(boolean isInCenter) {
        // Only requests a redraw.
        invalidate();
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int maxProgress) {
        // The new bound limits touch and updateProgress at once, but totalProgress and the layout
        // stay as they are.
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setOutThumbStyle(int outThumbStyle) {
        this.outThumbStyle = outThumbStyle;
    }

    public void setProgress(int progress) {
        // Reports through onStopTouch, as a finger release would.
        updateProgress(progress, true);
    }

    /** fromUi false loads a value without reporting it as the user's change. */
    public void setProgress(int progress, boolean fromUi) {
        // fromUi true reports through onStopTouch; false only stores the value and redraws.
        updateProgress(progress, fromUi);
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressHeight(int progressHeight) {
        // The height goes through the radius, so odd heights round down: 5 gives radius 2 and
        // height 4.
        setProgressRadius(progressHeight / 2);
    }

    public void setProgressRadius(int progressRadius) {
        this.progressHeight = progressRadius * 2;
        this.progressRadius = progressRadius;
        requestLayout();
    }

    public void setProgressWidth(float progressWidth) {
        // Holds only until an exact-width measure pass replaces it.
        this.progressWidth = progressWidth;
        requestLayout();
    }

    public void setShowProgressChangedListener(ProgressTextCallback progressChangedListener) {
        this.progressChangedListener = progressChangedListener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextMargin(float textPadding) {
        this.textMargin = textPadding;
        invalidate();
    }

    public void setTextSize(@Px int textSize) {
        // This is also the base size for onDraw, which resets textPaint's size on every draw.
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        textPaint.getFontMetrics();
        invalidate();
    }

    public void setTextSizeForce(boolean textSizeForce) {
        this.textSizeForced = textSizeForce;
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public void setThumbOutColor(int thumbOutColor) {
        // Unlike the colour setters above, this requests no redraw, so the change shows at the
        // next invalidate; the same holds for the style and stroke setters below.
        this.thumbOutColor = thumbOutColor;
    }

    public void setThumbOutStyle(Paint.Style thumbOutStyle) {
        this.thumbOutStyle = thumbOutStyle;
    }

    public void setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        requestLayout();
    }

    public void setThumbStrokeWidth(int thumbStrokeWidth) {
        this.thumbStrokeWidth = thumbStrokeWidth;
    }

    public void setThumbStyle(Paint.Style thumbStyle) {
        this.thumbStyle = thumbStyle;
    }

    public void setTotalProgress(int totalProgress) {
        // onMeasure uses it for the gap count; min and max are not touched.
        this.totalProgress = totalProgress;
    }

    public void setValueRadius(int... radii) {
        // Keeps the array as passed, with no length check against values and no redraw; onDraw
        // reuses the last radius for any extra values.
        this.valueRadius = radii;
    }

    public void setValues(int... values) {
        // Replaces the markers as given; unlike the XML path, nothing pairs them with valueRadius.
        this.values = values;
    }

    public final void updateProgress(int progress, boolean fromUi) {
        // Values outside min..max are ignored with no callback or redraw, and min and max
        // themselves are accepted.
        if (progress >= minProgress && progress <= maxProgress) {
            //touch滑动时手指抬起回调结果
            this.progress = progress;
            // An accepted value is reported through onStopTouch, not onProgressChanged.
            if (listener != null && fromUi) {
                listener.onStopTouch(progress);
            }
            invalidate();
        }
    }

    /** The listener type the dialogs name; the same callbacks as ProgressListener. */
    public interface OnProgressListener extends ProgressListener {
    }
}
