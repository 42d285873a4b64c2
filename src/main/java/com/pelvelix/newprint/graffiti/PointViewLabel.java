/*
 * Custom view that fills its area with a regular grid of filled dots of radius 5 pixels in the
 * bg_normal color, spaced 14 dp apart both ways. Each onDraw restarts at column 1, row 1 and walks
 * the grid row by row.
 */
package com.pelvelix.newprint.graffiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.util.LogUtils;

public class PointViewLabel extends View {
    private Paint paint;
    /**
     * initPaint overwrites this with 14 dp in pixels, and every constructor reaches initPaint, so
     * the 10 never takes effect.
     */
    private int spacing = 10;
    private int color = Color.BLACK;
    private boolean visible = false;
    private int column = 1;
    private int row = 1;

    public PointViewLabel(Context context) {
        this(context, null);
    }

    public PointViewLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointViewLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.bg_normal));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.0f);
        column = 1;
        row = 1;
        spacing = com.blankj.utilcode.util.SizeUtils.dp2px(14);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.log(getWidth() + "  " + spacing);
        // Reset on each draw so that every frame starts again from the top-left dot.
        column = 1;
        row = 1;
        // Draws a grid of dots, one every "spacing" pixels, row by row
        while (true) {
            canvas.drawCircle(spacing * column, spacing * row, 5, paint);
            column++;
            // Example: with width 100 and spacing 30, dots land at x 30, 60 and 90; column 4 gives
            // 120, which is at least 100, so the row ends.
            if (spacing * column >= getWidth()) {
                column = 1;
                row++;
                if (spacing * row >= getHeight()) {
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
