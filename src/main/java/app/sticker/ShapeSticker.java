/*
 * Vector shape sticker drawn from shapeType (0 rectangle, 1 rounded rectangle, 2 circle, 3 oval)
 * and shapeStyle0 (0 outline with the optional path effect, 1 fill). Each setter changes one
 * property and, when override is true and the sticker is enabled, first pushes the old value as a
 * ShapeStickerCache; it returns whether history was recorded. applyUndo pushes the current value
 * to the redo stack and restores through the same setter with override false. applyRedo calls the
 * setter with override true, so the change lands back on the undo stack. moveBy turns handle drags
 * into size changes and translates the matrix to keep the center fixed.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;

import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.ShapeStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerCache;

public final class ShapeSticker extends BaseSticker {
	public int shapeType = 0;
	public int shapeStyle0 = 0;
	/**
	 * Local size; for shapeType 2, getHeight and draw use width for both dimensions.
	 */
	public float width;
	public float height;
	public float strokeWidth;
	public float cornerRadius = 60;
	public final Paint innerPaint;
	public PathEffect pathEffect;

	public ShapeSticker() {
		// Default stroke width 10, which makes the minimum size 20.
		this(10.0f);
	}

	public ShapeSticker(float strokeWidth) {
		// A 300×300 rectangle outline with corner radius 60.
		this(300, 300, strokeWidth, 60f, 0, 0);
	}

	public ShapeSticker(float width, float height, float strokeWidth, float cornerRadius, int shapeType, int shapeStyle) {
		this.shapeType = shapeType;
		this.width = width;
		this.height = height;
		this.strokeWidth = strokeWidth;
		this.cornerRadius = cornerRadius;
		this.shapeStyle0 = shapeStyle;
		this.innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.innerPaint.setStyle(Paint.Style.STROKE);
		this.innerPaint.setColor(Color.BLACK);
		// Wider hit padding than the base 20, and only the bottom side handle is shown.
		this.borderPadding = 30;
		setShowSideControls(false, false, true, false);
	}

	public boolean setPathEffect(PathEffect pathEffect, boolean override) {
		final boolean saveFlag = override && this.enabled;
		// Path effects are compared by reference, so an equal but distinct instance still counts
		// as a change.
		if (this.pathEffect != pathEffect) {
			if (saveFlag) {
				pushUndo(new ShapeStickerCache(this.pathEffect));
			}
			this.pathEffect = pathEffect;
			return saveFlag;
		}
		return false;
	}

	public boolean setStrokeWidth(float strokeWidth, boolean override) {
		final boolean saveFlag = override && this.enabled;
		if (this.strokeWidth != strokeWidth) {
			if (saveFlag) {
				pushUndo(new ShapeStickerCache(this.strokeWidth));
			}
			this.strokeWidth = strokeWidth;
			return saveFlag;
		}
		return false;
	}

	public boolean setCornerRadius(float cornerRadius, boolean override) {
		final boolean saveFlag = override && this.enabled;
		if (this.cornerRadius != cornerRadius) {
			if (saveFlag) pushUndo(ShapeStickerCache.getShapeRadiusCache(this.cornerRadius));
			this.cornerRadius = cornerRadius;
			return saveFlag;
		}
		return false;
	}

	public boolean setSize(float width, float height, boolean override) {
		final boolean saveFlag = override && this.enabled;
		if (this.width != width || this.height != height) {
			if (saveFlag)
				pushUndo(ShapeStickerCache.getShapeSizeCache(this.width, this.height));
			this.width = width;
			this.height = height;
			return saveFlag;
		}
		return false;
	}

	public boolean setShapeType(int type, boolean override) {
		final boolean saveFlag = override && this.enabled;
		if (shapeType != type) {
			if (saveFlag) {
				// The old size rides along, as switching to an oval may flatten the shape.
				ShapeStickerCache cache = new ShapeStickerCache(shapeType);
				cache.setWidth(width);
				cache.setHeight(height);
				pushUndo(cache);
			}
			// A square turned into an oval is flattened to 4:3, e.g. 300×300 becomes 300×225;
			// non-square sizes are kept as they are.
			if (type == 3) {
				if (height == width) {
					height = width * 3 / 4;
				}
			}
			shapeType = type;
			return saveFlag;
		}
		return false;
	}

	public boolean setShapeStyle(int type, boolean override) {
		final boolean saveFlag = override && this.enabled;
		if (shapeStyle0 != type) {
			if (saveFlag) pushUndo(ShapeStickerCache.getShapeStyleCache(shapeStyle0));
			shapeStyle0 = type;
			return saveFlag;
		}
		return false;
	}

	/**
	 * Records the current size without changing it; moveBy itself does not push size history.
	 */
	public void pushSizeUndo() {
		if (this.enabled)
			pushUndo(ShapeStickerCache.getShapeSizeCache(this.width, this.height));
	}

	@Override
	public boolean applyRedo(StickerCache redoInfo) {
		if (redoInfo instanceof ShapeStickerCache) {
			final ShapeStickerCache cache = (ShapeStickerCache) redoInfo;
			// Action codes: 0 matrix, 1 size, 2 stroke width, 3 path effect, 4 type, 5 corner
			// radius, 6 style. An unknown code returns false after redo has already removed the
			// entry.
			switch (cache.getAction()) {
				case 0:
					if (cache.getMatrix() != null) setMatrix(cache.getMatrix(), true);
					break;
				case 1:
					setSize(cache.getWidth(), cache.getHeight(), true);
					break;
				case 2:
					setStrokeWidth(cache.getLineWidth(), true);
					break;
				case 3:
					setPathEffect(cache.getPathEffect(), true);
					break;
				case 4:
					setShapeType(cache.getType(), true);
					break;
				case 5:
					setCornerRadius(cache.getShapeRectRadius(), true);
					break;
				case 6:
					setShapeStyle(cache.getStyle(), true);
					break;
				default:
					return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean applyUndo(StickerCache cache) {
		if (cache instanceof ShapeStickerCache) {
			final ShapeStickerCache shapeCache = (ShapeStickerCache) cache;
			// Each case pushes the current value as redo before restoring with override false, so
			// restoring adds no undo entry.
			switch (shapeCache.getAction()) {
				case 0:
					if (shapeCache.getMatrix() != null) {
						pushRedo(new ShapeStickerCache(new Matrix(this.matrix)));
						setMatrix(shapeCache.getMatrix(), false);
					}
					break;
				case 1:
					pushRedo(ShapeStickerCache.getShapeSizeCache(width, height));
					setSize(shapeCache.getWidth(), shapeCache.getHeight(), false);
					break;
				case 2:
					pushRedo(new ShapeStickerCache(this.strokeWidth));
					setStrokeWidth(shapeCache.getLineWidth(), false);
					break;
				case 3:
					pushRedo(new ShapeStickerCache(this.pathEffect));
					setPathEffect(shapeCache.getPathEffect(), false);
					break;
				case 4:
					pushRedo(new ShapeStickerCache(this.shapeType));
					setShapeType(shapeCache.getType(), false);
					// setShapeType may have flattened the height, and the size saved with the type
					// change reverses that.
					setSize(shapeCache.getWidth(), shapeCache.getHeight(), false);
					break;
				case 5:
					pushRedo(ShapeStickerCache.getShapeRadiusCache(this.cornerRadius));
					setCornerRadius(shapeCache.getShapeRectRadius(), false);
					break;
				case 6:
					pushRedo(ShapeStickerCache.getShapeStyleCache(this.shapeStyle0));
					setShapeStyle(shapeCache.getStyle(), false);
					break;
				default:
					return false;
			}
			return true;
		}
		return false;
	}


	@Override
	public int getWidth() {
		return (int) width;
	}

	@Override
	public int getHeight() {
		// A circle reports a square of its width, whatever height holds.
		final float h = shapeType == 2 ? width : height;
		return (int) (h);
	}

	@Override
	public float getMinSize() {
		// Twice the stroke width, e.g. a stroke of 10 gives 20.
		return 2 * strokeWidth;
	}

	@Override
	public void saveMatrixIfNeeded(Matrix pre, boolean postProcess) {
		if (postProcess && this.enabled) {
			// Copies pre, because pre is this.matrix and setMatrix overwrites it right after this
			// call.
			pushUndo(new ShapeStickerCache(new Matrix(pre)));
		}
	}

	/**
	 * Side-handle drag: the screen delta is turned into a change of local width and height
	 * according to the rotation quadrant, clamped to getMinSize. Returns false when the size did
	 * not change.
	 */
	@Override
	public boolean moveBy(float distanceXToRight, float distanceYToBottom) {
		float dX = 0, dY = 0;
		final float rotation = getRotation();
		// Map the drag delta onto the sticker's own axes by rotation quadrant
		if (rotation <= 45 && rotation >= -45) {
			dX += distanceXToRight;
			dY += distanceYToBottom;
		} else if (rotation > 45 && rotation < 135) {
			// At rotation 90, dragging right by 10 gives dY = −10, so the height shrinks by 10.
			dY -= distanceXToRight;
			dX += distanceYToBottom;
		} else if ((rotation >= 135 && rotation <= 180) || (rotation >= -180 && rotation <= -135)) {
			dX -= distanceXToRight;
			dY -= distanceYToBottom;
		} else if (rotation > -135 && rotation < -45) {
			dY += distanceXToRight;
			dX -= distanceYToBottom;
		}

		// Clamps so the size lands exactly at the minimum, e.g. width 30, minimum 20 and dX −15
		// become dX −10, leaving width 20.
		if (width + dX < getMinSize()) {
			dX = getMinSize() - width;
		}
		if (height + dY < getMinSize()) {
			dY = getMinSize() - height;
		}
		if (dX != 0 || dY != 0) {
			// Centers before and after the resize are compared, and the matrix is moved by their
			// difference so the shape grows about its center. Unrotated, width 300 to 310 moves
			// the center by 5 and the translation is −5.
			PointF center = getCenter();
			width += dX;
			if (shapeType == 2) {
				height = width;
			} else {
				height += dY;
			}
			PointF center2 = getCenter();
			float centerX = center.x - center2.x;
			float centerY = center.y - center2.y;
			if (centerX != 0 || centerY != 0) {
				Matrix matrix = this.matrix;
				matrix.postTranslate(centerX, centerY);
				// Passes this.matrix itself with postProcess false, so no undo entry is recorded
				// for this shift.
				setMatrix(matrix, false);
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void saveMatrix() {
		// Stores a copy so later matrix changes do not alter the recorded entry.
		if (this.enabled) pushUndo(new ShapeStickerCache(new Matrix(this.matrix)));
	}

	@Override
	public BaseSticker copy() {
		ShapeSticker copy = new ShapeSticker(this.width, this.height, this.strokeWidth, this.cornerRadius, this.shapeType, this.shapeStyle0);
		// The path effect instance is shared with the original rather than copied.
		copy.pathEffect = this.pathEffect;
		// postProcess false, so the copy starts with empty history.
		copy.setMatrix(this.matrix, false);
		copy.setShowSideControls(showTopControl, showRightControl, showBottomControl, showLeftControl);
		copy.setShowControls(showRotateControl, showDeleteControl, showCopyControl, showFlipControl, showEditControl);
		return copy;
	}

	@Override
	public void draw(Canvas canvas) {
		// save/restore keeps the concatenated matrix from affecting later drawing on the same
		// canvas.
		canvas.save();
		canvas.concat(matrix);
		Paint p = innerPaint;
		p.setStrokeWidth(strokeWidth);
		float offset = 0;
		if (shapeStyle0 == 0) {
			// Inset by half the stroke so the outline stays inside the bounds, e.g. stroke 10 and
			// width 300 draw from 5 to 295, painting 0 to 300.
			offset = strokeWidth / 2;
			p.setStyle(Paint.Style.STROKE);
			p.setPathEffect(pathEffect);
		} else if (shapeStyle0 == 1) {
			p.setStyle(Paint.Style.FILL);
			p.setPathEffect(null);
		}
		if (shapeType == 0) {
			canvas.drawRect(offset, offset, width - offset, height - offset, p);
		} else if (shapeType == 1) {
			canvas.drawRoundRect(offset, offset, width - offset, height - offset, cornerRadius, cornerRadius, p);
		} else if (shapeType == 2) {
			// The circle is centered at (width/2, width/2) and fills the square given by width.
			float radius = width / 2f;
			canvas.drawCircle(radius, radius, radius - offset, p);
		} else if (shapeType == 3) {
			canvas.drawOval(offset, offset, width - offset, height - offset, p);
		}
		canvas.restore();
	}

	@Override
	public StickerData toStickerData() {
		StickerData data = new StickerData();
		data.setStickerType(9);
		data.setType(shapeType);
		data.setAngle(getRotation());
		data.setShapeRectRadius(cornerRadius);
		data.setShapeStyle(shapeStyle0);
		data.setWidth(getDisplayWidth());
		data.setHeight(getDisplayHeight());
		float[] points = getOriginPoint();
		data.setX(points[0]);
		data.setY(points[1]);
		data.setLine(strokeWidth);
		data.setExcel(editable);
		data.setExcelCol(textCount);
		data.setExcels(texts);
		data.setExcelRow(textIndex);
		return data;
	}
}
