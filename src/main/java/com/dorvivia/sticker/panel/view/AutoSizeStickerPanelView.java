/*
 * Shows a panel of stickers that the user can select, drag, resize, rotate, pan and pinch-zoom.
 * Every sticker is drawn through one shared canvas matrix. onTouchEvent first tries the control
 * icons of the selected stickers, then the topmost sticker under the finger. A drag moves that
 * sticker from the matrix it had at touch-down. On release, the list is re-sorted by right edge,
 * the sticker is snapped next to its neighbour, and StickerAutoWidthLayout resizes its columns to
 * the used width; the layout reports back through updateStickerBounds. Each edit that changes a
 * sticker appends a StickerPanelCache through addCache, which records only while cacheEnabled is
 * true. dispatchDraw paints the panel, the stickers, the selection outlines and the icons under
 * the canvas matrix, then draws the guides and the ruler in view coordinates.
 */
package com.dorvivia.sticker.panel.view;



import app.frame.RulerGrid;
import app.frame.StickerAutoWidthLayout;
import app.frame.TouchGuides;

import excel.ExcelIndex;
import listener.OnCacheChangeListener;
import listener.OnStickerCheckListener;
import listener.OnStickerClickListener;
import listener.OnStickerDoubleClickListener;
import listener.OnStickerLongClickListener;
import listener.OnStickerOutSideTouchListener;
import listener.OnStickerPanelActionListener;
import listener.OnStickerPanelLoadListener;
import listener.OnStickerSelectTypeChangeListener;

import app.sticker.BaseSticker;
import app.sticker.BarCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.IconSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker;
import app.sticker.TextSticker3;

import app.dispatch2.AutoSizeLayerTask;
import app.dispatch2.DispatchTask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.sticker.panel.bean.BitmapStickerIconCheck;
import com.dorvivia.sticker.panel.bean.cache.DateStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.bean.cache.TextStickerCache;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Keeps two lists: stickers gives the drawing and hit-test order, and selectedStickers gives the
 * selection, whose last entry is the most recent pick. Gestures write sticker matrices in panel
 * coordinates and divide finger offsets by the canvas zoom, so a sticker follows the finger at any
 * zoom level.
 */
public class AutoSizeStickerPanelView extends BasePanelView {
    /**
     * Holds the bounds passed to onLayout on the last changed layout. It sizes the guides, the
     * ruler and the layout border, and it is handed to the load listener.
     */
    public final RectF viewRect = new RectF();
    /**
     * Runs on the main looper, so the delayed tap task and the posted index and Excel tasks run on
     * the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * addCache appends StickerPanelCache entries here in the order the edits happen. Both lists
     * are passed to cacheListener after each append.
     */
    public final LinkedList undoCache = new LinkedList();
    public final LinkedList redoCache = new LinkedList();
    /**
     * Drawing order runs from first to last, so the last entry is on top. Hit tests walk from the
     * end, a touched sticker is moved to the end, and a drag release re-sorts the list by right
     * edge.
     */
    public final LinkedList stickers = new LinkedList();
    /**
     * With selectType 1, a touch on a sticker clears this list before adding that sticker. With
     * other values, stickers collect here and a repeat touch moves one to the end.
     */
    public final LinkedList selectedStickers = new LinkedList();
    /**
     * Template icons keyed by iconType, filled by setStickerIcons. drawIcon copies a template into
     * a sticker that has no icon of that type. The touch hit test falls back to the template
     * itself.
     */
    public final SparseArray iconsByIndex = new SparseArray();
    /**
     * Maps panel coordinates to view coordinates. The touch code composes only translations and
     * scales into it, so values[0] and values[4] read back as the zoom. It is changed through
     * setCanvasMatrix, which also hands it to the ruler and to every sticker.
     */
    public final Matrix canvasMatrix = new Matrix();
    /**
     * When false, dispatchDraw clips the stickers to the layout's content rect.
     */
    public boolean showOutSize = true;
    public boolean showBorder = true;
    public boolean showIcons = true;
    public boolean enableTouch = true;
    /**
     * Gate checked by addCache. setCache also copies it to each sticker's enabled flag.
     */
    public boolean cacheEnabled = true;
    /**
     * Set on touch-down when the touched sticker was already the last selected one, or was already
     * in a multi-selection. In touch mode 1, the release uses it to choose between click, double
     * click and deselect.
     */
    public boolean reselected = false;
    /**
     * Configured in the constructor as a 1 px anti-aliased red stroke for selection outlines.
     */
    public final Paint borderPaint = new Paint();
    /**
     * Scratch matrix shared by the gestures and by setSelectStickerGravity. Each use calls set()
     * first, so nothing carries over between calls.
     */
    public final Matrix tempMatrix = new Matrix();
    public Drawable panelDrawable;
    public int panelColor = -1;
    public int panelCorner;
    public int paddingStart;
    public int paddingTop;
    /**
     * Receives the view size, the canvas matrix and the zoom, and draws only while something is
     * selected.
     */
    public final RulerGrid mRulerHelper;
    /**
     * Gets every touch event and the current sticker's corners in view coordinates for drawing.
     */
    public final TouchGuides mGuideHelper;
    /**
     * Holds the content, inner and border rectangles, the density and the column count. Its
     * listener is updateStickerBounds.
     */
    public final StickerAutoWidthLayout mStickerLayout;
    /**
     * Horizontal gap left between a released sticker and its left neighbour. It is also part of
     * the snap threshold.
     */
    public final int mSnapGap = 48;
    /**
     * Held in user units. getDefaultTextSize multiplies it by the layout density.
     */
    public float defaultTextSize = 30.0F;
    /**
     * -1 means dragging a control icon, 0 idle, 1 pressed but not yet moved, 2 dragging a sticker,
     * 3 pinch-zooming the canvas, and 4 panning the canvas.
     */
    public int touchMode;
    /**
     * 1 replaces the selection on each touched sticker, and other values add to it. A release that
     * hit nothing turns 2 back into 1.
     */
    public int selectType = 1;
    /**
     * Finger spacing when the second pointer went down. It is the divisor of the pinch scale in
     * mode 3.
     */
    public float lastSpan = 1.0F;
    /**
     * Midpoint of the first two pointers at the second pointer's down event. It is the pivot of
     * the pinch zoom.
     */
    public final PointF midPoint;
    /**
     * canvasMatrix as it was at ACTION_DOWN. Pan and pinch rebuild the matrix from this copy plus
     * the total finger offset or scale, so repeated moves do not compound.
     */
    public final Matrix downMatrix;
    /**
     * The current sticker's matrix at touch-down. Drags add the whole offset since down to this
     * copy on every move. onStickerAction and the drag release pass it to saveMatrixIfNeeded.
     */
    public final Matrix stickerDownMatrix;
    /**
     * Private copy of the last ACTION_DOWN. Each move measures its offset from this event.
     */
    public MotionEvent downEvent;
    public BaseSticker currentSticker;
    public IconSticker currentIcon;
    /**
     * Becomes 1 after a single tap on an already selected sticker. A second tap that ends with it
     * above 0 counts as a double click. A gap of more than 1000 ms between downs resets it.
     */
    public int clickCount;
    /**
     * Time of the last ACTION_DOWN in wall-clock milliseconds, used only for the 1000 ms
     * double-tap window.
     */
    public long lastDownTime;
    /**
     * Posted 500 ms after a single tap when a click listener is set. A double tap, or a later down
     * that runs to the end of the down branch, removes it.
     */
    public final DispatchTask doubleTapTask;
    public OnStickerClickListener clickListener;
    public OnStickerDoubleClickListener doubleClickListener;
    public OnStickerPanelActionListener panelActionListener;
    public OnStickerCheckListener checkListener;
    public OnStickerPanelLoadListener loadListener;
    public OnCacheChangeListener cacheListener;

    /**
     * Reads the MSCALE_Y slot of the canvas matrix. For a matrix made only of scales and
     * translations, this is the vertical zoom.
     */
    public float getMatrixScaleY() {
        float[] values = new float[9];
        this.canvasMatrix.getValues(values);
        return values[4];
    }

    /**
     * Used as a multiplier to turn the sizes passed to the setters into panel pixels. For example,
     * a text size of 12 at density 2 is set as 24.
     */
    public float getStickerScale() {
        return this.mStickerLayout.density;
    }

    public RectF getStickerInnerRect() {
        return this.mStickerLayout.innerRect;
    }

    public RectF getStickerRect() {
        return this.mStickerLayout.contentRect;
    }

    /**
     * With the default of 30 and a density of 2, this returns 60.
     */
    public float getDefaultTextSize() {
        return this.defaultTextSize * this.getStickerScale();
    }

    /**
     * Euclidean distance between pointers 0 and 1. For example, (0,0) and (30,40) give 50. With a
     * single pointer it returns 0.
     */
    public final float getPointerSpacing(@NonNull MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0.0F;
        } else {
            float x1 = event.getX(0);
            float y1 = event.getY(0);
            float x2 = event.getX(1);
            float y2 = event.getY(1);
            double x = x1 - x2;
            double y = y1 - y2;
            return (float) Math.sqrt(y * y + x * x);
        }
    }

    /**
     * Prefers the sticker's own icon of this type. Otherwise it copies the template and attaches
     * the copy to the sticker, so later draws and hit tests find the sticker's copy. The matrix
     * first rotates about the icon's own centre, only when the icon is visible, then translates
     * that centre onto (x,y). A 40×40 icon drawn at (100,200) is translated by (80,180). The shift
     * halves odd sizes rounding down.
     */
    public final void drawIcon(Canvas canvas, @NonNull BaseSticker sticker, int type, float x, float y, float rotation) {
        IconSticker icon = sticker.getElement(type);
        if (icon == null) {
            IconSticker originIcon = (IconSticker) this.iconsByIndex.get(type);
            if (originIcon == null) {
                return;
            }

            icon = originIcon.copy();
            sticker.addElements(icon);
        }

        // Stores the point where the icon is drawn on the icon itself.
        icon.touchX = x;
        icon.touchY = y;
        Matrix matrix = new Matrix();
        if (icon.iconVisible) {
            matrix.postRotate(rotation, (float) (icon.width >> 1), (float) (icon.height >> 1));
        }

        matrix.postTranslate(x - (float) (icon.width >> 1), y - (float) (icon.height >> 1));
        icon.setMatrix(matrix, false);
        icon.draw(canvas);
    }

    /**
     * dst must hold at least 8 floats. It receives four corners as x,y pairs, mapped from the
     * sticker's local corner points through the sticker's own mapPoints. A null sticker fills the
     * whole array with zeros.
     */
    public final void calcStickerVertices(final BaseSticker sticker, final float[] dst) {
        if (sticker == null) {
            Arrays.fill(dst, 0.0F);
        } else {
            float[] tempDst = new float[8];
            sticker.getCornerPoints(tempDst, false);
            sticker.mapPoints(dst, tempDst);
        }
    }

    /**
     * All four indices read here are even, so every value compared is an x coordinate. The result
     * is the largest corner x, which is the sticker's right edge after rotation, or 0 for null.
     */
    public final float getStickerMaxX(final BaseSticker sticker) {
        float maxX = 0.0F;
        if (sticker != null) {
            float[] boundPoints = new float[8];
            this.calcStickerVertices(sticker, boundPoints);
            float pointX1 = Math.max(boundPoints[0], boundPoints[2]);
            float pointY1 = Math.max(boundPoints[4], boundPoints[6]);
            maxX = Math.max(pointX1, pointY1);
        }

        return maxX;
    }

    /**
     * Walks from the top of the stack down. It returns the first sticker whose mapped bounds
     * overlap the layout's content rect, with touching edges counting as overlap. For example, a
     * box 100 wide centred at x=300 against content 200 wide centred at x=100 gives dx=200, which
     * exceeds 150, so that box is skipped.
     */
    @Nullable
    public BaseSticker getLastInnerSticker() {
        ListIterator iterator = this.stickers.listIterator(this.stickers.size());

        while (iterator.hasPrevious()) {
            BaseSticker sticker = (BaseSticker) iterator.previous();
            if (sticker != null) {
                RectF displayRect = sticker.getMappedBounds();
                RectF innerRect = this.getStickerRect();
                float dx = Math.abs(displayRect.centerX() - innerRect.centerX());
                float oneH = displayRect.width() + innerRect.width();
                if (dx <= oneH / 2.0F) {
                    float dy = Math.abs(displayRect.centerY() - innerRect.centerY());
                    float twoH = displayRect.height() + innerRect.height();
                    if (dy <= twoH / 2.0F) {
                        return sticker;
                    }
                }
            }
        }

        return null;
    }

    /**
     * When caching is off, the entry is dropped and the listener is not called. redoCache is left
     * as it is.
     */
    public final void addCache(StickerPanelCache cache) {
        if (this.cacheEnabled) {
            this.undoCache.addLast(cache);
            if (this.cacheListener != null) {
                this.cacheListener.onCacheChanged(this.undoCache, this.redoCache);
            }

        }
    }

    /**
     * Does nothing for a null sticker or matrix, or for a sticker whose mode is 0. Those same
     * stickers are refused by scaleSelectedSticker and skipped by the gravity code.
     */
    public final void applyStickerMatrix(BaseSticker sticker, Matrix matrix) {
        if (sticker != null && matrix != null && sticker.mode != 0) {
            sticker.setMatrix(matrix, false);
            this.invalidate();
        }
    }

    /**
     * Type -1 records a cache entry and then lets the sticker snapshot its size in a way that
     * depends on its class. The first matching instanceof wins, so the order of the chain decides
     * which snapshot a sticker gets. Any other type records an entry and saves the matrix, and
     * that branch needs currentSticker to be non-null.
     */
    @Override
    public final void onStickerAction(int type) {
        if (type == -1) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            if (this.currentSticker instanceof TextSticker3) {
                TextSticker3 text = (TextSticker3) this.currentSticker;
                text.pushUndo(TextStickerCache.obtainTextScaleCache(text.width, text.textSize, text.letterSpacingExtra, text.lineSpacingMultiplier));
            } else if (this.currentSticker instanceof LineSticker) {
                ((LineSticker) this.currentSticker).saveLength();
            } else if (this.currentSticker instanceof BarCodeSticker) {
                ((BarCodeSticker) this.currentSticker).saveSize();
            } else if (this.currentSticker instanceof QrCodeSticker) {
                ((QrCodeSticker) this.currentSticker).saveSize();
            } else if (this.currentSticker instanceof DateTextSticker) {
                DateTextSticker date = (DateTextSticker) this.currentSticker;
                date.pushUndo(DateStickerCache.obtainTextScaleCache(date.width, date.textSize, date.letterSpacing, date.lineSpacingExtra));
            } else if (this.currentSticker instanceof ShapeSticker) {
                ((ShapeSticker) this.currentSticker).pushSizeUndo();
            } else if (this.currentSticker instanceof TextSticker) {
                ((TextSticker) this.currentSticker).saveWidth();
            } else if (this.currentSticker != null) {
                // Only for classes that none of the branches above match. The matrix captured at
                // touch-down is handed over.
                this.currentSticker.saveMatrixIfNeeded(this.stickerDownMatrix, true);
            }
        } else {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.currentSticker.saveMatrix();
        }

    }

    /**
     * The angle comes from calculateAngle, from the start and end points around the sticker's
     * centre. A zero angle returns false and leaves the sticker untouched. Each successful call
     * appends its own cache entry, so a gesture that calls this repeatedly adds one entry per
     * step.
     */
    @Override
    public final boolean onRotateGesture(float startX, float startY, float endX, float endY) {
        if (this.currentSticker != null) {
            PointF stickerCenter = this.currentSticker.getCenter();
            float degrees = this.calculateAngle(startX, startY, endX, endY, stickerCenter.x, stickerCenter.y);
            if (degrees != 0.0F) {
                BaseSticker sticker = this.currentSticker;
                if (sticker != null) {
                    Matrix tempMatrix = sticker.matrix;
                    sticker.saveMatrixIfNeeded(tempMatrix, true);
                    PointF center = sticker.getCenter();
                    this.tempMatrix.set(tempMatrix);
                    // Post-rotating about the centre turns the sticker in place, keeping its
                    // centre where it was.
                    this.tempMatrix.postRotate(degrees, center.x, center.y);
                    this.applyStickerMatrix(sticker, this.tempMatrix);
                    this.addCache(new StickerPanelCache(0, this.currentSticker));
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final void removeCurrentSticker() {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null) {
            this.selectedStickers.remove(sticker);
            this.stickers.remove(this.currentSticker);
            this.addCache(new StickerPanelCache(2, this.currentSticker));
            this.currentSticker = null;
            this.invalidate();
        }
    }

    /**
     * The size-aware sticker classes in the first test take the raw offsets through moveBy. Every
     * other sticker turns the offset into a relative scale: offset ÷ canvas zoom ÷ displayed size.
     * For example, dx 50 at zoom 2 on a width of 100 gives 0.25, which is a factor of 1.25. The
     * pivot is the first mapped corner, so that corner stays put.
     */
    @Override
    public final boolean scaleSelectedSticker(float dxScaleMul, float dyScaleMul) {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null) {
            if (!(sticker instanceof TextSticker3) && !(sticker instanceof LineSticker) && !(sticker instanceof BarCodeSticker) && !(sticker instanceof QrCodeSticker) && !(sticker instanceof DateTextSticker) && !(sticker instanceof TextSticker) && !(sticker instanceof ShapeSticker)) {
                float[] cornerPoints = new float[8];
                this.calcStickerVertices(sticker, cornerPoints);
                float currentWidth = this.currentSticker.getDisplayWidth();
                float currentHeight = this.currentSticker.getDisplayHeight();
                float dxScale = dxScaleMul / this.getMatrixScaleX() / currentWidth;
                float dyScale = dyScaleMul / this.getMatrixScaleY() / currentHeight;
                // Image stickers scale each axis on its own, each clamped at the minimum size. For
                // example, width 100, minimum 40 and dxScale -0.7 would give 30, so dxScale
                // becomes 40/100-1 = -0.6.
                if (this.currentSticker.isImageSticker()) {
                    if ((dxScale + 1.0F) * currentWidth < this.currentSticker.getMinSize()) {
                        dxScale = this.currentSticker.getMinSize() / currentWidth - 1.0F;
                    }

                    if ((dyScale + 1.0F) * currentHeight < this.currentSticker.getMinSize()) {
                        dyScale = this.currentSticker.getMinSize() / currentHeight - 1.0F;
                    }
                } else {
                    // Uniform scale: shrink by the stronger shrink, grow by the stronger growth, and on opposite signs take the larger magnitude
                    float resultScale;
                    if (dxScale < 0.0F && dyScale < 0.0F) {
                        resultScale = Math.min(dxScale, dyScale);
                    } else if (dxScale > 0.0F && dyScale < 0.0F || dxScale < 0.0F && dyScale > 0.0F) {
                        // With opposite signs, the larger magnitude wins. For example, dx 0.2 and
                        // dy -0.3 give -0.3.
                        resultScale = Math.abs(dxScale) > Math.abs(dyScale) ? dxScale : dyScale;
                    } else {
                        resultScale = Math.max(dxScale, dyScale);
                    }

                    // If either axis would fall below the minimum size, the uniform scale is
                    // cancelled rather than clamped, and nothing changes.
                    if (!((dxScale + 1.0F) * currentWidth < this.currentSticker.getMinSize()) && !((dyScale + 1.0F) * currentHeight < this.currentSticker.getMinSize())) {
                        dyScale = resultScale;
                    } else {
                        dyScale = 0.0F;
                    }

                    dxScale = dyScale;
                }

                // When both scales are zero, no matrix is applied and the method returns false.
                if (dxScale != 0.0F || dyScale != 0.0F) {
                    this.tempMatrix.set(this.currentSticker.matrix);
                    this.tempMatrix.postScale(dxScale + 1.0F, dyScale + 1.0F, cornerPoints[0], cornerPoints[1]);
                    this.applyStickerMatrix(this.currentSticker, this.tempMatrix);
                    return true;
                }
            } else {
                // Mode 0 is refused before moveBy is called.
                if (sticker.mode == 0) {
                    return false;
                }

                if (sticker.moveBy(dxScaleMul, dyScaleMul)) {
                    this.invalidate();
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final boolean onDragSticker(float globalX, float globalY) {
        // Always false, so dragging stays entirely in onTouchEvent.
        return false;
    }

    @Override
    public final void rotateSelectedSticker(float angleDelta) {
        if (this.currentSticker != null) {
            Matrix tempMatrix = this.currentSticker.matrix;
            this.currentSticker.saveMatrixIfNeeded(tempMatrix, false);
            PointF center = this.currentSticker.getCenter();
            this.tempMatrix.set(tempMatrix);
            this.tempMatrix.postRotate(angleDelta, center.x, center.y);
            this.applyStickerMatrix(this.currentSticker, this.tempMatrix);
        }

    }

    /**
     * The grid frame laid out its content area: the load listener hears of the first layout and
     * of each later one, with the content area, the view's area and the grid size in cells.
     */
    public final void updateStickerBounds(boolean first, RectF bounds, int columns, int rows, float cellSize) {
        OnStickerPanelLoadListener listener = this.loadListener;
        if (listener != null) {
            int[] size = {columns, rows};
            if (first) {
                listener.onStickerPanelLoaded(this, bounds, this.viewRect, size);
            } else {
                listener.onStickerPanelChanged(this, bounds, this.viewRect, size);
            }
        }
        // Redraws even when no listener is set, so the new layout appears.
        this.invalidate();
    }

    @Nullable
    @Override
    public BaseSticker getPointDownSticker() {
        // The sticker picked on the last touch-down, through its icon or its body. It is null when
        // nothing was hit or after removeCurrentSticker.
        return this.currentSticker;
    }

    public float getMatrixScaleX() {
        float[] values = new float[9];
        this.canvasMatrix.getValues(values);
        // MSCALE_X slot of the canvas matrix. It gives the zoom that icon radii, drag offsets and
        // the ruler use.
        return values[0];
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only when the bounds changed. It pushes the size to the guides, the ruler and the
        // layout, sets the panel padding as the layout origin, and relayouts.
        if (changed) {
            this.viewRect.left = (float) left;
            this.viewRect.top = (float) top;
            this.viewRect.right = (float) right;
            this.viewRect.bottom = (float) bottom;
            this.mGuideHelper.width = this.viewRect.width();
            this.mGuideHelper.height = this.viewRect.height();
            this.mRulerHelper.axisWidth = this.viewRect.width();
            this.mRulerHelper.axisHeight = this.viewRect.height();
            this.mStickerLayout.borderRect.set(this.viewRect);
            this.mStickerLayout.originX = this.paddingStart;
            this.mStickerLayout.originY = this.paddingTop;
            this.mStickerLayout.updateLayout();
        }

    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        StickerAutoWidthLayout stickerLayout = this.mStickerLayout;
        // With touch disabled, the event goes only to the base class, and the guides and ruler do
        // not see it.
        if (!this.enableTouch) {
            return super.onTouchEvent(event);
        } else {
            // The base class result is ignored. The guides and the ruler see every event before
            // the sticker logic runs.
            super.onTouchEvent(event);
            this.mGuideHelper.onTouch(event);
            this.mRulerHelper.onTouch(event);
            int action = event.getActionMasked();
            Handler handler = this.handler;
            LinkedList stickers = this.stickers;
            LinkedList selectedStickers = this.selectedStickers;
            Matrix downMatrix = this.downMatrix;
            Matrix stickerDownMatrix = this.stickerDownMatrix;
            Matrix tempMatrix = this.tempMatrix;
            if (action == MotionEvent.ACTION_DOWN) {
                this.touchMode = 1;
                // More than 1000 ms since the previous down ends any pending double tap.
                if (System.currentTimeMillis() - this.lastDownTime > 1000L) {
                    this.clickCount = 0;
                }

                this.lastDownTime = System.currentTimeMillis();
                // The framework reuses MotionEvent objects, so an owned copy is kept and the
                // previous copy is recycled first.
                if (this.downEvent != null) {
                    this.downEvent.recycle();
                }
                this.downEvent = MotionEvent.obtain(event);
                float touchX;
                float touchY;
                Matrix matrix = this.canvasMatrix;
                downMatrix.set(matrix);
                touchX = event.getX();
                touchY = event.getY();
                // Only the stickers that are already selected are searched for icons, in selection
                // order. The first hit wins. Only icon types 0 to 8 are tested.
                Iterator icons = selectedStickers.iterator();

                BitmapStickerIconCheck iconCheck;
                iconSearch:
                while (true) {
                    if (!icons.hasNext()) {
                        iconCheck = null;
                        break;
                    }

                    BaseSticker sticker = (BaseSticker) icons.next();

                    for (int i = 0; i <= 8; ++i) {
                        IconSticker ico;
                        // A control counts only if the sticker shows it. The sticker's own icon is
                        // preferred over the template.
                        if (sticker.getControlVisible(i)) {
                            ico = sticker.getElement(i);
                            if (ico == null) {
                                ico = (IconSticker) this.iconsByIndex.get(i);
                            }
                        } else {
                            ico = null;
                        }

                        if (ico != null) {
                            float[] point = new float[2];
                            float[] tmp = new float[2];
                            PointF pointF = ico.getCenter();
                            tmp[0] = pointF.x;
                            tmp[1] = pointF.y;
                            // Maps the icon centre into view coordinates so it can be compared
                            // with the raw touch point.
                            matrix.mapPoints(point, tmp);
                            float[] boundPoints = new float[8];
                            ico.getCornerPoints(boundPoints, false);
                            ico.mapPoints(boundPoints, boundPoints);
                            float dx = point[0] - touchX;
                            float dy = point[1] - touchY;
                            // The hit radius grows with the zoom. For example, a radius of 20 at
                            // zoom 1.5 means a touch within 30 px of the centre hits.
                            if (dy * dy + dx * dx <= Math.pow((double) (ico.iconRadius * this.getMatrixScaleX()), 2.0D)) {
                                iconCheck = new BitmapStickerIconCheck(sticker, ico);
                                break iconSearch;
                            }
                        }
                    }
                }

                if (iconCheck != null) {
                    this.currentIcon = iconCheck.getIcon();
                    this.currentSticker = iconCheck.getSticker();
                } else {
                    this.currentIcon = null;
                    this.currentSticker = null;
                }

                // An icon hit brings its sticker to the top and to the end of the selection,
                // snapshots its matrix, and hands the gesture to the icon. From then on, moves and
                // release go to the icon through mode -1.
                if (this.currentIcon != null && this.currentSticker != null) {
                    this.touchMode = -1;
                    stickers.remove(this.currentSticker);
                    stickers.addLast(this.currentSticker);
                    selectedStickers.remove(this.currentSticker);
                    selectedStickers.addLast(this.currentSticker);
                    stickerDownMatrix.set(this.currentSticker.matrix);
                    this.currentIcon.onTouchDown(this, this.currentIcon, event);
                } else {
                    this.reselected = false;
                    touchX = event.getX();
                    touchY = event.getY();

                    BaseSticker sticker = null;
                    // Walks from the top sticker down, so the topmost sticker under the finger
                    // wins.
                    for (int index = stickers.size() - 1; index >= 0; --index) {
                        BaseSticker anchorSticker = (BaseSticker) stickers.get(index);
                        if (anchorSticker.containsPoint(new float[]{touchX, touchY})) {
                            sticker = (BaseSticker) stickers.get(index);
                            break;
                        }
                    }

                    this.currentSticker = sticker;
                    if (this.currentSticker != null) {
                        stickerDownMatrix.set(this.currentSticker.matrix);
                        // Touching the sticker that is already the last selected returns early.
                        // The clickCount reset and the removal of the pending tap task are
                        // skipped, which is what lets a second tap within the window become a
                        // double click.
                        if (!selectedStickers.isEmpty() && this.currentSticker == selectedStickers.getLast()) {
                            this.reselected = true;
                            this.invalidate();
                            return true;
                        }

                        // Type 1 clears the selection and tells the listener with false. Other
                        // types take the sticker out if it was already selected and flag it as
                        // reselected. In both cases it is appended below, so it ends last. In type
                        // 2, a release in mode 1 then deselects it.
                        if (this.selectType == 1) {
                            selectedStickers.clear();
                            if (this.checkListener != null) {
                                this.checkListener.onStickersChecked(selectedStickers, false);
                            }
                        } else if (selectedStickers.remove(this.currentSticker)) {
                            this.reselected = true;
                        }

                        selectedStickers.addLast(this.currentSticker);
                        stickers.remove(this.currentSticker);
                        stickers.addLast(this.currentSticker);
                    } else {
                        // A down on empty space clears the whole selection.
                        selectedStickers.clear();
                    }

                    if (this.checkListener != null) {
                        this.checkListener.onStickersChecked(selectedStickers, true);
                    }
                }

                // A fresh down on a new target starts the click count at zero and cancels a
                // pending single-tap task.
                this.clickCount = 0;
                handler.removeCallbacks(this.doubleTapTask);
                this.invalidate();
                return true;
            } else {
                // ACTION_CANCEL falls through to the same branch as ACTION_UP, so a cancelled drag
                // still snaps and a cancelled tap can still click.
                if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
                    PointF midPoint = this.midPoint;
                    if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        // A second finger switches to canvas zoom, whatever the first finger was
                        // doing.
                        this.touchMode = 3;
                        this.lastSpan = this.getPointerSpacing(event);
                        PointF center = new PointF();
                        if (event.getPointerCount() < 2) {
                            center.set(0.0F, 0.0F);
                        } else {
                            float x = event.getX(0);
                            float centerX = (event.getX(1) + x) / 2.0F;
                            float y = event.getY(0);
                            center.set(centerX, (event.getY(1) + y) / 2.0F);
                        }

                        midPoint.set(center);
                        return true;
                    } else if (action == MotionEvent.ACTION_POINTER_UP) {
                        // Lifting one of several fingers ends the gesture. Later moves do nothing
                        // until a new down.
                        this.touchMode = 0;
                        return true;
                    } else {
                        if (action == MotionEvent.ACTION_MOVE) {
                            switch (this.touchMode) {
                                // An icon drag is handed to the icon. Without an icon, the gesture
                                // drops to idle.
                                case -1:
                                    if (this.currentIcon != null) {
                                        this.currentIcon.onTouchMove(this, this.currentIcon, event);
                                    } else {
                                        this.touchMode = 0;
                                    }
                                    break;
                                // Movement under 10 px on both axes is not yet a drag. Past that,
                                // a picked sticker starts a sticker drag and no sticker starts a
                                // canvas pan.
                                case 1: {
                                    float absX = Math.abs(event.getX() - this.downEvent.getX());
                                    if (absX > 10.0F || Math.abs(event.getY() - this.downEvent.getY()) > 10.0F) {
                                        if (this.currentSticker != null) {
                                            this.touchMode = 2;
                                            tempMatrix.set(stickerDownMatrix);
                                            // Dividing by the zoom turns view pixels into
                                            // sticker-matrix units. For example, a 30 px move at
                                            // zoom 2 shifts the sticker by 15.
                                            tempMatrix.postTranslate((event.getX() - this.downEvent.getX()) / this.getMatrixScaleX(), (event.getY() - this.downEvent.getY()) / this.getMatrixScaleY());
                                            this.applyStickerMatrix(this.currentSticker, tempMatrix);
                                            return true;
                                        }

                                        this.touchMode = 4;
                                        tempMatrix.set(downMatrix);
                                        // The canvas pan uses raw pixels, because it moves the
                                        // view-space matrix itself.
                                        tempMatrix.postTranslate(event.getX() - this.downEvent.getX(), event.getY() - this.downEvent.getY());
                                        this.setCanvasMatrix(tempMatrix);
                                        if (this.panelActionListener != null) {
                                            event.getX();
                                            this.downEvent.getX();
                                            event.getY();
                                            this.downEvent.getY();
                                            return true;
                                        }
                                    }
                                    break;
                                }
                                case 2: {
                                    float absX = Math.abs(event.getX() - this.downEvent.getX());
                                    // Each move is rebuilt from the down snapshot plus the whole
                                    // offset since down, so rounding never builds up.
                                    if (absX > 0.0F || Math.abs(event.getY() - this.downEvent.getY()) > 0.0F) {
                                        tempMatrix.set(stickerDownMatrix);
                                        tempMatrix.postTranslate((event.getX() - this.downEvent.getX()) / this.getMatrixScaleX(), (event.getY() - this.downEvent.getY()) / this.getMatrixScaleY());
                                        this.applyStickerMatrix(this.currentSticker, tempMatrix);
                                        return true;
                                    }
                                    break;
                                }
                                case 3: {
                                    // Scale relative to the span at the second pointer's down. For
                                    // example, a span growing from 100 to 150 zooms the down
                                    // matrix by 1.5 about the midpoint.
                                    float scale = this.getPointerSpacing(event) / this.lastSpan;
                                    tempMatrix.set(downMatrix);
                                    tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                    this.setCanvasMatrix(tempMatrix);
                                    if (this.panelActionListener != null) {
                                        this.panelActionListener.onScaleChanged(this.getMatrixScaleX());
                                        return true;
                                    }
                                    break;
                                }
                                case 4:
                                    if (Math.abs(event.getX() - this.downEvent.getX()) > 0.0F || Math.abs(event.getY() - this.downEvent.getY()) > 0.0F) {
                                        tempMatrix.set(downMatrix);
                                        tempMatrix.postTranslate(event.getX() - this.downEvent.getX(), event.getY() - this.downEvent.getY());
                                        this.setCanvasMatrix(tempMatrix);
                                        if (this.panelActionListener != null) {
                                            event.getX();
                                            this.downEvent.getX();
                                            event.getY();
                                            this.downEvent.getY();
                                            return true;
                                        }
                                    }
                                    break;
                                // Idle mode ignores moves.
                                default:
                                    return true;
                            }
                        }

                        return true;
                    }
                } else {
                    // A release that picked neither a sticker nor an icon clears the selection and
                    // drops type 2 back to type 1.
                    if (this.currentSticker == null && this.currentIcon == null) {
                        selectedStickers.clear();
                        if (this.checkListener != null) {
                            this.checkListener.onStickersChecked(selectedStickers, false);
                        }

                        if (this.selectType == 2) {
                            this.selectType = 1;
                        }
                    }

                    switch (this.touchMode) {
                        case -1:
                            if (this.currentIcon != null) {
                                IconSticker icon = this.currentIcon;
                                icon.onTouchUp(this, icon, event);
                            }
                            break;
                        // A tap without movement matters only on a reselected sticker. A second
                        // tap with a double-click listener fires the double click. In type 2 the
                        // tap deselects the sticker. Otherwise it counts one tap and, with a click
                        // listener, posts the tap task 500 ms later.
                        case 1:
                            if (this.currentSticker != null && this.reselected) {
                                if (this.doubleClickListener != null && this.clickCount > 0) {
                                    this.clickCount = 0;
                                    handler.removeCallbacks(this.doubleTapTask);
                                    this.doubleClickListener.onStickerDoubleClick(this.currentSticker);
                                } else if (this.selectType == 2) {
                                    selectedStickers.remove(this.currentSticker);
                                    this.clickCount = 0;
                                    this.reselected = false;
                                    if (this.checkListener != null) {
                                        this.checkListener.onStickersChecked(selectedStickers, false);
                                    }
                                } else {
                                    if (this.clickListener != null) {
                                        handler.postDelayed(this.doubleTapTask, 500L);
                                    }

                                    this.clickCount = 1;
                                }
                            }
                            break;
                        // Runs after a sticker drag. With more than one sticker, the dragged one
                        // is re-sorted and snapped. In every case, the layout's columns are then
                        // resized.
                        case 2:
                            if (this.currentSticker != null) {
                                if (stickers.size() > 1) {
                                    // Reinsert the dragged sticker ordered by its right edge and snap it beside its left neighbour
                                    stickers.remove(this.currentSticker);
                                    float minX1;
                                    if (this.currentSticker != null) {
                                        float[] boundPoints = new float[8];
                                        this.calcStickerVertices(this.currentSticker, boundPoints);
                                        // The dragged sticker's left edge is the smallest x among
                                        // its four corners.
                                        minX1 = Math.min(Math.min(boundPoints[0], boundPoints[2]), Math.min(boundPoints[4], boundPoints[6]));
                                    } else {
                                        minX1 = 0.0F;
                                    }

                                    float maxX = this.getStickerMaxX(this.currentSticker);
                                    ListIterator it = stickers.listIterator(stickers.size());
                                    float absX = 0.0F;

                                    // Walks down from the top. The first remaining sticker whose
                                    // right edge is smaller than the dragged sticker's right edge
                                    // gets it inserted just after itself. The offset places the
                                    // dragged left edge mapped-gap pixels past that neighbour's
                                    // right edge. If no sticker qualifies, it goes first and the
                                    // offset targets the inner rect's left edge.
                                    while (it.hasPrevious()) {
                                        int preIndex = it.previousIndex();
                                        BaseSticker previous = (BaseSticker) it.previous();
                                        if (maxX > this.getStickerMaxX(previous)) {
                                            stickers.add(preIndex + 1, this.currentSticker);
                                            absX = this.getStickerMaxX(previous) + (float) this.mSnapGap - minX1;
                                            break;
                                        }

                                        if (preIndex == 0) {
                                            stickers.addFirst(this.currentSticker);
                                            absX = this.getStickerInnerRect().left - minX1;
                                            break;
                                        }
                                    }

                                    float scaleX = absX;
                                    // The horizontal snap applies only within density×8+48. For
                                    // example, at density 2 that is 64: a neighbour's right edge
                                    // at 200 and a dragged left edge at 230 give 18, so the
                                    // sticker moves to 248. A dragged left edge at 400 gives -152,
                                    // which is too far, so there is no horizontal snap.
                                    if (Math.abs(absX) > this.getStickerScale() * 8.0F + (float) this.mSnapGap) {
                                        scaleX = 0.0F;
                                    }

                                    tempMatrix.set(this.currentSticker.matrix);
                                    float y;
                                    if (this.currentSticker != null) {
                                        RectF rectF = this.currentSticker.getMappedBounds();
                                        y = this.getStickerRect().centerY() - rectF.centerY();
                                        // Vertical snap: a centre within density×8 of the content
                                        // centre is moved exactly onto it. Otherwise there is no
                                        // vertical change.
                                        if (!(Math.abs(y) < this.getStickerScale() * 8.0F)) {
                                            y = 0.0F;
                                        }
                                    } else {
                                        y = 0.0F;
                                    }

                                    tempMatrix.postTranslate(scaleX, y);
                                    this.applyStickerMatrix(this.currentSticker, tempMatrix);
                                    this.addCache(new StickerPanelCache(0, this.currentSticker));
                                    this.currentSticker.saveMatrixIfNeeded(stickerDownMatrix, true);
                                }

                                // The used width is the right edge of the topmost sticker
                                // overlapping the content, measured from the inner rect's left
                                // edge. If nothing overlaps, the width is 0.
                                BaseSticker installedSticker = this.getLastInnerSticker();
                                if (installedSticker != null) {
                                    stickerLayout.updateColumnsForWidth(this.getStickerMaxX(installedSticker) - stickerLayout.innerRect.left);
                                } else {
                                    stickerLayout.updateColumnsForWidth(0.0F);
                                }
                            }
                    }

                    this.touchMode = 0;
                    this.invalidate();
                    return true;
                }
            }
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Child views are drawn first, so the panel and the stickers paint over them.
        super.dispatchDraw(canvas);
        canvas.save();
        // setMatrix replaces the canvas's matrix instead of concatenating. Everything until
        // restore() is drawn in panel coordinates.
        canvas.setMatrix(this.canvasMatrix);
        StickerAutoWidthLayout stickerLayout = this.mStickerLayout;
        Drawable drawable = stickerLayout.drawable;
        RectF contentRect = stickerLayout.contentRect;
        // A drawable is stretched to the content rect's size, truncated to whole pixels, and drawn
        // from its top-left corner. Without a drawable, the content is filled with panelColor and
        // the inner rect is outlined in grey with the same corner radius.
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) contentRect.width(), (int) contentRect.height());
            canvas.save();
            canvas.translate(contentRect.left, contentRect.top);
            stickerLayout.drawable.draw(canvas);
            canvas.restore();
        } else {
            Paint paint = stickerLayout.paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.panelColor);
            float radius = stickerLayout.radius;
            canvas.drawRoundRect(contentRect, radius, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            RectF innerRect = stickerLayout.innerRect;
            float innerRadius = stickerLayout.radius;
            canvas.drawRoundRect(innerRect, innerRadius, innerRadius, paint);
        }

        // The clip lasts until the restore() after the sticker loop, so the guides and the ruler
        // are not clipped.
        if (!this.showOutSize) {
            canvas.clipRect(this.mStickerLayout.contentRect);
        }

        Iterator iterator = this.stickers.iterator();

        // Stickers are drawn in list order. Selected stickers also get their outline and icons
        // right after their own body, so a later sticker can cover them.
        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            if (sticker != null) {
                sticker.draw(canvas);
                if (this.selectedStickers.contains(sticker)) {
                    float[] boundPoints = new float[8];
                    this.calcStickerVertices(sticker, boundPoints);
                    float x1 = boundPoints[0];
                    float y1 = boundPoints[1];
                    float x2 = boundPoints[2];
                    float y2 = boundPoints[3];
                    float x3 = boundPoints[4];
                    float y3 = boundPoints[5];
                    float x4 = boundPoints[6];
                    float y4 = boundPoints[7];
                    if (this.showBorder) {
                        // The outline joins the corners in the order 1, 2, 4, 3 and closes back to
                        // 1.
                        Path path = new Path();
                        path.moveTo(x1, y1);
                        path.lineTo(x2, y2);
                        path.lineTo(x4, y4);
                        path.lineTo(x3, y3);
                        path.close();
                        canvas.drawPath(path, this.borderPaint);
                    }

                    if (this.showIcons) {
                        // The icons take the angle of the edge from corner 3 to corner 4. A
                        // horizontal edge gives 0°, and an edge pointing straight down gives 90°.
                        float rotation = (float) Math.toDegrees(Math.atan2(y4 - y3, x4 - x3));
                        // In normal mode, only icon 9 is drawn, at corner 4, and the other
                        // controls are skipped.
                        if (sticker.isNormalMode()) {
                            this.drawIcon(canvas, sticker, 9, x4, y4, rotation);
                            continue;
                        }

                        // Corner icons: 0 at corner 1, 1 at corner 2, 3 at corner 3 and 2 at
                        // corner 4. Mid-edge icons: 7 between corners 1 and 3, 4 between 1 and 2,
                        // 5 between 2 and 4, 6 between 3 and 4. Icon 8 sits at the midpoint of the
                        // 1–4 diagonal, the centre of the box.
                        if (sticker.showTopControl) {
                            this.drawIcon(canvas, sticker, 0, x1, y1, rotation);
                        }

                        if (sticker.showRightControl) {
                            this.drawIcon(canvas, sticker, 1, x2, y2, rotation);
                        }

                        if (sticker.showLeftControl) {
                            this.drawIcon(canvas, sticker, 3, x3, y3, rotation);
                        }

                        if (sticker.showBottomControl) {
                            this.drawIcon(canvas, sticker, 2, x4, y4, rotation);
                        }

                        if (sticker.showRotateControl) {
                            this.drawIcon(canvas, sticker, 7, (x1 + x3) / 2.0F, (y1 + y3) / 2.0F, rotation);
                        }

                        if (sticker.showDeleteControl) {
                            this.drawIcon(canvas, sticker, 4, (x1 + x2) / 2.0F, (y1 + y2) / 2.0F, rotation);
                        }

                        if (sticker.showCopyControl) {
                            this.drawIcon(canvas, sticker, 5, (x2 + x4) / 2.0F, (y2 + y4) / 2.0F, rotation);
                        }

                        if (sticker.showFlipControl) {
                            this.drawIcon(canvas, sticker, 6, (x3 + x4) / 2.0F, (y3 + y4) / 2.0F, rotation);
                        }

                        if (sticker.showEditControl) {
                            this.drawIcon(canvas, sticker, 8, (x1 + x4) / 2.0F, (y1 + y4) / 2.0F, rotation);
                        }
                    }
                }
            }
        }

        // After restore(), drawing is back in view coordinates. The current sticker's corners are
        // mapped through the canvas matrix before they go to the guides.
        canvas.restore();
        if (this.currentSticker != null) {
            float[] boundPoints = new float[8];
            this.calcStickerVertices(this.currentSticker, boundPoints);
            this.canvasMatrix.mapPoints(boundPoints);
            this.mGuideHelper.pathPoints = boundPoints;
            this.mGuideHelper.drawGuides(canvas);
        }

        // The ruler appears only while at least one sticker is selected.
        if (!this.selectedStickers.isEmpty()) {
            this.mRulerHelper.drawRuler(canvas);
        }

    }

    public AutoSizeStickerPanelView(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public AutoSizeStickerPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Helper fields are built before the attributes are read. The layout is created after them, so
     * it receives the drawable, colour and corner radius from the attributes.
     */
    public AutoSizeStickerPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.midPoint = new PointF();
        this.downMatrix = new Matrix();
        this.stickerDownMatrix = new Matrix();
        this.clickCount = 0;
        this.lastDownTime = 0L;
        this.doubleTapTask = new DispatchTask(this, 1);
        // panelPadding is the fallback for each side. Without attributes the panel has no
        // drawable, colour -1 (white) and corner 0.
        if (attrs != null) {
            // The TypedArray is recycled once read, as the framework requires.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeStickerPanelView);
            int tempPadding = a.getDimensionPixelSize(R.styleable.AutoSizeStickerPanelView_panelPadding, 0);
            this.paddingStart = a.getDimensionPixelSize(R.styleable.AutoSizeStickerPanelView_panelPaddingStart, tempPadding);
            this.paddingTop = a.getDimensionPixelSize(R.styleable.AutoSizeStickerPanelView_panelPaddingTop, tempPadding);
            a.getDimensionPixelSize(R.styleable.AutoSizeStickerPanelView_panelPaddingEnd, tempPadding);
            a.getDimensionPixelSize(R.styleable.AutoSizeStickerPanelView_panelPaddingBottom, tempPadding);
            this.panelDrawable = a.getDrawable(R.styleable.AutoSizeStickerPanelView_panelDrawable);
            this.panelColor = a.getColor(R.styleable.AutoSizeStickerPanelView_panelColor, -1);
            this.panelCorner = a.getDimensionPixelSize(R.styleable.AutoSizeStickerPanelView_panelCorner, 0);
            a.recycle();
        }

        this.mRulerHelper = new RulerGrid();
        this.mGuideHelper = new TouchGuides();
        this.mStickerLayout = new StickerAutoWidthLayout();
        this.mStickerLayout.drawable = this.panelDrawable;
        this.mStickerLayout.paint.setColor(this.panelColor);
        this.mStickerLayout.radius = this.panelCorner;
        // The layout reports each layout pass to updateStickerBounds, which forwards it to the
        // load listener.
        this.mStickerLayout.listener = this::updateStickerBounds;
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(1.0F);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.RED);
    }

    public int getStickerSelectType() {
        return this.selectType;
    }

    /**
     * Leaving type 2 while stickers are selected clears the selection and redraws. Leaving type 1
     * keeps the single selection. Setting the current type again does nothing.
     */
    public void setStickerSelectType(int type) {
        if (type != this.selectType) {
            if (!this.selectedStickers.isEmpty() && this.selectType == 2) {
                this.selectedStickers.clear();
                this.invalidate();
            }

            this.selectType = type;
        }

    }

    /**
     * Aligns the selected stickers by a gravity code. The first pass skips null stickers and those
     * in mode 0, and builds a reference rect. Code 3 takes the leftmost sticker's bounds, 5 the
     * rightmost, 48 the topmost and 80 the bottommost, while 16 and 1 stretch the first sticker's
     * bounds vertically or horizontally over all the others. The second pass moves each sticker by
     * the matching edge or centre difference, and one cache entry covers the group. Codes outside
     * these six move nothing but still record an entry.
     */
    public void setSelectStickerGravity(int gravity) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        float dx;
        RectF rectF = null;
        while (true) {
            while (true) {
                BaseSticker sticker;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            if (stickers.isEmpty()) {
                                return;
                            }

                            // A lone sticker is aligned against the panel's content rect instead
                            // of against itself.
                            if (stickers.size() == 1) {
                                rectF = this.mStickerLayout.contentRect;
                            }

                            iterator = stickers.iterator();

                            while (true) {
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        this.addCache(new StickerPanelCache(0, stickers));
                                        this.invalidate();
                                        return;
                                    }

                                    sticker = (BaseSticker) iterator.next();
                                    RectF temp = sticker.getMappedBounds();
                                    float dy = 0.0F;
                                    dx = 0.0F;
                                    // For example, with code 3 and left edges 40 and 10, the
                                    // reference left is 10, so the first sticker moves by -30.
                                    // With code 16, spans 10–30 and 50–90 give a reference centre
                                    // of 50, so the first sticker, centred at 20, moves down 30.
                                    if (gravity == 3) {
                                        dx = rectF.left - temp.left;
                                    } else if (gravity == 5) {
                                        dx = rectF.right - temp.right;
                                    } else if (gravity == 48) {
                                        dy = rectF.top - temp.top;
                                    } else if (gravity == 80) {
                                        dy = rectF.bottom - temp.bottom;
                                    } else if (gravity == 16) {
                                        dy = rectF.centerY() - temp.centerY();
                                    } else if (gravity == 1) {
                                        dx = rectF.centerX() - temp.centerX();
                                    }

                                    tempMatrix.set(sticker.matrix);
                                    tempMatrix.postTranslate(dx, dy);
                                    sticker.setMatrix(tempMatrix, true);
                                }
                            }
                        }

                        sticker = (BaseSticker) iterator.next();
                    } while (sticker == null);
                } while (sticker.mode == 0);

                stickers.add(sticker);
                RectF subject = sticker.getMappedBounds();
                if (rectF == null) {
                    rectF = subject;
                } else {
                    if (gravity == 3 && subject.left < rectF.left) {
                        rectF = subject;
                    } else if (gravity == 5 && subject.right > rectF.right) {
                        rectF = subject;
                    } else if (gravity == 48 && subject.top < rectF.top) {
                        rectF = subject;
                    } else if (gravity == 80 && subject.bottom > rectF.bottom) {
                        rectF = subject;
                    } else if (gravity == 16) {
                        if (subject.top < rectF.top) {
                            rectF.top = subject.top;
                        }

                        if (subject.bottom > rectF.bottom) {
                            rectF.bottom = subject.bottom;
                        }
                    } else if (gravity == 1) {
                        if (subject.left < rectF.left) {
                            rectF.left = subject.left;
                        }

                        if (subject.right > rectF.right) {
                            rectF.right = subject.right;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies to the TextSticker3 entries of the selection only. Only stickers whose setter
     * reports a change are collected, and one cache entry and one redraw cover them all. When
     * nothing changes, nothing is recorded. The batch setters below follow the same pattern.
     */
    public void setSelectStickerAlignment(Layout.Alignment textAlignment) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setAlignment4(textAlignment, true)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerUnderlineText(boolean enable) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setUnderline(enable, true)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerTextRotation(boolean verticalText) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setTextRotation(verticalText, true)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerBlodText(boolean bold) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setBold(bold, true)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerTextSize(float textSize) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            // The size is multiplied by the layout density before it reaches each sticker.
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setTextSize(this.getStickerScale() * textSize, true)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerLetterSpacing(float spacing) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setLetterSpacing(spacing, true)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerLineSpacingExtra(float extra) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            // The value multiplied by the density is handed to setLineSpacingMultiplier.
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setLineSpacingMultiplier(extra * this.getStickerScale())) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerLineSpacingMultiplier(float multiplier) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            // Each sticker's own current lineSpacingMultiplier is passed as the second argument.
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setLineSpacing5(multiplier, ((TextSticker3) sticker).lineSpacingMultiplier, true)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    public void setSelectStickerSkewXText(boolean italic) {
        LinkedList stickers = new LinkedList();
        Iterator iterator = this.selectedStickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setSkew(italic, true, false)) {
                stickers.add(sticker);
            }
        }

        if (!stickers.isEmpty()) {
            this.addCache(new StickerPanelCache(0, stickers));
            this.invalidate();
        }

    }

    /**
     * Acts on currentSticker only when it is a TextSticker3 and the setter reports a change, and
     * then records one cache entry. The single-sticker setters below follow the same pattern for
     * their own sticker classes.
     */
    public void setStickerAlignment(Layout.Alignment alignment) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setAlignment4(alignment, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerOrientation(int orientation) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setOrientation(orientation, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerText(String text) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setText(text, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerLineSpacingMultiplier(float multiplier) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setLineSpacing5(multiplier, ((TextSticker3) this.currentSticker).lineSpacingMultiplier, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerLineSpacingExtra(float extra) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setLineSpacingMultiplier(extra * this.getStickerScale())) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerLetterSpacing(float spacing) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setLetterSpacing(spacing, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerSkewXText(boolean italic) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setSkew(italic, true, false)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerBlodText(boolean bold) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setBold(bold, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerUnderlineText(boolean underLined) {
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setUnderline(underLined, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setStickerTextSize(float textSize) {
        // The size is multiplied by the layout density, as in the batch version.
        if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setTextSize(this.getStickerScale() * textSize, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setShapeStickerType(int shapeType) {
        if (this.currentSticker instanceof ShapeSticker && ((ShapeSticker) this.currentSticker).setShapeType(shapeType, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    /**
     * In type 1 only the current sticker is rotated. Otherwise the whole selection goes through
     * setSelectStickerTextRotation.
     */
    public void setTextRotation(boolean verticalText) {
        if (this.selectType == 1) {
            if (this.currentSticker instanceof TextSticker3 && ((TextSticker3) this.currentSticker).setTextRotation(verticalText, true)) {
                this.addCache(new StickerPanelCache(0, this.currentSticker));
                this.invalidate();
            }
        } else {
            this.setSelectStickerTextRotation(verticalText);
        }

    }

    public void setBarCodeStickerTextType(int textType) {
        if (this.currentSticker instanceof BarCodeSticker && ((BarCodeSticker) this.currentSticker).setTextType(textType, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setBarCodeStickerTextSize(float textSize) {
        // The bar code text size is scaled by the layout density like the other text sizes.
        if (this.currentSticker instanceof BarCodeSticker && ((BarCodeSticker) this.currentSticker).setTextSize(this.getStickerScale() * textSize, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setDateStickerTextSize(float textSize) {
        if (this.currentSticker instanceof DateTextSticker && ((DateTextSticker) this.currentSticker).setTextSize(this.getStickerScale() * textSize, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setNumberStickerPrefix(String prefix) {
        if (this.currentSticker instanceof TextSticker && ((TextSticker) this.currentSticker).setPrefixOnly(prefix)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setNumberStickerSuffix(String suffix) {
        if (this.currentSticker instanceof TextSticker && ((TextSticker) this.currentSticker).setSuffixOnly(suffix)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setNumberStickerStartNum(long startNum) {
        if (this.currentSticker instanceof TextSticker && ((TextSticker) this.currentSticker).setStartNumber(startNum)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setNumberStickerIntervalNum(long intervalNum) {
        if (this.currentSticker instanceof TextSticker && ((TextSticker) this.currentSticker).setIntervalNumberOnly(intervalNum)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setShapeStickerLineWidth(float lineWidth) {
        // The stroke width is multiplied by the layout density before it is applied.
        if (this.currentSticker instanceof ShapeSticker && ((ShapeSticker) this.currentSticker).setStrokeWidth(lineWidth * this.getStickerScale(), true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setNumberStickerIndex(int startIndex) {
        // Posted rather than run, so the task runs on the main thread after the current message,
        // with startIndex and type 2.
        this.handler.post(new app.dispatch.DispatchTask(this, startIndex, 2));
    }

    public void setNumberStickerTextSize(float textSize) {
        if (this.currentSticker instanceof TextSticker && ((TextSticker) this.currentSticker).setTextSize(this.getStickerScale() * textSize, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setLineStickerWidth(float width) {
        // The line width is scaled by the layout density before it is applied.
        if (this.currentSticker instanceof LineSticker && ((LineSticker) this.currentSticker).setLineWidth(width * this.getStickerScale(), true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setLineStickerPathEffect(PathEffect effect) {
        if (this.currentSticker instanceof LineSticker && ((LineSticker) this.currentSticker).setPathEffect(effect, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    public void setLineStickerPathEffect(boolean dash) {
        if (this.currentSticker instanceof LineSticker && ((LineSticker) this.currentSticker).setDashed(dash, true)) {
            this.addCache(new StickerPanelCache(0, this.currentSticker));
            this.invalidate();
        }

    }

    /**
     * The new column count is stored in any case. updateLayout runs only while the layout's dirty
     * flag is false.
     */
    public void setStickerSize(int size) {
        StickerAutoWidthLayout stickerLayout = this.mStickerLayout;
        stickerLayout.columns = size;
        if (!stickerLayout.dirty) {
            stickerLayout.updateLayout();
        }
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /**
     * Copies the flag to the stickers present now. Stickers added later are not touched here.
     */
    public void setCache(boolean cache) {
        this.cacheEnabled = cache;
        Iterator iterator = this.stickers.iterator();

        while (iterator.hasNext()) {
            BaseSticker sticker = (BaseSticker) iterator.next();
            sticker.enabled = cache;
        }

    }

    public void setDefaultTextSize(float defaultTextSize) {
        this.defaultTextSize = defaultTextSize;
    }

    /**
     * Each icon is stored under its own iconType, and a second icon with the same type replaces
     * the first. A null element in the array throws.
     */
    public void setStickerIcons(IconSticker... icons) {
        if (icons != null) {
            IconSticker[] iconArray = icons;
            int count = icons.length;

            for (int index = 0; index < count; ++index) {
                IconSticker icon = iconArray[index];
                this.iconsByIndex.append(icon.iconType, icon);
            }
        }

    }

    /**
     * Copies the matrix rather than keeping the caller's instance. It also gives the ruler its own
     * copy and remaps the ruler bounds into the grid rect. The ruler's scale is updated, and every
     * sticker gets the same base matrix so they draw and hit-test at the new zoom.
     */
    public void setCanvasMatrix(Matrix matrix) {
        this.canvasMatrix.set(matrix);
        RulerGrid rulerHelper = this.mRulerHelper;
        Matrix rulerMatrix = rulerHelper.matrix;
        rulerMatrix.set(this.canvasMatrix);
        rulerMatrix.mapRect(rulerHelper.gridRect, rulerHelper.bounds);
        this.mRulerHelper.scale = this.getMatrixScaleX();

        for (int i = 0; i < this.stickers.size(); ++i) {
            BaseSticker sticker = (BaseSticker) this.stickers.get(i);
            if (sticker != null) {
                sticker.setBaseMatrix(this.canvasMatrix);
            }
        }

        this.invalidate();
    }

    public void setShowOutSize(boolean visible) {
        this.showOutSize = visible;
    }

    public void setShowBorder(boolean visible) {
        this.showBorder = visible;
    }

    public void setShowIcons(boolean visible) {
        this.showIcons = visible;
    }

    public void setOnStickerClickListener(OnStickerClickListener l) {
        this.clickListener = l;
    }

    public void setOnStickerLongClickListener(OnStickerLongClickListener l) {
    }

    public void setOnStickerDoubleClickListener(OnStickerDoubleClickListener l) {
        this.doubleClickListener = l;
    }

    public void setOnStickerCheckListener(OnStickerCheckListener l) {
        this.checkListener = l;
    }

    public void setOnStickerOutSideTouchListener(OnStickerOutSideTouchListener l) {
    }

    public void setOnStickerPanelActionListener(OnStickerPanelActionListener l) {
        this.panelActionListener = l;
    }

    public void setOnCacheChangeListener(OnCacheChangeListener l) {
        this.cacheListener = l;
    }

    public void setOnStickerSelectTypeChangeListener(OnStickerSelectTypeChangeListener l) {
    }

    /**
     * The listener receives the first and later layout reports through updateStickerBounds.
     */
    public void setOnStickerPanelLoadListner(OnStickerPanelLoadListener l) {
        this.loadListener = l;
    }

    public void setExcelStickerNextIndex(ExcelIndex excelIndex) {
        // Posts an AutoSizeLayerTask with 1 here and 0 in setExcelStickerPreIndex, so both run
        // later on the main thread.
        this.handler.post(new AutoSizeLayerTask(this, excelIndex, 1));
    }

    public void setExcelStickerPreIndex(ExcelIndex excelIndex) {
        this.handler.post(new AutoSizeLayerTask(this, excelIndex, 0));
    }
}
