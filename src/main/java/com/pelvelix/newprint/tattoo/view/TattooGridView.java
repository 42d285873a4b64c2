/*
 * Draws a rectangular border inset by half the stroke width, then divides it with evenly spaced
 * vertical and horizontal lines, one set for the column count and one for the row count. XML
 * attributes fill the public fields once in the constructor, which then copies the color and width
 * into the shared paint. The setters keep the fields and the paint in step and request a redraw
 * only when a value really changes. onMeasure can make the width a multiple of the measured
 * height, and onDraw reads the same fields on every frame.
 */
package com.pelvelix.newprint.tattoo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;

/**
 * Draws a border with an evenly spaced line grid inside it.
 */
public class TattooGridView extends View {

	/**
	 * Number of horizontal lines drawn inside the border, which makes rows plus one bands; zero or
	 * below draws none.
	 */
	public int rows = 1;

	/**
	 * Number of vertical lines drawn inside the border; zero or below draws none.
	 */
	public int columns = 1;

	public int lineColor = 0xFF_000000;

	public float lineWidthPx = 1f;

	/**
	 * Width-to-height factor; zero or below leaves measuring to the default View behavior.
	 */
	public float aspectRatio = 0f;

	public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Read once at construction, and used by setLineWidthDp to turn dp into pixels.
	 */
	public final float density = getResources().getDisplayMetrics().density;

	public TattooGridView(Context context) {
		this(context, null);
	}

	public TattooGridView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TattooGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		if (attrs != null) {
			// Only the inflation path reads attributes; views built in code keep the field
			// defaults until a setter is called.
			final TypedArray a = context.obtainStyledAttributes(
					attrs, R.styleable.TattooGridView
			);

			rows = a.getInt(
					4, 1
			);

			columns = a.getInt(
					1, 1
			);

			lineColor = a.getColor(
					2, 0xFF_000000
			);

			lineWidthPx = a.getDimension(
					3, 1f
			);

			aspectRatio = a.getFloat(
					0, 0f
			);

			// The typed array is recycled only after the last attribute has been read from it.
			a.recycle();
		}

		// Setup paint
		linePaint.setStyle(Paint.Style.STROKE);
		// The paint is set up after the attribute reads so it takes the inflated color and width
		// rather than the field defaults.
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(lineWidthPx);
	}

	public float getAspectRatio() {
		return aspectRatio;
	}

	public int getColumns() {
		return columns;
	}

	public int getLineColor() {
		return lineColor;
	}

	public int getRows() {
		return rows;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float width = getWidth();
		float height = getHeight();

		// Skips drawing while the view has no size yet.
		if (width <= 0 || height <= 0) return;

		// The rectangle is inset by half the stroke so the whole border stroke stays inside the
		// view bounds; a 4 px line insets each side by 2 px.
		float halfLine = lineWidthPx / 2;

		RectF region = new RectF(
				0 + halfLine,
				0 + halfLine,
				width - halfLine,
				height - halfLine
		);

		// Draw border
		canvas.drawRect(region, linePaint);

		// Nothing left to draw?
		if (rows == 0 && columns == 0) return;

		// The lines split the inset rectangle into count plus one equal parts; when both counts
		// are zero, the early return above leaves only the border.
		float contentWidth = region.width();
		float contentHeight = region.height();

		// Example: a content width of 300 with 2 columns gives cells of 100, so lines fall at left
		// + 100 and left + 200.
		float cellWidth = columns > 0 ? contentWidth / (columns + 1) : 0;
		float cellHeight = rows > 0 ? contentHeight / (rows + 1) : 0;

		float density = getResources().getDisplayMetrics().density;

		// Draw columns
		if (columns > 0) {
			for (int i = 1; i <= columns; i++) {
				// Rounds the position to the nearest multiple of 1/density; with density 2, x =
				// 100.3 becomes round(200.6) / 2 = 100.5.
				float x = Math.round((region.left + (cellWidth * i)) * density) / density;
				canvas.drawLine(x, region.top, x, region.bottom, linePaint);
			}
		}

		// Draw rows
		if (rows > 0) {
			for (int i = 1; i <= rows; i++) {
				float y = Math.round((region.top + (cellHeight * i)) * density) / density;
				canvas.drawLine(region.left, y, region.right, y, linePaint);
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectRatio <= 0f) {
			// No custom aspect
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// With no height constraint there is nothing to derive a width from, so default measuring
		// is used.
		if (heightMode == MeasureSpec.UNSPECIFIED) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// The width is the height times the ratio, rounded half up; a height of 301 and a ratio of
		// 0.75 give (int)(225.75 + 0.5) = 226.
		int ratioHeight = (int) ((height * aspectRatio) + 0.5f);

		if (widthMode == MeasureSpec.EXACTLY) {
			width = ratioHeight;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			// Under an AT_MOST limit the ratio width is capped, so 226 against a limit of 200
			// gives 200; the height is kept as given in every mode.
			width = Math.min(ratioHeight, width);
		} else {
			width = ratioHeight;
		}

		setMeasuredDimension(width, height);
	}

	public void setAspectRatio(float aspectRatio) {
		// Equal values return early, which avoids a needless layout pass and redraw.
		if (this.aspectRatio == aspectRatio) return;

		this.aspectRatio = aspectRatio;

		// A new ratio changes the measured width, so layout is requested as well as a redraw.
		requestLayout();
		invalidate();
	}

	public void setColumns(int columns) {
		if (this.columns == columns) return;

		this.columns = columns;

		// The line count only affects drawing, so no layout is requested.
		invalidate();
	}

	public void setLineColor(int lineColor) {
		if (this.lineColor == lineColor) return;

		this.lineColor = lineColor;

		// The paint must follow the field because onDraw strokes with the paint, not the field.
		linePaint.setColor(lineColor);

		invalidate();
	}

	public void setLineWidthDp(float lineWidthDp) {
		setLineWidthPx(lineWidthDp * density);
	}

	public void setLineWidthPx(float lineWidthPx) {
		if (this.lineWidthPx == lineWidthPx) return;

		this.lineWidthPx = lineWidthPx;

		// This also moves the border inset, which onDraw computes from the field.
		linePaint.setStrokeWidth(lineWidthPx);

		invalidate();
	}

	public void setRows(int rows) {
		if (this.rows == rows) return;

		this.rows = rows;

		invalidate();
	}

}
