/*
 * Runs a touch-driven sticker editor: stickers sit in one draw-ordered list on top of a grid frame
 * (stickerCrop), and the frame's row count follows the bottom edge of the last sticker in
 * stickerOrder unless rows are fixed. onTouchEvent first hit-tests the control icons of selected
 * stickers and then the smallest sticker under the finger, and records a touchMode that later MOVE
 * and UP events act on: icon handling, sticker drag, canvas drag or zoom, or pinching the frame's
 * picture. Sticker geometry changes go through applyMatrix, and undoable edits add a
 * StickerPanelCache through pushCache while caching is on. canvasMatrix maps panel units to the
 * screen, and setCanvasMatrix copies it to the ruler and every sticker. refreshBounds and
 * scheduleRefresh resize the frame after edits and queue one delayed refresh task.
 */
package com.dorvivia.sticker.panel.view;

import app.frame.CropBounds;
import app.frame.RulerGrid;
import app.frame.StickerAutoHeightCrop;
import app.frame.TouchGuides;

import excel.ExcelIndex;
import listener.OnCacheChangeListener;
import com.dorvivia.sticker.panel.impl.OnCustomDrawListener;
import listener.OnStickerCheckListener;
import listener.OnStickerClickListener;
import listener.OnStickerDoubleClickListener;
import listener.OnStickerLongClickListener;
import listener.OnStickerOutSideTouchListener;
import listener.OnStickerPanelActionListener;
import listener.OnStickerPanelLoadListener;
import listener.OnStickerSelectTypeChangeListener;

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
import app.sticker.TextSticker3;



import app.dispatch2.AutoHeightLayerTask;
import app.dispatch2.AutoHeightPanelTask;
import app.dispatch2.DispatchTask;
import app.dispatch2.PanelComparator;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.sticker.panel.bean.BitmapStickerIconCheck;
import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.DateStickerCache;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.bean.cache.TextStickerCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * 高度自适应的贴纸面板
 */
public class AutoHeightStickerPanelView extends BasePanelView {

    /**
     * Set in onLayout. Its height limits vertical canvas drag and clampVertical, and its size is
     * copied to the guides, the ruler and the frame.
     */
    public final RectF viewRect = new RectF();//当前view所占区域，0,0开始

    /**
     * Main-looper handler that runs the delayed click task, the debounced refresh task and the
     * posted layer and panel tasks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * pushCache appends at the tail. In this class redoStack is only read: it is handed to the
     * cache listener together with undoStack.
     */
    public final LinkedList<StickerPanelCache> undoStack = new LinkedList<>();
    public final LinkedList<StickerPanelCache> redoStack = new LinkedList<>();


    /**
     * Draw order: the tail is drawn last, so it appears on top. The hit test walks from the tail,
     * and a touched sticker is moved to the tail.
     */
    public final LinkedList<BaseSticker> stickers = new LinkedList<BaseSticker>();
    /**
     * The tail is the most recently selected sticker. ACTION_DOWN compares a hit against getLast
     * to detect a repeated tap on the same sticker.
     */
    public final LinkedList<BaseSticker> selectedStickers = new LinkedList<BaseSticker>();
    /**
     * Re-sorted with PanelComparator(0) on every applyMatrix. Its last entry is the anchor that
     * addSticker stacks below and that refreshBounds sizes the frame from.
     */
    public final LinkedList<BaseSticker> stickerOrder = new LinkedList<BaseSticker>();

    /**
     * Keyed by iconType (see setStickerIcons). Used for any control slot where a sticker has no
     * element of its own; drawIcon copies the default into the sticker on first use.
     */
    public final SparseArray<IconSticker> defaultIcons = new SparseArray<>();

    /**
     * Read through getMatrixScaleX/Y. Change it only through setCanvasMatrix so the ruler and the
     * stickers stay in step.
     */
    public final Matrix canvasMatrix = new Matrix();// 画布移动、缩放矩阵
    /**
     * The sticker hit by the last ACTION_DOWN, or the one just added. It is the target of all
     * single-sticker setters and is null when the last touch hit nothing.
     */
    public BaseSticker selectedSticker;
    /**
     * Control icon hit on ACTION_DOWN. While touchMode is -1 it receives onTouchDown, onTouchMove
     * and onTouchUp.
     */
    public IconSticker selectedIcon;

    /**
     * Display switches read by dispatchDraw: showOutSize false clips stickers to the frame,
     * showBorder and showIcons decorate selected stickers, showGuide needs a selectedSticker and
     * showScale needs a non-empty selection.
     */
    public boolean showOutSize = true;
    public boolean showBorder = true;
    public boolean showIcons = true;
    public boolean enableTouch = true;
    public boolean showGuide = true;
    public boolean showScale = true;
    public boolean cacheEnabled = true;//是否可以执行撤销、恢复
    /**
     * Set when the hit sticker is already the last selected one, or in multi-select mode is
     * already selected. On ACTION_UP it turns a tap into a click, double-click or deselect.
     */
    public boolean reselected = false;// 判断再次选中时是否重复选中的是自己

    /**
     * Red one-pixel stroke for selection outlines. exportBitmap also passes it as the paint for
     * its final scaled draw.
     */
    public final Paint borderPaint = new Paint();
    /**
     * Scratch matrix reused by gestures, setters and addSticker. Its contents are only meaningful
     * until the next method that fills it.
     */
    public final Matrix tempMatrix = new Matrix();
    /**
     * Vertical gap in panel units that addSticker and the fixed-row drop snap keep between stacked
     * stickers.
     */
    public int stickerSpace = 0;
    /**
     * Multiplied by the frame's cell size in getDefaultTextSize.
     */
    public float defaultTextSize = 30;
    /**
     * Canvas drag: 0 disables it, 1 moves freely, 2 moves vertically only and 3 moves horizontally
     * only. Picture mode forces 2.
     */
    public int dragMode = 2;
    /**
     * 0 disables two-finger canvas zoom. Any other value lets the zoom branch scale canvasMatrix.
     */
    public int zoomMode = 0;

    /**
     * When true, a two-finger gesture with no sticker hit pans and zooms the frame's picture
     * (touchMode 5) instead of the canvas.
     */
    public boolean pictureCanvasMode = false; // 图片画布模式
    /**
     * setMaxImageZoomScale and loadPanelBitmap replace values not above 1 with 4 before copying
     * them into the crop state.
     */
    public float maxZoomScale = 4f;

    /**
     * Finger spread at the second pointer's down, the base for the picture pinch ratio.
     * zoomBaseDistance plays the same role for canvas zoom.
     */
    public float pinchBaseDistance = 1f;
    /**
     * -1 icon gesture, 0 idle, 1 finger down inside the slop, 2 sticker drag, 3 canvas zoom, 4
     * canvas drag, 5 picture pinch.
     */
    public int touchMode = 0;
    /**
     * 1 keeps a single selection; 2 adds taps to the selection. A touch that hits nothing drops 2
     * back to 1.
     */
    public int selectType = 1;
    public float zoomBaseDistance = 1f;
    /**
     * Pinch centre in screen pixels, captured when the second finger lands. Canvas zoom scales
     * about it; the picture pinch refreshes it on every move.
     */
    public final PointF pinchCenter = new PointF();

    /**
     * Snapshots taken on ACTION_DOWN. Each move rebuilds from a snapshot plus the total finger
     * offset, so rounding does not build up over many events.
     */
    public final Matrix downCanvasMatrix = new Matrix();
    public final Matrix downStickerMatrix = new Matrix();


    /**
     * Copy of the last down event, recycled when the next one arrives. Moves measure from its
     * location, including the 10-pixel slop test.
     */
    public MotionEvent downEvent;
    public int tapCount = 0; // 按下次数
    public long lastTapTime = 0; // 按下时间
    /**
     * Posted 500 ms after a tap on an already-selected sticker when a click listener exists. It is
     * removed by a double tap and by any ACTION_DOWN that does not repeat the tap.
     */
    public final DispatchTask pendingClickTask = new DispatchTask(this, 0);
    /**
     * While true, scheduleRefresh posts nothing, so at most one refreshTask is queued.
     */
    public boolean refreshPending = false;
    public final AutoHeightPanelTask refreshTask = new AutoHeightPanelTask(this, 0);
    /**
     * Passed as defStyleAttr by the two-argument constructor.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created once in the constructor. onLayout gives them the view size.
     */
    public final RulerGrid rulerGrid;
    public final TouchGuides touchGuides;
    public final StickerAutoHeightCrop stickerCrop;


    //内边距
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;

    //背景
    public Drawable panelDrawable;
    /**
     * Background colour for the frame. It stays 0 (fully transparent) when the view is built
     * without attributes, because only the attribute path assigns it.
     */
    public int panelColor;
    public int panelCorner;

    //============= 监听器 ===================//
    public OnCustomDrawListener customDrawListener;
    public OnStickerClickListener clickListener;// 贴纸点击监听
    public OnStickerDoubleClickListener doubleClickListener;// 贴纸双击监听
    public OnStickerPanelActionListener panelActionListener;
    /**
     * Called after every successful pushCache with both stacks.
     */
    public OnCacheChangeListener cacheChangeListener;
    public OnStickerPanelLoadListener panelLoadListener;
    public OnStickerCheckListener checkListener;

    /**
     * Both shorter constructors end in the three-argument one, so the frame and the border paint
     * are always set up there.
     */
    public AutoHeightStickerPanelView(@NonNull Context context) {
        this(context, null);
    }

    public AutoHeightStickerPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAG);
    }

    /**
     * Without attributes the paddings and the corner stay 0 and there is no background drawable.
     * The frame and its listener are still created below.
     */
    public AutoHeightStickerPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoHeightStickerPanelView);

            // panelPadding is the fallback for each side. For example, panelPadding of 8px with
            // panelPaddingTop of 16px gives start 8, top 16, end 8, bottom 8.
            int allPadding = typedArray.getDimensionPixelSize(R.styleable.AutoHeightStickerPanelView_panelPadding, 0);
            paddingStart = typedArray.getDimensionPixelSize(R.styleable.AutoHeightStickerPanelView_panelPaddingStart, allPadding);
            paddingTop = typedArray.getDimensionPixelSize(R.styleable.AutoHeightStickerPanelView_panelPaddingTop, allPadding);
            paddingEnd = typedArray.getDimensionPixelSize(R.styleable.AutoHeightStickerPanelView_panelPaddingEnd, allPadding);
            paddingBottom = typedArray.getDimensionPixelSize(R.styleable.AutoHeightStickerPanelView_panelPaddingBottom, allPadding);

            panelDrawable = typedArray.getDrawable(R.styleable.AutoHeightStickerPanelView_panelDrawable);
            panelColor = typedArray.getColor(R.styleable.AutoHeightStickerPanelView_panelColor, Color.WHITE);
            panelCorner = typedArray.getDimensionPixelSize(R.styleable.AutoHeightStickerPanelView_panelCorner, 0);
            typedArray.recycle();
        }

        // These are built after the attributes are read, so the frame gets the drawable, colour
        // and corner just parsed.
        rulerGrid = new RulerGrid();
        touchGuides = new TouchGuides();
        stickerCrop = new StickerAutoHeightCrop();

        stickerCrop.drawable = panelDrawable;
        stickerCrop.paint.setColor(panelColor);
        stickerCrop.radius = panelCorner;
        // Each layout of the frame's cells is reported through updateStickerBounds to the load
        // listener.
        stickerCrop.listener = this::updateStickerBounds;

        // The stroke width is 1 in canvas units. Inside dispatchDraw it is scaled by canvasMatrix
        // along with the stickers.
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.RED);
    }


    // ===========================================================
    public final float pointerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Returns a new PointF each call: the midpoint of pointers 0 and 1, or (0,0) with a single
     * pointer.
     */
    public final PointF pointerCenter(MotionEvent event) {
        PointF p = new PointF();
        if (event.getPointerCount() < 2) {
            p.set(0, 0);
            return p;
        }
        float x = (event.getX(0) + event.getX(1)) / 2f;
        float y = (event.getY(0) + event.getY(1)) / 2f;
        p.set(x, y);
        return p;
    }


    /**
     * Adjusts a candidate canvas matrix vertically so the frame keeps its top margin when it fits
     * and otherwise never leaves a gap at top or bottom.
     */
    public final void clampVertical(Matrix candidate) {
        RectF mappedRect = new RectF();
        candidate.mapRect(mappedRect, getStickerRect());

        // The frame's unzoomed top is used as the margin on both sides. With a 1000-pixel view and
        // top 50, the frame may use 900 pixels.
        float availableHeight = viewRect.height() - getStickerRect().top * 2f;
        float deltaMin = getStickerRect().top;

        // If the mapped frame fits, its top is pinned to the margin. A 600-high frame whose top is
        // at 120 moves by -70, to 50.
        if (mappedRect.height() <= availableHeight) {
            deltaMin -= mappedRect.top;
        } else {
            // A taller frame keeps its top between the lowest allowed top and the margin. With
            // height 1200 and top -400, the lowest top is 50+900-1200=-250, so it moves by +150
            // and its bottom lands at 950.
            float deltaMax = getStickerRect().top + availableHeight - mappedRect.height();
            deltaMin = Math.max(deltaMax, Math.min(deltaMin, mappedRect.top)) - mappedRect.top;
        }
        if (deltaMin != 0) candidate.postTranslate(0, deltaMin);
    }


    /**
     * Handles every touch on the panel. Down selects an icon or sticker and records the mode; move
     * acts on that mode; up commits drags, fires clicks and resets the mode to 0.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        final StickerAutoHeightCrop crop = stickerCrop;
        // With touch disabled the event goes to the superclass only, and neither the guides nor
        // the ruler see it.
        if (!enableTouch) return super.onTouchEvent(ev);
        // The superclass result is ignored. This method always returns true, so it receives the
        // whole gesture.
        super.onTouchEvent(ev);
        touchGuides.onTouch(ev);
        rulerGrid.onTouch(ev);

        final int action = ev.getActionMasked();

        final Handler h = handler;
        final LinkedList<BaseSticker> list = stickers;
        final LinkedList<BaseSticker> sel = selectedStickers;
        final Matrix downCanvas = downCanvasMatrix;
        final Matrix downSticker = downStickerMatrix;
        final DispatchTask pendingClick = pendingClickTask;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Mode 1 holds until the finger leaves the slop or a second finger lands.
                touchMode = 1;

                // A down more than one second after the previous one cannot complete a double tap.
                if (System.currentTimeMillis() - lastTapTime > 1000) {
                    tapCount = 0;
                }

                lastTapTime = System.currentTimeMillis();
                // The previous copy is recycled before being replaced, so only one stored
                // MotionEvent is held at a time.
                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(ev);

                // Canvas drag and zoom rebuild from this snapshot.
                downCanvas.set(canvasMatrix);
                // Find out if we clicked on an icon
                final float x = ev.getX();
                final float y = ev.getY();

                BitmapStickerIconCheck iconCheck = null;


                // 先判断是否点中了选中贴纸的控制点图标
                search:
                for (BaseSticker sticker : sel) {
                    // 检查是否点中了贴纸的任一控制点图标
                    for (int i = 0; i <= 8; i++) {
                        // Slots 0 to 8 are tested in each selected sticker, using the sticker's
                        // own element or the default icon for that slot. Slot 9, which
                        // dispatchDraw uses in normal mode, is not tested here.
                        IconSticker element;
                        if (sticker.getControlVisible(i)) {
                            element = sticker.getElement(i);
                            if (element == null) {
                                element = defaultIcons.get(i);
                            }
                        } else {
                            element = null;
                        }
                        if (element == null) continue;
                        float[] iconPoint = new float[2];
                        PointF iconElementCenter = element.getCenter();
                        // The icon centre is taken to screen pixels through canvasMatrix, so it
                        // can be compared with raw touch coordinates.
                        canvasMatrix.mapPoints(iconPoint, new float[]{iconElementCenter.x, iconElementCenter.y});

                        float[] iconElementPoints = new float[8];
                        element.getCornerPoints(iconElementPoints, false);
                        element.mapPoints(iconElementPoints, iconElementPoints);
                        // A hit needs the touch within the icon radius scaled by the canvas zoom.
                        // Radius 20 at zoom 1.5 accepts touches within 30 pixels of the centre.
                        if (((iconPoint[1] - y) * (iconPoint[1] - y) + (iconPoint[0] - x) * (iconPoint[0] - x))
                                <= Math.pow(element.iconRadius * getMatrixScaleX(), 2)) {
                            iconCheck = new BitmapStickerIconCheck(sticker, element);
                            break search;
                        }
                    }
                }

                // The first icon found wins. Its owning sticker becomes selectedSticker even when
                // other stickers lie under the finger.
                if (iconCheck != null) {
                    selectedIcon = iconCheck.getIcon();
                    selectedSticker = iconCheck.getSticker();
                } else {
                    selectedIcon = null;
                    selectedSticker = null;
                }

                // An icon hit skips the sticker hit test and any selection-listener call.
                if (selectedIcon != null && selectedSticker != null) {
                    touchMode = -1;

                    // Moving the owner to the tail of both lists draws it on top and makes it the
                    // last selected.
                    list.remove(selectedSticker);
                    list.addLast(selectedSticker);
                    sel.remove(selectedSticker);
                    sel.addLast(selectedSticker);
                    // The icon's handler can compare against this snapshot of the owner's matrix.
                    downSticker.set(selectedSticker.matrix);

                    // 执行贴纸控制点的按下事件
                    selectedIcon.onTouchDown(AutoHeightStickerPanelView.this, selectedIcon, ev);
                } else {
                    // Without an icon hit, the sticker hit test picks the smallest sticker
                    // containing the touch, so a small sticker on a large one stays reachable.
                    reselected = false;
                    final float touchX = ev.getX();
                    final float touchY = ev.getY();
                    BaseSticker bestSticker = null;
                    float minArea = 0;
                    // Walks from the topmost sticker. Because the area test is strict, an equal
                    // area keeps the higher sticker. A 100x40 sticker (4000) beats an overlapping
                    // 400x300 one (120000) even if it lies below it.
                    for (ListIterator<BaseSticker> it = list.listIterator(list.size()); it.hasPrevious(); ) {
                        BaseSticker sticker = it.previous();
                        if (sticker.containsPoint(new float[]{touchX, touchY})) {
                            RectF rectF = sticker.bounds;
                            // minArea of 0 means no candidate yet. A sticker whose bounds have
                            // zero area always replaces the current best.
                            if (minArea <= 0 || minArea > rectF.width() * rectF.height()) {
                                minArea = rectF.width() * rectF.height();
                                bestSticker = sticker;
                            }
                        }
                    }
                    selectedSticker = bestSticker;

                    // 如果选中了一个贴纸，则保存其当前变换矩阵，重新排序贴纸列表使选中贴纸置于顶层，并将选中贴纸添加到选中列表中
                    if (selectedSticker != null) {
                        downSticker.set(selectedSticker.matrix);
                        // Tapping the sticker that is already last selected changes nothing and
                        // leaves the switch early, so the tap count and any pending click survive
                        // for double-tap detection.
                        if (!sel.isEmpty() && (selectedSticker == sel.getLast())) {
                            reselected = true;
                            invalidate();
                            break;
                        }
                        // Single-select mode clears the selection and reports it as unchecked
                        // before adding the new sticker. Multi-select mode takes the sticker out
                        // and re-adds it at the tail; if it was already selected, the tap is
                        // marked reselected.
                        if (selectType == 1) {
                            //清空选中贴纸
                            sel.clear();
                            if (checkListener != null) {
                                checkListener.onStickersChecked(sel, false);
                            }
                        } else {
                            boolean removed = sel.remove(selectedSticker);
                            if (removed) reselected = true;
                        }
                        // The new selection ends up both last selected and topmost drawn.
                        sel.addLast(selectedSticker);

                        list.remove(selectedSticker);
                        list.addLast(selectedSticker);
                    } else {
                        //清空选中贴纸
                        sel.clear();
                    }

                    // Reported after every non-icon down, including one that emptied the
                    // selection.
                    if (checkListener != null) {
                        checkListener.onStickersChecked(sel, true);
                    }
                }


                // Every path that reaches here is a new tap target, so the double-tap count
                // restarts and any queued click is dropped.
                tapCount = 0;
                h.removeCallbacks(pendingClick);
                invalidate();
                break;
            }

            // The second finger picks a mode: picture pinch in picture mode when no sticker is
            // held, otherwise canvas drag when zoom is off, otherwise canvas zoom. An active
            // sticker drag (mode 2) always goes to zoom.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final PointF dis = pinchCenter;
                // The picture's current scale and offsets are copied into cropScale, cropLeft and
                // cropTop as the pinch's starting point.
                if (pictureCanvasMode && selectedSticker == null && touchMode != 2) {
                    touchMode = 5;
                    pinchBaseDistance = pointerDistance(ev);
                    dis.set(pointerCenter(ev));
                    CropBounds cropState = crop.cropState;
                    cropState.cropScale = cropState.scale;
                    cropState.cropLeft = cropState.offsetX;
                    cropState.cropTop = cropState.offsetY;
                } else if (touchMode != 2 && zoomMode == 0) {
                    if (dragMode != 0) {
                        touchMode = 4;
                    }
                } else {
                    // When zoom is off and a sticker drag is active, this still enters mode 3, but
                    // the zoom branch then changes nothing.
                    touchMode = 3;
                    zoomBaseDistance = pointerDistance(ev);
                    dis.set(pointerCenter(ev));
                }
                break;
            }
            // Lifting one of several fingers: a canvas drag asks for a refresh outside picture
            // mode, a picture pinch falls back to mode 1 around the remaining finger, and any
            // other mode becomes 1.
            case MotionEvent.ACTION_POINTER_UP: {
                if (touchMode == 4 && !pictureCanvasMode) {
                    scheduleRefresh();
                } else if (touchMode == 5) {
                    touchMode = 1;
                    if (ev.getPointerCount() == 2) {
                        // The reference is the finger that stays down, not the one lifting.
                        downEvent = MotionEvent.obtain(ev);
                        // With exactly two pointers the indices are 0 and 1, so lifting index 0
                        // keeps finger 1 and the other way round.
                        int stay = 1 - ev.getActionIndex();
                        downEvent.setLocation(ev.getX(stay), ev.getY(stay));
                    }
                } else {
                    touchMode = 1;
                }

                break;
            }
            // The mode set on down decides what a move does. Mode 0 and modes without a branch
            // ignore moves.
            case MotionEvent.ACTION_MOVE: {
                switch (touchMode) {
                    case -1: {
                        if (selectedIcon != null) {
                            selectedIcon.onTouchMove(AutoHeightStickerPanelView.this, selectedIcon, ev);
                        } else {
                            touchMode = 0;
                        }
                        break;
                    }
                    case 1: {
                        // The finger must move more than 10 pixels on either axis from the down
                        // point. Then a held sticker starts a sticker drag, otherwise a canvas
                        // drag if dragMode allows. Inside the slop the gesture stays a tap.
                        if (Math.abs(ev.getX() - downEvent.getX()) > 10 || Math.abs(ev.getY() - downEvent.getY()) > 10) {
                            if (selectedSticker != null) {
                                touchMode = 2;
                            } else {
                                if (dragMode != 0) touchMode = 4;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Sticker matrices are in panel units, so the screen offset is divided by
                        // the canvas zoom. A 30-pixel move at zoom 1.5 moves the sticker by 20
                        // units.
                        if (Math.abs(ev.getX() - downEvent.getX()) > 0 || Math.abs(ev.getY() - downEvent.getY()) > 0) {
                            Matrix mtx = tempMatrix;
                            mtx.set(downSticker);
                            mtx.postTranslate((ev.getX() - downEvent.getX()) / getMatrixScaleX(), (ev.getY() - downEvent.getY()) / getMatrixScaleY());
                            applyMatrix(selectedSticker, mtx);
                        }
                        break;
                    }
                    case 4: {
                        if (Math.abs(ev.getX() - downEvent.getX()) > 0 || Math.abs(ev.getY() - downEvent.getY()) > 0) {

                            Matrix mtx = tempMatrix;
                            mtx.set(downCanvas);

                            // Vertical-only drag happens only when the frame is taller than the
                            // view minus both margins. Otherwise the branch ends with the canvas
                            // unchanged.
                            if (dragMode == 1) {
                                mtx.postTranslate(ev.getX() - downEvent.getX(), ev.getY() - downEvent.getY());
                            } else if (dragMode == 2) {
                                if (getStickerRect().height() > viewRect.height() - getStickerRect().top * 2) {
                                    mtx.postTranslate(0, ev.getY() - downEvent.getY());
                                } else {
                                    break;
                                }
                            } else if (dragMode == 3) {
                                mtx.postTranslate(ev.getX() - downEvent.getX(), 0);
                            }
                            // In picture mode the vertical drag is clamped so the frame cannot
                            // leave the margins.
                            if (pictureCanvasMode && dragMode == 2) {
                                clampVertical(mtx);
                            }
                            setCanvasMatrix(mtx);
                            if (panelActionListener != null) {
                                ev.getX();
                                downEvent.getX();
                                ev.getY();
                                downEvent.getY();
                            }
                        }
                        break;
                    }
                    // Zooms the frame's picture around the pinch centre, in coordinates local to
                    // the frame, and keeps the picture point under the centre fixed.
                    case 5: {
                        float cur = pointerDistance(ev);
                        // The ratio is against the spread when the pinch began, so the scale
                        // follows the fingers rather than building up between events.
                        float scaleFactor = cur / pinchBaseDistance;

                        pinchCenter.set(pointerCenter(ev));
                        float cx = pinchCenter.x, cy = pinchCenter.y;
                        RectF cropBounds = crop.bounds;
                        float localCx = cx - cropBounds.left;
                        float localCy = cy - cropBounds.top;

                        CropBounds cropState = crop.cropState;
                        if (cropState.imageWidth > 0 && cropState.imageHeight > 0) {
                            // The new scale is held between pivotX and pivotY. Nothing happens
                            // until loadPanelBitmap has recorded the image size.
                            float targetScale = Math.max(cropState.pivotX, Math.min(cropState.pivotY, cropState.cropScale * scaleFactor));

                            float k = targetScale / cropState.cropScale;

                            // offset = local - (local - startOffset) * k. With start scale 1,
                            // start offset 0, a doubled spread and a local centre of 100, k is 2
                            // and the offset becomes -100, so image pixel 100 stays under the
                            // fingers.
                            cropState.offsetX = localCx - (localCx - cropState.cropLeft) * k;
                            cropState.offsetY = localCy - (localCy - cropState.cropTop) * k;
                            cropState.scale = targetScale;
                            cropState.clampOffsets();
                        }
                        invalidate();
                        break;
                    }
                    // Canvas zoom is rebuilt from the down snapshot and scales about the centre
                    // captured at the second finger's down. The action listener hears the new
                    // horizontal scale.
                    case 3: {
                        if (zoomMode != 0) {
                            float dis = pointerDistance(ev);
                            float scale = dis / zoomBaseDistance;

                            Matrix mtx = tempMatrix;
                            mtx.set(downCanvas);
                            mtx.postScale(scale, scale, pinchCenter.x, pinchCenter.y);
                            setCanvasMatrix(mtx);
                            if (panelActionListener != null)
                                panelActionListener.onScaleChanged(getMatrixScaleX());
                        }
                        break;
                    }
                }
                break;
            }

            // Cancel and up are handled alike, so a cancelled sticker drag still snaps and records
            // an undo entry.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // If the down hit neither a sticker nor an icon, the selection is emptied again on
                // lift.
                if (selectedSticker == null && selectedIcon == null) {
                    sel.clear();
                    if (checkListener != null) {
                        checkListener.onStickersChecked(sel, false);
                    }
                    // Multi-select lasts only until a touch lands on empty space.
                    if (selectType == 2) {
                        selectType = 1;
                    }
                }

                switch (touchMode) {
                    case -1: {
                        if (selectedIcon != null) {
                            selectedIcon.onTouchUp(AutoHeightStickerPanelView.this, selectedIcon, ev);
                        }
                        break;
                    }
                    // Ends a sticker drag. The frame is always refreshed; with fixed rows and more
                    // than one sticker, the sticker is also re-slotted by its bottom edge and
                    // snapped vertically.
                    case 2: {
                        if (selectedSticker != null) {
                            // Removing the sticker first means the search only compares it against
                            // the other stickers.
                            if (list.size() > 1 && crop.fixedRows) {
                                list.remove(selectedSticker);

                                // The top is the smallest of the four mapped corner y values, so
                                // rotated stickers are handled.
                                float stickerMinY = 0;
                                if (selectedSticker != null) {
                                    float[] p = new float[8];
                                    getCorners(selectedSticker, p);
                                    stickerMinY = Math.min(Math.min(p[1], p[3]), Math.min(p[5], p[7]));
                                }
                                float stickerMaxY = bottomY(selectedSticker);

                                float offsetY = 0;
                                // Walks from the tail and inserts after the first sticker whose
                                // bottom is above the dropped sticker's bottom. The offset would
                                // put the dropped top at that bottom plus stickerSpace.
                                for (ListIterator<BaseSticker> it = list.listIterator(list.size()); it.hasPrevious(); ) {
                                    int index = it.previousIndex();
                                    BaseSticker sticker = it.previous();
                                    if (stickerMaxY > bottomY(sticker)) {
                                        list.add(index + 1, selectedSticker);
                                        offsetY = bottomY(sticker) + stickerSpace - stickerMinY;
                                        break;
                                    } else if (index == 0) {
                                        list.addFirst(selectedSticker);
                                        offsetY = getStickerInnerRect().top - stickerMinY;
                                    }
                                }
                                // Snaps only when close. With stickerSpace 4 and cell size 2 the
                                // limit is 20; a neighbour bottom of 95 and a dropped top of 103
                                // give -4, which is applied.
                                if (Math.abs(offsetY) > stickerSpace + 8 * getStickerScale()) {
                                    offsetY = 0;
                                }

                                Matrix mtx = tempMatrix;
                                mtx.set(selectedSticker.matrix);
                                // Separately, a sticker whose centre is within 8 cells of the
                                // frame's vertical centre is moved onto that centre.
                                float dst = 0;
                                if (selectedSticker != null) {
                                    RectF rectF = selectedSticker.getMappedBounds();
                                    dst = getStickerRect().centerY() - rectF.centerY();
                                    if (!(Math.abs(dst) < 8 * getStickerScale())) {
                                        dst = 0;
                                    }
                                }

                                mtx.postTranslate(0, offsetY + dst);
                                applyMatrix(selectedSticker, mtx);
                                // The undo entry is added before saveMatrixIfNeeded compares
                                // against the down snapshot.
                                pushCache(new StickerPanelCache(0, selectedSticker));
                                selectedSticker.saveMatrixIfNeeded(downSticker, true);
                            }
                            // Runs after any sticker drag, so the frame's rows follow the new
                            // layout.
                            refreshBounds();
                        }
                        break;
                    }
                    // A tap that stayed inside the slop acts only on a reselected sticker.
                    case 1: {
                        if (selectedSticker != null && reselected) {
                            // tapCount is above 0 only if the previous tap on this sticker set it
                            // and this down came within one second on the same last-selected
                            // sticker.
                            if (doubleClickListener != null && tapCount > 0) {
                                tapCount = 0;
                                h.removeCallbacks(pendingClick);
                                doubleClickListener.onStickerDoubleClick(selectedSticker);
                            } else if (this.selectType == 2) {
                                sel.remove(selectedSticker);
                                tapCount = 0;
                                reselected = false;
                                if (checkListener != null) {
                                    checkListener.onStickersChecked(sel, false);
                                }
                            } else {
                                // The click is delayed 500 ms so that a second tap can turn it
                                // into a double-click.
                                if (clickListener != null) {
                                    h.postDelayed(pendingClick, 500L);
                                }
                                tapCount = 1;
                            }
                        }
                        break;
                    }
                    // Ending a canvas drag outside picture mode asks for a debounced refresh.
                    case 4: {
                        if (!pictureCanvasMode) {
                            scheduleRefresh();
                        }
                        break;
                    }
                }

                // Every gesture ends idle, so the next down starts afresh.
                touchMode = 0;
                invalidate();
                break;
            }
        }


        // 未选中贴纸时，将事件继续分发给子View
        if (selectedSticker == null) {
            // Child views get the raw event only when no sticker was hit, because
            // onInterceptTouchEvent routes every event to this method.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).onTouchEvent(ev);
            }
        }

        // Always consumed, so this view keeps receiving the rest of the gesture.
        return true;
    }


    /**
     * Copies the view size into the guides, the ruler and the frame, then lays out the frame's
     * cells with the paddings.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout passes that do not change the bounds leave the frame alone.
        if (!changed) return;
        if (viewRect.left == left && viewRect.top == top && viewRect.right == right && viewRect.bottom == bottom)
            return;
        // viewRect always starts at 0,0: only width and height are kept.
        viewRect.left = 0;
        viewRect.top = 0;
        viewRect.right = right - left;
        viewRect.bottom = bottom - top;
        touchGuides.width = viewRect.width();
        touchGuides.height = viewRect.height();
        rulerGrid.axisWidth = viewRect.width();
        rulerGrid.axisHeight = viewRect.height();
        stickerCrop.viewBounds.set(viewRect);
        stickerCrop.paddingLeft = paddingStart;
        stickerCrop.paddingTop = paddingTop;
        stickerCrop.paddingRight = paddingEnd;
        stickerCrop.paddingBottom = paddingBottom;
        // layoutCells runs after padding and bounds are set, because it places the cells inside
        // them.
        stickerCrop.layoutCells();
    }


    /**
     * Draws child views, then the frame and stickers in panel units through canvasMatrix, then
     * guides, ruler and custom marks in screen pixels.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers cover them.
        super.dispatchDraw(canvas);
        canvas.save();
        final Matrix m = canvasMatrix;
        // Everything up to restore is in panel units scaled by canvasMatrix, from the view's own
        // origin: setMatrix would drop the parents' offset wherever the view is drawn in software
        // (a snapshot, a software layer) and put the picture at the window's top.
        canvas.concat(m);
        // The frame is drawn before any clip, so its background and corners show whatever
        // showOutSize is set to.
        stickerCrop.draw(canvas);

        // The clip is undone by the restore below, so the overlays after it are not clipped.
        if (!showOutSize) {
            canvas.clipRect(stickerCrop.bounds);
        }

        LinkedList<BaseSticker> all = stickers;
        LinkedList<BaseSticker> selected = selectedStickers;

        float[] p = new float[8];
        // Stickers are drawn in list order, so the tail appears on top. Null entries are skipped.
        for (BaseSticker item : all) {
            if (item == null) continue;
            item.draw(canvas);

            // A linear contains check per sticker: the cost grows with sticker count times
            // selection size.
            if (selected.contains(item)) {
                getCorners(item, p);
                final float fx0 = p[0], fy0 = p[1];
                final float fx1 = p[2], fy1 = p[3];
                final float fx2 = p[4], fy2 = p[5];
                final float fx3 = p[6], fy3 = p[7];

                if (showBorder) {
                    // Corners are joined 0, 1, 3, 2, so the outline goes round the sticker instead
                    // of crossing its diagonal.
                    Path path = new Path();
                    path.moveTo(fx0, fy0);
                    path.lineTo(fx1, fy1);
                    path.lineTo(fx3, fy3);
                    path.lineTo(fx2, fy2);
                    path.close();
                    canvas.drawPath(path, borderPaint);
                }

                if (showIcons) {
                    // Icons are turned by the angle of the edge from corner 2 to corner 3, so they
                    // rotate with the sticker.
                    final float rotate = (float) Math.toDegrees(Math.atan2(fy3 - fy2, fx3 - fx2));
                    // In normal mode only slot 9 is drawn, at corner 3. Otherwise each visible
                    // slot 0 to 8 is drawn at a corner, an edge midpoint, or, for slot 8, the
                    // midpoint of the 0-3 diagonal.
                    if (item.isNormalMode()) {
                        drawIcon(canvas, item, 9, fx3, fy3, rotate);
                    } else {
                        if (item.getControlVisible(0)) {
                            drawIcon(canvas, item, 0, fx0, fy0, rotate);
                        }
                        if (item.getControlVisible(1)) {
                            drawIcon(canvas, item, 1, fx1, fy1, rotate);
                        }
                        if (item.getControlVisible(3)) {
                            drawIcon(canvas, item, 3, fx2, fy2, rotate);
                        }
                        if (item.getControlVisible(2)) {
                            drawIcon(canvas, item, 2, fx3, fy3, rotate);
                        }
                        if (item.getControlVisible(7)) {
                            drawIcon(canvas, item, 7, (fx0 + fx2) / 2, (fy0 + fy2) / 2, rotate);
                        }
                        if (item.getControlVisible(4)) {
                            drawIcon(canvas, item, 4, (fx0 + fx1) / 2, (fy0 + fy1) / 2, rotate);
                        }
                        if (item.getControlVisible(5)) {
                            drawIcon(canvas, item, 5, (fx1 + fx3) / 2, (fy1 + fy3) / 2, rotate);
                        }
                        if (item.getControlVisible(6)) {
                            drawIcon(canvas, item, 6, (fx2 + fx3) / 2, (fy2 + fy3) / 2, rotate);
                        }
                        if (item.getControlVisible(8)) {
                            drawIcon(canvas, item, 8, (fx0 + fx3) / 2, (fy0 + fy3) / 2, rotate);
                        }
                    }
                }
            }
        }
        // After restore the canvas is in screen pixels again.
        canvas.restore();

        // ===========================================================

        if (selectedSticker != null) {
            // The guides need screen coordinates, so the corners are mapped by each sticker's
            // matrix and then by canvasMatrix.
            float[] pathPoints = new float[8];
            getCorners(selectedSticker, pathPoints);
            m.mapPoints(pathPoints);
            touchGuides.pathPoints = pathPoints;
            if (showGuide) touchGuides.drawGuides(canvas);
        }

        // The ruler shows whenever anything is selected, even when selectedSticker is null.
        if (!selected.isEmpty() && showScale) {
            rulerGrid.drawRuler(canvas);
        }

        if (customDrawListener != null) {
            // The listener draws its own marks (column lines) over the label area.
            customDrawListener.onDraw(canvas, m, getStickerRect());
        }
    }

    /**
     * Action -1 adds an undo entry, then lets the first matching sticker type save its own size
     * state; other types save their matrix against the down snapshot. Any other action adds an
     * entry and saves the matrix.
     */
    @Override
    public final void onStickerAction(int action) {
        // Only one save runs, because each branch returns. The order of the checks decides which
        // save a sticker that matches several types gets.
        if (action == -1) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            if (selectedSticker instanceof TextSticker3) {
                TextSticker3 text = (TextSticker3) selectedSticker;
                text.pushUndo(TextStickerCache.obtainTextScaleCache(text.width, text.textSize, text.letterSpacingExtra, text.lineSpacingMultiplier));
                return;
            }
            if (selectedSticker instanceof LineSticker) {
                ((LineSticker) selectedSticker).saveLength();
                return;
            }
            if (selectedSticker instanceof BarCodeSticker) {
                ((BarCodeSticker) selectedSticker).saveSize();
                return;
            }
            if (selectedSticker instanceof QrCodeSticker) {
                ((QrCodeSticker) selectedSticker).saveSize();
                return;
            }
            if (selectedSticker instanceof DateTextSticker) {
                DateTextSticker date = (DateTextSticker) selectedSticker;
                date.pushUndo(DateStickerCache.obtainTextScaleCache(date.width, date.textSize, date.letterSpacing, date.lineSpacingExtra));
                return;
            }
            if (selectedSticker instanceof ShapeSticker) {
                ((ShapeSticker) selectedSticker).pushSizeUndo();
                return;
            }
            if (selectedSticker instanceof TextSticker) {
                ((TextSticker) selectedSticker).saveWidth();
                return;
            }
            if (selectedSticker != null) {
                selectedSticker.saveMatrixIfNeeded(downStickerMatrix, true);
            }
            return;
        }
        // Any action other than -1 calls selectedSticker directly, so it needs a selection.
        pushCache(new StickerPanelCache(0, selectedSticker));
        selectedSticker.saveMatrix();
    }


    /**
     * Rotates about the sticker's centre. No undo entry is added here.
     */
    @Override
    public final void rotateSelectedSticker(float angleDeg) {
        if (selectedSticker != null) {
            Matrix currentMatrix = selectedSticker.matrix;
            // The current matrix is offered to saveMatrixIfNeeded before it changes, with false as
            // the flag.
            selectedSticker.saveMatrixIfNeeded(currentMatrix, false);
            PointF center = selectedSticker.getCenter();
            Matrix newMatrix = tempMatrix;
            newMatrix.set(currentMatrix);
            newMatrix.postRotate(angleDeg, center.x, center.y);
            applyMatrix(selectedSticker, newMatrix);
        }
    }

    /**
     * Turns a drag from (x1,y1) to (x2,y2) into a rotation about the sticker's centre. Returns
     * true only when a non-zero angle was applied.
     */
    @Override
    public final boolean onRotateGesture(float x1, float y1, float x2, float y2) {
        if (selectedSticker != null) {
            PointF center = selectedSticker.getCenter();
            float deltaAngle = calculateAngle(x1, y1, x2, y2, center.x, center.y);
            if (deltaAngle != 0.0f) {
                if (selectedSticker != null) {
                    Matrix currentMatrix = selectedSticker.matrix;
                    selectedSticker.saveMatrixIfNeeded(currentMatrix, true);
                    PointF center2 = selectedSticker.getCenter();
                    Matrix newMatrix = tempMatrix;
                    newMatrix.set(currentMatrix);
                    newMatrix.postRotate(deltaAngle, center2.x, center2.y);
                    applyMatrix(selectedSticker, newMatrix);
                    // Every non-zero rotation step adds an undo entry, so a long gesture adds
                    // many.
                    pushCache(new StickerPanelCache(0, selectedSticker));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * scaleDelta and zOrderDelta are used as horizontal and vertical screen offsets of a resize
     * handle. Returns false when nothing changed.
     */
    @Override
    public final boolean scaleSelectedSticker(float scaleDelta, float zOrderDelta) {
        if (selectedSticker == null) return false;
        // These types resize themselves through moveBy. A mode 0 sticker or a refused move returns
        // false.
        if (selectedSticker instanceof TextSticker3 || selectedSticker instanceof LineSticker || selectedSticker instanceof BarCodeSticker || selectedSticker instanceof QrCodeSticker || selectedSticker instanceof DateTextSticker || selectedSticker instanceof TextSticker || selectedSticker instanceof ShapeSticker) {
            if (selectedSticker.mode == 0) {
                return false;
            }
            if (!selectedSticker.moveBy(scaleDelta, zOrderDelta)) {
                return false;
            }
            invalidate();
            if (stickerCrop.fixedRows) return true;
            refreshBounds();
            return true;
        }
        float[] p = new float[8];
        getCorners(selectedSticker, p);

        float stickerWidth = selectedSticker.getDisplayWidth();
        float stickerHeight = selectedSticker.getDisplayHeight();

        // Screen offsets become relative growth: with a 200-wide sticker at zoom 2, a 100-pixel
        // drag gives 0.25, a factor of 1.25.
        float logicalDX = scaleDelta / getMatrixScaleX() / stickerWidth;
        float logicalDY = zOrderDelta / getMatrixScaleY() / stickerHeight;

        // Image stickers scale each axis on its own, raised if needed so neither side drops below
        // the minimum size.
        if (selectedSticker.isImageSticker()) {
            if (((logicalDX + 1) * stickerWidth) < selectedSticker.getMinSize()) {
                logicalDX = selectedSticker.getMinSize() / stickerWidth - 1;
            }
            if (((logicalDY + 1) * stickerHeight) < selectedSticker.getMinSize()) {
                logicalDY = selectedSticker.getMinSize() / stickerHeight - 1;
            }
        } else {
            // Other stickers keep their aspect ratio: both shrinking takes the larger shrink,
            // opposite signs take the larger magnitude, otherwise the larger growth. For example,
            // -0.1 and 0.3 give 0.3.
            float uniformDelta;
            if (logicalDX < 0 && logicalDY < 0) {
                uniformDelta = Math.min(logicalDX, logicalDY);
            } else if ((logicalDX > 0 && logicalDY < 0) || (logicalDX < 0 && logicalDY > 0)) {
                uniformDelta = Math.abs(logicalDX) > Math.abs(logicalDY) ? logicalDX : logicalDY;
            } else {
                uniformDelta = Math.max(logicalDX, logicalDY);
            }

            // If either axis would go under the minimum, the step is dropped completely instead of
            // clamped.
            if (((logicalDX + 1) * stickerWidth) < selectedSticker.getMinSize()
                    || ((logicalDY + 1) * stickerHeight) < selectedSticker.getMinSize()) {
                logicalDX = logicalDY = 0;
            } else {
                logicalDX = logicalDY = uniformDelta;
            }
        }

        if (logicalDX == 0 && logicalDY == 0) {
            return false;
        }

        Matrix tmpMatrix = tempMatrix;
        tmpMatrix.set(selectedSticker.matrix);
        // Scales about corner 0, so that corner stays still while the opposite handle moves.
        tmpMatrix.postScale(logicalDX + 1, logicalDY + 1, p[0], p[1]);
        applyMatrix(selectedSticker, tmpMatrix);


        // With fixed rows the frame does not follow the new size.
        if (stickerCrop.fixedRows) return true;
        refreshBounds();

        return true;
    }

    /**
     * Removes the held sticker from all three lists, then refreshes the frame before adding an
     * undo entry tagged 2.
     */
    @Override
    public final void removeCurrentSticker() {
        if (selectedSticker != null) {
            selectedStickers.remove(selectedSticker);
            stickers.remove(selectedSticker);
            stickerOrder.remove(selectedSticker);
            refreshBounds();
            pushCache(new StickerPanelCache(2, selectedSticker));
            selectedSticker = null;
            invalidate();
        }
    }


    /**
     * Positions are made relative to the frame's top-left. A sticker at x 100 in a frame whose
     * left is 40 reports 60.
     */
    public List<StickerData> getStickerData() {
        List<StickerData> stickerDataList = new ArrayList<>();
        float offsetX = getStickerRect().left;
        float offsetY = getStickerRect().top;
        for (BaseSticker sticker : stickers) {
            StickerData data = sticker.toStickerData();
            data.setX(data.getX() - offsetX);
            data.setY(data.getY() - offsetY);
            stickerDataList.add(data);
        }
        return stickerDataList;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public LinkedList<BaseSticker> getStickers() {
        return stickers;
    }

    /**
     * Clears the selection as a side effect. Each copy is shifted so that the frame's top-left
     * becomes the origin.
     */
    public LinkedList<BaseSticker> getAddStickers() {
        selectedStickers.clear();
        invalidate();
        LinkedList<BaseSticker> stickers = new LinkedList<>();
        for (BaseSticker sticker : this.stickers) {
            BaseSticker cloneSticker = sticker.copy();
            stickers.add(cloneSticker);
            Matrix matrix = tempMatrix;
            matrix.set(cloneSticker.matrix);
            matrix.postTranslate(-getStickerRect().left, -getStickerRect().top);
            cloneSticker.setMatrix(matrix, false);
        }
        return stickers;
    }

    /**
     * For example, 30 at a cell size of 2 gives 60 panel units.
     */
    public float getDefaultTextSize() {
        return defaultTextSize * getStickerScale();
    }

    /**
     * The diagonal entry is the zoom because the matrices built in this class only translate and
     * scale.
     */
    public float getMatrixScaleX() {
        float[] matrixValues = new float[9];
        canvasMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMatrixScaleY() {
        float[] matrixValues = new float[9];
        canvasMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_Y];
    }

    /**
     * Clears the selection, and returns copies that keep their panel coordinates, unlike
     * getAddStickers.
     */
    public LinkedList<BaseSticker> getMatrixStickers() {
        selectedStickers.clear();
        invalidate();
        LinkedList<BaseSticker> stickers = new LinkedList<>();
        for (BaseSticker sticker : this.stickers) {
            stickers.add(sticker.copy());
        }
        return stickers;
    }

    /**
     * Null unless the background is a BitmapDrawable.
     */
    public Bitmap getPanelBitmap() {
        Drawable drawable = panelDrawable;
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    public int getPanelDragMode() {
        return dragMode;
    }

    public int getPanelZoomMode() {
        return zoomMode;
    }

    /**
     * The grid frame laid out its content area: the load listener hears of the first layout and
     * of each later one, with the content area, the view's area and the grid size in cells.
     */
    public final void updateStickerBounds(boolean first, RectF bounds, int columns, int rows, float cellSize) {
        OnStickerPanelLoadListener listener = panelLoadListener;
        if (listener != null) {
            int[] size = {columns, rows};
            if (first) {
                listener.onStickerPanelLoaded(this, bounds, stickerCrop.viewBounds, size);
            } else {
                listener.onStickerPanelChanged(this, bounds, stickerCrop.viewBounds, size);
            }
        }
        invalidate();
    }

    @Override
    public BaseSticker getPointDownSticker() {
        return selectedSticker;
    }

    public LinkedList<BaseSticker> getSelectStickers() {
        return selectedStickers;
    }

    /**
     * Counts in grid cells, not pixels; see getStickerHeightPx for pixels.
     */
    public int getStickerHeight() {
        return stickerCrop.rows;
    }

    public int getStickerWidth() {
        return stickerCrop.columns;
    }

    /**
     * For example, gridUnit 8, 10 rows and cell size 1.26 give 100.8, which rounds up to 101.
     */
    public int getStickerHeightPx() {
        final StickerAutoHeightCrop crop = stickerCrop;
        // 向上取整，避免 1px 偏差
        return (int) Math.ceil(crop.gridUnit * crop.rows * crop.cellSize);
    }

    public RectF getStickerRect() {
        return stickerCrop.bounds;
    }

    public RectF getStickerInnerRect() {
        return stickerCrop.contentBounds;
    }

    public float getStickerScale() {
        return stickerCrop.cellSize;
    }

    public int getStickerSelectType() {
        return selectType;
    }

    /**
     * Does nothing while caching is off. The redo stack is not touched here.
     */
    public final void pushCache(StickerPanelCache cache) {
        if (this.cacheEnabled) {
            undoStack.addLast(cache);
            if (this.cacheChangeListener != null) {
                this.cacheChangeListener.onCacheChanged(undoStack, redoStack);
            }
        }
    }

    /**
     * Adds a sticker as the held and last-selected one, stacked under the last ordered sticker
     * when rows are free, then grows the frame to its bottom and adds an undo entry tagged 1.
     */
    public final void addSticker(BaseSticker sticker) {
        selectedSticker = sticker;

        RectF inner = stickerCrop.contentBounds;
        Matrix mtx = tempMatrix;
        mtx.set(sticker.matrix);

        // 规范化：新贴纸起始尺寸不超过内容宽
        if (sticker instanceof DrawableSticker || sticker instanceof ItemsDrawableSticker) {
            // Wide image stickers are shrunk about the origin to the content width. A 600-wide
            // sticker in 300 of content gets 0.5; narrower ones are left alone.
            float desiredWidth = inner.width();
            float widthScale = desiredWidth / sticker.getWidth();
            if (widthScale < 1f && widthScale > 0f) {
                mtx.postScale(widthScale, widthScale, 0, 0);
            }
        }

        // 定位：追加到底部
        LinkedList<BaseSticker> order = stickerOrder;
        // The anchor must be read before the new sticker joins the order list.
        BaseSticker anchor = order.isEmpty() ? null : order.getLast();

        // The offsets are added to the sticker's current matrix, so it lands at the content corner
        // or under the anchor only if it starts at the origin.
        if (anchor != null && !stickerCrop.fixedRows) {
            float anchorBottom = bottomY(anchor) + stickerSpace;
            float newTop = Math.max(inner.top, anchorBottom);
            mtx.postTranslate(inner.left, newTop);
        } else {
            mtx.postTranslate(inner.left, inner.top);
        }

        // 写入列表与选择
        order.addLast(sticker);
        // The sticker joins the lists before applyMatrix, so it takes part in that call's sort.
        stickers.addLast(sticker);

        if (selectType == 1) {
            selectedStickers.clear();
        }
        selectedStickers.addLast(sticker);

        // applyMatrix sorts the order list before it sets the matrix.
        applyMatrix(sticker, mtx);

        // 按该贴纸的底边更新面板高度
        stickerCrop.updateRowsForHeight(bottomY(sticker));

        // 记录撤销
        pushCache(new StickerPanelCache(1, sticker));

        if (checkListener != null) {
            checkListener.onStickersChecked(selectedStickers, true);
        }
    }

    /**
     * Draws one control icon centred on (x,y), turned by deltaAngle when the icon is visible.
     */
    public final void drawIcon(Canvas canvas, BaseSticker sticker, int location, float x, float y, float deltaAngle) {
        IconSticker icon = sticker.getElement(location);
        if (icon == null) {
            icon = defaultIcons.get(location);
            // The first draw of a slot copies the default icon into the sticker, so later hit
            // tests find it through getElement.
            if (icon == null) return;
            icon = icon.copy();
            sticker.addElements(icon);
        }
        icon.touchX = x;
        icon.touchY = y;


        Matrix matrix = new Matrix();
        if (icon.iconVisible) {
            // The pivot and the centring use half the icon size in whole pixels (width >> 1).
            matrix.postRotate(deltaAngle, icon.width >> 1, icon.height >> 1);
        }

        matrix.postTranslate(x - (icon.width >> 1), y - (icon.height >> 1));
        icon.setMatrix(matrix, false);
        icon.draw(canvas);
    }

    /**
     * The layer tasks run later on the main thread. 1 is posted for the previous index, 0 for the
     * next.
     */
    public void setExcelStickerPreIndex(ExcelIndex index) {
        handler.post(new AutoHeightLayerTask(this, index, 1));
    }

    public void setExcelStickerNextIndex(ExcelIndex index) {
        handler.post(new AutoHeightLayerTask(this, index, 0));
    }

    /**
     * Renders the frame and stickers without canvasMatrix, crops to the frame and shrinks by the
     * cell size, giving an opaque white-backed bitmap in grid units. Returns null for an empty
     * frame.
     */
    public final Bitmap exportBitmap(boolean border) {
        RectF stickerRect = getStickerRect();
        if (stickerRect.width() <= 0 || stickerRect.height() <= 0) return null;

        // The crop starts on whole pixels and keeps the fractional edge. Left 10.5, top 20.2,
        // 300x150 give x 10, y 20, w 301, h 151.
        int x = (int) Math.floor(stickerRect.left);
        int y = (int) Math.floor(stickerRect.top);
        int w = (int) Math.ceil(stickerRect.width() + stickerRect.left - x);
        int h = (int) Math.ceil(stickerRect.height() + stickerRect.top - y);

        // The first bitmap reaches from the view origin to the frame's far corner, 311x171 in that
        // example, because stickers draw in panel coordinates.
        Bitmap bitmap = Bitmap.createBitmap(x + w, y + h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawColor(Color.WHITE);
        if (border) stickerCrop.draw(canvas);
        for (BaseSticker sticker : stickers) {
            if (sticker == null) continue;
            sticker.draw(canvas);
        }
        // The full-size bitmap is recycled at once after cropping to keep peak memory down.
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h, new Matrix(), false);
        bitmap.recycle();
        Matrix matrix = new Matrix();
        matrix.postScale(1f / getStickerScale(), 1f / getStickerScale());

        // Sizes are truncated: 301x151 at cell size 2 become 150x75.
        Bitmap out = Bitmap.createBitmap((int) (w / getStickerScale()), (int) (h / getStickerScale()), Bitmap.Config.RGB_565);
        canvas = new Canvas(out);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(cropped, matrix, borderPaint);
        cropped.recycle();
        return out;
    }

    /**
     * Lowest mapped corner, so rotated stickers count by their true extent. Null gives 0.
     */
    public final float bottomY(BaseSticker s) {
        if (s == null) return 0f;
        float[] p = new float[8];
        getCorners(s, p);
        return Math.max(Math.max(p[1], p[3]), Math.max(p[5], p[7]));
    }

    /**
     * Corners go through the sticker's own matrix into panel units. A null sticker fills the array
     * with zeros.
     */
    public final void getCorners(BaseSticker sticker, float[] points) {
        if (sticker == null) {
            Arrays.fill(points, 0f);
            return;
        }
        float[] corners = new float[8];
        sticker.getCornerPoints(corners, false);
        sticker.mapPoints(points, corners);
    }

    /**
     * Sets the frame background from a bitmap and fixes its rows. In picture mode it fits the
     * image to the frame width; otherwise it sizes the grid from the image.
     */
    public final void loadPanelBitmap(Bitmap bitmap) {
        // Rows are fixed before anything else, so later sticker edits no longer resize the frame.
        setFixHeight(true);
        if (bitmap != null && !bitmap.isRecycled()) {
            panelDrawable = new BitmapDrawable(getResources(), bitmap);
        } else {
            panelDrawable = null;
        }
        if (pictureCanvasMode) {
            StickerAutoHeightCrop crop = stickerCrop;
            CropBounds cropState = crop.cropState;
            // The maximum zoom factor is copied into the crop state before layout. Values not
            // above 1 become 4.
            cropState.rotation = !(maxZoomScale > 1f) ? 4f : maxZoomScale;
            crop.drawable = panelDrawable;
            crop.needsMeasure = true;
            crop.layoutCells();
            if (crop.useDrawableSize) {
                Drawable drawable = crop.drawable;
                if (drawable != null) {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = crop.drawable.getIntrinsicHeight();
                    RectF cropBounds = crop.bounds;
                    float width = cropBounds.width();
                    float height = cropBounds.height();
                    CropBounds state = crop.cropState;
                    state.imageWidth = intrinsicWidth;
                    state.imageHeight = intrinsicHeight;
                    state.viewWidth = width;
                    state.viewHeight = height;
                    if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                        if (!(width <= 0f) && !(height <= 0f)) {
                            // The minimum scale fits the image width. A 600x1200 image in a
                            // 300x400 frame gets 0.5.
                            float scaleX = width / intrinsicWidth;
                            float scaleY = height / intrinsicHeight;
                            state.pivotX = scaleX;
                            if (scaleX <= 0f) {
                                state.pivotX = Math.min(scaleX, scaleY);
                            }
                            float minScale = state.pivotX;
                            // The maximum scale is the zoom factor times the minimum, but at least
                            // 0.01 above it; 4 x 0.5 gives 2.0.
                            state.pivotY = Math.max(state.rotation * minScale, minScale + 0.01f);
                            state.scale = state.pivotX;
                            float scaledWidth = state.imageWidth * state.scale;
                            float scaledHeight = state.imageHeight * state.scale;
                            float viewWidth = state.viewWidth;
                            // An axis smaller than the frame is centred. In the example 300x600
                            // covers the width and overflows the height, so both offsets are 0
                            // before clamping.
                            state.offsetX = scaledWidth < viewWidth ? (viewWidth - scaledWidth) / 2f : 0f;
                            float viewHeight = state.viewHeight;
                            state.offsetY = scaledHeight < viewHeight ? (viewHeight - scaledHeight) / 2f : 0f;
                            state.clampOffsets();
                        }
                    }
                }
            }
        } else {
            StickerAutoHeightCrop crop = stickerCrop;
            Drawable drawable = panelDrawable;
            crop.drawable = drawable;
            if (drawable != null) {
                // Integer division: a 1000x600 image with gridUnit 8 gives 125 columns and 75
                // rows.
                int unit = crop.gridUnit;
                crop.columns = drawable.getIntrinsicWidth() / unit;
                crop.rows = drawable.getIntrinsicHeight() / unit;
                crop.needsMeasure = true;
                if (!crop.needsLayout) {
                    crop.layoutCells();
                }
            }
        }
        // The panel task runs after this call returns.
        handler.post(new AutoHeightPanelTask(this, 1));
    }

    /**
     * Rows follow the bottom of the last ordered sticker. With no stickers they go back to minRows
     * unless rows are fixed. Either path schedules a refresh.
     */
    public final void refreshBounds() {
        LinkedList<BaseSticker> order = stickerOrder;
        BaseSticker anchor = order.isEmpty() ? null : order.getLast();

        if (anchor != null) {
            float bottom = bottomY(anchor);
            stickerCrop.updateRowsForHeight(bottom);
        } else {
            // When a layout is already pending, the cells are not laid out here.
            int minRows = stickerCrop.minRows;
            if (!stickerCrop.fixedRows) {
                stickerCrop.rows = Math.max(minRows, minRows);
            }
            if (!stickerCrop.needsLayout) {
                stickerCrop.layoutCells();
            }
        }
        scheduleRefresh();
    }

    /**
     * Coalesces refreshes: later calls do nothing until refreshPending clears, and the task runs
     * 100 ms after the first call.
     */
    public final void scheduleRefresh() {
        if (refreshPending) return;
        refreshPending = true;
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 100);
    }

    /**
     * Keeps the sticker's width and takes the height from the bitmap's aspect: width 200 with a
     * 400x300 bitmap gives 150. No undo entry is added here.
     */
    public final void applyPicture(Bitmap bp, String path, boolean needCache) {
        if (selectedSticker instanceof DrawableSticker) {
            DrawableSticker sticker = (DrawableSticker) selectedSticker;
            float scale = sticker.width * 1f / bp.getWidth();
            int width = sticker.width;
            int height = (int) (bp.getHeight() * scale);
            sticker.setSize(width, height);
            sticker.setDrawable(new BitmapDrawable(getResources(), bp), needCache);
            sticker.picPath = path;
            invalidate();
        }
    }

    /**
     * 对贴纸排序后应用新的变换矩阵
     *
     * @param sticker 贴纸
     * @param mtx     新的变换矩阵
     */
    public final void applyMatrix(BaseSticker sticker, Matrix mtx) {
        // The order list is sorted before the argument checks, so even a call that changes no
        // sticker re-sorts it.
        Collections.sort(stickerOrder, new PanelComparator(0));
        if (sticker == null || mtx == null) return;
        if (sticker.mode == 0) return;
        sticker.setMatrix(mtx, false);
        invalidate();
    }

    /**
     * 设置画布矩阵并同步到标尺与贴纸
     *
     * @param matrix 新的画布矩阵
     */
    public void setCanvasMatrix(Matrix matrix) {
        canvasMatrix.set(matrix);
        RulerGrid grid = rulerGrid;
        Matrix gridMatrix = grid.matrix;
        gridMatrix.set(canvasMatrix);
        gridMatrix.mapRect(grid.gridRect, grid.bounds);
        rulerGrid.scale = getMatrixScaleX();

        for (int i = 0; i < stickers.size(); i++) {
            BaseSticker sticker = stickers.get(i);
            if (sticker == null) continue;
            sticker.setBaseMatrix(canvasMatrix);
        }
        invalidate();
    }

    /**
     * Swaps the selected photo sticker's bitmap, as StickerPanelView.setPhotoStickerBitmap does:
     * the width stays, the height follows the bitmap's aspect, and a change is one undo entry.
     */
    public final void setBitmap(Bitmap bitmap, String path, boolean saveChanges) {
        if (selectedSticker instanceof DrawableSticker) {
            DrawableSticker sticker = (DrawableSticker) selectedSticker;
            float scale = sticker.width * 1.0F / bitmap.getWidth();
            sticker.setSize(sticker.width, (int) (bitmap.getHeight() * scale));
            // An undo entry is added only when setDrawable reports a change.
            boolean changed = sticker.setDrawable(new BitmapDrawable(getResources(), bitmap), saveChanges);
            sticker.picPath = path;
            if (changed) {
                pushCache(new StickerPanelCache(0, selectedSticker));
            }
            invalidate();
        }
    }

    /**
     * Sizes in the setters below are given in grid units and multiplied by the cell size. Each
     * setter adds an undo entry only when the sticker reports a change.
     */
    public void setBarCodeStickerTextSize(float size) {
        if (selectedSticker instanceof BarCodeSticker && ((BarCodeSticker) selectedSticker).setTextSize(getStickerScale() * size, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setBarCodeStickerTextType(int type) {
        if (selectedSticker instanceof BarCodeSticker && ((BarCodeSticker) selectedSticker).setTextType(type, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * Also sets every sticker's enabled flag to the same value.
     */
    public void setCache(boolean cache) {
        cacheEnabled = cache;
        for (BaseSticker sticker : stickers) {
            sticker.enabled = cache;
        }
    }

    public void setDateStickerTextSize(float size) {
        if (selectedSticker instanceof DateTextSticker && ((DateTextSticker) selectedSticker).setTextSize(getStickerScale() * size, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setDefaultTextSize(float size) {
        defaultTextSize = size;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    /**
     * While set, addSticker stops stacking below the anchor, sticker drops can re-slot, and
     * resizing skips refreshBounds.
     */
    public void setFixHeight(boolean fixHeight) {
        stickerCrop.fixedRows = fixHeight;
    }

    public void setLineStickerPathEffect(PathEffect effect) {
        if (selectedSticker instanceof LineSticker && ((LineSticker) selectedSticker).setPathEffect(effect, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setLineStickerPathEffect(boolean dashed) {
        if (selectedSticker instanceof LineSticker && ((LineSticker) selectedSticker).setDashed(dashed, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setLineStickerWidth(float width) {
        if (selectedSticker instanceof LineSticker && ((LineSticker) selectedSticker).setLineWidth(getStickerScale() * width, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * The negated test also catches NaN, so NaN becomes 4 as well.
     */
    public void setMaxImageZoomScale(float scale) {
        float defaultScale = 4f;
        if (!(scale > 1f)) {
            scale = 4f;
        }
        maxZoomScale = scale;
        CropBounds cropState = stickerCrop.cropState;
        cropState.rotation = scale > 1f ? scale : defaultScale;
    }

    /**
     * Posts a task built from app.dispatch.DispatchTask rather than the app.dispatch2 class the
     * other fields use.
     */
    public void setNumberStickerIndex(int index) {
        handler.post(new app.dispatch.DispatchTask(this, index, 1));
    }

    /**
     * The number-sticker setters apply only to a held TextSticker. Prefix, suffix, start and
     * interval change only that part.
     */
    public void setNumberStickerIntervalNum(long intervalNum) {
        if (selectedSticker instanceof TextSticker && ((TextSticker) selectedSticker).setIntervalNumberOnly(intervalNum)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setNumberStickerPrefix(String prefix) {
        if (selectedSticker instanceof TextSticker && ((TextSticker) selectedSticker).setPrefixOnly(prefix)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setNumberStickerStartNum(long startNum) {
        if (selectedSticker instanceof TextSticker && ((TextSticker) selectedSticker).setStartNumber(startNum)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setNumberStickerSuffix(String suffix) {
        if (selectedSticker instanceof TextSticker && ((TextSticker) selectedSticker).setSuffixOnly(suffix)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setNumberStickerTextSize(float size) {
        if (selectedSticker instanceof TextSticker && ((TextSticker) selectedSticker).setTextSize(getStickerScale() * size, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setOnCacheChangeListener(OnCacheChangeListener listener) {
        this.cacheChangeListener = listener;
    }

    public void setOnCustomDrawListener(OnCustomDrawListener listener) {
        customDrawListener = listener;
    }

    public void setOnStickerCheckListener(OnStickerCheckListener listener) {
        this.checkListener = listener;
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        clickListener = listener;
    }

    public void setOnStickerDoubleClickListener(OnStickerDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    /**
     * Accepts the listener without storing it, so this view never calls it; the same holds for the
     * two similar setters below.
     */
    public void setOnStickerLongClickListener(OnStickerLongClickListener listener) {}

    public void setOnStickerOutSideTouchListener(OnStickerOutSideTouchListener listener) {}

    public void setOnStickerPanelActionListener(OnStickerPanelActionListener listener) {
        this.panelActionListener = listener;
    }

    public void setOnStickerPanelLoadListner(OnStickerPanelLoadListener listener) {
        this.panelLoadListener = listener;
    }

    public void setOnStickerSelectTypeChangeListener(OnStickerSelectTypeChangeListener listener) {}

    /**
     * Goes through loadPanelBitmap, so it also fixes the frame's rows.
     */
    public void setPanelBitmap(Bitmap bitmap) {
        loadPanelBitmap(bitmap);
    }

    /**
     * Updates both the stored colour and the frame's paint; the frame picks it up on the next
     * draw.
     */
    public void setPanelColor(int color) {
        this.panelColor = color;
        stickerCrop.paint.setColor(color);
    }

    public void setPanelCorner(int corner) {
        this.panelCorner = corner;
        stickerCrop.radius = corner;
    }

    public void setPanelDragMode(int mode) {
        dragMode = mode;
    }

    /**
     * Unlike loadPanelBitmap, it does not fix rows or recompute the grid from the drawable.
     */
    public void setPanelDrawable(Drawable drawable) {
        panelDrawable = drawable;
        stickerCrop.drawable = drawable;
        handler.post(new AutoHeightPanelTask(this, 1));
    }

    public void setPanelZoomMode(int mode) {
        zoomMode = mode;
    }

    /**
     * Turning it on forces vertical-only drag; turning it off leaves dragMode as it is.
     */
    public void setPictureCanvasMode(boolean enable) {
        pictureCanvasMode = enable;
        stickerCrop.useDrawableSize = enable;
        if (enable) {
            dragMode = 2;
        }
    }

    /**
     * The multi-select setters change every selected TextSticker3 and add a single undo entry
     * listing the stickers that changed.
     */
    public void setSelectStickerAlignment(Layout.Alignment alignment) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setAlignment4(alignment, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    public void setSelectStickerBoldText(boolean bold) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setBold(bold, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    /**
     * Colour and placeholder colour are set without a change check, so any selected text sticker
     * adds an undo entry.
     */
    public void setSelectStickerColor(int color) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3) {
                TextSticker3 textSticker = (TextSticker3) sticker;
                textSticker.color = color;
                textSticker.placeholderColor = color;
                textSticker.applyStyle();
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    /**
     * Aligns the selected stickers, skipping mode 0 ones, to the outermost edge among them, or to
     * the span they cover for centring. A single sticker aligns to the frame instead.
     */
    public void setSelectStickerGravity(int gravity) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        RectF target = null;
        // 先求出对齐参照区域
        for (BaseSticker sticker : selectedStickers) {
            if (sticker == null || sticker.mode == 0) continue;
            list.add(sticker);
            RectF bounds = sticker.getMappedBounds();
            // For edge gravities, target becomes the bounds of the sticker furthest in that
            // direction. With lefts 50, 20 and 80, LEFT lines all of them up at 20.
            if (target != null) {
                if (gravity == Gravity.LEFT) {
                    if (!(bounds.left < target.left)) continue;
                } else if (gravity == Gravity.RIGHT) {
                    if (!(bounds.right > target.right)) continue;
                } else if (gravity == Gravity.TOP) {
                    if (!(bounds.top < target.top)) continue;
                } else if (gravity == Gravity.BOTTOM) {
                    if (!(bounds.bottom > target.bottom)) continue;
                } else {
                    // For centring, target grows to the union of the extents along that axis, and
                    // everything centres on its middle.
                    if (gravity == Gravity.CENTER_VERTICAL) {
                        if (bounds.top < target.top) target.top = bounds.top;
                        if (bounds.bottom > target.bottom) target.bottom = bounds.bottom;
                    } else if (gravity == Gravity.CENTER_HORIZONTAL) {
                        if (bounds.left < target.left) target.left = bounds.left;
                        if (bounds.right > target.right) target.right = bounds.right;
                    }
                    continue;
                }
            }
            target = bounds;
        }
        if (!list.isEmpty()) {
            // 只有一个贴纸时相对面板对齐
            if (list.size() == 1) {
                // A single sticker aligns to the frame itself.
                target = stickerCrop.bounds;
            }
            // Each sticker gets its own dx and dy, so a sticker already at the edge moves by 0.
            float dx = 0f;
            float dy = 0f;
            for (BaseSticker sticker : list) {
                RectF bounds = sticker.getMappedBounds();
                if (gravity == Gravity.LEFT) {
                    dx = target.left - bounds.left;
                    dy = 0f;
                } else if (gravity == Gravity.RIGHT) {
                    dx = target.right - bounds.right;
                    dy = 0f;
                } else if (gravity == Gravity.TOP) {
                    dy = target.top - bounds.top;
                    dx = 0f;
                } else if (gravity == Gravity.BOTTOM) {
                    dy = target.bottom - bounds.bottom;
                    dx = 0f;
                } else if (gravity == Gravity.CENTER_VERTICAL) {
                    dy = target.centerY() - bounds.centerY();
                    dx = 0f;
                } else if (gravity == Gravity.CENTER_HORIZONTAL) {
                    dx = target.centerX() - bounds.centerX();
                    dy = 0f;
                }
                Matrix matrix = tempMatrix;
                matrix.set(sticker.matrix);
                matrix.postTranslate(dx, dy);
                // setMatrix is called directly here, so applyMatrix's re-sort of the order list
                // does not happen.
                sticker.setMatrix(matrix, true);
            }
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    public void setSelectStickerHintTextColor(int color) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3) {
                TextSticker3 textSticker = (TextSticker3) sticker;
                textSticker.placeholderColor = color;
                textSticker.applyStyle();
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    public void setSelectStickerLetterSpacing(float spacing) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setLetterSpacing(spacing, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    /**
     * The value is multiplied by the cell size and passed to setLineSpacingMultiplier.
     */
    public void setSelectStickerLineSpacingExtra(float extra) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setLineSpacingMultiplier(getStickerScale() * extra)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    /**
     * setLineSpacing5 also receives each sticker's current multiplier.
     */
    public void setSelectStickerLineSpacingMultiplier(float multiplier) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3) {
                TextSticker3 textSticker = (TextSticker3) sticker;
                if (textSticker.setLineSpacing5(multiplier, textSticker.lineSpacingMultiplier, true)) {
                    list.add(sticker);
                }
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    public void setSelectStickerSkewXText(boolean skew) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setSkew(skew, true, false)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    public void setSelectStickerTextColor(int color) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3) {
                TextSticker3 textSticker = (TextSticker3) sticker;
                textSticker.color = color;
                textSticker.applyStyle();
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    public void setSelectStickerTextRotation(boolean rotation) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setTextRotation(rotation, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    /**
     * Sizes are multiplied by the cell size before they reach the sticker.
     */
    public void setSelectStickerTextSize(float size) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setTextSize(getStickerScale() * size, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    public void setSelectStickerUnderlineText(boolean underline) {
        LinkedList<BaseSticker> list = new LinkedList<>();
        for (BaseSticker sticker : selectedStickers) {
            if (sticker instanceof TextSticker3 && ((TextSticker3) sticker).setUnderline(underline, true)) {
                list.add(sticker);
            }
        }
        if (!list.isEmpty()) {
            pushCache(new StickerPanelCache(0, list));
            invalidate();
        }
    }

    /**
     * Stroke width is in grid units and multiplied by the cell size.
     */
    public void setShapeStickerLineWidth(float width) {
        if (selectedSticker instanceof ShapeSticker && ((ShapeSticker) selectedSticker).setStrokeWidth(getStickerScale() * width, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setShapeStickerType(int type) {
        if (selectedSticker instanceof ShapeSticker && ((ShapeSticker) selectedSticker).setShapeType(type, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setShowOutSize(boolean showOutSize) {
        this.showOutSize = showOutSize;
    }

    public void setShowScale(boolean showScale) {
        this.showScale = showScale;
    }

    /**
     * The single-sticker text setters below act only on a held TextSticker3 and add an undo entry
     * when the sticker reports a change.
     */
    public void setStickerAlignment(Layout.Alignment alignment) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setAlignment4(alignment, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setStickerBoldText(boolean bold) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setBold(bold, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * A later icon with the same iconType replaces the earlier one, because SparseArray.append
     * falls back to put for keys it already holds.
     */
    public void setStickerIcons(IconSticker... icons) {
        if (icons != null) {
            for (IconSticker icon : icons) {
                defaultIcons.append(icon.iconType, icon);
            }
        }
    }

    public void setStickerLetterSpacing(float spacing) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setLetterSpacing(spacing, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setStickerLineSpacingExtra(float extra) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setLineSpacingMultiplier(getStickerScale() * extra)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * The current multiplier is passed back in alongside the new one.
     */
    public void setStickerLineSpacingMultiplier(float multiplier) {
        if (selectedSticker instanceof TextSticker3) {
            TextSticker3 textSticker = (TextSticker3) selectedSticker;
            if (textSticker.setLineSpacing5(multiplier, textSticker.lineSpacingMultiplier, true)) {
                pushCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        }
    }

    public void setStickerOrientation(int orientation) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setOrientation(orientation, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * Leaving multi-select with a selection clears it; entering multi-select keeps the current
     * selection.
     */
    public void setStickerSelectType(int type) {
        if (type != selectType) {
            if (!selectedStickers.isEmpty() && selectType == 2) {
                selectedStickers.clear();
                invalidate();
            }
            selectType = type;
        }
    }

    /**
     * Sets columns and rows to the same value, giving a square grid, and lays it out unless a
     * layout is pending.
     */
    public void setStickerSize(int size) {
        StickerAutoHeightCrop crop = stickerCrop;
        crop.columns = size;
        crop.rows = size;
        if (!crop.needsLayout) {
            crop.layoutCells();
        }
    }

    public void setStickerSkewXText(boolean skew) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setSkew(skew, true, false)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * Used by later addSticker calls and drop snaps; stickers already placed are not moved.
     */
    public void setStickerSpace(int space) {
        stickerSpace = space;
    }

    public void setStickerText(String text) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setText(text, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    public void setStickerTextSize(float size) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setTextSize(getStickerScale() * size, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * The panel is redrawn whether or not the throttled setter accepted the text.
     */
    public void setStickerTextUseCacheByDuration(String text) {
        if (selectedSticker instanceof TextSticker3) {
            if (((TextSticker3) selectedSticker).setTextThrottled(text)) {
                pushCache(new StickerPanelCache(0, selectedSticker));
            }
            invalidate();
            return;
        }
        invalidate();
    }

    public void setStickerUnderlineText(boolean underline) {
        if (selectedSticker instanceof TextSticker3 && ((TextSticker3) selectedSticker).setUnderline(underline, true)) {
            pushCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * Writes to the table's last selected row and column.
     */
    public void setTableTextUseCacheByDuration(String text) {
        if (selectedSticker instanceof TableSticker) {
            int row = ((TableSticker) selectedSticker).getLastSelectedRow();
            int column = ((TableSticker) selectedSticker).getLastSelectedCol();
            if (selectedSticker instanceof TableSticker) {
                if (((TableSticker) selectedSticker).setCellText(row, column, text)) {
                    pushCache(new StickerPanelCache(0, selectedSticker));
                    invalidate();
                    return;
                }
                invalidate();
            }
        }
    }

    /**
     * Sticker dragging is handled only inside onTouchEvent.
     */
    @Override
    public final boolean onDragSticker(float x, float y) {
        return false;
    }

    /**
     * Every touch is taken from the child views; onTouchEvent forwards them only while no sticker
     * is held.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

}
