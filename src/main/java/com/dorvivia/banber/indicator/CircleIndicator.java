/*
 * Sizes and draws a row of dots from the count and current position held in the indicator config,
 * and draws nothing for a single page.
 */
package com.dorvivia.banber.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * A row of dots, the current page's dot filled white and the others grey.
 */
public class CircleIndicator extends BaseIndicator {
    private final float radius;
    private final float gap;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.indicatorSize;
        // For example, density 2 gives radius 6 and gap 12 px, so 4 dots are 4*12 + 3*12 = 84 px
        // wide and 24 px high.
        int width = count <= 1 ? 0 : (int) (count * radius * 2 + (count - 1) * gap);
        setMeasuredDimension(width, (int) (radius * 2 + gap));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.indicatorSize;
        if (count <= 1) {
            return;
        }
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == config.currentPosition ? Color.WHITE : 0x88FFFFFF);
            // Dot i is centred at radius + i*(2*radius + gap): 6, 30 and 54 px for the example
            // above.
            canvas.drawCircle(radius + i * (radius * 2 + gap), cy, radius, paint);
        }
    }
}
