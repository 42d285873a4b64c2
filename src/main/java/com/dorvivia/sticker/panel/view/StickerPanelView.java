/*
 * Edits a label as a custom view: it keeps an ordered list of stickers drawn over a panel shape
 * and maps them all through one canvas matrix for pan and zoom. Touch events become selection,
 * sticker drags, handle actions, taps, double taps, pinch zoom and fling. Most edits push a
 * StickerPanelCache onto the undo list through addCache, which clears redo, and then call refresh,
 * which invalidates and tells the draw callback. undo and redo replay those entries by action code
 * as used here: 0 replays each sticker's own saved state, 1 and 2 mark stickers added or removed,
 * and 3 swaps the whole list. Layout passes the view bounds and paddings to the ShapeOverlay,
 * whose callback updateStickerPanel keeps the crop frame in step and tells the load listener.
 */
package com.dorvivia.sticker.panel.view;

import app.frame.InsetFrame;
import app.frame.RulerGrid;
import app.frame.ShapeOverlay;
import app.frame.TouchGuides;
import app.frame.TouchState;

import excel.ExcelIndex;
import listener.OnCacheChangeListener;
import listener.OnCacheChangeSimpleListener;
import listener.OnStickerCheckListener;
import listener.OnStickerClickListener;
import listener.OnStickerDoubleClickListener;
import listener.OnStickerExcelListener;
import listener.OnStickerLongClickListener;
import listener.OnStickerOutSideTouchListener;
import listener.OnStickerPanelActionListener;
import listener.OnStickerPanelLoadListener;
import listener.OnStickerSelectTypeChangeListener;
import listener.OnTableStickerMergeListener;
import listener.OnViewDrawCallback;

import app.sticker.BarCodeSticker;
import app.sticker.BaseSticker;
import app.sticker.DateTextSticker;
import app.sticker.DrawableSticker;
import app.sticker.IconSticker;
import app.sticker.ItemsDrawableSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker;
import app.sticker.TableTextSticker;
import app.sticker.TextSticker3;

import app.dispatch.RunnableDispatcher;
import app.dispatch2.StickerLayerTask;
import app.dispatch2.StickerListUpdater;
import app.dispatch2.StickerRestoreTask;
import app.dispatch2.TranslateAnimListener;
import app.dispatch2.Validatable;
import app.dispatch.DispatchTask;
import app.dispatch.RunnableDispatcher;
import fling.CallbackDispatcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.sticker.panel.bean.BitmapStickerIconCheck;
import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.DateStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.bean.cache.TableCache;
import com.dorvivia.sticker.panel.bean.cache.TextStickerCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class StickerPanelView
        extends BasePanelView {
    public static final int DEFAULT_STATE;
    public OnStickerClickListener onStickerClickListener;
    public OnStickerDoubleClickListener onStickerDoubleClickListener;
    public OnStickerPanelActionListener onStickerPanelActionListener;
    /** Set by the continuous-label editor, whose label length follows its stickers. */
    public boolean continuousMode;
    /** Where the half-inch editor keeps its control icons, as set by its panel setup. */
    public float[] iconBounds;
    public OnStickerCheckListener onStickerCheckListener;
    public OnStickerPanelLoadListener onStickerPanelLoadListener;
    public OnCacheChangeListener onCacheChangeListener;
    public OnTableStickerMergeListener onTableStickerMergeListener;
    public OnViewDrawCallback onViewDrawCallback;
    /**
     * The sticker the single-sticker setters act on: the last one touched, added or hit through a
     * handle. Touch-down sets it to null when the finger lands on no sticker and no handle, and a
     * TableSticker holds the merge listener only while it is current.
     */
    public BaseSticker currentSticker;
    public Bitmap panelBitmap;
    public IconSticker currentIcon;
    /**
     * A copy of the last ACTION_DOWN, recycled when the next down arrives. Move handling measures
     * every drag from this point, not from the previous move.
     */
    public MotionEvent downEvent;
    /**
     * The running edge animation, if any. A new touch-down or a new animateToEdge cancels it
     * first, so a new one does not run beside an old one.
     */
    public ValueAnimator edgeAnimator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Undo history, newest entry last: addCache appends here and undo takes from the end.
     */
    public final LinkedList undoCaches = new LinkedList<>();
    /**
     * Redo history, filled by undo and emptied by any addCache call whose keepRedo flag is false.
     */
    public final LinkedList redoCaches = new LinkedList<>();
    /**
     * Every sticker on the panel in draw order, so the last one is drawn on top. Touch-down moves
     * a touched sticker to the end and searches for hits from the end backwards.
     */
    public final LinkedList stickers = new LinkedList<>();
    /**
     * Selected stickers, most recently selected last. dispatchDraw draws borders and handles only
     * for these, and touch-down compares the touched sticker with the last entry to detect a
     * second tap.
     */
    public final LinkedList selectStickers = new LinkedList<>();
    /**
     * 1 replaces the selection on each touch or add. 2 lets touches add to it, lets a tap on a
     * selected sticker take it out again, and falls back to 1 when a touch ends on empty panel.
     */
    public int stickerSelectType = 1;
    // -1: icon touch, 0: idle, 1: down, 2: drag sticker, 3: zoom panel, 4: drag panel
    public int touchMode = 0;
    /**
     * Finger distance at the second pointer down. Pinch scale is the current distance divided by
     * it: 300 px now over 200 px at the start gives 1.5.
     */
    public float startDistance = 1.0F;
    /**
     * Pivot for pinch zoom, set on the second pointer down.
     */
    public final PointF midPoint = new PointF();
    /**
     * Pan and zoom of the whole panel in screen pixels. Stickers keep their own matrices in panel
     * space and receive this one as their base matrix through applyCanvasMatrix.
     */
    public final Matrix canvasMatrix = new Matrix();
    /**
     * Canvas and sticker matrices as they were at touch-down. Each move rebuilds from these plus
     * the total offset since down, so rounding does not add up over many moves.
     */
    public final Matrix downCanvasMatrix = new Matrix();
    public final Matrix downStickerMatrix = new Matrix();
    /**
     * Scratch matrix shared by many methods. setStickerMatrix and setCanvasMatrix receive it, so
     * it holds no state between calls.
     */
    public final Matrix tempMatrix = new Matrix();
    /**
     * Set to 1 after a tap that may become a double tap. A second tap on touch-up with it above 0
     * counts as a double tap, and it drops back to 0 when more than 800 ms pass between downs.
     */
    public int clickCount = 0;
    public long lastDownTime = 0L;
    public boolean showIcons = true;
    public boolean showBorder = true;
    /**
     * Set on touch-down when the touched sticker was already the last selected one, or already
     * selected in multi-select. Touch-up uses it to tell a second tap from a first selection.
     */
    public boolean reselected = false;
    public boolean enableTouch = true;
    // A panel that is not selectable leaves every touch to the parent, like one without touch.
    public boolean selectable = true;
    public boolean editMode = true;
    public boolean showOutSize = true;
    public boolean useCache = true;
    /**
     * Blocks panning and pinch zoom of the panel; sticker drags still work.
     */
    public boolean lockPanel = false;
    /**
     * When on, touch-down asks the parent not to intercept while a sticker is under the finger,
     * and touch-up or cancel releases that request.
     */
    public boolean enableDisallowParentTouch = false;
    public boolean showScaleScrollHelper = false;
    public boolean enableFlingScroll = false;
    public boolean showCropFrame = false;
    public float defaultTextSize = 30.0F;
    public final Paint borderPaint = new Paint();
    public final RectF viewRect = new RectF();
    public final SparseArray stickerIcons = new SparseArray<>();
    public int[] stickerSize = {140, 20};
    public float[] lastPoints = null;
    public boolean clearStickersAfterInit = true;
    public boolean enableScrollVertical = true;
    /**
     * 0 puts the pinch pivot at the fingers' midpoint; any other value keeps the pivot x between
     * the fingers but takes y from the label area's centre.
     */
    public int zoomMode = 0;
    /**
     * Posted 500 ms after a first tap when a click listener is set. It is removed when a double
     * tap or a new selection comes first.
     */
    public final RunnableDispatcher clickRunnable = new RunnableDispatcher(this, 3);
    /**
     * Space between the view edge and the label area, from the panelPadding attributes. onLayout
     * hands these four values to the overlay; onMeasure, animateToEdge and the length helpers also
     * read them.
     */
    public int panelPaddingStart;
    public int panelPaddingTop;
    public int panelPaddingEnd;
    public int panelPaddingBottom;
    public Drawable panelDrawable;
    public int panelColor;
    public int panelCorner;
    /**
     * Guide lines drawn in screen space around the current sticker's corners; they see every touch
     * event.
     */
    public final TouchGuides guides;
    /**
     * Ruler drawn while stickers are selected and showScaleScrollHelper is on. applyCanvasMatrix
     * keeps its matrix and scale equal to the canvas.
     */
    public final RulerGrid scaleScrollHelper;
    /**
     * Crop frame in panel space. Its bounds follow the label area, and insertSticker centres new
     * stickers inside its inner bounds.
     */
    public final InsetFrame cropFrame;
    /**
     * Fling state: an enabled flag, an OverScroller, a VelocityTracker and a CallbackDispatcher
     * that points back to this view.
     */
    public final TouchState touchState;
    /**
     * The label area in panel space. Its bounds are what getStickerRect returns, and nearly all
     * placement and length math here is measured against them.
     */
    public final ShapeOverlay panelOverlay;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The two shorter constructors end here. Without attrs, the paddings and corner stay 0, the
     * color stays 0 and the drawable stays null.
     */
    public StickerPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StickerPanelView);
            // panelPadding is the fallback for each side, so one attribute sets all four and a
            // side attribute overrides it.
            int padding = array.getDimensionPixelSize(R.styleable.StickerPanelView_panelPadding, 0);
            panelPaddingStart = array.getDimensionPixelSize(R.styleable.StickerPanelView_panelPaddingStart, padding);
            panelPaddingTop = array.getDimensionPixelSize(R.styleable.StickerPanelView_panelPaddingTop, padding);
            panelPaddingEnd = array.getDimensionPixelSize(R.styleable.StickerPanelView_panelPaddingEnd, padding);
            panelPaddingBottom = array.getDimensionPixelSize(R.styleable.StickerPanelView_panelPaddingBottom, padding);
            panelDrawable = array.getDrawable(R.styleable.StickerPanelView_panelDrawable);
            // -1 as an ARGB int is opaque white, the default panel color when attributes are
            // given.
            panelColor = array.getColor(R.styleable.StickerPanelView_panelColor, -1);
            panelCorner = array.getDimensionPixelSize(R.styleable.StickerPanelView_panelCorner, 0);
            // A TypedArray has to be recycled once its values are read.
            array.recycle();
        }
        guides = new TouchGuides();
        scaleScrollHelper = new RulerGrid();
        cropFrame = new InsetFrame();
        TouchState state = new TouchState();
        // Fling starts enabled, but each touch-up sets it again from enableFlingScroll and from
        // whether the gesture was a panel drag.
        state.flingEnabled = true;
        state.scroller = new OverScroller(context);
        touchState = state;
        // The dispatcher gets this view. computeScroll and the fling start reach the view and the
        // last scroller position through it.
        touchState.callback = new CallbackDispatcher(this);
        // The overlay receives the stickerSize array as its aspect ratio, so changing that array's
        // contents reaches the overlay until setStickerSize replaces it.
        panelOverlay = new ShapeOverlay(stickerSize);
        panelOverlay.drawable = panelDrawable;
        int color = panelColor;
        panelOverlay.paint.setColor(color);
        ShapeOverlay overlay = panelOverlay;
        overlay.cornerRadius = panelCorner;
        // Overlay layout results come back through updateStickerPanel.
        overlay.callback = this::updateStickerPanel;
        // Selection border: a 1 px red anti-aliased outline. createStickerBitmap also uses this
        // paint when it copies its bitmap.
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(1.0F);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.RED);
    }

    /**
     * Acts only when the current sticker is a barcode and setContent reports a change. Only then
     * do an undo entry and a notifying refresh follow. Most single-sticker setters below follow
     * this same pattern.
     */
    public final void setBarCodeStickerData(String content, boolean[] data, int type) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof BarCodeSticker && ((BarCodeSticker) sticker).setContent(content, data, type, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Sets the pan and zoom and spreads it to the other parts. The ruler takes the same matrix,
     * maps its bounds into gridRect and stores the x scale, and each non-null sticker gets it as
     * base matrix. Panel drags in touch mode 4 and fling frames pass notify false.
     */
    public final void applyCanvasMatrix(Matrix matrix, boolean notify) {
        Matrix canvas = canvasMatrix;
        canvas.set(matrix);
        RulerGrid helper = scaleScrollHelper;
        Matrix helperMatrix = helper.matrix;
        helperMatrix.set(canvas);
        helperMatrix.mapRect(helper.gridRect, helper.bounds);
        scaleScrollHelper.scale = getMatrixScaleX();
        int index = 0;
        while (true) {
            LinkedList all = stickers;
            if (index >= all.size()) {
                break;
            }
            BaseSticker sticker = (BaseSticker) all.get(index);
            if (sticker != null) {
                sticker.setBaseMatrix(canvas);
            }
            index++;
        }
        refresh(notify);
    }

    /**
     * Unlike most setters, this one refreshes even when setTimestamp reports no change. The undo
     * entry still needs a change.
     */
    public final void setDateStickerFormat(long time, String format) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setTimestamp(time, format, false)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
            }
            refresh(true);
        }
    }

    /**
     * Keeps the sticker width and derives the height from the bitmap's aspect. A width of 200 and
     * a 400x300 bitmap give scale 0.5 and height 150. picPath is stored whether or not the
     * drawable changed.
     */
    public final void setPhotoStickerBitmap(Bitmap bitmap, String path, boolean z) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof DrawableSticker) {
            DrawableSticker drawableSticker = (DrawableSticker) sticker;
            float scale = drawableSticker.width * 1.0F / bitmap.getWidth();
            drawableSticker.setSize(drawableSticker.width, (int) (bitmap.getHeight() * scale));
            boolean changed = drawableSticker.setDrawable(new BitmapDrawable(getResources(), bitmap), true);
            drawableSticker.picPath = path;
            if (changed) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
            }
            refresh(true);
        }
    }

    /**
     * With an ItemsDrawableSticker current, it swaps that sticker's drawable, resets bounds3 to
     * the drawable size and sets the items, without an undo entry. Otherwise it builds a new one
     * scaled to half the view width and adds it through addSticker, which places it and records
     * the add.
     */
    public final ItemsDrawableSticker setPictureStickerBitmap(Bitmap bitmap, List items) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof ItemsDrawableSticker) {
            ItemsDrawableSticker picture = (ItemsDrawableSticker) sticker;
            picture.drawable = new BitmapDrawable(getResources(), bitmap);
            int width = picture.ensureWidth();
            int height = picture.ensureHeight();
            picture.bounds3.set(0, 0, width, height);
            picture.setItems(items);
            refresh(true);
            return picture;
        }
        ItemsDrawableSticker picture = new ItemsDrawableSticker(new BitmapDrawable(getResources(), bitmap));
        // A view 1080 px wide and a picture 1080 wide give a scale of 0.5, so the picture starts
        // 540 px wide.
        float scale = getWidth() / 2.0F / picture.width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale, 0.0F, 0.0F);
        picture.setMatrix(matrix, false);
        picture.setItems(items);
        addSticker(picture);
        return picture;
    }

    public final void setQrCodeStickerData(String content, boolean[][] data, int type) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof QrCodeSticker && ((QrCodeSticker) sticker).setContent(content, data, type, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Styles the crop frame as a dashed outline of 10 px dashes and 10 px gaps, with the same
     * inset on every side. It is drawn only while showCropFrame is on.
     */
    public final void drawCropGuide(int color, float strokeWidth, float padding) {
        InsetFrame crop = cropFrame;
        DashPathEffect effect = new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F);
        crop.setInsets(padding, padding, padding, padding);
        crop.paint.setColor(color);
        crop.paint.setStrokeWidth(strokeWidth);
        crop.paint.setPathEffect(effect);
    }

    /**
     * Moves every selected, unlocked sticker by a screen offset and records all of them in one
     * undo entry.
     */
    public final void moveSelectStickers(float dx, float dy) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        float stickerScale = getStickerScale();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker != null && !isLocked(sticker)) {
                Matrix temp = this.tempMatrix;
                temp.set(sticker.matrix);
                // Screen offsets become sticker units: divided by the zoom, then multiplied by the
                // sticker scale. dx 10 at zoom 2 with sticker scale 3 moves the sticker 15.
                temp.postTranslate(dx / getMatrixScaleX() * stickerScale, dy / getMatrixScaleY() * stickerScale);
                sticker.setMatrix(temp, true);
                list.add(sticker);
            }
        }
        // No undo entry and no refresh when every selected sticker was locked or null.
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * Applies a font to each selected sticker and records one undo entry for those that changed.
     * Type tests run TextSticker3, then DateTextSticker, then TextSticker, then TableSticker, and
     * the first match wins through continue.
     */
    public final void setSelectStickerTextCurrent(int index, String value) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setTypeface(index, value, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setTypeface(index, value, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                if (((TextSticker) sticker).setTypeface(index, value, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedFont(index, value)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * Ignores null arguments and locked stickers (mode 0). Otherwise it passes the matrix to the
     * sticker with false as the second argument and makes no undo entry.
     */
    public final void setStickerMatrix(BaseSticker sticker, Matrix matrix) {
        if (sticker != null && matrix != null && !isLocked(sticker)) {
            sticker.setMatrix(matrix, false);
            refresh(true);
        }
    }

    /**
     * Single-sticker form of setSelectStickerTextCurrent. Here TableSticker is tested before
     * TextSticker, while the selection form tests it last.
     */
    public final void setStickerTextCurrent(int index, String value) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setTypeface(index, value, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setTypeface(index, value, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker) {
            if (((TableSticker) sticker).setSelectedFont(index, value)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker && ((TextSticker) sticker).setTypeface(index, value, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public final void restoreStickersDelayed(LinkedList list, float x, float y, boolean z) {
        // Runs a StickerRestoreTask on the main thread 100 ms later, with the list, the point and
        // the flag.
        handler.postDelayed(new StickerRestoreTask(this, z, list, x, y, 0), 100L);
    }

    public final void updateStickersDelayed(LinkedList list) {
        // Runs a StickerListUpdater on the main thread 300 ms later.
        handler.postDelayed(new StickerListUpdater(this, list, 0), 300L);
    }

    /**
     * Resizes the current table and records an undo entry when resizeTable reports a change.
     */
    public final void setTableSize(int rows, int columns) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TableSticker && ((TableSticker) sticker).resizeTable(rows, columns)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * The overlay laid out the label area: the load listener hears of the first layout and of
     * each later one, with the label area, the view's area and the label size.
     */
    public final void updateStickerPanel(boolean first, RectF bounds, int[] size) {
        // The crop frame is the label area less its insets: new stickers are centred in it and
        // the editors fit loaded scenes to it, so it follows each layout before the listener hears.
        cropFrame.bounds.set(bounds);
        OnStickerPanelLoadListener listener = onStickerPanelLoadListener;
        if (listener != null) {
            if (first) {
                listener.onStickerPanelLoaded(this, bounds, viewRect, size);
            } else {
                listener.onStickerPanelChanged(this, bounds, viewRect, size);
            }
        }
        // Invalidates without calling the draw callback.
        refresh(false);
    }

    /** Asks for a new layout pass, so the overlay is laid out with the settings made so far. */
    public void initPanel() {
        requestLayout();
    }

    /**
     * After a label size change the overlay bounds are recomputed on the next layout; the panel
     * is then brought back to an edge, the right one when check says so.
     */
    public void postLayoutUpdate(Validatable check) {
        // Posting queues the animation on the main thread instead of running it during the current
        // call.
        post(() -> animateToEdge(check));
    }

    /**
     * Slides the panel horizontally so one of its edges lands at a target position, over 500 ms
     * with deceleration.
     */
    public final void animateToEdge(Validatable check) {
        int paddingEnd = panelPaddingEnd;
        int paddingStart = panelPaddingStart;
        ValueAnimator animator = this.edgeAnimator;
        // A running edge animation or fling would keep moving the canvas, so both are stopped
        // before the new start point is read.
        if (animator != null && animator.isRunning()) {
            this.edgeAnimator.cancel();
        }
        TouchState state = touchState;
        if (state != null) {
            OverScroller scroller = (OverScroller) state.scroller;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
        RectF bounds = panelOverlay.bounds;
        RectF mapped = new RectF();
        canvasMatrix.mapRect(mapped, bounds);
        RectF view = viewRect;
        float from;
        float to;
        // The left edge moves when check is not valid and the panel centre is at or right of the
        // view middle. Every other case moves the right edge.
        if (!check.isValid() && !(mapped.centerX() < getMeasuredWidth() / 2)) {
            from = mapped.left;
            // A panel that fits with both paddings is centred; a wider one is pinned to the
            // padding. With measured width 1000, mapped width 400 and paddings of 20, 440 fits, so
            // the left edge goes to 500 - 200 = 300.
            if (!(mapped.width() + paddingStart + paddingEnd > view.width())) {
                to = getMeasuredWidth() / 2 - mapped.width() / 2.0F;
            } else {
                to = paddingStart;
            }
        } else {
            from = mapped.right;
            if (!(mapped.width() + paddingStart + paddingEnd > view.width())) {
                // Centred case of the right edge: with the same numbers, the right edge goes to
                // 500 + 200 = 700.
                to = getMeasuredWidth() / 2 + mapped.width() / 2.0F;
            } else {
                // A wide panel on the right branch puts its right edge at the view width less
                // paddingEnd: 1000 - 20 = 980.
                paddingStart = getMeasuredWidth() - paddingEnd;
                to = paddingStart;
            }
        }
        // The animator and its update listener share this one-element array, which starts at from.
        float[] current = {from};
        (this.edgeAnimator = ValueAnimator.ofFloat(from, to)).setDuration(500L);
        this.edgeAnimator.setInterpolator(new DecelerateInterpolator());
        this.edgeAnimator.addUpdateListener(new TranslateAnimListener(this, current));
        this.edgeAnimator.start();
    }

    /**
     * Returns false when nothing is left to undo or caching is off, even if entries remain.
     */
    public final boolean undo() {
        LinkedList undo = undoCaches;
        if (!undo.isEmpty() && useCache) {
            StickerPanelCache cache = (StickerPanelCache) undo.removeLast();
            if (cache != null) {
                int action = cache.getAction();
                LinkedList redo = redoCaches;
                // A snapshot entry does not go to redo as is. The current list goes there instead,
                // so redo can bring the present state back after the old list replaces it.
                if (action == 3) {
                    StickerPanelCache snapshot = new StickerPanelCache(3, getStickersSnapshot());
                    if (useCache) {
                        redo.addLast(snapshot);
                        OnCacheChangeListener listener = this.onCacheChangeListener;
                        if (listener != null) {
                            listener.onCacheChanged(undo, redo);
                        }
                    }
                } else if (useCache) {
                    redo.addLast(cache);
                    OnCacheChangeListener listener = this.onCacheChangeListener;
                    if (listener != null) {
                        listener.onCacheChanged(undo, redo);
                    }
                }
                // Action 0 calls each sticker's own undo; 1 removes the stickers an add brought
                // in; 2 appends removed stickers back at the end of the list; 3 swaps in the saved
                // list.
                if (cache.getAction() == 0) {
                    for (BaseSticker sticker : cache.getStickers()) {
                        sticker.undo();
                    }
                } else {
                    int cacheAction = cache.getAction();
                    LinkedList all = stickers;
                    if (cacheAction == 3) {
                        LinkedList<BaseSticker> list = cache.getStickers();
                        all.clear();
                        all.addAll(list);
                    } else {
                        LinkedList<BaseSticker> list = cache.getStickers();
                        if (cache.getAction() == 1) {
                            all.removeAll(list);
                        } else {
                            all.addAll(list);
                        }
                    }
                }
                refresh(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onDragSticker(float dx, float dy) {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null && (sticker instanceof TextSticker3 || sticker instanceof DateTextSticker) && !isLocked(sticker)
                && this.currentSticker.dragWidth(dx, dy)) {
            refresh(true);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onRotateGesture(float lastX, float lastY, float x, float y) {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null) {
            PointF center = sticker.getCenter();
            float degrees = calculateAngle(lastX, lastY, x, y, center.x, center.y);
            if (degrees != 0.0F) {
                if (rotateSticker(this.currentSticker, degrees, true)) {
                    addCache(new StickerPanelCache(0, this.currentSticker), false);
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
            LinkedList selected = this.selectStickers;
            selected.remove(sticker);
            stickers.remove(sticker);
            addCache(new StickerPanelCache(2, sticker), false);
            this.currentSticker = null;
            refresh(true);
            OnStickerCheckListener listener = this.onStickerCheckListener;
            if (listener != null) {
                listener.onStickersChecked(selected, false);
            }
        }
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        TouchState state = touchState;
        if (state.flingEnabled) {
            OverScroller scroller = (OverScroller) state.scroller;
            if (scroller.computeScrollOffset()) {
                int currX = scroller.getCurrX();
                int currY = scroller.getCurrY();
                CallbackDispatcher dispatcher = (CallbackDispatcher) state.callback;
                if (dispatcher != null) {
                    // The dispatcher's int array holds the last scroller position, reset to 0,0
                    // when a fling starts.
                    int[] last = (int[]) dispatcher.target;
                    int dx = currX - last[0];
                    int dy = currY - last[1];
                    StickerPanelView view = (StickerPanelView) dispatcher.view;
                    int translateY = !view.enableScrollVertical ? 0 : dy;
                    Matrix matrix = view.canvasMatrix;
                    matrix.postTranslate(dx, translateY);
                    view.applyCanvasMatrix(matrix, false);
                    RectF bounds = view.panelOverlay.bounds;
                    RectF mapped = new RectF();
                    matrix.mapRect(mapped, bounds);
                    // the panel left the screen: stop flinging and bring it back
                    if (mapped.right <= 0.0F || mapped.left >= view.getMeasuredWidth()) {
                        OverScroller viewScroller = (OverScroller) view.touchState.scroller;
                        if (!viewScroller.isFinished()) {
                            viewScroller.abortAnimation();
                        }
                        // Left or right, the edge follows from the panel centre alone.
                        view.animateToEdge(() -> false);
                    }
                    view.invalidate();
                    // Stores the position so the next frame applies only its own delta.
                    last[0] = currX;
                    last[1] = currY;
                }
                CallbackDispatcher after = (CallbackDispatcher) state.callback;
                if (after != null) {
                    ((StickerPanelView) after.view).refresh(false);
                }
            }
        }
    }

    /**
     * Corner-handle scaling. The listed sticker types resize themselves through moveBy and
     * respect the lock. All other types are scaled by matrix about their first corner point, with
     * the drag turned into a fraction of the current size. Example: width 100, dx 20 at zoom 2
     * gives scaleX 0.1, a factor of 1.1.
     */
    @Override
    public final boolean scaleSelectedSticker(float dx, float dy) {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null) {
            if (!(sticker instanceof TextSticker3) && !(sticker instanceof LineSticker) && !(sticker instanceof BarCodeSticker)
                    && !(sticker instanceof QrCodeSticker) && !(sticker instanceof DateTextSticker)
                    && !(sticker instanceof TextSticker) && !(sticker instanceof DrawableSticker)
                    && !(sticker instanceof ItemsDrawableSticker) && !(sticker instanceof TableSticker)
                    && !(sticker instanceof ShapeSticker)) {
                // The pivot is the first corner point, so that corner stays put while the opposite
                // one follows the drag.
                float[] corners = new float[8];
                fillCornerPoints(sticker, corners);
                float width = this.currentSticker.getDisplayWidth();
                float height = this.currentSticker.getDisplayHeight();
                float scaleX = dx / getMatrixScaleX() / width;
                float scaleY = dy / getMatrixScaleY() / height;
                // Image stickers scale each axis on its own but never below getMinSize. Width 100,
                // minimum 20 and scaleX -0.9 becomes 20/100 - 1 = -0.8.
                if (this.currentSticker.isImageSticker()) {
                    if ((scaleX + 1.0F) * width < this.currentSticker.getMinSize()) {
                        scaleX = this.currentSticker.getMinSize() / width - 1.0F;
                    }
                    if ((scaleY + 1.0F) * height < this.currentSticker.getMinSize()) {
                        scaleY = this.currentSticker.getMinSize() / height - 1.0F;
                    }
                } else {
                    // Other stickers keep their aspect with one factor. Both axes shrinking take
                    // the stronger shrink, opposite signs take the larger magnitude, and otherwise
                    // the larger growth wins; scaleX 0.1 with scaleY -0.3 gives -0.3.
                    float uniform = scaleX < 0.0F && scaleY < 0.0F ? Math.min(scaleX, scaleY)
                            : scaleX > 0.0F && scaleY < 0.0F || scaleX < 0.0F && scaleY > 0.0F
                            ? Math.abs(scaleX) > Math.abs(scaleY) ? scaleX : scaleY
                            : Math.max(scaleX, scaleY);
                    // If either axis would fall below the minimum size, the factor is set to zero
                    // and nothing scales.
                    if (!((scaleX + 1.0F) * width < this.currentSticker.getMinSize())
                            && !((scaleY + 1.0F) * height < this.currentSticker.getMinSize())) {
                        scaleY = uniform;
                    } else {
                        scaleY = 0.0F;
                    }
                    scaleX = scaleY;
                }
                // The pivoted scale goes through setStickerMatrix, so a locked sticker does not
                // change even though true is returned.
                if (scaleX != 0.0F || scaleY != 0.0F) {
                    Matrix temp = this.tempMatrix;
                    temp.set(this.currentSticker.matrix);
                    temp.postScale(scaleX + 1.0F, scaleY + 1.0F, corners[0], corners[1]);
                    setStickerMatrix(this.currentSticker, temp);
                    return true;
                }
            } else if (!isLocked(sticker) && this.currentSticker.moveBy(dx, dy)) {
                refresh(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Draws the children first. Then, in panel space, it draws the overlay, the crop frame and the
     * stickers with selection borders and handles; then, in screen space, the guides for the
     * current sticker and the ruler.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        Matrix matrix = canvasMatrix;
        // concat, not setMatrix: a software draw (a window snapshot, a software layer) holds the
        // view's place in the canvas matrix, which setMatrix would drop.
        canvas.concat(matrix);
        panelOverlay.draw(canvas);
        if (showCropFrame) {
            InsetFrame crop = cropFrame;
            RectF rect = crop.getInnerBounds();
            int shapeType = crop.shapeType;
            Paint paint = crop.paint;
            // Crop shape type 0 draws a rectangle, as a round rect with zero radius; any other
            // type draws an oval.
            if (shapeType == 0) {
                canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, 0.0F, 0.0F, paint);
            } else {
                canvas.drawOval(rect, paint);
            }
        }
        // With showOutSize off, stickers are clipped to the label area. The overlay and crop frame
        // are drawn before the clip, so they are not cut.
        if (!showOutSize) {
            canvas.clipRect(panelOverlay.bounds);
        }
        boolean hasExcel = false;
        LinkedList selected = this.selectStickers;
        for (Object item : stickers) {
            BaseSticker sticker = (BaseSticker) item;
            if (sticker != null) {
                // TextSticker3's selected flag is rewritten from selectStickers on every frame.
                // Outside edit mode (print previews) nothing is drawn as selected.
                boolean contains = editMode && selected.contains(sticker);
                if (contains) {
                    if (sticker instanceof TextSticker3) {
                        ((TextSticker3) sticker).selected = true;
                    }
                } else if (sticker instanceof TextSticker3) {
                    ((TextSticker3) sticker).selected = false;
                }
                sticker.draw(canvas);
                if (contains) {
                    float[] corners = new float[8];
                    fillCornerPoints(sticker, corners);
                    float x0 = corners[0];
                    float y0 = corners[1];
                    float x1 = corners[2];
                    float y1 = corners[3];
                    float x2 = corners[4];
                    float y2 = corners[5];
                    float x3 = corners[6];
                    float y3 = corners[7];
                    // The border visits corners 0, 1, 3, 2. The pairs 0-1, 1-3, 3-2 and 2-0 are
                    // the same edges whose midpoints place handles 4, 5, 6 and 7, so the outline
                    // goes round the sticker without crossing.
                    if (showBorder) {
                        Path path = new Path();
                        path.moveTo(x0, y0);
                        path.lineTo(x1, y1);
                        path.lineTo(x3, y3);
                        path.lineTo(x2, y2);
                        path.close();
                        canvas.drawPath(path, borderPaint);
                    }
                    if (showIcons) {
                        // Handles turn with the sticker by the angle of the edge from corner 2 to
                        // corner 3. When those corners are level, the angle is 0.
                        float degrees = (float) Math.toDegrees(Math.atan2(y3 - y2, x3 - x2));
                        // Normal mode shows a single handle, 9, at corner 3. Otherwise each
                        // visible handle 0 to 3 sits on a corner, 4 to 7 on edge midpoints, and 8
                        // at the midpoint of corners 0 and 3.
                        if (sticker.isNormalMode()) {
                            drawHandle(canvas, sticker, 9, x3, y3, degrees);
                        } else {
                            if (sticker.getControlVisible(0)) {
                                drawHandle(canvas, sticker, 0, x0, y0, degrees);
                            }
                            if (sticker.getControlVisible(1)) {
                                drawHandle(canvas, sticker, 1, x1, y1, degrees);
                            }
                            if (sticker.getControlVisible(3)) {
                                drawHandle(canvas, sticker, 3, x2, y2, degrees);
                            }
                            if (sticker.getControlVisible(2)) {
                                drawHandle(canvas, sticker, 2, x3, y3, degrees);
                            }
                            if (sticker.getControlVisible(7)) {
                                drawHandle(canvas, sticker, 7, (x0 + x2) / 2.0F, (y0 + y2) / 2.0F, degrees);
                            }
                            if (sticker.getControlVisible(4)) {
                                drawHandle(canvas, sticker, 4, (x0 + x1) / 2.0F, (y0 + y1) / 2.0F, degrees);
                            }
                            if (sticker.getControlVisible(5)) {
                                drawHandle(canvas, sticker, 5, (x1 + x3) / 2.0F, (y1 + y3) / 2.0F, degrees);
                            }
                            if (sticker.getControlVisible(6)) {
                                drawHandle(canvas, sticker, 6, (x2 + x3) / 2.0F, (y2 + y3) / 2.0F, degrees);
                            }
                            if (sticker.getControlVisible(8)) {
                                drawHandle(canvas, sticker, 8, (x0 + x3) / 2.0F, (y0 + y3) / 2.0F, degrees);
                            }
                        }
                    }
                }
                // Any editable sticker turns on the flag passed to setExcel after the loop.
                if (sticker.editable) {
                    hasExcel = true;
                }
            }
        }
        setExcel(hasExcel);
        canvas.restore();
        // After restore, the canvas is back in screen space, so the current sticker's corners are
        // mapped through the canvas matrix before the guides use them.
        BaseSticker current = this.currentSticker;
        if (current != null) {
            float[] points = new float[8];
            fillCornerPoints(current, points);
            matrix.mapPoints(points);
            TouchGuides guideLines = guides;
            guideLines.pathPoints = points;
            guideLines.drawGuides(canvas);
        }
        if (!selected.isEmpty() && showScaleScrollHelper) {
            scaleScrollHelper.drawRuler(canvas);
        }
    }

    @Override
    public final void rotateSelectedSticker(float degrees) {
        rotateSticker(this.currentSticker, degrees, false);
    }

    @Override
    public final void onStickerAction(int action) {
        if (action == -1) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            BaseSticker sticker = this.currentSticker;
            if (sticker instanceof TextSticker3) {
                TextSticker3 text = (TextSticker3) sticker;
                if (text.enabled) {
                    text.pushUndo(TextStickerCache.obtainTextScaleCache(text.width, text.textSize, text.letterSpacingExtra, text.lineSpacingMultiplier));
                    return;
                }
            } else {
                if (sticker instanceof LineSticker) {
                    ((LineSticker) sticker).saveLength();
                    return;
                }
                if (sticker instanceof BarCodeSticker) {
                    ((BarCodeSticker) sticker).saveSize();
                    return;
                }
                if (sticker instanceof QrCodeSticker) {
                    ((QrCodeSticker) sticker).saveSize();
                    return;
                }
                if (sticker instanceof DateTextSticker) {
                    DateTextSticker date = (DateTextSticker) sticker;
                    if (date.enabled) {
                        date.pushUndo(DateStickerCache.obtainTextScaleCache(date.width, date.textSize, date.letterSpacing, date.lineSpacingExtra));
                        return;
                    }
                } else {
                    if (sticker instanceof ShapeSticker) {
                        ((ShapeSticker) sticker).pushSizeUndo();
                        return;
                    }
                    if (sticker instanceof TextSticker) {
                        ((TextSticker) sticker).saveWidth();
                        return;
                    }
                    if (sticker != null) {
                        // Types without their own snapshot save their matrix against the one
                        // captured at touch-down.
                        sticker.saveMatrixIfNeeded(downStickerMatrix, true);
                    }
                }
            }
            return;
        }
        addCache(new StickerPanelCache(0, this.currentSticker), false);
        this.currentSticker.saveMatrix();
    }

    @Override
    public final boolean onStickerTapped(float dx, float dy) {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null && (sticker instanceof TextSticker3 || sticker instanceof DateTextSticker) && !isLocked(sticker)) {
            BaseSticker current = this.currentSticker;
            boolean changed;
            if (current instanceof TextSticker3) {
                changed = ((TextSticker3) current).scaleFromDrag(dx, dy);
            } else if (current instanceof DateTextSticker) {
                DateTextSticker date = (DateTextSticker) current;
                float degrees = date.getRotation();
                // Rotation is brought into -180 to 180, so 270 becomes -90.
                if (degrees > 180.0F) {
                    degrees -= 360.0F;
                }
                // pick the drag component along the sticker's text direction
                float delta;
                // The drag component along the text direction is chosen by quadrant. At 90 degrees
                // it is dy; at -160 it is -dx, so dragging left grows the text.
                if (degrees >= -45.0F && degrees <= 45.0F) {
                    delta = dx + 0.0F;
                } else if (degrees > 45.0F && degrees < 135.0F) {
                    delta = dy + 0.0F;
                } else if (degrees >= 135.0F && degrees <= 180.0F || degrees >= -180.0F && degrees <= -135.0F) {
                    delta = 0.0F - dx;
                } else if (degrees > -135.0F && degrees < -45.0F) {
                    delta = 0.0F - dy;
                } else {
                    delta = 0.0F;
                }
                // The new text size must not fall below getMinSize. Size 20 and delta 5 give 25
                // and ratio 1.25, so width 100 becomes 125 and the height scales by the same ratio
                // before the callback hears.
                if (delta != 0.0F && date.textSize + delta >= date.getMinSize()) {
                    PointF before = date.getCenter();
                    float oldSize = date.textSize;
                    float ratio = (date.textSize = delta + oldSize) / oldSize;
                    float width = date.width *= ratio;
                    float height = date.getHeight() * ratio;
                    app.sticker.view.ScaleListener listener = date.callback;
                    if (listener != null) {
                        listener.onScaleChanged(width, height);
                    }
                    date.updateLayout();
                    PointF after = date.getCenter();
                    // The change in centre is translated back, so the sticker grows about its
                    // centre instead of a corner.
                    float offsetX = before.x - after.x;
                    float offsetY = before.y - after.y;
                    if (offsetX != 0.0F || offsetY != 0.0F) {
                        Matrix matrix = date.matrix;
                        matrix.postTranslate(offsetX, offsetY);
                        date.setMatrix(matrix, false);
                    }
                    changed = true;
                } else {
                    changed = false;
                }
            } else {
                changed = false;
            }
            if (changed) {
                refresh(true);
                return true;
            }
        }
        return scaleSelectedSticker(dx, dy);
    }

    /**
     * Clears the selection and returns copies shifted so the label's top-left becomes the origin.
     * With the label at 50,30, a sticker at 80,40 comes back at 30,10.
     */
    public LinkedList<BaseSticker> getAddStickers() {
        selectStickers.clear();
        invalidate();
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (Object item : stickers) {
            BaseSticker copy = ((BaseSticker) item).copy();
            list.add(copy);
            Matrix temp = this.tempMatrix;
            temp.set(copy.matrix);
            // getStickerRect returns the overlay bounds, so the offset is read from the live label
            // area on each pass.
            temp.postTranslate(-getStickerRect().left, -getStickerRect().top);
            copy.setMatrix(temp, false);
        }
        return list;
    }

    public float[] getCropPadding() {
        InsetFrame crop = cropFrame;
        // Order of the insets: left, top, right, bottom.
        return new float[]{crop.insetLeft, crop.insetTop, crop.insetRight, crop.insetBottom};
    }

    public float[] getCropSizePx() {
        InsetFrame crop = cropFrame;
        RectF bounds = crop.bounds;
        // Inner crop size: bounds 400 wide with insets of 10 each side gives 380.
        return new float[]{bounds.width() - crop.insetLeft - crop.insetRight, bounds.height() - crop.insetTop - crop.insetBottom};
    }

    public float getDefaultTextSize() {
        float size = defaultTextSize;
        // Scales the stored size by the overlay's sticker scale: 30 at scale 2 gives 60.
        return getStickerScale() * size;
    }

    public float getDensity() {
        float density = getResources().getDisplayMetrics().density;
        return getStickerScale() * density;
    }

    public int getDpi() {
        // Returns the value setDpi stores in the overlay's alpha field.
        return panelOverlay.alpha;
    }

    /**
     * MSCALE_X of the canvas matrix. This equals the zoom while the matrix holds only scale and
     * translation, which is what pinch and pan produce.
     */
    public float getMatrixScaleX() {
        float[] values = new float[9];
        canvasMatrix.getValues(values);
        return values[0];
    }

    public float getMatrixScaleY() {
        float[] values = new float[9];
        canvasMatrix.getValues(values);
        return values[4];
    }

    /**
     * Clears the selection and returns copies still in panel space, without the shift
     * getAddStickers applies.
     */
    public LinkedList<BaseSticker> getMatrixStickers() {
        selectStickers.clear();
        invalidate();
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (Object item : stickers) {
            list.add(((BaseSticker) item).copy());
        }
        return list;
    }

    /**
     * MTRANS_X of the canvas matrix, the horizontal pan in screen pixels.
     */
    public float getMatrixTransX() {
        float[] values = new float[9];
        canvasMatrix.getValues(values);
        return values[2];
    }

    public float getMatrixTransY() {
        float[] values = new float[9];
        canvasMatrix.getValues(values);
        return values[5];
    }

    public int getMmToPx() {
        // Returns cellSize, which setDpi sets to whole pixels per millimetre.
        return panelOverlay.cellSize;
    }

    public Bitmap getPanelBitmap() {
        return panelBitmap;
    }

    @Override
    public BaseSticker getPointDownSticker() {
        return currentSticker;
    }

    public LinkedList<BaseSticker> getSelectStickers() {
        return selectStickers;
    }

    /**
     * Returns the alignment shared by all selected text stickers, and null when they differ.
     * Non-text stickers are ignored; a selection with no text sticker also gives null.
     */
    public Layout.Alignment getSelectStickersAlignment() {
        Layout.Alignment alignment = null;
        for (Object item : selectStickers) {
            BaseSticker sticker = (BaseSticker) item;
            Layout.Alignment stickerAlignment;
            if (sticker instanceof TextSticker3) {
                stickerAlignment = ((TextSticker3) sticker).alignment;
            } else if (sticker instanceof DateTextSticker) {
                stickerAlignment = ((DateTextSticker) sticker).alignment;
            } else if (sticker instanceof TextSticker) {
                stickerAlignment = ((TextSticker) sticker).alignment;
            } else {
                stickerAlignment = null;
            }
            if (stickerAlignment != null) {
                if (alignment == null) {
                    alignment = stickerAlignment;
                    continue;
                }
                if (stickerAlignment != alignment) {
                    return null;
                }
            }
        }
        return alignment;
    }

    /**
     * Length the label needs: the farthest right edge among stickers overlapping the label
     * vertically, measured from the label's left, plus paddingEnd.
     */
    public float getStickerAutoLength() {
        RectF bounds = panelOverlay.bounds;
        float length = 0.0F;
        for (Object item : stickers) {
            RectF rect = ((BaseSticker) item).getMappedBounds();
            float top = rect.top;
            float boundsTop = bounds.top;
            // only stickers that overlap the panel vertically count
            if (!(top >= boundsTop) || !(top < bounds.bottom)) {
                float bottom = rect.bottom;
                if ((!(bottom > boundsTop) || !(bottom <= bounds.bottom)) && (!(top < boundsTop) || !(bottom > bounds.bottom))) {
                    continue;
                }
            }
            // With label left 10 and counted right edges 200 and 250, the length is 240, plus
            // paddingEnd 20 gives 260. With nothing counted, only the padding is returned.
            length = Math.max(length, rect.right - bounds.left);
        }
        return length + panelPaddingEnd;
    }

    /**
     * Sticker data with positions relative to the label's top-left corner, like getAddStickers.
     */
    public List<StickerData> getStickerData() {
        ArrayList<StickerData> list = new ArrayList<>();
        float left = getStickerRect().left;
        float top = getStickerRect().top;
        for (Object item : stickers) {
            StickerData data = ((BaseSticker) item).toStickerData();
            data.setX(data.getX() - left);
            data.setY(data.getY() - top);
            list.add(data);
        }
        return list;
    }

    public float getStickerIconPixelSize() {
        DrawableSticker icon = (IconSticker) stickerIcons.get(2);
        return Math.max(icon.width, icon.height);
    }

    /**
     * Size of the icon registered under key 2, the larger of its width and height, or 0 when none
     * is registered. insertSticker reserves this space when it fits a sticker.
     */
    public float getStickerIconSize() {
        DrawableSticker icon = (IconSticker) stickerIcons.get(2);
        if (icon == null) {
            return 0.0F;
        }
        return Math.max(icon.width, icon.height);
    }

    public RectF getStickerRect() {
        return panelOverlay.bounds;
    }

    public float getStickerScale() {
        return panelOverlay.scale;
    }

    public int getStickerSelectType() {
        return stickerSelectType;
    }

    public int[] getStickerSize() {
        return stickerSize;
    }

    public LinkedList<BaseSticker> getStickers() {
        return stickers;
    }

    /**
     * Appends an entry and tells the cache listener, but only while caching is on. keepRedo false
     * clears redo, so a new edit drops any undone steps; redo passes true to keep the rest of its
     * list.
     */
    public final void addCache(StickerPanelCache cache, boolean keepRedo) {
        if (useCache) {
            LinkedList undo = undoCaches;
            undo.addLast(cache);
            LinkedList redo = redoCaches;
            if (!keepRedo) {
                redo.clear();
            }
            OnCacheChangeListener listener = this.onCacheChangeListener;
            if (listener != null) {
                listener.onCacheChanged(undo, redo);
            }
        }
    }

    public final void addSticker(BaseSticker sticker) {
        // Adds with automatic placement and, when caching is on, an add entry.
        attachSticker(sticker, true, useCache);
    }

    public final void addStickers(List<? extends BaseSticker> stickers) {
        for (BaseSticker sticker : stickers) {
            addSticker(sticker);
        }
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Adds a sticker, makes it current and selected, optionally places it, optionally records an
     * add entry (action 1), and always tells the check listener.
     */
    public final void attachSticker(BaseSticker sticker, boolean autoPlace, boolean saveCache) {
        BaseSticker current = this.currentSticker;
        // The outgoing table loses its cell selection and merge listener; an incoming table gets
        // the listener.
        if (current instanceof TableSticker) {
            ((TableSticker) current).clearSelection();
            ((TableSticker) this.currentSticker).listener = null;
        }
        if (sticker instanceof TableSticker) {
            ((TableSticker) sticker).setListener(onTableStickerMergeListener);
        }
        this.currentSticker = sticker;
        LinkedList all = stickers;
        all.add(sticker);
        LinkedList selected = this.selectStickers;
        // Single-select replaces the selection; multi-select appends the new sticker.
        if (stickerSelectType == 1) {
            selected.clear();
        }
        selected.addLast(sticker);
        if (autoPlace) {
            RectF bounds = panelOverlay.bounds;
            Matrix temp = this.tempMatrix;
            temp.set(sticker.matrix);
            // Image stickers larger than the label shrink to fit. A label of 300x150 and an image
            // of 600x200 give min(0.5, 0.75) = 0.5.
            if (sticker instanceof DrawableSticker || sticker instanceof ItemsDrawableSticker) {
                float min = Math.min(bounds.width() / sticker.getWidth(), bounds.height() / sticker.getHeight());
                if (min < 1.0F && min > 0.0F) {
                    temp.postScale(min, min, 0.0F, 0.0F);
                }
            }
            // cascade new stickers in 30px steps
            int index = all.size() - 1;
            // The same index drives both column and row, so stickers step diagonally and wrap per
            // axis. In a 300x150 label there are 10 columns and 5 rows; the eighth sticker (index
            // 7) lands 210 right and 60 down.
            int columns = Math.max(1, (int) (getStickerRect().width() / 30.0F));
            int rows = Math.max(1, (int) (getStickerRect().height() / 30.0F));
            int column = index % columns;
            int row = index % rows;
            // The x position is capped at three quarters of the view's right edge.
            temp.postTranslate(Math.min(bounds.left + column * 30, viewRect.right * 3.0F / 4.0F), bounds.top + row * 30);
            setStickerMatrix(sticker, temp);
        } else {
            refresh(true);
        }
        if (saveCache) {
            addCache(new StickerPanelCache(1, sticker), false);
        }
        OnStickerCheckListener listener = this.onStickerCheckListener;
        if (listener != null) {
            listener.onStickersChecked(selected, true);
        }
    }

    /** The four-argument form the editors call: the same as insertSticker. */
    public final void addSticker(BaseSticker sticker, boolean autoPlace, boolean saveCache, boolean notifyCheck) {
        insertSticker(sticker, autoPlace, saveCache, notifyCheck);
    }

    /**
     * Like attachSticker, but it centres the sticker in the crop frame's inner bounds, leaves room
     * for one control icon, and tells the check listener only when notifyCheck is set.
     */
    public final void insertSticker(BaseSticker sticker, boolean autoPlace, boolean saveCache, boolean notifyCheck) {
        BaseSticker current = this.currentSticker;
        if (current instanceof TableSticker) {
            ((TableSticker) current).clearSelection();
            ((TableSticker) this.currentSticker).listener = null;
        }
        if (sticker instanceof TableSticker) {
            ((TableSticker) sticker).setListener(onTableStickerMergeListener);
        }
        this.currentSticker = sticker;
        stickers.add(sticker);
        LinkedList selected = this.selectStickers;
        if (stickerSelectType == 1) {
            selected.clear();
        }
        selected.addLast(sticker);
        if (autoPlace) {
            RectF inner = cropFrame.getInnerBounds();
            Matrix temp = this.tempMatrix;
            temp.set(sticker.matrix);
            float iconSize = getStickerIconSize();
            float availableWidth = inner.width() - iconSize;
            float availableHeight = inner.height() - iconSize;
            // With inner bounds 400x200, icon size 40 and a sticker of 500x100, the room is
            // 360x160, so the scale is min(0.72, 1.6) = 0.72. The sticker is then 360x72 and sits
            // 20 in and 64 down.
            float min = Math.min(availableWidth / sticker.getWidth(), availableHeight / sticker.getHeight());
            if (min < 1.0F && min > 0.0F) {
                temp.postScale(min, min, 0.0F, 0.0F);
            } else {
                min = 1.0F;
            }
            // center the sticker inside the crop frame
            float left = inner.left;
            float x = (inner.width() - sticker.getWidth() * min) / 2.0F + left;
            float top = inner.top;
            temp.postTranslate(x, (inner.height() - sticker.getHeight() * min) / 2.0F + top);
            setStickerMatrix(sticker, temp);
        } else {
            refresh(true);
        }
        if (saveCache) {
            addCache(new StickerPanelCache(1, sticker), false);
        }
        if (notifyCheck) {
            OnStickerCheckListener listener = this.onStickerCheckListener;
            if (listener != null) {
                listener.onStickersChecked(selected, true);
            }
        }
    }

    /**
     * Distance between the first two pointers, or 0 when only one is down.
     */
    public final float getPointerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0.0F;
        }
        float x = event.getX(0);
        float y = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        double dx = x - x1;
        double dy = y - y1;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * A new list holding the same sticker references. Later adds or removes on stickers do not
     * change it, but the stickers themselves are shared.
     */
    public final LinkedList getStickersSnapshot() {
        LinkedList list = new LinkedList<>();
        for (Object item : stickers) {
            list.add((BaseSticker) item);
        }
        return list;
    }

    /**
     * Draws one control handle centred on a point, copying the view's template icon into the
     * sticker the first time that position is drawn.
     */
    public final void drawHandle(Canvas canvas, BaseSticker sticker, int position, float x, float y, float degrees) {
        IconSticker icon = sticker.getElement(position);
        if (icon == null) {
            IconSticker template = (IconSticker) stickerIcons.get(position);
            if (template == null) {
                return;
            }
            // The copy is stored in the sticker, so later frames reuse it instead of copying
            // again; with no template registered for that position, nothing is drawn.
            icon = template.copy();
            sticker.addElements(icon);
        }
        // The icon keeps the point it was last drawn at.
        icon.touchX = x;
        icon.touchY = y;
        Matrix matrix = new Matrix();
        if (icon.iconVisible) {
            // The handle turns about its own centre only when iconVisible is set. Half sizes are
            // integer shifts, so a width of 41 gives 20.
            matrix.postRotate(degrees, icon.width >> 1, icon.height >> 1);
        }
        // The translation puts the icon's centre on the target point.
        matrix.postTranslate(x - (icon.width >> 1), y - (icon.height >> 1));
        icon.setMatrix(matrix, false);
        icon.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            RectF rect = viewRect;
            float rectLeft = rect.left;
            float newLeft = left;
            if (rectLeft != newLeft || rect.top != top || rect.right != right || rect.bottom != bottom) {
                rect.left = newLeft;
                rect.top = top;
                rect.right = right;
                rect.bottom = bottom;
                TouchGuides guideLines = guides;
                float width = rect.width();
                float height = rect.height();
                guideLines.width = width;
                guideLines.height = height;
                RulerGrid helper = scaleScrollHelper;
                float helperWidth = rect.width();
                float helperHeight = rect.height();
                helper.axisWidth = helperWidth;
                helper.axisHeight = helperHeight;
                ShapeOverlay overlay = panelOverlay;
                int paddingStart = panelPaddingStart;
                int paddingTop = panelPaddingTop;
                int paddingEnd = panelPaddingEnd;
                int paddingBottom = panelPaddingBottom;
                // The overlay is enabled here. setDpi, setStickerScale and setStickerSize
                // recompute its bounds only once it is enabled, so before the first layout they
                // just store values.
                overlay.notifyPending = true;
                overlay.enabled = true;
                overlay.container.set(rect);
                overlay.paddingLeft = paddingStart;
                overlay.paddingTop = paddingTop;
                overlay.paddingRight = paddingEnd;
                overlay.paddingBottom = paddingBottom;
                overlay.updateBounds();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With fitWidth, the height follows the label's aspect. stickerSize {140, 20}, measured
        // width 740 and paddings of 20 give content width 700, label height 100, and a view height
        // of 140.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (panelOverlay.fitWidth) {
            float width = getMeasuredWidth() - panelPaddingStart - panelPaddingEnd;
            int[] size = stickerSize;
            float height = size[1] / (size[0] * 1.0F) * width + panelPaddingTop + panelPaddingBottom;
            setMeasuredDimension(getMeasuredWidth(), (int) height);
        }
    }

    /**
     * Turns touch events into handle actions, sticker selection and drags, panel pan, pinch zoom,
     * taps, double taps and fling, and always returns true once touch is enabled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        TouchState state = touchState;
        // With touch or selection off, the event goes only to the superclass, and its result is
        // returned.
        if (!enableTouch || !selectable) {
            return super.onTouchEvent(event);
        }
        super.onTouchEvent(event);
        // Guides and ruler see every event, before any mode handling.
        guides.onTouch(event);
        scaleScrollHelper.onTouch(event);
        int actionMasked = event.getActionMasked();
        LinkedList selected = this.selectStickers;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running edge animation and any fling.
            ValueAnimator animator = this.edgeAnimator;
            if (animator != null && animator.isRunning()) {
                this.edgeAnimator.cancel();
            }
            if (state != null) {
                OverScroller scroller = (OverScroller) state.scroller;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
            }
            touchMode = 1;
            // More than 800 ms since the previous down resets the tap count, so only quick second
            // taps can become a double tap.
            if (System.currentTimeMillis() - lastDownTime > 800L) {
                clickCount = 0;
            }
            lastDownTime = System.currentTimeMillis();
            if (downEvent != null) {
                downEvent.recycle();
            }
            // The framework reuses MotionEvent objects, so the down event is kept as a copy.
            downEvent = MotionEvent.obtain(event);
            downCanvasMatrix.set(canvasMatrix);
            float x = event.getX();
            float y = event.getY();
            BaseSticker lastSticker = this.currentSticker;
            // look for an icon of a selected sticker under the finger
            BitmapStickerIconCheck check = null;
            // Handles of selected stickers are checked before any sticker body, in selection order
            // and positions 0 to 8. The first handle within reach wins.
            search:
            for (Object item : selected) {
                BaseSticker sticker = (BaseSticker) item;
                for (int position = 0; position <= 8; position++) {
                    IconSticker icon;
                    if (sticker.getControlVisible(position)) {
                        icon = sticker.getElement(position);
                        if (icon == null) {
                            icon = (IconSticker) stickerIcons.get(position);
                        }
                    } else {
                        icon = null;
                    }
                    if (icon != null) {
                        float[] mapped = new float[2];
                        PointF center = icon.getCenter();
                        canvasMatrix.mapPoints(mapped, new float[]{center.x, center.y});
                        float[] corners = new float[8];
                        icon.getCornerPoints(corners, false);
                        icon.mapPoints(corners, corners);
                        float dx = mapped[0] - x;
                        float dy = mapped[1] - y;
                        // Reach is the icon radius times the zoom, compared as squared distances.
                        // Radius 20 at zoom 2 reaches 40 px, so a finger 30 right and 20 down
                        // (1300 against 1600) hits.
                        if (dy * dy + dx * dx <= Math.pow(icon.iconRadius * getMatrixScaleX(), 2.0)) {
                            check = new BitmapStickerIconCheck(sticker, icon);
                            break search;
                        }
                    }
                }
            }
            if (check != null) {
                BaseSticker sticker = check.getSticker();
                BaseSticker current = this.currentSticker;
                // Touching a handle of another sticker hands the table merge listener over, as
                // attachSticker does.
                if (current != null && current instanceof TableSticker && current != sticker) {
                    TableSticker table = (TableSticker) current;
                    table.clearSelection();
                    table.listener = null;
                }
                if (this.currentSticker != sticker && sticker instanceof TableSticker) {
                    ((TableSticker) sticker).setListener(onTableStickerMergeListener);
                }
                this.currentIcon = check.getIcon();
                this.currentSticker = check.getSticker();
            } else {
                this.currentIcon = null;
                this.currentSticker = null;
            }
            LinkedList all = stickers;
            hit:
            {
                BaseSticker current;
                // A handle hit switches to icon mode and raises its sticker to the top of both the
                // draw order and the selection before the icon handles the down.
                if (this.currentIcon != null && (current = this.currentSticker) != null) {
                    touchMode = -1;
                    all.remove(current);
                    all.addLast(this.currentSticker);
                    selected.remove(this.currentSticker);
                    selected.addLast(this.currentSticker);
                    downStickerMatrix.set(this.currentSticker.matrix);
                    IconSticker icon = this.currentIcon;
                    icon.onTouchDown(this, icon, event);
                } else {
                    reselected = false;
                    float touchX = event.getX();
                    float touchY = event.getY();
                    // the smallest sticker under the finger wins
                    ListIterator iterator = all.listIterator(all.size());
                    float minArea = 0.0F;
                    BaseSticker target = null;
                    while (iterator.hasPrevious()) {
                        BaseSticker sticker = (BaseSticker) iterator.previous();
                        if (sticker.containsPoint(new float[]{touchX, touchY})) {
                            RectF rect = sticker.bounds;
                            if (!(minArea <= 0.0F)) {
                                float width = rect.width();
                                if (!(rect.height() * width < minArea)) {
                                    continue;
                                }
                            }
                            float width = rect.width();
                            minArea = rect.height() * width;
                            target = sticker;
                        }
                    }
                    // The table hand-off compares against the sticker that was current before this
                    // down.
                    BaseSticker previous = lastSticker;
                    if (previous != null && previous instanceof TableSticker && previous != target) {
                        ((TableSticker) previous).clearSelection();
                        ((TableSticker) previous).listener = null;
                    }
                    if (previous != target && target instanceof TableSticker) {
                        ((TableSticker) target).setListener(onTableStickerMergeListener);
                    }
                    this.currentSticker = target;
                    if (target != null) {
                        downStickerMatrix.set(target.matrix);
                        // Touching the last selected sticker again sets reselected and leaves the
                        // block early. This skips the click reset below, so a pending first tap
                        // survives for the double-tap check on touch-up.
                        if (!selected.isEmpty() && this.currentSticker == selected.getLast()) {
                            reselected = true;
                            refresh(true);
                            break hit;
                        }
                        // Single-select clears the selection and tells the listener before
                        // re-adding. Multi-select marks an already selected sticker as reselected
                        // instead.
                        if (stickerSelectType == 1) {
                            selected.clear();
                            OnStickerCheckListener listener = this.onStickerCheckListener;
                            if (listener != null) {
                                listener.onStickersChecked(selected, false);
                            }
                        } else if (selected.remove(this.currentSticker)) {
                            reselected = true;
                        }
                        // The touched sticker becomes the last selected and is raised to the top
                        // of the draw order.
                        selected.addLast(this.currentSticker);
                        all.remove(this.currentSticker);
                        all.addLast(this.currentSticker);
                    } else {
                        // A touch on empty panel clears the selection; the current sticker is
                        // already null.
                        selected.clear();
                    }
                    OnStickerCheckListener listener = this.onStickerCheckListener;
                    if (listener != null) {
                        listener.onStickersChecked(selected, true);
                    }
                }
                // A fresh selection cancels any pending click.
                clickCount = 0;
                handler.removeCallbacks(clickRunnable);
                refresh(true);
            }
            if (enableDisallowParentTouch) {
                if (this.currentSticker != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (actionMasked != MotionEvent.ACTION_CANCEL && actionMasked != MotionEvent.ACTION_UP) {
            // A second finger switches to zoom and records the start distance and pivot for the
            // moves that follow.
            if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                touchMode = 3;
                startDistance = getPointerDistance(event);
                PointF mid = new PointF();
                if (event.getPointerCount() < 2) {
                    mid.set(0.0F, 0.0F);
                } else {
                    float x0 = event.getX(0);
                    float midX = (event.getX(1) + x0) / 2.0F;
                    float midY;
                    if (zoomMode == 0) {
                        float y0 = event.getY(0);
                        midY = (event.getY(1) + y0) / 2.0F;
                    } else {
                        // Here the pivot's y is the label's centre, so the zoom keeps the label's
                        // vertical centre in place.
                        midY = panelOverlay.bounds.centerY();
                    }
                    mid.set(midX, midY);
                }
                midPoint.set(mid);
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                // Lifting one of two fingers resets the mode to idle, so the remaining finger does
                // nothing until the next down.
                touchMode = 0;
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                int mode = touchMode;
                if (mode != -1) {
                    Matrix temp = this.tempMatrix;
                    // A 10 px slop separates a tap from a drag. Once past it, a touched sticker is
                    // dragged; otherwise the panel pans.
                    if (mode == 1) {
                        float dx = event.getX() - downEvent.getX();
                        float dy = event.getY() - downEvent.getY();
                        if (Math.abs(dx) > 10.0F || Math.abs(dy) > 10.0F) {
                            if (this.currentSticker != null) {
                                touchMode = 2;
                                temp.set(downStickerMatrix);
                                // Sticker drags divide by the zoom so the sticker follows the
                                // finger: 40 px at zoom 2 moves it 20 panel units.
                                temp.postTranslate(dx / getMatrixScaleX(), dy / getMatrixScaleY());
                                setStickerMatrix(this.currentSticker, temp);
                            } else {
                                touchMode = 4;
                                if (!this.lockPanel) {
                                    temp.set(downCanvasMatrix);
                                    // Panel pans stay in screen pixels, since the canvas matrix is
                                    // itself in screen space.
                                    temp.postTranslate(dx, !enableScrollVertical ? 0.0F : dy);
                                    setCanvasMatrix(temp);
                                }
                            }
                        }
                    } else if (mode == 2) {
                        float dx = event.getX() - downEvent.getX();
                        float dy = event.getY() - downEvent.getY();
                        if (Math.abs(dx) > 0.0F || Math.abs(dy) > 0.0F) {
                            temp.set(downStickerMatrix);
                            temp.postTranslate(dx / getMatrixScaleX(), dy / getMatrixScaleY());
                            setStickerMatrix(this.currentSticker, temp);
                        }
                    } else if (mode == 3) {
                        if (!this.lockPanel) {
                            // The scale always applies to the down matrix, so a pinch from 200 to
                            // 300 px zooms to 1.5 times the zoom at the start, not compounding per
                            // move.
                            float scale = getPointerDistance(event) / startDistance;
                            temp.set(downCanvasMatrix);
                            temp.postScale(scale, scale, midPoint.x, midPoint.y);
                            setCanvasMatrix(temp);
                            OnStickerPanelActionListener listener = onStickerPanelActionListener;
                            if (listener != null) {
                                listener.onScaleChanged(getMatrixScaleX());
                            }
                        }
                    } else if (mode == 4) {
                        float dx = event.getX() - downEvent.getX();
                        float dy;
                        if (enableScrollVertical) {
                            dy = event.getY() - downEvent.getY();
                        } else {
                            dy = 0.0F;
                        }
                        if (!this.lockPanel && (Math.abs(dx) > 0.0F || Math.abs(dy) > 0.0F)) {
                            temp.set(downCanvasMatrix);
                            temp.postTranslate(dx, dy);
                            applyCanvasMatrix(temp, false);
                        }
                    }
                } else {
                    // In icon mode, moves go to the touched icon; without an icon, the mode falls
                    // back to idle.
                    IconSticker icon = this.currentIcon;
                    if (icon != null) {
                        icon.onTouchMove(this, icon, event);
                    } else {
                        touchMode = 0;
                    }
                }
            }
        } else {
            if (enableDisallowParentTouch) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Fling is armed only after a panel drag, and only when enableFlingScroll is on.
            state.flingEnabled = enableFlingScroll && touchMode == 4;
            // A touch that hit nothing clears the selection and leaves multi-select.
            if (this.currentSticker == null && this.currentIcon == null) {
                selected.clear();
                OnStickerCheckListener listener = this.onStickerCheckListener;
                if (listener != null) {
                    listener.onStickersChecked(selected, false);
                }
                if (stickerSelectType == 2) {
                    stickerSelectType = 1;
                }
            }
            int mode = touchMode;
            if (mode != -1) {
                // A tap without movement on a sticker: a second tap with a double-click listener
                // is a double tap, tapping a selected sticker in multi-select deselects it, and
                // otherwise a click is scheduled.
                if (mode == 1) {
                    BaseSticker current = this.currentSticker;
                    if (current != null && reselected) {
                        OnStickerDoubleClickListener doubleClickListener = onStickerDoubleClickListener;
                        if (doubleClickListener != null && clickCount > 0) {
                            if (current instanceof TableSticker) {
                                // For a table, a double tap needs the second tap on the same cell,
                                // which also switches it to single select. A tap on another cell
                                // counts as a new first tap.
                                if (((TableSticker) current).touchedSame) {
                                    clickCount = 0;
                                    handler.removeCallbacks(clickRunnable);
                                    ((TableSticker) this.currentSticker).setSingleSelect(true);
                                    doubleClickListener.onStickerDoubleClick(this.currentSticker);
                                } else {
                                    if (onStickerClickListener != null) {
                                        handler.postDelayed(clickRunnable, 500L);
                                    }
                                    clickCount = 1;
                                }
                            } else {
                                clickCount = 0;
                                handler.removeCallbacks(clickRunnable);
                                doubleClickListener.onStickerDoubleClick(this.currentSticker);
                            }
                        } else if (stickerSelectType == 2) {
                            selected.remove(current);
                            clickCount = 0;
                            reselected = false;
                            OnStickerCheckListener listener = this.onStickerCheckListener;
                            if (listener != null) {
                                listener.onStickersChecked(selected, false);
                            }
                        } else {
                            if (onStickerClickListener != null) {
                                handler.postDelayed(clickRunnable, 500L);
                            }
                            clickCount = 1;
                        }
                    }
                } else if (mode == 2) {
                    // The end of a sticker drag records one undo entry and saves the matrix
                    // against the one captured at touch-down.
                    BaseSticker current = this.currentSticker;
                    if (current != null) {
                        addCache(new StickerPanelCache(0, current), false);
                        this.currentSticker.saveMatrixIfNeeded(downStickerMatrix, true);
                    }
                }
            } else {
                IconSticker icon = this.currentIcon;
                if (icon != null) {
                    icon.onTouchUp(this, icon, event);
                }
            }
            touchMode = 0;
            refresh(true);
        }
        // A current table sticker receives every event after the panel has handled it.
        BaseSticker touched = this.currentSticker;
        if (touched != null && touched instanceof TableSticker) {
            ((TableSticker) touched).onTouchEvent(event);
        }
        // The velocity tracker is created lazily and fed every event until touch-up or cancel.
        if ((VelocityTracker) state.velocityTracker == null) {
            state.velocityTracker = VelocityTracker.obtain();
        }
        ((VelocityTracker) state.velocityTracker).addMovement(event);
        int action = event.getAction();
        OverScroller scroller = (OverScroller) state.scroller;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                VelocityTracker tracker = (VelocityTracker) state.velocityTracker;
                if (tracker != null) {
                    if (state.flingEnabled) {
                        tracker.computeCurrentVelocity(1000);
                        float xVelocity = ((VelocityTracker) state.velocityTracker).getXVelocity();
                        float yVelocity = ((VelocityTracker) state.velocityTracker).getYVelocity();
                        // The fling runs from 0,0 with unbounded limits. computeScroll turns the
                        // scroller's positions into canvas deltas, so the last position is reset
                        // to 0,0 too.
                        float[] start = {0.0F, 0.0F};
                        CallbackDispatcher dispatcher = (CallbackDispatcher) state.callback;
                        if (dispatcher != null) {
                            start = new float[]{0.0F, 0.0F};
                            int startX = (int) start[0];
                            int[] last = (int[]) dispatcher.target;
                            last[0] = startX;
                            last[1] = (int) start[1];
                        }
                        scroller.fling((int) start[0], (int) start[1], (int) xVelocity, (int) yVelocity, Integer.MIN_VALUE,
                                Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                        CallbackDispatcher after = (CallbackDispatcher) state.callback;
                        if (after != null) {
                            ((StickerPanelView) after.view).refresh(false);
                        }
                    }
                    ((VelocityTracker) state.velocityTracker).clear();
                    ((VelocityTracker) state.velocityTracker).recycle();
                    state.velocityTracker = null;
                    return true;
                }
            }
        } else if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        return true;
    }

    /**
     * Renders the label to an RGB_565 bitmap on white, without selection borders or handles, or
     * returns null when the label area is empty.
     */
    public final Bitmap createStickerBitmap(boolean drawPanel) {
        BaseSticker current = this.currentSticker;
        if (current instanceof TableSticker) {
            ((TableSticker) current).clearSelection();
            ((TableSticker) this.currentSticker).listener = null;
        }
        postInvalidate();
        RectF stickerRect = getStickerRect();
        if (stickerRect.width() > 0.0F && stickerRect.height() > 0.0F) {
            // The first bitmap spans from the origin to the label's far corner because stickers
            // draw in panel space without the canvas matrix. Only then is the label cut out. Label
            // left 10.4 and width 100.2 give left 10 and width ceil(100.6) = 101.
            int left = (int) Math.floor(stickerRect.left);
            int top = (int) Math.floor(stickerRect.top);
            int width = (int) Math.ceil(stickerRect.width() + stickerRect.left - left);
            int height = (int) Math.ceil(stickerRect.height() + stickerRect.top - top);
            Bitmap bitmap = Bitmap.createBitmap(left + width, top + height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Flags 3 are ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, added to every draw on this
            // canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            // -1 is opaque white.
            canvas.drawColor(-1);
            if (drawPanel) {
                panelOverlay.draw(canvas);
            }
            for (BaseSticker sticker : (LinkedList<BaseSticker>) stickers) {
                if (sticker != null) {
                    sticker.draw(canvas);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height, new Matrix(), false);
            bitmap.recycle();
            Matrix matrix = new Matrix();
            // The cropped bitmap is drawn once more onto a fresh white RGB_565 bitmap of the same
            // size with the same draw filter.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas resultCanvas = new Canvas(result);
            resultCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            resultCanvas.drawColor(-1);
            resultCanvas.drawBitmap(cropped, matrix, borderPaint);
            cropped.recycle();
            return result;
        }
        return null;
    }

    /**
     * Like getStickerAutoLength, but it returns an absolute x, skips one sticker, and starts from
     * the label's left plus paddingStart. The same vertical overlap rule decides which stickers
     * count.
     */
    public final float getMaxRightExcluding(BaseSticker excluded) {
        RectF bounds = panelOverlay.bounds;
        float right = bounds.left + panelPaddingStart;
        for (BaseSticker sticker : (LinkedList<BaseSticker>) stickers) {
            if (sticker == excluded) {
                continue;
            }
            RectF rect = sticker.getMappedBounds();
            float top = rect.top;
            float boundsTop = bounds.top;
            if (!(top >= boundsTop) || !(top < bounds.bottom)) {
                float bottom = rect.bottom;
                if ((!(bottom > boundsTop) || !(bottom <= bounds.bottom)) && (!(top < boundsTop) || !(bottom > bounds.bottom))) {
                    continue;
                }
            }
            float stickerRight = rect.right;
            if (stickerRight > right) {
                right = stickerRight;
            }
        }
        return right;
    }

    /**
     * Writes the sticker's four corner points, mapped through the sticker's mapPoints, as x,y
     * pairs into points; a null sticker gives zeros.
     */
    public final void fillCornerPoints(BaseSticker sticker, float[] points) {
        if (sticker == null) {
            Arrays.fill(points, 0.0F);
            return;
        }
        float[] corners = new float[8];
        sticker.getCornerPoints(corners, false);
        sticker.mapPoints(points, corners);
    }

    public final boolean isLocked(BaseSticker sticker) {
        // Mode 0 means locked. Drags, moves, gravity and matrix changes skip locked stickers.
        return sticker != null && sticker.mode == 0;
    }

    public void setBarCodeStickerTextSize(float size) {
        BaseSticker sticker = this.currentSticker;
        // Sizes from the caller are scaled by the sticker scale: 12 at scale 2 becomes 24.
        if (sticker instanceof BarCodeSticker && ((BarCodeSticker) sticker).setTextSize(getStickerScale() * size, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setBarCodeStickerTextType(int type) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof BarCodeSticker && ((BarCodeSticker) sticker).setTextType(type, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Turns undo recording on or off, and passes the same flag to each sticker's enabled field.
     * That field decides whether text stickers save their own size snapshots.
     */
    public void setCache(boolean useCache) {
        this.useCache = useCache;
        for (Object item : stickers) {
            ((BaseSticker) item).enabled = useCache;
        }
    }

    public void setCanvasMatrix(Matrix matrix) {
        // Sets pan and zoom and tells the draw callback.
        applyCanvasMatrix(matrix, true);
    }

    public void setClearStickersAfterInit(boolean clearStickersAfterInit) {
        this.clearStickersAfterInit = clearStickersAfterInit;
    }

    public void setCropPadding(float[] padding) {
        cropFrame.setInsets(padding);
    }

    public void setCropShapeType(int type) {
        // The overlay and the crop frame share one shape type; in dispatchDraw, 0 draws a
        // rectangular crop outline and other values an oval.
        panelOverlay.shapeType = type;
        cropFrame.shapeType = type;
    }

    public void setDateStickerTextSize(float size) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof DateTextSticker && ((DateTextSticker) sticker).setTextSize(getStickerScale() * size, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setDefaultTextSize(float size) {
        defaultTextSize = size;
    }

    public void setDpi(int dpi) {
        ShapeOverlay overlay = panelOverlay;
        overlay.alpha = dpi;
        // Dots per inch become whole pixels per millimetre at 25.4 mm per inch: 203 gives 7.99,
        // stored as 7.
        overlay.cellSize = (int) (dpi / 25.4F);
        if (overlay.enabled) {
            overlay.updateBounds();
        }
    }

    public void setEnableFlingScroll(boolean enable) {
        enableFlingScroll = enable;
    }

    public void setEnableScrollVertical(boolean enableScrollVertical) {
        this.enableScrollVertical = enableScrollVertical;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public void setExcelStickerNextIndex(ExcelIndex index) {
        // Queued on the main thread, so the StickerLayerTask runs after the current event.
        handler.post(new StickerLayerTask(this, index, 1));
    }

    public void setExcelStickerPreIndex(ExcelIndex index) {
        handler.post(new StickerLayerTask(this, index, 0));
    }

    public void setGuideLineColor(@ColorInt int color) {
        guides.paint.setColor(color);
    }

    public void setIsEnableDisallowParentTouch(boolean enable) {
        this.enableDisallowParentTouch = enable;
    }

    public void setIsHeightMatchParent(boolean match) {
        // Tells the overlay to fit the view height.
        panelOverlay.fitHeight = match;
    }

    public void setIsWidthMatchParent(boolean match) {
        // Tells the overlay to fit the view width; onMeasure also reads this flag to derive the
        // view height from the label aspect.
        panelOverlay.fitWidth = match;
    }

    public void setLineStickerPathEffect(PathEffect effect) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof LineSticker && ((LineSticker) sticker).setPathEffect(effect, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setLineStickerWidth(float width) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof LineSticker && ((LineSticker) sticker).setLineWidth(getStickerScale() * width, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setLockPanel(boolean lockPanel) {
        this.lockPanel = lockPanel;
    }

    public void setMidPoint(PointF point) {
        midPoint.set(point);
    }

    public void setNumberStickerIndex(int index) {
        // Queued on the main thread like the table index tasks.
        handler.post(new DispatchTask(this, index, 3));
    }

    /**
     * Number-sticker setters act on a current TextSticker and record an undo entry only when the
     * setter reports a change.
     */
    public void setNumberStickerIntervalNum(long interval) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker && ((TextSticker) sticker).setIntervalNumberOnly(interval)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setNumberStickerPrefix(String prefix) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker && ((TextSticker) sticker).setPrefixOnly(prefix)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setNumberStickerStartNum(long start) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker && ((TextSticker) sticker).setStartNumber(start)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setNumberStickerSuffix(String suffix) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker && ((TextSticker) sticker).setSuffixOnly(suffix)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setNumberStickerTextSize(float size) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker && ((TextSticker) sticker).setTextSize(getStickerScale() * size, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setOnCacheChangeListener(OnCacheChangeListener listener) {
        this.onCacheChangeListener = listener;
    }

    public void setOnCacheChangeSimpleListener(OnCacheChangeSimpleListener listener) {}

    public void setOnStickerCheckListener(OnStickerCheckListener listener) {
        this.onStickerCheckListener = listener;
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        onStickerClickListener = listener;
    }

    public void setOnStickerDoubleClickListener(OnStickerDoubleClickListener listener) {
        onStickerDoubleClickListener = listener;
    }

    public void setOnStickerExcelListener(OnStickerExcelListener listener) {}

    public void setOnStickerLongClickListener(OnStickerLongClickListener listener) {}

    public void setOnStickerOutSideTouchListener(OnStickerOutSideTouchListener listener) {}

    public void setOnStickerPanelActionListener(OnStickerPanelActionListener listener) {
        onStickerPanelActionListener = listener;
    }

    public void setOnStickerPanelLoadListner(OnStickerPanelLoadListener listener) {
        this.onStickerPanelLoadListener = listener;
    }

    public void setOnStickerSelectTypeChangeListener(OnStickerSelectTypeChangeListener listener) {}

    public void setOnTableStickerMergeListener(OnTableStickerMergeListener listener) {
        this.onTableStickerMergeListener = listener;
    }

    public void setOnViewDrawCallback(OnViewDrawCallback callback) {
        this.onViewDrawCallback = callback;
    }

    /**
     * A recycled or null bitmap clears the panel image.
     */
    public void setPanelBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            this.panelBitmap = bitmap;
            setPanelDrawable(new BitmapDrawable(getResources(), bitmap));
            return;
        }
        this.panelBitmap = null;
        setPanelDrawable(null);
    }

    public void setPanelColor(int color) {
        panelColor = color;
        panelOverlay.paint.setColor(color);
    }

    public void setPanelCorner(int corner) {
        panelCorner = corner;
        panelOverlay.cornerRadius = corner;
    }

    public void setPanelDrawable(Drawable drawable) {
        panelDrawable = drawable;
        panelOverlay.drawable = drawable;
        // After the drawable changes, a RunnableDispatcher built with this view and 2 is posted to
        // the main thread.
        handler.post(new RunnableDispatcher(this, 2));
    }

    /**
     * Selection form of setStickerAlignment: one undo entry covers every sticker that reports a
     * change.
     */
    public void setSelectStickerAlignment(Layout.Alignment alignment) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setAlignment4(alignment, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setAlignment2(alignment, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                if (((TextSticker) sticker).setAlignment(alignment, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedAlignment(alignment)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    public void setSelectStickerBoldText(boolean bold) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setBold(bold, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setBold(bold, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                if (((TextSticker) sticker).setBold(bold, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedBold(bold)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * Aligns each selected, unlocked sticker to a label edge or centre on its own, not as a group.
     * The codes are android.view.Gravity's LEFT 3, RIGHT 5, TOP 48, BOTTOM 80, CENTER_VERTICAL 16
     * and CENTER_HORIZONTAL 1; any other value moves nothing.
     */
    public void setSelectStickerGravity(int gravity) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker != null && !isLocked(sticker)) {
                list.add(sticker);
            }
        }
        RectF bounds = panelOverlay.bounds;
        if (!list.isEmpty()) {
            float offsetX = 0.0F;
            float offsetY = 0.0F;
            for (BaseSticker sticker : list) {
                RectF rect = sticker.getMappedBounds();
                if (gravity == 3) {
                    // With the label's left at 50 and the sticker's left at 80, the sticker moves
                    // 30 to the left.
                    offsetX = bounds.left - rect.left;
                    offsetY = 0.0F;
                } else if (gravity == 5) {
                    offsetX = bounds.right - rect.right;
                    offsetY = 0.0F;
                } else if (gravity == 48) {
                    offsetY = bounds.top - rect.top;
                    offsetX = 0.0F;
                } else if (gravity == 80) {
                    offsetY = bounds.bottom - rect.bottom;
                    offsetX = 0.0F;
                } else if (gravity == 16) {
                    offsetY = bounds.centerY() - rect.centerY();
                    offsetX = 0.0F;
                } else if (gravity == 1) {
                    offsetX = bounds.centerX() - rect.centerX();
                    offsetY = 0.0F;
                }
                Matrix temp = this.tempMatrix;
                temp.set(sticker.matrix);
                temp.postTranslate(offsetX, offsetY);
                sticker.setMatrix(temp, true);
            }
            // Every unlocked selected sticker goes into the undo entry, even one that was already
            // aligned.
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    public void setSelectStickerLetterSpacing(float spacing) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setLetterSpacing(spacing, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setLetterSpacing(spacing, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker) {
                if (((TableSticker) sticker).setSelectedTextSize(spacing)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker && ((TextSticker) sticker).setLetterSpacing(spacing, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    public void setSelectStickerLineSpacingExtra(float spacing) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        // Spacing from the caller is scaled by the sticker scale: 2 at scale 3 gives 6. Date and
        // number stickers keep their own multiplier and change only the extra spacing.
        float extra = getStickerScale() * spacing;
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setLineSpacingMultiplier(extra)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                DateTextSticker date = (DateTextSticker) sticker;
                if (date.setLineSpacing2(date.lineSpacingMultiplier, extra, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                TextSticker number = (TextSticker) sticker;
                if (number.setLineSpacing(number.lineSpacingMultiplier, extra, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedPosition(1.0F, extra)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * TextSticker3.setSkew gets false as its third argument here.
     */
    public void setSelectStickerSkewXText(boolean skew) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setSkew(skew, true, false)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setSkew(skew, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                if (((TextSticker) sticker).setSkew(skew, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedItalic(skew)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * Same as setSelectStickerSkewXText, except TextSticker3.setSkewX gets true as its third
     * argument.
     */
    public void setSelectStickerSkewXTextAdjustPosition(boolean skew) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setSkew(skew, true, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setSkew(skew, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                if (((TextSticker) sticker).setSkew(skew, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedItalic(skew)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * Only TextSticker3 stickers take text rotation.
     */
    public void setSelectStickerTextRotation(boolean rotation) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setTextRotation(rotation, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * Text size from the caller is scaled by the sticker scale before each sticker gets it.
     */
    public void setSelectStickerTextSize(float size) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setTextSize(getStickerScale() * size, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setTextSize(getStickerScale() * size, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                if (((TextSticker) sticker).setTextSize(getStickerScale() * size, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedLineSpacing(getStickerScale() * size)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * White text applies to TextSticker3 and DateTextSticker stickers only.
     */
    public void setSelectStickerTextWhite(boolean white) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setColorWhite(white, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker && ((DateTextSticker) sticker).setColorWhite(white, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    public void setSelectStickerUnderlineText(boolean underline) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : (LinkedList<BaseSticker>) selectStickers) {
            if (sticker instanceof TextSticker3) {
                if (((TextSticker3) sticker).setUnderline(underline, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof DateTextSticker) {
                if (((DateTextSticker) sticker).setUnderline(underline, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TextSticker) {
                if (((TextSticker) sticker).setUnderline(underline, true)) {
                    list.add(sticker);
                }
                continue;
            }
            if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedUnderline(underline)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            addCache(new StickerPanelCache(0, list), false);
            refresh(true);
        }
    }

    /**
     * Shape setters act on a current ShapeSticker, scaling sizes by the sticker scale where a size
     * is passed.
     */
    public void setShapeStickerLineWidth(float width) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof ShapeSticker && ((ShapeSticker) sticker).setStrokeWidth(getStickerScale() * width, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setShapeStickerRectRadius(float radius) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof ShapeSticker && ((ShapeSticker) sticker).setCornerRadius(getStickerScale() * radius, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setShapeStickerStyle(int style) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof ShapeSticker && ((ShapeSticker) sticker).setShapeStyle(style, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setShapeStickerType(int type) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof ShapeSticker && ((ShapeSticker) sticker).setShapeType(type, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
    }

    public void setShowIcons(boolean show) {
        showIcons = show;
    }

    public void setShowOutSize(boolean showOutSize) {
        this.showOutSize = showOutSize;
    }

    public void setShowScaleScrollHelper(boolean show) {
        showScaleScrollHelper = show;
    }

    public void setStickerAlignment(Layout.Alignment alignment) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setAlignment4(alignment, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setAlignment2(alignment, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker) {
            if (((TextSticker) sticker).setAlignment(alignment, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedAlignment(alignment)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setStickerBlodText(boolean bold) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setBold(bold, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setBold(bold, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker) {
            if (((TextSticker) sticker).setBold(bold, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedBold(bold)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Templates for control handles, keyed by icon type. A repeated type replaces the earlier
     * icon; drawHandle and touch-down look templates up by handle position.
     */
    public void setStickerIcons(IconSticker... icons) {
        if (icons != null) {
            for (IconSticker icon : icons) {
                stickerIcons.append(icon.iconType, icon);
            }
        }
    }

    public void setStickerLetterSpacing(float spacing) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setLetterSpacing(spacing, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setLetterSpacing(spacing, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker) {
            if (((TableSticker) sticker).setSelectedTextSize(spacing)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker && ((TextSticker) sticker).setLetterSpacing(spacing, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setStickerLineSpacingExtra(float spacing) {
        // The spacing is scaled by the sticker scale before any type test.
        float extra = getStickerScale() * spacing;
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setLineSpacingMultiplier(extra)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            DateTextSticker date = (DateTextSticker) sticker;
            if (date.setLineSpacing2(date.lineSpacingMultiplier, extra, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker) {
            if (((TableSticker) sticker).setSelectedPosition(1.0F, extra)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker) {
            TextSticker number = (TextSticker) sticker;
            if (number.setLineSpacing(number.lineSpacingMultiplier, extra, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
            }
        }
    }

    public void setStickerOrientation(int orientation) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setOrientation(orientation, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setStickerScale(float scale) {
        // A scale of 0 asks the overlay to fit its container instead of using a fixed scale.
        ShapeOverlay overlay = panelOverlay;
        overlay.scale = scale;
        overlay.fitToContainer = scale == 0.0F;
        if (overlay.enabled) {
            overlay.updateBounds();
        }
    }

    /**
     * Leaving multi-select with stickers selected clears the selection.
     */
    public void setStickerSelectType(int type) {
        if (type != stickerSelectType) {
            LinkedList selected = this.selectStickers;
            if (!selected.isEmpty() && stickerSelectType == 2) {
                selected.clear();
                refresh(true);
            }
            stickerSelectType = type;
        }
    }

    public void setStickerSize(int[] size) {
        // The new array becomes the overlay's aspect ratio; bounds are recomputed at once only
        // after the first layout has enabled the overlay.
        stickerSize = size;
        ShapeOverlay overlay = panelOverlay;
        overlay.aspectRatio = size;
        if (overlay.enabled) {
            overlay.updateBounds();
        }
    }

    public void setStickerSkewXText(boolean skew) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setSkew(skew, true, false)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setSkew(skew, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker) {
            if (((TableSticker) sticker).setSelectedItalic(skew)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker && ((TextSticker) sticker).setSkew(skew, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Sets the text of a current TextSticker3 with an undo entry when it changes.
     */
    public void setStickerText(String text) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setText(text, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setStickerTextSize(float size) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setTextSize(getStickerScale() * size, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setTextSize(getStickerScale() * size, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker) {
            if (((TextSticker) sticker).setTextSize(getStickerScale() * size, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedLineSpacing(getStickerScale() * size)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Refreshes on every call, and records an undo entry only when setTextThrottled reports a
     * change.
     */
    public void setStickerTextUseCacheByDuration(String text) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setTextThrottled(text)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
            }
            refresh(true);
            return;
        }
        refresh(true);
    }

    public void setStickerUnderlineText(boolean underline) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3) {
            if (((TextSticker3) sticker).setUnderline(underline, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof DateTextSticker) {
            if (((DateTextSticker) sticker).setUnderline(underline, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TextSticker) {
            if (((TextSticker) sticker).setUnderline(underline, true)) {
                addCache(new StickerPanelCache(0, this.currentSticker), false);
                refresh(true);
                return;
            }
        } else if (sticker instanceof TableSticker && ((TableSticker) sticker).setSelectedUnderline(underline)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Switches the current table's cell selection mode without an undo entry.
     */
    public void setTableCheckType(boolean checkType) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TableSticker) {
            ((TableSticker) sticker).setSingleSelect(checkType);
            refresh(true);
        }
    }

    /**
     * Writes text into the table's last selected cell. When the table's cache is enabled, it
     * pushes the table's own undo entry before the write; a missing cell changes nothing.
     */
    public void setTableData(String text) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TableSticker) {
            int row = ((TableSticker) sticker).getLastSelectedRow();
            int column = ((TableSticker) this.currentSticker).getLastSelectedCol();
            BaseSticker current = this.currentSticker;
            if (current instanceof TableSticker) {
                TableSticker table = (TableSticker) current;
                boolean cacheEnabled = table.enabled;
                TableTextSticker cell = table.getCell(row, column);
                boolean changed;
                if (cell == null) {
                    changed = false;
                } else {
                    if (cacheEnabled) {
                        table.pushUndo(new TableCache(16, row, column));
                    }
                    changed = cell.setText(text, cacheEnabled);
                }
                if (changed) {
                    addCache(new StickerPanelCache(0, this.currentSticker), false);
                    refresh(true);
                }
            }
        }
    }

    /**
     * Merges or splits the selected cells without a panel undo entry.
     */
    public void setTableMerge(boolean merge) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TableSticker) {
            ((TableSticker) sticker).mergeSelectedCells(merge);
            refresh(true);
        }
    }

    public void setTableStickerLineSize(float size) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TableSticker && ((TableSticker) sticker).setStrokeWidth(getStickerScale() * size, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Refreshes whether or not setCellText reports a change; only a change records an undo entry.
     */
    public void setTableTextUseCacheByDuration(String text) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TableSticker) {
            int row = ((TableSticker) sticker).getLastSelectedRow();
            int column = ((TableSticker) this.currentSticker).getLastSelectedCol();
            BaseSticker current = this.currentSticker;
            if (current instanceof TableSticker) {
                if (((TableSticker) current).setCellText(row, column, text)) {
                    addCache(new StickerPanelCache(0, this.currentSticker), false);
                    refresh(true);
                    return;
                }
                refresh(true);
            }
        }
    }

    public void setTextRotation(boolean rotation) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setTextRotation(rotation, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    public void setZoomMode(int zoomMode) {
        this.zoomMode = zoomMode;
    }

    /** The continuous-label action bar's rotate: the current sticker, with an undo entry, unless it is not rotatable. */
    public final void rotateCurrentSticker(float degrees) {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null && sticker.rotatable) {
            // rotateSticker returns true for any non-null sticker, so each call records an undo
            // entry.
            if (rotateSticker(sticker, degrees, true)) {
                addCache(new StickerPanelCache(0, sticker), false);
            }
        }
    }

    /** Copies the current sticker 30,30 away, as copySelectStickers does for a selection. */
    public final void copyCurrentSticker() {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null) {
            BaseSticker copy = sticker.copy();
            Matrix temp = this.tempMatrix;
            temp.set(copy.matrix);
            temp.postTranslate(30.0F, 30.0F);
            copy.setMatrix(temp, false);
            // The copy is added unplaced and without its own entry; the one add entry below covers
            // it.
            attachSticker(copy, false, false);
            LinkedList<BaseSticker> copies = new LinkedList<>();
            copies.add(copy);
            addCache(new StickerPanelCache(1, copies), false);
        }
    }

    /**
     * Takes the rotation and scaling off the current sticker, with an undo entry; where its
     * matrix puts the sticker's origin stays.
     */
    public final void resetCurrentSticker() {
        BaseSticker sticker = this.currentSticker;
        if (sticker != null) {
            Matrix matrix = sticker.matrix;
            addCache(new StickerPanelCache(0, sticker), false);
            // The current matrix is saved for the sticker's own undo before it is replaced.
            sticker.saveMatrixIfNeeded(matrix, true);
            float[] values = new float[9];
            matrix.getValues(values);
            Matrix temp = this.tempMatrix;
            temp.reset();
            // Only the translation survives: a sticker at 50,80 that was turned and scaled ends up
            // upright at scale 1 with its origin at 50,80.
            temp.postTranslate(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
            setStickerMatrix(sticker, temp);
        }
    }

    public final void copySelectStickers() {
        LinkedList selected = this.selectStickers;
        if (!selected.isEmpty()) {
            LinkedList<BaseSticker> copies = new LinkedList<>();
            // attachSticker changes selectStickers, clearing it in single-select and appending
            // each copy, so the loop walks a snapshot instead of the live list.
            LinkedList snapshot = new LinkedList<>(selected);
            for (BaseSticker sticker : (LinkedList<BaseSticker>) snapshot) {
                BaseSticker copy;
                if (sticker != null) {
                    copy = sticker.copy();
                    Matrix temp = this.tempMatrix;
                    temp.set(copy.matrix);
                    temp.postTranslate(30.0F, 30.0F);
                    copy.setMatrix(temp, false);
                    // Each copy becomes current and selected in turn; one add entry covers all
                    // copies.
                    attachSticker(copy, false, false);
                } else {
                    copy = null;
                }
                if (copy != null) {
                    copies.addLast(copy);
                }
            }
            if (!copies.isEmpty()) {
                addCache(new StickerPanelCache(1, copies), false);
            }
            copies.clear();
            snapshot.clear();
        }
    }

    /**
     * Records a remove entry for the selection, takes those stickers off the panel, clears the
     * selection and tells the check listener.
     */
    public final void deleteSelectStickers() {
        LinkedList selected = this.selectStickers;
        if (!selected.isEmpty()) {
            addCache(new StickerPanelCache(2, selected), false);
            stickers.removeAll(selected);
            selected.clear();
            refresh(true);
            OnStickerCheckListener listener = this.onStickerCheckListener;
            if (listener != null) {
                listener.onStickersChecked(selected, false);
            }
        }
    }

    public final void resetCanvasMatrix() {
        // An identity matrix means zoom 1 and no pan; the listener then hears a scale of 1.
        setCanvasMatrix(new Matrix());
        OnStickerPanelActionListener listener = onStickerPanelActionListener;
        if (listener != null) {
            listener.onScaleChanged(getMatrixScaleX());
        }
    }

    /**
     * Rotates each selected sticker about its own centre and records one undo entry for all of
     * them.
     */
    public final void setAllRot(float degrees) {
        LinkedList selected = this.selectStickers;
        if (!selected.isEmpty()) {
            LinkedList<BaseSticker> list = new LinkedList<>();
            for (BaseSticker sticker : (LinkedList<BaseSticker>) selected) {
                if (rotateSticker(sticker, degrees, true)) {
                    list.addLast(sticker);
                }
            }
            if (!list.isEmpty()) {
                addCache(new StickerPanelCache(0, list), false);
            }
            list.clear();
        }
    }

    /**
     * Always invalidates. notify also tells the draw callback, so a preview of the label follows.
     */
    public final void refresh(boolean notify) {
        invalidate();
        if (notify) {
            OnViewDrawCallback callback = this.onViewDrawCallback;
            if (callback != null) {
                callback.onViewDraw();
            }
        }
    }

    /**
     * Returns false when nothing is left to redo or caching is off.
     */
    public final boolean redo() {
        LinkedList redo = redoCaches;
        if (!redo.isEmpty() && useCache) {
            StickerPanelCache cache = (StickerPanelCache) redo.removeLast();
            if (cache != null) {
                // As in undo, a snapshot entry is replaced by the current list, so the step can be
                // undone again.
                if (cache.getAction() == 3) {
                    // keepRedo true keeps the remaining redo entries.
                    addCache(new StickerPanelCache(3, getStickersSnapshot()), true);
                } else {
                    addCache(cache, true);
                }
                // Action 0 calls each sticker's redo; 2 removes the stickers again; 1 appends them
                // again; 3 swaps in the saved list.
                if (cache.getAction() == 0) {
                    for (BaseSticker sticker : cache.getStickers()) {
                        sticker.redo();
                    }
                } else {
                    int action = cache.getAction();
                    LinkedList all = stickers;
                    if (action == 3) {
                        LinkedList<BaseSticker> list = cache.getStickers();
                        all.clear();
                        all.addAll(list);
                    } else {
                        LinkedList<BaseSticker> list = cache.getStickers();
                        if (cache.getAction() == 2) {
                            all.removeAll(list);
                        } else {
                            all.addAll(list);
                        }
                    }
                }
                refresh(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Rotates about the sticker's centre, saving its matrix first when saveCache is set, and
     * returns true for any non-null sticker. The new matrix goes through setStickerMatrix, so a
     * locked sticker stays as it was.
     */
    public final boolean rotateSticker(BaseSticker sticker, float degrees, boolean saveCache) {
        if (sticker != null) {
            Matrix matrix = sticker.matrix;
            sticker.saveMatrixIfNeeded(matrix, saveCache);
            PointF center = sticker.getCenter();
            Matrix temp = this.tempMatrix;
            temp.set(matrix);
            temp.postRotate(degrees, center.x, center.y);
            setStickerMatrix(sticker, temp);
            return true;
        }
        return false;
    }

    /**
     * Gives the crop frame the same inset on every side.
     */
    public void setCropPadding(float padding) {
        float[] paddings = {padding, padding, padding, padding};
        cropFrame.setInsets(paddings);
    }

    /**
     * Switches a current line sticker between dashed and solid, with an undo entry on change.
     */
    public void setLineStickerPathEffect(boolean dashed) {
        BaseSticker sticker = this.currentSticker;
        if (sticker instanceof LineSticker && ((LineSticker) sticker).setDashed(dashed, true)) {
            addCache(new StickerPanelCache(0, this.currentSticker), false);
            refresh(true);
        }
    }

    /**
     * Chains to the attribute constructor with no attributes, so the panel paddings, color, corner
     * and drawable stay unset.
     */
    public StickerPanelView(@NonNull Context context) {
        this(context, null);
    }

    public StickerPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setExcel(boolean excel) {}
}
