/*
 * Draws evenly spaced white vertical lines across a bounded area, as a custom draw hook for a
 * sticker panel. The line count comes from num, which is set by a constructor or by setNum and
 * read again on each onDraw. A count of zero or less draws nothing.
 */
package com.pelvelix.newprint.image.bean;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dorvivia.sticker.panel.impl.OnCustomDrawListener;

public class ImageClipDrawListener implements OnCustomDrawListener {

    private Paint paint;
    /**
     * 分割线数
     */
    private int num;

    public ImageClipDrawListener() {
        this(0);
    }

    public ImageClipDrawListener(int num) {
        this.num = num;
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The width is in pre-matrix units, so the drawn thickness scales with the matrix.
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix, RectF bound) {
        canvas.save();
        // setMatrix replaces the canvas transform, so bound is read in the matrix's coordinate
        // space; save and restore put the earlier transform back for later drawing.
        canvas.setMatrix(matrix);
        if (num > 0) {
            // Splits the width into num + 1 equal parts. With num 2 and width 300, v is 100 and
            // lines fall at 100 and 200. No line is drawn on either edge.
            float v = bound.width() / (num + 1);
            for (int i = 0; i < num; i++) {
                canvas.drawLine(bound.left + (i + 1) * v, bound.top, bound.left + (i + 1) * v, bound.bottom, paint);
            }
        }
        canvas.restore();
    }

    public int getNum() {
        return num;
    }

    /**
     * Triggers no redraw; the new count shows up on the next onDraw.
     */
    public void setNum(int num) {
        this.num = num;
    }
}
