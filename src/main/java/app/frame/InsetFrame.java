/*
 * Holds an outer rectangle, four insets and a gray dashed stroke paint, and computes the inner
 * frame by shrinking the bounds by the insets. The ratio and shapeType fields are plain state that
 * nothing here reads.
 */
package app.frame;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

/*
 * InsetFrame
 * Holds outer bounds and insets describing an inner frame area
 */
public final class InsetFrame {

	public final Paint paint = new Paint();
	public final RectF bounds = new RectF();
	public float
			insetLeft = 30F, insetTop = 30F, insetRight = 30F, insetBottom = 30F;
	public int[] ratio = null;
	public int shapeType = 0;

	public static final int SHAPE_ROUND_RECT = 0;
	public static final int SHAPE_OVAL = 1;

	public InsetFrame() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1.0F);
		paint.setColor(Color.GRAY);
		// Dashes and gaps are each 24 pixels long.
		paint.setPathEffect(new DashPathEffect(new float[] {24.0F, 24.0F}, 0.0F));
	}

	/**
	 * Builds a new RectF on each call, so callers may change it freely; for example, bounds
	 * 0,0,200,100 with the default 30 insets give 30,30,170,70.
	 */
	public RectF getInnerBounds() {
		final RectF rect = bounds;
		return new RectF(
				rect.left + insetLeft,
				rect.top + insetTop,
				rect.right - insetRight,
				rect.bottom - insetBottom
		);
	}

	public void setInsets(float... insets) {
		// Applies the insets only when exactly four values are given, in left, top, right, bottom
		// order; otherwise it keeps all four old values.
		if (insets == null || insets.length != 4) return;
		insetLeft = insets[0];
		insetTop = insets[1];
		insetRight = insets[2];
		insetBottom = insets[3];
	}

}
