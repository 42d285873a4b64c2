/*
 * Draws a vertical and a horizontal tick ruler from the canvas origin, spaced to divide gridRect,
 * but only while a touch is in progress. onTouch sets the touching flag from down, up and cancel
 * events and drawRuler reads it, so the same view must feed both. The divisions array sets the
 * tick counts, and every tenth tick is long and numbered.
 */
package app.frame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;

/*
 * RulerGrid
 * Draws ruler axes with tick marks and labels over the grid area
 * while the surface is touched
 */
public final class RulerGrid {

	public final RectF bounds = new RectF(),  gridRect = new RectF();
	public boolean touching;
	public float axisWidth, axisHeight;
	public final Matrix matrix = new Matrix();
	public int[] divisions = {30, 12}; //[0] = horizontal : [1] = vertical
	public final float labelWidth = 40F;
	public float scale = 1F;
	public final Paint linePaint;
	public final TextPaint textPaint;

	public RulerGrid() {
		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1.0F);
		linePaint.setColor(Color.GRAY);
		textPaint = new TextPaint(1);
		// The text size is set once here while scale is still 1; later scale changes only affect
		// the stroke width in drawRuler.
		textPaint.setTextSize(30F * scale);
		textPaint.setColor(Color.GRAY);
		textPaint.setFakeBoldText(true);
	}

	public void drawRuler(Canvas canvas) {
		final RectF rect = gridRect;
		// Nothing is drawn when the surface is not touched or when gridRect has no positive width
		// and height.
		if (!touching || !(rect.height() > 0 && rect.width() > 0)) return;
		final Paint p = linePaint, p2 = textPaint;
		// The stroke width follows scale clamped to 1..10; for example, 0.5 gives 1, 4 gives 4 and
		// 25 gives 10.
		p.setStrokeWidth(Math.max(Math.min(10F, scale), 1F));
		canvas.drawLine(0, 0, 0, axisHeight, p);
		canvas.drawLine(0, 0, axisWidth, 0, p);

		// Each step is the grid size divided by the division count, so a height of 600 with 12
		// divisions gives 50; the loops run divisions plus one times so both ends get a tick.
		final float vStep = rect.height() / divisions[1],
				hStep = rect.width() / divisions[0];
		float y = rect.top, x = rect.left;

		// vertical ruler: a labelled long tick every 10 divisions
		for (int n = 0; n <= divisions[1]; n++) {
			if (n % 10 == 0) {
				final float wd = p2.measureText(String.valueOf(n));
				canvas.drawLine(0F, y, labelWidth, y, p2);
				// The label is centred within the width of the widest label and centred vertically
				// on the tick by shifting the baseline by half of ascent plus descent.
				canvas.drawText(String.valueOf(n),
						labelWidth + (p2.measureText(String.valueOf(divisions[1])) - wd) / 2,
						y - (p2.ascent() + p2.descent())  / 2,
						p2);
			} else {
				canvas.drawLine(0F, y, labelWidth/2, y, p2);
			}
			y += vStep;
		}

		// horizontal ruler: a labelled long tick every 10 divisions
		for (int n = 0; n <= divisions[0]; n++) {
			if (n % 10 == 0) {
				final float wd = p2.measureText(String.valueOf(n));
				canvas.drawLine(x, 0F, x, labelWidth, p2);
				// The label is centred on the tick's x, with its baseline one text height below
				// the end of the long tick.
				canvas.drawText(String.valueOf(n),
						x - wd/2,
						labelWidth + p2.descent() - p2.ascent(),
						p2);
			} else {
				canvas.drawLine(x, 0F, x, labelWidth/2, p2);
			}
			x += hStep;
		}
	}

	/**
	 * Any other action, such as a move, leaves the flag unchanged.
	 */
	public void onTouch(MotionEvent ev) {
		final MotionEvent event = ev;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touching = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touching = false;
				break;
		}
	}

}
