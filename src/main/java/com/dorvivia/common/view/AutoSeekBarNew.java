/*
 * Draws a horizontal stepped slider whose thumb carries the formatted progress value as its label,
 * with optional marker dots at chosen values. XML attributes or setters fill the shared fields.
 * onMeasure then derives the pixel insets and, under an exact width, the step width progressWidth,
 * which progressToX uses to map a progress to a thumb centre. onDraw paints the track, the filled
 * segment from centerProgress to progress, the markers, the thumb and the label, in that order.
 * onTouchEvent moves progress by whole steps, redraws, and reports the final value to the
 * StopTouchListener on release.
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

import app.imageview.StopTouchListener;
import app.imageview.TextFormatter;

public class AutoSeekBarNew extends View {

    public final Context context;
    /**
     * Sizes are in pixels; progress values are inclusive step indices from minProgress to
     * maxProgress, which default to 0 and 100 in the constructor.
     */
    public int progressHeight, textSize, thumbRadius, maxProgress, minProgress;
    /**
     * paddingLeft and paddingStart hold the left and right horizontal insets used when drawing and
     * measuring, and onMeasure resets both to 14sp plus the view's left and right padding.
     * progressWidth is the pixel distance between adjacent steps.
     */
    public float progressWidth, textMargin, paddingLeft, paddingStart, paddingTop, paddingEnd;
    public int progress;
    public int progressColor = Color.BLACK;
    public int progressBackgroundColor = Color.GRAY;
    public final Paint trackPaint;
    public final Paint textPaint;
    public int textColor = Color.BLACK;
    public int width, height;
    public StopTouchListener listener;
    public TextFormatter formatter;
    /**
     * Anchor of the filled segment: the track is coloured between centerProgress and progress, so
     * a centre above the minimum gives a slider that fills either way from it.
     */
    public int centerProgress;
    public int progressRadius;
    /**
     * Progress values that get a marker dot, an enlarged thumb and larger label text; valueRadii
     * gives each dot's radius by index.
     */
    public int[] values;
    public int[] valueRadii;
    public int thumbColor = Color.BLACK;
    public int thumbOutColor = Color.BLACK;
    /**
     * Number of selectable positions, max - min + 1, e.g. 101 for 0..100; onMeasure divides the
     * width into totalProgress - 1 gaps.
     */
    public int totalProgress;
    public Drawable thumbDrawable;
    public Paint.Style thumbStyle = Paint.Style.STROKE;
    public Paint.Style thumbOutStyle = Paint.Style.STROKE;
    public Typeface typeface = Typeface.DEFAULT;
    public int thumbStrokeWidth = 0;
    public String textSuffix = "";
    /**
     * Set to true only by onTouchEvent on ACTION_DOWN; it gates drag handling and the release
     * callback.
     */
    public boolean touchable = false;
    public int outThumbMode = 0; //0显示外圈，1滑动显示，2不显示
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; onDraw reads it when outThumbMode
     * is 1.
     */
    public boolean pressed = false;
    /**
     * When true, onDraw keeps the label size instead of shrinking it to fit inside the thumb.
     */
    public boolean textSizeForce = false;

    public AutoSeekBarNew(Context context)
    {
        this(context, null);
    }

    public AutoSeekBarNew(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Sets density-based defaults first, then lets any XML attributes override them. Only
     * afterwards does it derive totalProgress and the text paint settings from the final values.
     */
    public AutoSeekBarNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.BLACK);
        trackPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        progressHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        progressWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        thumbRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        // One 14sp pixel value serves as the text size and as both horizontal insets until
        // onMeasure recomputes the insets.
        paddingLeft = paddingStart = textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        paddingTop = paddingEnd = 0;
        // The default corner radius is half the track height, e.g. 2dp at density 3 gives 6 px and
        // radius 3.
        progressRadius = progressHeight / 2;
        maxProgress = 100;
        minProgress = 0;
        centerProgress = 0;
        progress = 0;
        textMargin = 0;

        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.AutoSeekBar);
            typeface = Typeface.defaultFromStyle(types.getInt(R.styleable.AutoSeekBar_android_textStyle, 0));
            thumbDrawable = types.getDrawable(R.styleable.AutoSeekBar_thumb_drawable);
            progress = types.getInt(R.styleable.AutoSeekBar_android_progress, 0);
            maxProgress = types.getInt(R.styleable.AutoSeekBar_android_max, 100);
            minProgress = types.getInt(R.styleable.AutoSeekBar_android_min, 0);
            centerProgress = types.getInt(R.styleable.AutoSeekBar_center, 0);
            textColor = types.getColor(R.styleable.AutoSeekBar_android_textColor, Color.BLACK);
            textSize = types.getDimensionPixelSize(R.styleable.AutoSeekBar_android_textSize, textSize);
            progressColor = types.getColor(R.styleable.AutoSeekBar_progress_color, Color.BLACK);
            progressBackgroundColor = types.getColor(R.styleable.AutoSeekBar_progress_background_color, Color.GRAY);
            thumbRadius = types.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_radius, thumbRadius);
            progressHeight = types.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_height, progressHeight);
            progressWidth = types.getDimension(R.styleable.AutoSeekBar_progress_width, progressWidth);
            // Read after progress_height, so the default radius follows an overridden height
            // rather than the 2dp default.
            progressRadius = types.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_radius, progressHeight / 2);
            outThumbMode = types.getInt(R.styleable.AutoSeekBar_thumb_out_mode, 0);

            // Style codes map 0 to FILL, 1 to STROKE (the default) and any other integer to
            // FILL_AND_STROKE; the outer ring uses the same mapping.
            int thumbStyleInt = types.getInt(R.styleable.AutoSeekBar_thumb_style, 1);
            thumbStyle = thumbStyleInt == 0 ? Paint.Style.FILL : (thumbStyleInt == 1 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
            int thumbOutStyleInt = types.getInt(R.styleable.AutoSeekBar_thumb_out_style, 1);
            thumbOutStyle = thumbOutStyleInt == 0 ? Paint.Style.FILL : (thumbOutStyleInt == 1 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
            thumbStrokeWidth = types.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_stroke, thumbStrokeWidth);
            thumbColor = types.getColor(R.styleable.AutoSeekBar_thumb_color, Color.BLACK);
            thumbOutColor = types.getColor(R.styleable.AutoSeekBar_thumb_out_color, Color.BLACK);

            textSuffix = types.getString(R.styleable.AutoSeekBar_textSuffix);
            // Only the XML path applies the degree-sign default; a view built without attributes
            // keeps the empty suffix from the field initializer.
            if (textSuffix == null) textSuffix = "°";

            String valueStr = types.getString(R.styleable.AutoSeekBar_progress_values);
            String valueRadiusStr = types.getString(R.styleable.AutoSeekBar_progress_values_radius);
            // Expects comma-separated integers such as "20,50,80". One unparsable entry, including
            // one with a space after a comma, drops the whole array.
            if (!TextUtils.isEmpty(valueStr)) {
                String[] valueSs = valueStr.split(",");
                values = new int[valueSs.length];
                for (int i = 0; i < valueSs.length; i++) {
                    try {
                        values[i] = Integer.parseInt(valueSs[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        values = null;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(valueRadiusStr)) {
                String[] valueRadiusSs = valueRadiusStr.split(",");
                valueRadii = new int[valueRadiusSs.length];
                for (int i = 0; i < valueRadiusSs.length; i++) {
                    try {
                        valueRadii[i] = Integer.parseInt(valueRadiusSs[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        valueRadii = null;
                        break;
                    }
                }
            }
            // Markers are kept only if both lists parsed and have equal length, e.g. three values
            // with two radii discards both.
            if (values == null || valueRadii == null || values.length != valueRadii.length) {
                valueRadii = null;
                values = null;
            }
            // A TypedArray must be recycled after use, so every attribute read happens above this.
            types.recycle();
        }

        // Computed from the final min and max, e.g. min 0 and max 100 give 101 positions.
        totalProgress = maxProgress - minProgress + 1;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
    }

    public int getCenterProgress()
    {
        return centerProgress;
    }

    public int getMaxProgress()
    {
        return maxProgress;
    }

    public int getMinProgress()
    {
        return minProgress;
    }

    public int getOutThumbStyle()
    {
        return outThumbMode;
    }

    public int getProgress()
    {
        return progress;
    }

    public int getProgressBackgroundColor()
    {
        return progressBackgroundColor;
    }

    public int getProgressColor()
    {
        return progressColor;
    }

    public int getProgressHeight()
    {
        return progressHeight;
    }

    public int getProgressRadius()
    {
        return progressRadius;
    }

    public int getProgressThumbRadius()
    {
        return thumbRadius;
    }

    public float getProgressWidth()
    {
        return progressWidth;
    }

    public int getTextColor()
    {
        return textColor;
    }

    public float getTextMargin()
    {
        return textMargin;
    }

    public int getThumbColor()
    {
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

    public int getTotalProgress()
    {
        return totalProgress;
    }

    public final float progressToX(int progress)
    {
        // Returns the thumb centre relative to the left inset: steps above minProgress times the
        // step width, plus thumbRadius so the thumb at the minimum stays fully inside. E.g.
        // progress 30, min 0, width 10 and radius 28 give 328. Callers add paddingLeft to get a
        // view coordinate.
        return (progress - minProgress) * (progressWidth) + thumbRadius;
    }

    /**
     * Marker positions get a thumb enlarged by the R.dimen.dp_1 dimension; onDraw uses this for
     * both thumb circles and as the limit on label width.
     */
    public final int getThumbRadiusFor(int p){
        if (values != null){
            for (int value : values) {
                if (value == p){
                    return thumbRadius + (int) getResources().getDimension(R.dimen.dp_1);
                }
            }
        }
        return thumbRadius;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // The label comes from the formatter when one is set. A null formatter or an empty result
        // falls back to the value plus the suffix, e.g. 45 and "°" give "45°".
        String content = "";
        if (formatter != null){
            content = formatter.format(progress);
        }
        if (TextUtils.isEmpty(content)){
            content = progress + textSuffix;
        }

        // Everything is centred vertically on half of height, which onMeasure sets including its
        // extra 2 px.
        float centerY = 1.0f * height / 2;
        trackPaint.setColor(progressBackgroundColor);
        trackPaint.setStyle(Paint.Style.FILL);
        // The background track runs between the thumb centres at the two insets. It is two thirds
        // of progressHeight thick, one third above and one below the centre, e.g. 6 px gives 4 px.
        canvas.drawRoundRect(new RectF(paddingLeft + thumbRadius, centerY - 1f * progressHeight / 3, width - paddingStart - thumbRadius, centerY + 1f * progressHeight / 3),
                progressRadius, progressRadius, trackPaint);
        trackPaint.setColor(progressColor);
        // The filled segment spans from the centre position to the current position. When the
        // centre is not the minimum its corners are square; otherwise it uses the track's corner
        // radius, like the background.
        if (centerProgress != minProgress) {
            canvas.drawRoundRect(new RectF(paddingLeft + progressToX(centerProgress), centerY - 1f * progressHeight / 3, paddingLeft + progressToX(progress), centerY + 1f * progressHeight / 3),
                    0, 0, trackPaint);
        } else {
            canvas.drawRoundRect(new RectF(paddingLeft + progressToX(centerProgress), centerY - 1f * progressHeight / 3, paddingLeft + progressToX(progress), centerY + 1f * progressHeight / 3),
                    progressRadius, progressRadius, trackPaint);
        }
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                int p = values[i];
                // A marker counts as filled if it lies between centerProgress and progress
                // inclusive, in either direction, and is then coloured like the fill.
                if (p >= centerProgress && p <= progress || p >= progress && p <= centerProgress) {
                    trackPaint.setColor(progressColor);
                } else {
                    trackPaint.setColor(progressBackgroundColor);
                }
                // Dot radius is thumbRadius when there is no radius list. Otherwise it is the
                // entry at the same index, or the last entry when the list is shorter, e.g. radii
                // {4, 6} with three values give the third dot 6.
                canvas.drawCircle(paddingLeft + progressToX(p), centerY, valueRadii == null ? thumbRadius : valueRadii.length > i ? (valueRadii[i]) : (valueRadii[valueRadii.length - 1]), trackPaint);
            }
        }

        // A thumb drawable replaces both painted circles. It is sized to a square of side 2 ×
        // thumbRadius around the thumb centre, without the marker enlargement.
        if (thumbDrawable != null){
            float centerX = paddingLeft + progressToX(progress);
            thumbDrawable.setBounds((int) (centerX - thumbRadius), (int) (centerY - thumbRadius),
                    (int) (centerX + thumbRadius), (int) (centerY + thumbRadius));
            thumbDrawable.draw(canvas);
        }else {
            // The outer ring radius is the thumb radius plus half the stroke width, so radius 28
            // with stroke 4 gives 30. It is drawn before the inner thumb, which paints over it.
            if (outThumbMode == 0 || (outThumbMode == 1 && pressed)) {
                trackPaint.setColor(thumbOutColor);
                trackPaint.setStyle(thumbOutStyle);
                trackPaint.setStrokeWidth(thumbStrokeWidth);
                canvas.drawCircle(paddingLeft + progressToX(progress), centerY, getThumbRadiusFor(progress) + (thumbStrokeWidth >> 1), trackPaint);
            }
            trackPaint.setColor(thumbColor);
            trackPaint.setStyle(thumbStyle);
            trackPaint.setStrokeWidth(thumbStrokeWidth);
            canvas.drawCircle(paddingLeft + progressToX(progress), centerY, getThumbRadiusFor(progress), trackPaint);
        }

        textPaint.setColor(textColor);
        // At a marker value the label grows by 2sp over textSize, e.g. 42 px plus 6 px at density
        // 3 gives 48 px.
        int currentTextSize = textSize;
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == progress) {
                    currentTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, context.getResources().getDisplayMetrics()) + textSize;
                    break;
                }
            }
        }
        textPaint.setTextSize(currentTextSize);
        // Shrinks the label until it measures at most 80% of the thumb diameter, e.g. 44.8 px for
        // radius 28. A label that is too wide restarts from textSize, not the enlarged size, and
        // drops 2 px per step, so its first retry is textSize - 2.
        if (!textSizeForce){
            float textWidth = textPaint.measureText(content);
            float size = textSize;
            while (textWidth > (getThumbRadiusFor(progress) * 2 * 0.8)){
                size -= 2;
                textPaint.setTextSize(size);
                textWidth = textPaint.measureText(content);
            }
        }
        // The text align is CENTER, so x is the thumb centre. Ascent is negative, so subtracting a
        // third of it puts the baseline below the centre, e.g. ascent -30 sets it 10 px lower.
        canvas.drawText(content, paddingLeft + progressToX(progress),
                centerY - (textPaint.getFontMetrics().ascent / 3), textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The insets are recomputed on every measure from 14sp plus the view's own padding,
        // overwriting any earlier values.
        paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()) + getPaddingLeft();
        paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()) + getPaddingRight();
        // Natural width is every gap times step width plus the thumb diameter and both insets,
        // e.g. 100 × 10 + 28 + 14 + 14 = 1056.
        int usually = (int) ((totalProgress - 1) * progressWidth + thumbRadius * 2 + paddingLeft + paddingStart);

        // UNSPECIFIED and AT_MOST both take the natural width. Only EXACTLY keeps the given size,
        // and it derives the step width from it instead.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                widthSize = usually;
                break;
            case MeasureSpec.AT_MOST:
                widthSize = usually;
                break;
            case MeasureSpec.EXACTLY:
                // Spreads the space left after both insets and the thumb diameter over
                // totalProgress - 1 gaps. E.g. 1056 px, insets of 14, radius 28 and 101 positions
                // give (1056 - 14 - 14 - 56) / 100 = 9.72; the float insets keep the division
                // fractional.
                progressWidth = (widthSize - paddingLeft - paddingStart - thumbRadius * 2) / (totalProgress - 1);
                break;
        }
        width = widthSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        paddingTop = getPaddingTop();
        paddingEnd = getPaddingBottom();
        // The natural height is the thumb diameter plus the vertical padding.
        usually = (int) (thumbRadius * 2 + paddingTop + paddingEnd);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                heightSize = usually;
                break;
            case MeasureSpec.AT_MOST:
                heightSize = usually;
                break;
            case MeasureSpec.EXACTLY:
                // An exact height splits its space beyond the thumb diameter evenly above and
                // below, e.g. height 80 with radius 28 adds 12 to each.
                paddingTop += (heightSize - thumbRadius * 2) / 2.0f;
                paddingEnd += (heightSize - thumbRadius * 2) / 2.0f;
                break;
        }
        // Two pixels are added in every mode, and height stores the final value that onDraw
        // centres on.
        heightSize += 2;
        height = heightSize;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev)
    {
        // Returning true for every event keeps the whole gesture in this view after ACTION_DOWN.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                float xInset = ev.getX();
                touchable = true;
                // A tap moves progress by the rounded number of steps between the touch and the
                // current thumb centre, then clamps it to min and max. E.g. thumb at 342, tap at
                // 375 and step 10 give round(3.3) = 3, so 30 becomes 33.
                int stepsDropped = Math.round((xInset - progressToX(progress) - paddingLeft) / progressWidth);

                if (stepsDropped != 0) {
                    if (stepsDropped + progress >= minProgress) {
                        if (stepsDropped + progress <= maxProgress) {
                            progress += stepsDropped;
                        }else{
                            progress = maxProgress;
                        }
                    }else {
                        progress = minProgress;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchable) {
                    // Dragging truncates toward zero instead of rounding, so the thumb moves only
                    // once the finger is a whole step away, e.g. 9 px with step 10 gives 0 and no
                    // change.
                    int diff = (int) ((ev.getX() - paddingLeft - progressToX(progress)) / progressWidth);
                    if (diff != 0) {
                        if (diff + progress >= minProgress) {
                            if (diff + progress <= maxProgress) {
                                progress += diff;
                            }else {
                                progress = maxProgress;
                            }
                        }else {
                            progress = minProgress;
                        }
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // The final value is reported on release or cancel only once a press has started
                // on this view.
                if (touchable && listener != null) {
                    listener.onStopTouch(progress);
                }
                break;
        }
        return true;
    }

    public void setCenterProgress(int p)
    {
        // Moves both the centre and the current value to p, so the filled segment starts empty.
        centerProgress = progress = p;
    }

    public void setInCenter(boolean centerping)
    {
        invalidate();
    }

    public void setListener(StopTouchListener listener)
    {
        this.listener = listener;
    }

    public void setMaxProgress(int max)
    {
        maxProgress = max;
    }

    public void setMinProgress(int min)
    {
        minProgress = min;
    }

    public void setOutThumbStyle(int outThumbStyle)
    {
        this.outThumbMode = outThumbStyle;
    }

    public void setProgress(int progress)
    {
        // Values outside min..max are ignored entirely. An accepted value is also reported to the
        // listener, through the same callback used when a drag ends.
        if (progress >= minProgress && progress <= maxProgress) {
            this.progress = progress;

            if (listener != null) {
                this.listener.onStopTouch(progress);
            }
            invalidate();
        }
    }

    public void setProgressBackgroundColor(int progressBackgroundColor)
    {
        this.progressBackgroundColor = progressBackgroundColor;
        invalidate();
    }

    public void setProgressColor(int progressColor)
    {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressHeight(int progressHeight)
    {
        // Stored through the radius, so odd heights round down, e.g. 7 gives radius 3 and height
        // 6.
        setProgressRadius(progressHeight / 2);
    }

    public void setProgressRadius(int progressRadius)
    {
        this.progressHeight = progressRadius * 2;
        this.progressRadius = progressRadius;
        requestLayout();
    }

    public void setProgressWidth(float width)
    {
        // Under an EXACTLY width spec, onMeasure recomputes progressWidth and replaces this value.
        this.progressWidth = width;
        requestLayout();
    }

    public void setShowProgressChangedListener(TextFormatter changedListener)
    {
        // The formatter supplies the label text in onDraw.
        this.formatter = changedListener;
    }

    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextMargin(float margin)
    {
        textMargin = margin;
        invalidate();
    }

    public void setTextSize(@Px int size)
    {
        // textSize is also the starting size for onDraw's marker enlargement and its fit-to-thumb
        // shrinking.
        textSize = size;
        textPaint.setTextSize(size);
        textPaint.getFontMetrics();
        invalidate();
    }

    public void setTextSizeForce(boolean textSizeForce) {
        this.textSizeForce = textSizeForce;
    }

    public void setThumbColor(int thumbColor)
    {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public void setThumbOutColor(int thumbOutColor) {
        this.thumbOutColor = thumbOutColor;
    }

    public void setThumbOutStyle(Paint.Style thumbOutStyle) {
        this.thumbOutStyle = thumbOutStyle;
    }

    public void setThumbRadius(int radius)
    {
        // Layout is requested because the thumb radius enters both the natural width and the
        // natural height in onMeasure.
        thumbRadius = radius;
        requestLayout();
    }

    public void setThumbStrokeWidth(int thumbStrokeWidth) {
        this.thumbStrokeWidth = thumbStrokeWidth;
    }

    public void setThumbStyle(Paint.Style thumbStyle) {
        this.thumbStyle = thumbStyle;
    }

    public void setTotalProgress(int total)
    {
        // onMeasure uses this count for the natural width and for deriving the step width.
        totalProgress = total;
    }

    public void setValueRadius(int...ds) {
        // Unlike the XML path, the lengths of values and radii are not matched here; onDraw falls
        // back to the last radius for extra values.
        valueRadii = ds;
    }

    public void setValues(int ...values) {
        this.values = values;
    }
}
