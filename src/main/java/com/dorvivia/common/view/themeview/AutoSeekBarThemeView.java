/*
 * Draws a horizontal stepped slider whose range minProgress..maxProgress maps to x positions
 * spaced progressWidth apart, with a thumb, optional tick circles at chosen values, and a label
 * under the thumb showing the value plus a suffix. The constructor reads the XML attributes.
 * onMeasure sets the horizontal paddings and width and, for an exact width, recomputes the step
 * spacing. onDraw places every element through getXForProgress. onTouchEvent passes touch x to
 * setDragUI, which moves progress by whole steps, clamps it and reports to a ProgressListener.
 * Geometry setters call requestLayout so the spacing is recomputed, and several colour setters
 * call invalidate.
 */
package com.dorvivia.common.view.themeview;

import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.FILL_AND_STROKE;
import static android.graphics.Paint.Style.STROKE;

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

public class AutoSeekBarThemeView extends View {
    /**
     * Shared by the track, the progress fill, the tick circles and the thumb, so each draw step
     * resets colour and style, and onDraw clears the shadow layer first.
     */
    public final Paint paint;
    public final Paint textPaint;//文字画笔 
    /**
     * Blur radius of the gray shadow drawn under the painted thumb; it is not used when
     * thumbDrawable is set.
     */
    public final int shadowRadius;

    /**
     * When set, it replaces the painted thumb and is stretched to a square of side 2 ×
     * progressThumbRadius centred on the current step.
     */
    public Drawable thumbDrawable;

    /**
     * Number of selectable positions, max − min + 1, so there are totalProgress − 1 gaps; for
     * example min 0 and max 100 give 101 positions and 100 gaps.
     */
    public int totalProgress;//总进度 
    public int progressHeight;//进度条高度
    /**
     * Pixel distance between two adjacent steps; onMeasure overwrites it whenever the width is
     * measured EXACTLY.
     */
    public float progressWidth;//进度条宽度
    public int progressRadius;
    public float textMargin;//文字和进度条间距
    public int progressThumbRadius;//进度条下面的圆点半径
    public float leftPadding;//左、右、上、下padding
    public float rightPadding;//左、右、上、下padding
    public float topPadding;//左、右、上、下padding
    public float bottomPadding;//左、右、上、下padding
    /**
     * The default sp size captured before any android:textSize attribute is read, so the
     * horizontal inset stays at that default even when the label size changes.
     */
    private final float basePadding;
    public int centerProgress;//中间进度,默认0起始 
    public int maxProgress;//最大进度,默认100 
    public int minProgress;//最小进度
    /**
     * 0 draws the outer thumb ring all the time, 1 draws it only while thumbPressed is true, and
     * any other value never draws it.
     */
    public int outThumbStyle;
    public int textSize;
    public int progressBackgroundColor = Color.GRAY;//进度条背景色 
    public int progressColor = Color.BLACK;//进度条颜色 
    public int textColor = Color.BLACK;//文字颜色 
    public String textSuffix = "";//文字
    public int thumbColor = Color.BLACK;//滑动按钮颜色 
    public int thumbOutColor = Color.BLACK;//滑动按钮颜色
    public int progress;//目前进度 
    /**
     * Set on touch down and cleared on up or cancel; with outThumbStyle 1 it decides whether the
     * outer ring is drawn.
     */
    public boolean thumbPressed;
    public Paint.Style thumbStyle = STROKE;
    public Paint.Style thumbOutStyle = STROKE;
    public Typeface typeface = Typeface.DEFAULT;
    public int thumbStrokeWidth = 0;
    public ProgressListener listener;

    /**
     * Measured width saved by onMeasure; onDraw uses it to place the right end of the track.
     */
    public int width;
    public final Context context;
    public boolean dragging = false;

    /**
     * Tick positions in progress units; they are drawn as circles, enlarge the thumb and label
     * when hit, and come from the progress_values attribute or setValues.
     */
    public int []values;
    /**
     * Per-tick circle radii that pair with values by index.
     */
    public int []valueRadius;
    public AutoSeekBarThemeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AutoSeekBarThemeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSeekBarThemeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowRadius = 1;
        this.context = context;
        paint = new Paint();// 进度、背景
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        progressHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        progressWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        float defaultSize = 14;
        progressThumbRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSize, context.getResources().getDisplayMetrics());
        // The chained assignment sets textSize first, then copies the same int into both float
        // paddings.
        leftPadding = rightPadding = textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultSize, context.getResources().getDisplayMetrics());
        basePadding = leftPadding;
        bottomPadding = 0;
        topPadding = 0;
        progressRadius = progressHeight / 2;

        maxProgress = 100;
        minProgress = 0;
        centerProgress = 0;
        progress = 0;
        textMargin = 0;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoSeekBar);

            typeface = Typeface.defaultFromStyle(ta.getInt(R.styleable.AutoSeekBar_android_textStyle, Typeface.NORMAL));
            thumbDrawable = ta.getDrawable(R.styleable.AutoSeekBar_thumb_drawable);

            // 首次进度
            progress = ta.getInt(R.styleable.AutoSeekBar_android_progress, 0);
            // 最大进度
            maxProgress = ta.getInt(R.styleable.AutoSeekBar_android_max, maxProgress);
            // 最小进度
            minProgress = ta.getInt(R.styleable.AutoSeekBar_android_min, 0);
            // 中间进度
            centerProgress = ta.getInt(R.styleable.AutoSeekBar_center, 0);
            // 文字颜色
            textColor = ta.getColor(R.styleable.AutoSeekBar_android_textColor, Color.BLACK);
            // 文字大小
            textSize = ta.getDimensionPixelSize(R.styleable.AutoSeekBar_android_textSize, textSize);
            // 进度条颜色
            progressColor = ta.getColor(R.styleable.AutoSeekBar_progress_color, Color.BLACK);
            // getColor cannot tell an explicit black from a missing attribute, so hasValue decides
            // when to use the hard-coded default colour.
            if (!ta.hasValue(R.styleable.AutoSeekBar_progress_color)) progressColor = Color.parseColor("#0670e8");
            // 进度条背景颜色
            progressBackgroundColor = ta.getColor(R.styleable.AutoSeekBar_progress_background_color, Color.GRAY);
            // 进度球半径
            progressThumbRadius = ta.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_radius, progressThumbRadius);
            // 进度条高度
            progressHeight = ta.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_height, progressHeight);
            // 进度条宽度
            progressWidth = ta.getDimension(R.styleable.AutoSeekBar_progress_width, progressWidth);
            // 进度条弧度
            progressRadius = ta.getDimensionPixelSize(R.styleable.AutoSeekBar_progress_radius, progressHeight / 2);

            // Read as a plain int; onDraw interprets 0 and 1 and treats other values as never
            // drawing the ring.
            outThumbStyle = ta.getInt(R.styleable.AutoSeekBar_thumb_out_mode, 0);
            // Maps 0 to FILL and 1 to STROKE; any other number becomes FILL_AND_STROKE. The
            // default 1 gives an outlined thumb.
            int thumbStyleType = ta.getInt(R.styleable.AutoSeekBar_thumb_style, 1);
            if (thumbStyleType == 0){
                thumbStyle = FILL;
            }else if (thumbStyleType == 1){
                thumbStyle = STROKE;
            }else {
                thumbStyle = FILL_AND_STROKE;
            }
            thumbStyleType = ta.getInt(R.styleable.AutoSeekBar_thumb_out_style, 1);
            if (thumbStyleType == 0){
                thumbOutStyle = FILL;
            }else if (thumbStyleType == 1){
                thumbOutStyle = STROKE;
            }else {
                thumbOutStyle = FILL_AND_STROKE;
            }
            thumbStrokeWidth = ta.getDimensionPixelSize(R.styleable.AutoSeekBar_thumb_stroke, thumbStrokeWidth);

            // 进度球颜色
            thumbColor = ta.getColor(R.styleable.AutoSeekBar_thumb_color, Color.BLACK);
            thumbOutColor = ta.getColor(R.styleable.AutoSeekBar_thumb_out_color, Color.BLACK);
            // The "°" default applies only when attributes are supplied; a view built from code
            // keeps the empty suffix.
            textSuffix = ta.getString(R.styleable.AutoSeekBar_textSuffix);
            if (textSuffix == null) {
                textSuffix = "°";
            }

            String strs = ta.getString(R.styleable.AutoSeekBar_progress_values);
            String strs1 = ta.getString(R.styleable.AutoSeekBar_progress_values_radius);
            // Parses a comma-separated integer list such as "0,50,100"; one unparsable segment,
            // including one with spaces like " 50", discards the whole array.
            if (!TextUtils.isEmpty(strs)) {
                String[] segment = strs.split(",");
                values = new int[segment.length];
                for (int i = 0; i < segment.length; i++) {
                    try {
                        int value = Integer.parseInt(segment[i]);
                        values[i] = value;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        values = null;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(strs1)) {
                String[] segment = strs1.split(",");
                valueRadius = new int[segment.length];
                for (int i = 0; i < segment.length; i++) {
                    try {
                        valueRadius[i] = Integer.parseInt(segment[i]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        valueRadius = null;
                        break;
                    }
                }
            }
            // Ticks need both lists with the same count; if either is missing, unparsable or of a
            // different length, both are cleared so onDraw draws no ticks.
            if (values == null || valueRadius == null || values.length != valueRadius.length){
                valueRadius = null;
                values = null;
            }
            ta.recycle();
        }

        // Computed once here, so later changes to min or max through the setters do not update it.
        totalProgress = maxProgress - minProgress + 1;

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        String text = "";
        if (TextUtils.isEmpty(text)) {
            // The label is the progress followed by the suffix; for example 45 with "°" gives
            // "45°".
            text = progress + textSuffix;
        }

        // The thumb branch below leaves a shadow layer on the shared paint, and without this reset
        // the next frame's track would be drawn with that shadow.
        paint.clearShadowLayer();

        paint.setColor(progressBackgroundColor);
        paint.setStyle(FILL);
        // The track spans from the first to the last step centre, is centred vertically on y =
        // progressThumbRadius and is two thirds of progressHeight thick; for example a height of 6
        // gives 4 px, from y − 2 to y + 2.
        canvas.drawRoundRect(new RectF(leftPadding + progressThumbRadius, progressThumbRadius - progressHeight * 1f / 3, width - rightPadding - progressThumbRadius, progressThumbRadius + progressHeight * 1f / 3), progressRadius, progressRadius, paint);
        paint.setColor(progressColor);
        // The fill runs from centerProgress to progress. Its corners are square when it starts
        // mid-track and rounded when it starts at the left end.
        if (centerProgress != minProgress) {
            canvas.drawRoundRect(new RectF(leftPadding + getXForProgress(centerProgress), progressThumbRadius - progressHeight * 1f / 3, leftPadding + getXForProgress(progress), progressThumbRadius + progressHeight * 1f / 3), 0, 0, paint);
        } else {
            canvas.drawRoundRect(new RectF(leftPadding + getXForProgress(centerProgress), progressThumbRadius - progressHeight * 1f / 3, leftPadding + getXForProgress(progress), progressThumbRadius + progressHeight * 1f / 3), progressRadius, progressRadius, paint);
        }

        if (this.values != null){
            for (int i = 0; i < this.values.length; i++){
                int value = this.values[i];
                // A tick takes the progress colour when it lies between centerProgress and
                // progress, inclusive, in either direction; for example centre 0 and progress 60
                // colour ticks 0 and 50 but not 100.
                if ((value >= centerProgress && value <= progress) || (value >= progress && value <= centerProgress)){
                    paint.setColor(progressColor);
                }else {
                    paint.setColor(progressBackgroundColor);
                }
                int radius = this.progressThumbRadius;
                // Radius falls back to the last listed radius when valueRadius is shorter than
                // values, which can happen through the setters, and to the thumb radius when there
                // is no radius list.
                if (this.valueRadius != null){
                    if (this.valueRadius.length > i){
                        radius = this.valueRadius[i];
                    }else {
                        radius = this.valueRadius[this.valueRadius.length - 1];
                    }
                }
                canvas.drawCircle(leftPadding + getXForProgress(value), progressThumbRadius,radius, paint);
            }
        }


        if (thumbDrawable != null){
            float x = leftPadding + getXForProgress(progress);
            // Bounds start at y = 0, so the drawable's centre lines up with the track at y =
            // progressThumbRadius.
            thumbDrawable.setBounds((int)(x - progressThumbRadius), 0, (int)(x + progressThumbRadius), progressThumbRadius * 2);
            thumbDrawable.draw(canvas);
        }else {
            paint.setShadowLayer(shadowRadius, 0, 0, Color.GRAY);
            if (outThumbStyle == 0 || (outThumbStyle == 1 && thumbPressed)) {
                paint.setColor(thumbOutColor);
                paint.setStyle(thumbOutStyle);
                paint.setStrokeWidth(thumbStrokeWidth);
                // Adding half the stroke width puts the ring's inner edge on the thumb's edge,
                // because a stroke is centred on the circle; for example a stroke of 4 with radius
                // 14 draws at radius 16, covering 14 to 18.
                canvas.drawCircle(leftPadding + getXForProgress(progress), progressThumbRadius, getThumbRadiusAt(progress) + (thumbStrokeWidth >> 1), paint);
            }
            paint.setColor(thumbColor);
            paint.setStyle(thumbStyle);
            paint.setStrokeWidth(thumbStrokeWidth);
            canvas.drawCircle(leftPadding + getXForProgress(progress), progressThumbRadius, getThumbRadiusAt(progress), paint);
        }

        textPaint.setColor(textColor);
        int tSize = this.textSize;
        boolean isValue = false;
        if (this.values != null){
            for (int value : this.values) {
                if (value == progress) {
                    isValue = true;
                    break;
                }
            }
        }
        // 进度落在刻度值上时文字放大
        if (isValue) {
            // The extra 2 sp is added per frame and never stored, so the label returns to textSize
            // as soon as the progress leaves a tick.
            tSize += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, context.getResources().getDisplayMetrics());
        }
        textPaint.setTextSize(tSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting it puts the top of the glyphs at y = 2 ×
        // progressThumbRadius, just below the thumb.
        canvas.drawText(text, leftPadding + getXForProgress(progress), progressThumbRadius * 2 - fm.ascent, textPaint);

    }

    /**
     * Returns the base radius grown by the R.dimen.dp_1 dimension when progress equals a tick
     * value; otherwise it returns progressThumbRadius unchanged.
     */
    public final int getThumbRadiusAt(int progress){
        if (this.values != null){
            for (int value : this.values){
                if (value == progress){
                    return this.progressThumbRadius + (int)getResources().getDimension(R.dimen.dp_1);
                }
            }
        }
        return this.progressThumbRadius;
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is needed only to satisfy the measure contract; setMeasuredDimension below replaces
        // its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Recomputed on every measure from basePadding plus the view's own padding, so padding
        // changes take effect on the next layout.
        leftPadding = basePadding + getPaddingLeft();
        rightPadding = basePadding + getPaddingRight();


        // Otherwise the natural width is one step per gap plus the thumb diameter and paddings.
        // For example, 100 × 10 + 28 + 28 = 1056.
        width = (int) ((totalProgress - 1) * progressWidth + progressThumbRadius * 2 + leftPadding + rightPadding);
        // Only EXACTLY overrides the natural width; under AT_MOST and UNSPECIFIED the natural
        // width is kept even if it exceeds the offered size. For an exact width the step spacing
        // is solved so all gaps fit; for example 1000 px with paddings 42 and 42, radius 42 and
        // 100 gaps gives (1000 − 84 − 84) / 100 = 8.32.
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
            progressWidth = ((sizeWidth - leftPadding - rightPadding) - progressThumbRadius * 2) / (float) (totalProgress - 1);
        }
        this.width = width;


        int height = 0;

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        topPadding = getPaddingTop();
        bottomPadding = getPaddingBottom();

        height = (int) (progressThumbRadius * 2 + topPadding + bottomPadding);
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
            // The spare height is split evenly into the top and bottom paddings.
            topPadding += (height - progressThumbRadius * 2) / 2f;
            bottomPadding += (height - progressThumbRadius * 2) / 2f;
        }
        setMeasuredDimension(width,height + 2);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from intercepting the moves that follow, so a horizontal
                // drag inside a list is not stolen; UP and CANCEL give that control back.
                getParent().requestDisallowInterceptTouchEvent(true);
                thumbPressed = true;
                float x = event.getX();
                dragging = true;
                if (listener != null){
                    // Reports the progress from before the touch, because setDragUI may jump the
                    // thumb to the touched step right after.
                    listener.onStartTouch(progress);
                }
                setDragUI(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                thumbPressed = false;
                if (dragging && listener != null){
                    listener.onStopTouch(progress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging){
                    x = event.getX();
                    setDragUI(x);
                }
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the following events of the
        // gesture coming to this view.
        return true;
    }

    /***
     * 拖动时进度球UI变化
     * @param x:当前x值
     */
    private void setDragUI(float x) {
        // Turns the touch x into a whole number of steps relative to the current progress,
        // measured from leftPadding + getXForProgress(progress), the thumb center. For
        // example, with leftPadding 14, radius 14, step 10 and progress 5, the reference is 78. A
        // touch at 91 gives round(1.3) = 1, so progress becomes 6; a touch at 82 gives 0 and
        // nothing changes.
        float max = getXForProgress(progress);
        x -= max;
        x -= leftPadding;
        x = Math.round(x / progressWidth);
        if (x != 0){
            int oldProgress = progress;
            int newProgress = oldProgress + (int) x;
            // Clamping keeps the range; for example progress 98 with a step delta of +5 gives 103,
            // which becomes 100 when max is 100. The listener is still called when clamping leaves
            // the value unchanged.
            if (newProgress < minProgress) {
                newProgress = minProgress;
            }else if (newProgress > maxProgress) {
                newProgress = maxProgress;
            }
            if (listener != null){
                // Called before the field is updated, so a listener that reads getProgress here
                // still sees the old value.
                listener.onProgressChanged(oldProgress, newProgress);
            }
            progress = newProgress;
            invalidate();
        }
    }

    public final float getXForProgress(final int progress) {
        // The position is measured from leftPadding, so the minimum sits at progressThumbRadius;
        // for example min 0, step 10 and radius 14 put progress 5 at 64, and callers add
        // leftPadding to get 78.
        return (progress - minProgress) * progressWidth + progressThumbRadius;
    }
    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Values outside min..max are ignored silently rather than clamped, and an accepted value
        // is reported through onStopTouch, not onProgressChanged.
        if (progress < minProgress) {
            return;
        }

        if (progress > maxProgress) {
            return;
        }
        this.progress = progress;
        if (listener != null){
            listener.onStopTouch(progress);
        }
        invalidate();
    }

    public void setValues(int ...values){
        // Neither this nor setValueRadius checks the lengths or redraws; onDraw handles unequal
        // lengths through the last-radius fallback.
        this.values = values ;
    }

    public void setValueRadius(int ...value){
        this.valueRadius = value;
    }
    /***
     * 设置进度监听
     */
    public void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    public void setShowProgressChangedListener(ShowProgressListener showProgressListener) {
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        return progress;
    }

    /**
     * 进度条背景颜色
     */
    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    /**
     * 进度条背景颜色
     */
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        invalidate();
    }

    /**
     * 中间进度
     */
    public int getCenterProgress() {
        return centerProgress;
    }

    public void setCenterProgress(int centerProgress) {
        this.centerProgress = centerProgress;
        // The thumb is also moved to the new centre, leaving an empty fill, but nothing is redrawn
        // until another change calls invalidate.
        progress = centerProgress;
    }

    /**
     * 文字颜色
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * 文字颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setInCenter(boolean inCenter) {
        invalidate();
    }

    /**
     * 进度条高度
     */
    public int getProgressHeight() {
        return progressHeight;
    }

    public void setProgressHeight(int progressHeight) {
        // Odd heights round down to even through the halving; for example 7 gives radius 3 and a
        // height of 6.
        setProgressRadius(progressHeight/2);
    }

    public void setProgressRadius(int radius){
        this.progressHeight = radius*2;
        this.progressRadius = radius;
        requestLayout();
    }
    /**
     * 进度条颜色
     */
    public int getProgressColor() {
        return progressColor;
    }

    /**
     * 进度条颜色
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * 最大进度
     */
    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * 最大进度
     */
    public void setMaxProgress(int maxProgress) {
        
        // totalProgress, which onMeasure divides by, is left unchanged here and in setMinProgress;
        // it is set separately through setTotalProgress.
        this.maxProgress = maxProgress;
    }

    public int getOutThumbStyle() {
        return outThumbStyle;
    }

    public void setOutThumbStyle(int outThumbStyle) {
        this.outThumbStyle = outThumbStyle;
    }

    /**
     * 最小进度
     */
    public int getMinProgress() {
        return minProgress;
    }

    /**
     * 最小进度
     */
    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    /**
     * 文字大小
     */
    public void setTextSize(@Px int textSize) {
        // onDraw sets the paint size from this field each frame, so storing it here is what makes
        // the change last.
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        textPaint.getFontMetrics();
        invalidate();
    }

    public void setTextSizeForce(boolean textSizeForce) {
    }

    /**
     * 获取进度球颜色
     */
    public int getThumbColor() {
        return thumbColor;
    }

    /**
     * 设置进度球颜色
     */
    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    public int getThumbOutColor() {
        return thumbOutColor;
    }

    public void setThumbOutColor(int thumbOutColor) {
        this.thumbOutColor = thumbOutColor;
    }

    /**
     * 获取push半径
     */
    public int getProgressThumbRadius() {
        return progressThumbRadius;
    }

    /**
     * 设置push半径
     */
    public void setThumbRadius(int radius) {
        this.progressThumbRadius = radius;
        requestLayout();
    }

    /***
     * 获取进度条宽度
     */
    public float getProgressWidth() {
        return progressWidth;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        requestLayout();
    }

    /***
     * 文字和进度条顶部距离
     */
    public float getTextMargin() {
        return textMargin;
    }

    /***
     * 设置文字和进度条顶部距离
     */
    public void setTextMargin(float margin) {
        textMargin = margin;
        invalidate();
    }

    public void setThumbOutStyle(Paint.Style thumbOutStyle) {
        this.thumbOutStyle = thumbOutStyle;
    }

    public Paint.Style getThumbOutStyle() {
        return thumbOutStyle;
    }

    public int getThumbStrokeWidth() {
        return thumbStrokeWidth;
    }

    public void setThumbStrokeWidth(int thumbStrokeWidth) {
        this.thumbStrokeWidth = thumbStrokeWidth;
    }

    public Paint.Style getThumbStyle() {
        return thumbStyle;
    }

    public void setThumbStyle(Paint.Style thumbStyle) {
        this.thumbStyle = thumbStyle;
    }

    public int getProgressRadius() {
        return progressRadius;
    }
    
    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        // No layout is requested, so the step spacing changes only at the next measure.
        this.totalProgress = totalProgress;
    }
}
