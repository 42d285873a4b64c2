/*
 * Draws the inner lines of a rows by columns grid with no outer border. The stroke paint takes its
 * width from the splitter_width dimension and its color from setLineColor.
 */
package com.pelvelix.newprint.tattoo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;

public class DividerLineView extends View {

    public int lineColor = Color.BLACK;

    public int lineWidth = 1;
    public Paint paint = null;
    public int rows = 1, columns = 1;

    public DividerLineView(Context context) {
        super(context);
        initPaint();
    }

    public DividerLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public final void initPaint(){
        lineWidth = getResources().getDimensionPixelSize(R.dimen.splitter_width);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // rows and columns must be at least 1 or this division throws. Because of integer
        // division, a 100-pixel width with 3 columns puts lines at 33 and 66 and leaves the last
        // cell 34 pixels wide.
        int cellWidth = width / columns;
        int cellHeight = height / rows;

        for (int i = 1; i <= rows - 1; i++) {
            float y = i * cellHeight;
            canvas.drawLine(0, y, width, y, paint);
        }

        for (int i = 1; i <= columns - 1; i++) {
            float x = i * cellWidth;
            canvas.drawLine(x, 0, x, height, paint);
        }
    }


    public void setLineColor(int color){
        lineColor = color;
        paint.setColor(color);
        // No invalidate is issued while a layout pass runs, so the new color appears at the next
        // draw.
        if (!isInLayout()){
            invalidate();
        }

    }
}
