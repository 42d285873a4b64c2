/*
 * Draws a dashed grid over the whole view: the inner lines of a rows by columns grid, the four
 * edges of the view and, when drawFrame is set, four full-length lines at the frame's edges. The
 * setters update the shared dashPaint or the fields and invalidate. Rows, columns, line width and
 * color redraw only when the value changes, while the dash pattern and frame always redraw. The
 * pattern and frame are copied when stored, and the frame is copied again when read.
 */
package com.pelvelix.newprint.tattoo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TattooDashedGridView extends View {
    public int rows = 1, columns = 1;
    public int dashColor = Color.parseColor("#0670E8");
    public float lineWidth = 1;
    public float[] dashPattern = {3f, 3f};
    public Paint dashPaint = null;
    public RectF drawFrame = null;

    public Path gridPath;

    public TattooDashedGridView(Context context) {
        super(context);
        initPaint();
    }

    public TattooDashedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TattooDashedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(dashColor);
        dashPaint.setStrokeWidth(lineWidth);
        updateDashEffect();

        gridPath = new Path();
    }

    public final void updateDashEffect() {
        // A null pattern or one with fewer than two entries removes the effect, so the lines draw
        // solid.
        if (dashPattern != null && dashPattern.length >= 2) {
            dashPaint.setPathEffect(new DashPathEffect(dashPattern, 0));
        } else {
            dashPaint.setPathEffect(null);
        }
    }

    public RectF getDrawFrame() {
        // Editing the returned rectangle does not change the stored frame.
        return drawFrame != null ? new RectF(drawFrame) : null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Drawing is skipped only when both counts are zero; with just one of them zero, the
        // other's lines and the border are still drawn.
        if (viewWidth == 0 || viewHeight == 0 || (rows == 0 && columns == 0)) {
            return;
        }

        gridPath.reset();
        int vLines = (rows > 0) ? rows - 1 : 0;
        // hLines counts the lines placed at x positions and vLines those at y positions, one fewer
        // than columns and rows; a count of zero or less gives no inner lines.
        int hLines = (columns > 0) ? columns - 1 : 0;

        float hSpacing = rows > 0 ? (float) viewHeight / rows : 0;
        float vSpacing = columns > 0 ? (float) viewWidth / columns : 0;

        if (hLines > 0) {
            for (int i = 1; i <= hLines; i++) {
                // Example: a 300 by 200 view with 2 rows and 3 columns gets lines at x 100 and 200
                // and one line at y 100.
                float x = i * vSpacing;
                gridPath.moveTo(x, 0);
                gridPath.lineTo(x, viewHeight);
            }
        }

        if (vLines > 0) {
            for (int i = 1; i <= vLines; i++) {
                float y = i * hSpacing;
                gridPath.moveTo(0, y);
                gridPath.lineTo(viewWidth, y);
            }
        }

        // The border is added whatever the counts are, as four separate segments.
        gridPath.moveTo(0, 0);
        gridPath.lineTo(viewWidth, 0);
        gridPath.moveTo(0, viewHeight);
        gridPath.lineTo(viewWidth, viewHeight);
        gridPath.moveTo(0, 0);
        gridPath.lineTo(0, viewHeight);
        gridPath.moveTo(viewWidth, 0);
        gridPath.lineTo(viewWidth, viewHeight);

        canvas.drawPath(gridPath, dashPaint);

        if (drawFrame != null && !drawFrame.isEmpty()) {
            // The frame lines span the whole view rather than just the rectangle, in view
            // coordinates; an empty frame, where left is not below right or top is not below
            // bottom, draws nothing.
            Path framePath = new Path();
            framePath.moveTo(drawFrame.left, 0);
            framePath.lineTo(drawFrame.left, viewHeight);
            framePath.moveTo(drawFrame.right, 0);
            framePath.lineTo(drawFrame.right, viewHeight);
            framePath.moveTo(0, drawFrame.top);
            framePath.lineTo(viewWidth, drawFrame.top);
            framePath.moveTo(0, drawFrame.bottom);
            framePath.lineTo(viewWidth, drawFrame.bottom);

            canvas.drawPath(framePath, dashPaint);
        }
    }

    public void setColumns(int columns) {
        if (this.columns != columns) {
            this.columns = columns;
            invalidate();
        }
    }

    public void setDashColor(int dashColor) {
        if (this.dashColor != dashColor) {
            this.dashColor = dashColor;
            dashPaint.setColor(dashColor);
            invalidate();
        }
    }

    public void setDashPattern(float[] dashPattern) {
        this.dashPattern = dashPattern != null ? dashPattern.clone() : null;
        updateDashEffect();
        invalidate();
    }

    public void setDrawFrame(RectF drawFrame) {
        this.drawFrame = drawFrame != null ? new RectF(drawFrame) : null;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        if (this.lineWidth != lineWidth) {
            this.lineWidth = lineWidth;
            dashPaint.setStrokeWidth(lineWidth);
            invalidate();
        }
    }

    public void setRows(int rows) {
        if (this.rows != rows) {
            this.rows = rows;
            invalidate();
        }
    }

}
