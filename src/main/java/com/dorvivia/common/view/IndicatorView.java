/*
 * Draws a centred row of count filled dots, painting the one at selectedIndex in selectedColor and
 * the rest in unselectedColor. onMeasure stores the size it sets in width and height, and onDraw
 * uses those to centre the row. When not given an exact size, the view asks for just enough room
 * for the row. The setters request a new layout when the row would no longer fit the stored size,
 * and otherwise only redraw.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndicatorView extends View {

	public float radius = 10;
	public int count = 3;
	public int selectedIndex = 0;
	public float space = 10;
	public int unselectedColor = 0xFF888888;
	public int selectedColor = 0xFF000000;
	public int width;
	public int height;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public IndicatorView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.FILL);
	}

	public IndicatorView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.FILL);
	}

	public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);

		// Row width is count diameters plus count-1 gaps; for example, radius 10, 3 dots and space
		// 10 give 80.
		float totalWidth = radius * 2 * count + (count - 1) * space;

		int x = (int) ((width - totalWidth) / 2);
		int y = (int) ((height - radius * 2) / 2);

		for (int i = 0; i < count; i++) {
			if (i == selectedIndex) {
				paint.setColor(selectedColor);
			} else {
				paint.setColor(unselectedColor);
			}
			// The centre of dot i is one radius plus i diameters and i gaps from x, so with x at 0
			// and the defaults the centres are 10, 40 and 70.
			canvas.drawCircle(x + (1 + 2 * i) * radius + i * space, y + radius, radius, paint);
		}

	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int w = 0;
		int h = 0;

		// For AT_MOST and UNSPECIFIED, the view uses the row's own size and ignores any limit.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
			w = MeasureSpec.getSize(widthMeasureSpec);
		} else {
			w = (int) (radius * 2 * count + (count - 1) * space);
		}
		width = w;

		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			h = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			h = (int) (radius * 2);
		}

		height = h;

		setMeasuredDimension(width, height);

	}

	public void setCount(int count) {
		this.count = count;
		if (width < radius * 2 * count + (count - 1) * space) {
			requestLayout();
		} else {
			invalidate();
		}
	}

	/**
	 * An index outside 0..count-1 leaves every dot unselected.
	 */
	public void setSelected(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		invalidate();
	}

	public void setRadius(float radius) {
		this.radius = radius;
		if (width < radius * 2 * count + (count - 1) * space || height < radius * 2) {
			requestLayout();
		} else {
			invalidate();
		}
	}

	public void setSpace(float space) {
		this.space = space;
		if (width < radius * 2 * count + (count - 1) * space) {
			requestLayout();
		} else {
			invalidate();
		}
	}


}
