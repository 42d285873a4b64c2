/*
 * Sizes a round-rect or oval overlay inside a container to a cell-based aspect ratio and reports
 * the result. updateBounds picks one of three modes (fit width, fit height, or fit both or keep
 * the current scale), sets scale and bounds, then passes notifyPending to the callback and clears
 * it. draw uses those bounds, either stretching the drawable to them or filling the shape, so
 * bounds must be laid out before drawing.
 */
package app.frame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;


public final class ShapeOverlay {

	public final Paint paint = new Paint();
	public final RectF bounds = new RectF(), container = new RectF();
	public boolean notifyPending = false;
	public float scale = 0.0F;
	public boolean fitToContainer = true, enabled = false;
	public int alpha = 203, cellSize = 8, shapeType = 0,
			cornerRadius, paddingLeft, paddingTop, paddingRight, paddingBottom;

	public static final int SHAPE_ROUND_RECT = 0;
	public static final int SHAPE_OVAL = 1;

	public int[] aspectRatio;
	public boolean fitWidth = false, fitHeight = false;
	public Drawable drawable;
	public PanelBoundsCallback callback;

	public ShapeOverlay(int[] ratio) {
		this.aspectRatio = ratio;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
	}

	/**
	 * Lays out the overlay bounds inside the container according to the
	 * aspect ratio and fit mode, then notifies the callback.
	 */
	public synchronized void updateBounds() {
		// The base size is cellSize times the ratio; for example, a ratio of 3:4 with cell 8 gives
		// 24 by 32. aspectRatio needs at least two entries.
		final float W = cellSize * aspectRatio[0], H = cellSize * aspectRatio[1];
		if (fitWidth) {
			final float w = container.width() - paddingLeft - paddingRight;
			scale = w / W;
			float cx = (container.width() - w) / 2;
			bounds.left = cx;
			bounds.right = cx + w;
			bounds.top = paddingTop;
			bounds.bottom = bounds.top + H / W * w;
		} else if (fitHeight) {
			final float h = container.height() - paddingTop - paddingBottom, w = W / H * h;
			scale = w / W;
			// The overlay is centred when it fits with its padding; otherwise it starts at the
			// left padding and may run past the right edge.
			float cx = (paddingLeft + w + paddingRight < container.width()) ?
					(container.width() - w) / 2 : paddingLeft;
			bounds.left = cx;
			bounds.right = cx + w;
			bounds.top = paddingTop;
			bounds.bottom = bounds.top + h;
		} else {
			// With fitToContainer off, the current scale field is kept, and its starting value of
			// 0 gives an empty box.
			if (fitToContainer) scale = Math.min((container.width() - paddingLeft - paddingRight) / W,
					(container.height() - paddingTop - paddingBottom) / H);
			final float w = W * scale, h = H * scale; //get the scaled bounds
			float cx = (container.width() - w);
			if (container.width() > w) cx = cx / 2; else cx = (cx / 2);
			bounds.left = cx;
			bounds.right = cx + w;
			bounds.top = paddingTop;
			bounds.bottom = paddingTop + h;
		}
		//update overlay dimensions from here
		if (callback != null) callback.updateStickerPanel(notifyPending, bounds, aspectRatio);
		// The flag is cleared after every layout, so only the first call after setting it reports
		// true.
		notifyPending = false;
	}

	public void draw(Canvas canvas) {
		if (drawable != null) {
			// The drawable is laid out at the origin with its size truncated to int, and the
			// canvas is translated to the overlay corner.
			drawable.setBounds(0, 0, (int) bounds.width(), (int) bounds.height());
			canvas.save();
			canvas.translate(bounds.left, bounds.top);
			drawable.draw(canvas);
			canvas.restore();
			return;
		}
		// Any shapeType other than SHAPE_ROUND_RECT draws an oval.
		if (shapeType == SHAPE_ROUND_RECT) canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
		else canvas.drawOval(bounds, paint);
	}

}
