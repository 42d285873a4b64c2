/*
 * Image view that draws white vertical lines over its image to split its width into equal columns,
 * with the count set through setColumn.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageClipView extends AppCompatImageView {
    private Paint gridPaint = new Paint();
    private int viewWidth;
    private int viewHeight;
    private int columns;

    private void initPaint() {
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 2 raw pixels, not dp.
        gridPaint.setStrokeWidth(2);
        gridPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of 1 or less draws no lines; otherwise columns - 1 lines go at multiples of
        // width / columns, so width 900 and 3 columns gives x = 300 and 600. Dividing as double
        // keeps the spacing even when the width does not divide exactly.
        if (columns > 1) {
            double column_gap = viewWidth / (double) columns;
            for (int i = 1; i < columns; i++) {
                float d = (float) (column_gap * i);
                canvas.drawLine(d, 0, d, viewHeight, gridPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public ImageClipView(Context context) {
        super(context);
        initPaint();
    }

    public ImageClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ImageClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setColumn(int column) {
        this.columns = column;
        // Redraws at once so the new grid shows.
        invalidate();
    }
}
