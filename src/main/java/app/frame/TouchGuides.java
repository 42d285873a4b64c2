/*
 * While a touch is in progress, draws red dashed lines across the full width and height along the
 * box enclosing four points. It adds a horizontal centre line when that box's vertical centre lies
 * near the centre of rect. onTouch keeps the touching flag that drawGuides reads, and callers set
 * width, height, density, rect and pathPoints.
 */
package app.frame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

/*
 * TouchGuides
 * Draws dashed guide lines along the bounding box of the given
 * points while the surface is touched
 */
public final class TouchGuides {

	public final Paint paint = new Paint();
	public float width, height, density = 1.0F;
	public boolean touching = false;
	public final RectF rect = new RectF();
	public float[] pathPoints;

	public TouchGuides() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1.0F);
		paint.setColor(Color.RED);
		paint.setPathEffect(new DashPathEffect(new float[] {4.0F, 4.0F}, 0.0F));
	}

	public void drawGuides(Canvas canvas) {
		// The array needs at least eight values, read as four x,y pairs; anything after them is
		// ignored.
		if (!touching || pathPoints == null || pathPoints.length < 8) return;
		final float x1 = pathPoints[0], y1 = pathPoints[1],
				x2 = pathPoints[2], y2 = pathPoints[3],
				x3 = pathPoints[4], y3 = pathPoints[5],
				x4 = pathPoints[6], y4 = pathPoints[7];
		// The box spans the extreme corner coordinates, so a rotated quad still gets its full
		// enclosing box.
		final float left = Math.min(Math.min(x1, x2), Math.min(x3, x4)),
				right = Math.max(Math.max(x1, x2), Math.max(x3, x4)),
				top = Math.min(Math.min(y1, y2), Math.min(y3, y4)),
				bottom = Math.max(Math.max(y1, y2), Math.max(y3, y4));
		final float h = height;
		final Paint p = paint;
		canvas.drawLine(left, 0F, left, h, p);
		canvas.drawLine(right, 0F, right, h, p);
		canvas.drawLine(0F, top, width, top, p);
		canvas.drawLine(0F, bottom, width, bottom, p);
		final float centerY = rect.centerY();
		final float center = (top + bottom)/2;
		// The snap tolerance grows with density: 8 pixels at 1.0 and 24 at 3.0.
		if (Math.abs(centerY - center) <= 8F * density)
			canvas.drawLine(0F, center, width, center, p);
	}

	/**
	 * Other actions, such as moves, keep the current flag.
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
