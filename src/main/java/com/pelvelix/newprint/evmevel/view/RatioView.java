/*
 * Draws one filled rounded rectangle whose height is ratio times its width, as large as fits in
 * the padded content area and centred in the view. onMeasure stores the content size that onDraw
 * fits the shape into, and the setters change ratio or colour and redraw.
 */
package com.pelvelix.newprint.evmevel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;

public class RatioView extends View {
    public float ratio = 1.0F;
    /**
     * Read from styleable index 0, defaulting to opaque black, before initPaint copies it into the
     * paint.
     */
    public int ratioColor = 0xFF000000;

    public Paint paint = null;
    public float cornerRadius = 1;//画笔圆角

    public int contentWidth = 0;//内容宽度
    public int contentHeight = 0;//内容高度

    public RatioView(Context context) {
        super(context);
        initPaint();
    }

    public RatioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RatioView);
        ratioColor = ta.getColor(0, 0xFF000000);
        ta.recycle();
        initPaint();
    }

    public RatioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RatioView);
        ratioColor = ta.getColor(0, 0xFF000000);
        ta.recycle();
        initPaint();
    }

    public final void initPaint() {
        // Replaces the field default of 1; the int cast drops any fraction of a pixel.
        cornerRadius = (int) app.generated.Sizes.applyDimension(getContext(), 1, 6);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ratioColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制
        int h = contentHeight, w = contentWidth;
        // Content taller than the ratio keeps its full width: 300x400 content with ratio 0.5 gives
        // a 300x150 shape. For 400x300 with ratio 1 the content is too wide, so height leads and
        // the shape is 300x300.
        if ((h / (w * 1.0F)) >= ratio) {//以宽度为基准
            h = (int)(w * ratio);
        } else {//以高度为基准
            w = (int)(h / ratio);
        }

        // Centring uses the full measured size rather than the padded area.
        float x = (this.getMeasuredWidth() - w) / 2;
        float y = (this.getMeasuredHeight() - h) / 2;

        RectF rc = new RectF(x, y, x + w, y + h);
        canvas.drawRoundRect(rc, cornerRadius, cornerRadius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sw = getMeasuredWidth();
        int sh = getMeasuredHeight();

        contentWidth = sw - this.getPaddingStart() - this.getPaddingEnd();
        contentHeight = sh - this.getPaddingTop() - this.getPaddingBottom();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        this.invalidate();
    }

    public void setRatioColor(int color) {
        this.ratioColor = color;
        // The paint holds its own colour, so it is updated here as well as the field.
        this.paint.setColor(color);
        this.invalidate();
    }
}
