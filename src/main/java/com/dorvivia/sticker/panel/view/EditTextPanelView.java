/*
 * A multi-line text editor that doubles as a sticker canvas. The AppCompatEditText superclass lays
 * out the panel's own text, and a list of stickers is drawn over it under a shared canvasMatrix;
 * those stickers can be selected, moved, scaled, rotated and styled. A touch first tries the
 * control icons of the selected sticker, then the topmost sticker under the finger, and drags and
 * pinches turn into temporary matrices that applyStickerMatrix applies. Most edits end in
 * refreshHeight: unless fixHeight is set, it grows the panel to fit both the text and the last
 * entry of stickerLayers; with fixHeight, overflowing text is trimmed instead. Edits are pushed as
 * StickerPanelCache entries onto undoStack, and undo and redo move entries between undoStack and
 * redoStack and replay them through applyCache.
 */
package com.dorvivia.sticker.panel.view;

import app.device.TaskRunnable;
import app.dispatch2.CompatApi;
import app.dispatch2.DispatchTask;
import app.dispatch2.PanelComparator;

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

import app.editor.EditorCallback;
import listener.OnCacheChangeListener;
import listener.OnStickerClickListener;
import listener.OnStickerDoubleClickListener;
import listener.OnStickerLongClickListener;
import listener.OnStickerOutSideTouchListener;
import listener.OnTableStickerMergeListener;
import listener.PanelSizeChangeListener;
import listener.SelectionCallback;
import app.touch.StickerController;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.pelvelix.newprint.R;
import com.dorvivia.sticker.panel.bean.BitmapStickerIconCheck;
import com.dorvivia.sticker.panel.bean.PanelData;
import com.dorvivia.sticker.panel.bean.StickerData;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.bean.cache.TableCache;
import com.dorvivia.sticker.panel.bean.cache.TextStickerCache;
import com.dorvivia.sticker.panel.bean.cache.DateStickerCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The StickerController overrides below are the operations a held control icon can drive, since
 * pressedIcon's touch callbacks are handed this view; each works on selectedSticker and does
 * nothing when no sticker is selected.
 */
public class EditTextPanelView extends AppCompatEditText implements StickerController {

    /**
     * Values of touchMode. NONE holds between gestures and DRAG is set by every ACTION_DOWN. ZOOM
     * is entered once that finger has moved more than 10 px with a sticker selected, and despite
     * its name it translates the sticker. EDIT is set while a second pointer is down, and ICON
     * while a control icon is held. panelZoomMode reuses MODE_NONE to mean that two-finger panel
     * zoom is off.
     */
    public static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_EDIT = 3;
    private static final int MODE_ICON = -1;
    /**
     * Main-thread handler used for the delayed single-tap task and for the deferred TaskRunnable
     * work in setStickers and dispatchEditorCallback.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Undo history: recordCache appends at the end and undo takes from the end. Each entry holds
     * an action code (0 state change, 1 add, 2 remove, as applyCache reads them) plus the stickers
     * it concerns.
     */
    public final LinkedList<StickerPanelCache> undoStack = new LinkedList<>();
    /**
     * Entries taken off undoStack by undo; redo takes the last one and records it back onto
     * undoStack.
     */
    public final LinkedList<StickerPanelCache> redoStack = new LinkedList<>();
    /**
     * Draw and hit-test order. onDraw paints front to back, so later entries cover earlier ones,
     * and the touch hit test scans from the end. Selecting a sticker moves it to the end so it is
     * both drawn on top and hit first.
     */
    public final LinkedList<BaseSticker> stickers = new LinkedList<>();
    /**
     * The same stickers as the stickers list, kept sorted by PanelComparator(1) after each matrix
     * change. computeHeight and addSticker take its last element as the reference sticker, so this
     * order decides whose bottom sets the panel height and where a new sticker goes.
     */
    public final LinkedList<BaseSticker> stickerLayers = new LinkedList<>();
    /**
     * Default control icons keyed by iconType; drawIcon copies one into a sticker the first time
     * that sticker needs that icon type.
     */
    public final SparseArray<IconSticker> stickerIcons = new SparseArray<>();
    /**
     * Panel transform shared by the text and all stickers. setCanvasMatrix also passes it to each
     * sticker as its base matrix, and touch deltas are divided by its scale so that a sticker
     * follows the finger while the panel is zoomed.
     */
    public final Matrix canvasMatrix = new Matrix();
    /**
     * Scratch matrix reused by most transform methods: each one loads it with set(...), modifies
     * it and hands it on within the same call, so its content carries no meaning between calls.
     */
    public final Matrix tempMatrix = new Matrix();
    /**
     * The sticker that edits, icons and the styling setters act on. It is null when the last touch
     * landed on empty panel area, and then the setters act on the panel's own text.
     */
    public BaseSticker selectedSticker;
    /**
     * Icon whose touch callbacks receive ACTION_MOVE and ACTION_UP while touchMode is MODE_ICON.
     */
    public IconSticker pressedIcon;
    public int touchMode = MODE_NONE;
    public int panelZoomMode = MODE_NONE;
    /**
     * When true, scaling pivots on the sticker's center; otherwise it pivots on its first corner
     * point, or TextSticker3 uses moveBy instead of scaleFromDrag.
     */
    public boolean stickerScaleFromCenter = false;
    /**
     * Two-finger pinch only scales DrawableSticker and ItemsDrawableSticker, and only when this
     * flag is set.
     */
    public boolean enableStickerPinchZoom = false;
    public boolean pinchZooming = false;
    public final PointF pinchCenter = new PointF();
    public SelectionCallback stickerCheckListener;
    public OnStickerClickListener stickerClickListener;
    public OnStickerDoubleClickListener stickerDoubleClickListener;
    public PanelSizeChangeListener panelSizeListener;
    public OnTableStickerMergeListener tableMergeListener;
    /**
     * Height reported by onMeasure. computeHeight sets it through onMeasure and refreshHeight, and
     * setHeight sets it directly.
     */
    public int panelHeight = 0;
    /**
     * Taken from the first measure spec whose size is positive and never changed afterwards, so
     * later width specs are ignored.
     */
    public int panelWidth;
    /**
     * Start at -1 so the first onMeasure always counts as a size change and notifies
     * panelSizeListener if one is set.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;
    /**
     * When set, the panel does not grow with its content: overflowing text is cut in
     * onTextChanged, dragged stickers are kept inside the view, and new stickers are shrunk to
     * fit.
     */
    public boolean fixHeight = false;
    /**
     * Vertical gap in pixels that addSticker leaves between a new sticker and the current last
     * layer when fixHeight is off.
     */
    public int stickerSpace = 0;
    /**
     * Gates recordCache, undo and redo; setCache also copies it into each sticker's enabled flag.
     */
    public boolean cacheEnabled = true;
    public boolean showBorder = true;
    public boolean clipSticker = false;
    public boolean showIcons = true;
    public boolean enableTouch = true;
    public final Paint borderPaint = new Paint();
    /**
     * Finger distance taken at ACTION_POINTER_DOWN. A sticker pinch moves it to the latest
     * accepted distance so that each step scales relative to the previous one, while panel zoom
     * keeps it fixed and scales downMatrix absolutely. ACTION_POINTER_UP resets it to 0.
     */
    public float pinchStartDistance = 1f;
    public final PointF pinchStartCenter = new PointF();
    /**
     * Own copy of the last ACTION_DOWN, made with MotionEvent.obtain because the framework may
     * reuse the event it passes in; every drag delta is measured from it.
     */
    public MotionEvent lastDownEvent;
    /**
     * canvasMatrix as it was at ACTION_DOWN, the fixed base for panel pinch zoom.
     */
    public final Matrix downMatrix = new Matrix();
    /**
     * Matrix of the selected sticker at selection time. Each drag step applies the total finger
     * offset to it, so moves replace one another instead of adding up. onStickerAction also saves
     * it as the pre-gesture state.
     */
    public final Matrix startMatrix = new Matrix();
    /**
     * Taps counted for double-click detection. A down that comes more than 1000 ms after the
     * previous down resets the count to 0.
     */
    public int doubleTapCount = 0;
    public long lastTapTime = 0L;
    public OnCacheChangeListener cacheListener;
    public String typefacePath;
    public int typefaceId;
    /**
     * Single-tap task, posted 500 ms after a first tap and removed when a second tap or a
     * selection change comes first.
     */
    public final DispatchTask doubleTapRunnable = new DispatchTask(this, 2);
    /**
     * Zero when no attributes were given; getDefaultStickerTextSize then falls back to the current
     * text size.
     */
    public float defaultStickerTextSize;

    public EditTextPanelView(@NonNull Context context) {
        this(context, null);
    }

    public EditTextPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * All three constructors end here; the shorter ones pass null attributes and the platform
     * editTextStyle.
     */
    public EditTextPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Missing attributes and null attributes give the same border: red and 1 px wide. The
        // other flags keep their field initializers when attrs is null.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextPanelView);
            int color = a.getColor(R.styleable.EditTextPanelView_stickerBorderColor, Color.RED);
            int strokeSize = a.getDimensionPixelSize(R.styleable.EditTextPanelView_stickerBorderSize, 1);
            showBorder = a.getBoolean(R.styleable.EditTextPanelView_showStickerBorder, true);
            defaultStickerTextSize = a.getDimension(R.styleable.EditTextPanelView_stickerDefaultTextSize, getTextSize());
            enableTouch = a.getBoolean(R.styleable.EditTextPanelView_enableTouchStickers, true);
            showIcons = a.getBoolean(R.styleable.EditTextPanelView_showStickerIcons, true);
            clipSticker = a.getBoolean(R.styleable.EditTextPanelView_stickerClip, false);
            stickerSpace = a.getDimensionPixelSize(R.styleable.EditTextPanelView_stickerSpace, 0);
            a.recycle();
            borderPaint.setStrokeWidth(strokeSize);
            borderPaint.setColor(color);
        } else {
            borderPaint.setStrokeWidth(1f);
            borderPaint.setColor(Color.RED);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read before super.onMeasure, which creates the text layout on the first pass, so true
        // means this is the first measurement.
        boolean emptyLayout = getLayout() == null;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (panelWidth <= 0) {
            panelWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Height is only computed here on the pass that creates the layout. Later changes reach
        // panelHeight through refreshHeight or setHeight, and the requestLayout they call brings
        // the new value to setMeasuredDimension.
        if (emptyLayout) {
            panelHeight = computeHeight();
        }
        // Overrides whatever super.onMeasure measured; super still has to run so the EditText
        // builds its layout.
        setMeasuredDimension(panelWidth, panelHeight);
        // The listener receives only the height, and is called only when width or height differ
        // from the last reported pair.
        if (panelWidth != lastWidth || panelHeight != lastHeight) {
            lastWidth = panelWidth;
            lastHeight = panelHeight;
            if (panelSizeListener != null) {
                panelSizeListener.onPanelSizeChanged(panelHeight);
            }
        }
    }

    /**
     * Without fixHeight: max(text layout height, rounded-up bottom of the last layer), plus
     * padding, then floored at getMinHeight. For example, layout 120, sticker bottom 200.3,
     * padding 8 and 8 give 201 + 16 = 217. With fixHeight the result never drops below panelHeight
     * and only rises to the height of a one-sample layout.
     */
    public final int computeHeight() {
        Layout l = getLayout();
        int height = panelHeight;
        if (!fixHeight) {
            height = l != null ? l.getHeight() : 0;
            BaseSticker b = stickerLayers.isEmpty() ? null : stickerLayers.getLast();
            // getStickerBottom uses the rotated corner points, so a tilted sticker counts with its
            // lowest corner.
            int stickerHeight = b != null ? (int) Math.ceil(getStickerBottom(b)) : 0;
            height = Math.max(height, stickerHeight);
            height += getPaddingTop();
            height += getPaddingBottom();
            return Math.max(height, getMinHeight());
        }
        // With fixHeight, a layout of a fixed sample string with the same paint, width and spacing
        // stands in for the text, so the minimum height stays the same however much text there is.
        // Here getMinHeight is applied before padding. For example, sample 40, min 30 and padding
        // 10 and 10 give 60, which is returned only if panelHeight is below 60.
        if (l != null && l.getLineCount() > 0) {
            Layout fakeLayout;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 on, the builder copies break strategy, hyphenation and justification
                // from this view; the older DynamicLayout constructor takes only paint, width,
                // alignment, spacing, padding and ellipsize.
                fakeLayout = CompatApi.applyDisplayText(CompatApi.obtainLayoutBuilder(getPaint(), l.getWidth()))
                        .setAlignment(l.getAlignment())
                        .setLineSpacing(l.getSpacingAdd(), l.getSpacingMultiplier())
                        .setIncludePad(getIncludeFontPadding())
                        .setUseLineSpacingFromFallbacks(isFallbackLineSpacing())
                        .setBreakStrategy(getBreakStrategy())
                        .setHyphenationFrequency(getHyphenationFrequency())
                        .setJustificationMode(getJustificationMode())
                        .setEllipsize(getEllipsize())
                        .setEllipsizedWidth(l.getEllipsizedWidth())
                        .build();
            } else {
                fakeLayout = new DynamicLayout("我\uD83D\uDC0E", "我\uD83D\uDC0E", l.getPaint(), l.getWidth(), l.getAlignment(), l.getSpacingMultiplier(), l.getSpacingAdd(), getIncludeFontPadding(), getEllipsize(), l.getEllipsizedWidth());
            }
            int ch = fakeLayout.getHeight();
            ch = Math.max(ch, getMinHeight());
            height = ch + getPaddingTop() + getPaddingBottom();
        }
        // If there is no layout or it has no lines, height is still panelHeight here, so
        // panelHeight is returned unchanged.
        if (panelHeight < height) {
            return height;
        } else {
            return panelHeight;
        }
    }

    /**
     * Stores the height as panelHeight instead of TextView's own height setting; the next
     * onMeasure reports it unless the text layout does not exist yet, in which case computeHeight
     * replaces it.
     */
    @Override
    public void setHeight(int pixels) {
        panelHeight = pixels;
        requestLayout();
    }

    /**
     * Corner points come back as x,y pairs, so indices 1, 3, 5 and 7 are the y values, and their
     * maximum is the lowest point on screen, even when the sticker is rotated.
     */
    public final float getStickerBottom(BaseSticker s) {
        float[] rect = new float[8];
        computeStickerPoints(s, rect);
        return Math.max(Math.max(rect[1], rect[3]), Math.max(rect[5], rect[7]));
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Layout layout = getLayout();
        // Space left for text inside the fixed panel height.
        int h = panelHeight - getPaddingTop() - getPaddingBottom();
        // A growing panel only needs its height refreshed; the trimming below applies only with
        // fixHeight.
        if (!fixHeight) {
            if (layout != null) {
                refreshHeight();
            }
            return;
        }
        // Nothing to trim when the text is empty, there is no layout yet, or the laid-out text
        // already fits into h.
        if (TextUtils.isEmpty(text) || layout == null || layout.getLineCount() <= 0 || layout.getHeight() <= h) {
            return;
        }
        int l = layout.getLineForVertical(h);
        int l1 = Math.max(0, l - 1);
        // l ends on the last line whose bottom still fits into the panel
        while (l1 < layout.getLineCount() && layout.getLineBottom(l1) <= h) {
            l = l1;
            ++l1;
        }
        // Text offset just past line l. The guard stops the trim when that offset is 0 or beyond
        // the text length.
        int end = layout.getLineEnd(l);
        if (end <= 0 || text == null || text.length() < end) {
            return;
        }
        CharSequence result = null;
        CharSequence ll = layout.getText();
        // Grows the kept prefix one character past end at a time and relays it out; it stops at
        // the first prefix that needs more than l + 1 lines and keeps the one before it. Once the
        // whole text is used up, the full text is kept.
        for (int i = 0; ; i++) {
            if (ll.length() <= i + end) {
                result = ll.subSequence(0, end + i);
                break;
            }
            CharSequence cs = ll.subSequence(0, end + i + 1);
            Layout l12;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                l12 = DynamicLayout.Builder.obtain(cs, getPaint(), layout.getWidth())
                        .setDisplayText(cs)
                        .setAlignment(layout.getAlignment())
                        .setLineSpacing(layout.getSpacingAdd(), layout.getSpacingMultiplier())
                        .setIncludePad(getIncludeFontPadding())
                        .setUseLineSpacingFromFallbacks(isFallbackLineSpacing())
                        .setBreakStrategy(getBreakStrategy())
                        .setHyphenationFrequency(getHyphenationFrequency())
                        .setJustificationMode(getJustificationMode())
                        .setEllipsize(getEllipsize())
                        .setEllipsizedWidth(layout.getEllipsizedWidth())
                        .build();
            } else {
                l12 = new DynamicLayout(cs, cs, layout.getPaint(), layout.getWidth(), layout.getAlignment(), layout.getSpacingMultiplier(), layout.getSpacingAdd(), getIncludeFontPadding(), getEllipsize(), layout.getEllipsizedWidth());
            }
            // More lines than l + 1 means the last added character would wrap onto a line that
            // does not fit.
            if (l12.getLineCount() > l + 1) {
                result = ll.subSequence(0, end + i);
                break;
            }
        }
        // Trailing newlines are dropped because each one opens another, empty line. A result that
        // is only newlines becomes the empty string.
        if (!TextUtils.isEmpty(result)) {
            while (TextUtils.equals(result.subSequence(result.length() - 1, result.length()), "\n")) {
                if (result.length() == 1) {
                    result = "";
                    break;
                }
                result = result.subSequence(0, result.length() - 1);
            }
        }
        // setText re-enters this method with the shorter text. The cursor returns to where it was,
        // clamped to the new length.
        if (!TextUtils.equals(result, text)) {
            int selectionEnd = getSelectionEnd();
            setText(result);
            setSelection(Math.min(result.length(), selectionEnd));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        if (clipSticker) {
            //剪贴可显示的区域
            canvas.clipRect(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom());
        }
        // canvasMatrix is the transform of both text and stickers within the view. It is joined
        // to the canvas matrix, not put in its place, because a canvas drawn in software already
        // carries the view's place in the window. The clip above is set first, so it stays in
        // unzoomed view coordinates.
        canvas.concat(canvasMatrix);
        super.onDraw(canvas);
        // Stickers are painted in list order after the text, so they cover it and later stickers
        // cover earlier ones; only the selected sticker gets a border and controls.
        for (BaseSticker i : stickers) {
            if (i != null) {
                i.draw(canvas);
                if (i == selectedSticker) {
                    float[] rect = new float[8];
                    computeStickerPoints(i, rect);
                    float x0 = rect[0];
                    float y0 = rect[1];
                    float x1 = rect[2];
                    float y1 = rect[3];
                    float x2 = rect[4];
                    float y2 = rect[5];
                    float x3 = rect[6];
                    float y3 = rect[7];
                    // Corners 0 and 3, and 1 and 2, are diagonal pairs, so the outline runs 0, 1,
                    // 3, 2.
                    if (showBorder) {
                        Path path = new Path();
                        path.moveTo(x0, y0);
                        path.lineTo(x1, y1);
                        path.lineTo(x3, y3);
                        path.lineTo(x2, y2);
                        path.close();
                        canvas.drawPath(path, borderPaint);
                    }

                    // Controls lean with the edge from corner 2 to corner 3. Side controls sit on
                    // edge midpoints (rotate on 0 to 2, delete on 0 to 1, copy on 1 to 3, flip on
                    // 2 to 3) and edit sits at the midpoint of the diagonal 0 to 3, which is the
                    // center.
                    if (showIcons) {
                        float rotate = (float) Math.toDegrees(Math.atan2(y3 - y2, x3 - x2));
                        // In normal mode only the icon of type 9 is shown, at corner 3; the
                        // per-control show flags apply to the other mode.
                        if (i.isNormalMode()) {
                            drawIcon(canvas, i, 9, x3, y3, rotate);
                        } else {
                            if (i.showTopControl) {
                                drawIcon(canvas, i, 0, x0, y0, rotate);
                            }
                            if (i.showRightControl) {
                                drawIcon(canvas, i, 1, x1, y1, rotate);
                            }
                            if (i.showLeftControl) {
                                drawIcon(canvas, i, 3, x2, y2, rotate);
                            }
                            if (i.showBottomControl) {
                                drawIcon(canvas, i, 2, x3, y3, rotate);
                            }
                            if (i.showRotateControl) {
                                drawIcon(canvas, i, 7, (x0 + x2) / 2, (y0 + y2) / 2, rotate);
                            }
                            if (i.showDeleteControl) {
                                drawIcon(canvas, i, 4, (x0 + x1) / 2, (y0 + y1) / 2, rotate);
                            }
                            if (i.showCopyControl) {
                                drawIcon(canvas, i, 5, (x1 + x3) / 2, (y1 + y3) / 2, rotate);
                            }
                            if (i.showFlipControl) {
                                drawIcon(canvas, i, 6, (x2 + x3) / 2, (y2 + y3) / 2, rotate);
                            }
                            if (i.showEditControl) {
                                drawIcon(canvas, i, 8, (x0 + x3) / 2, (y0 + y3) / 2, rotate);
                            }
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Draws one control icon centered on (x, y). The icon's position and matrix are updated on
     * every draw, so the hit test in onTouchEvent sees where the icon was last drawn.
     */
    public final void drawIcon(Canvas canvas, BaseSticker sticker, int type, float x, float y, float rotate) {
        IconSticker icon = sticker.getElement(type);
        // The first time a sticker needs an icon type, a copy of the default icon is attached to
        // that sticker, so each sticker keeps its own icon state.
        if (icon == null) {
            IconSticker defaultIcon = stickerIcons.get(type);
            if (defaultIcon == null) {
                return;
            }
            icon = defaultIcon.copy();
            sticker.addElements(icon);
        }
        icon.touchX = x;
        icon.touchY = y;
        Matrix matrix = new Matrix();
        // Rotation is applied around the icon's own center only when iconVisible is set.
        if (icon.iconVisible) {
            matrix.postRotate(rotate, icon.width >> 1, icon.height >> 1);
        }
        // Moves the icon so that its center lands on the point; for example, a 48 by 48 icon at
        // (100, 200) is shifted to (76, 176). Halving uses an integer shift, so odd sizes round
        // down.
        matrix.postTranslate(x - (icon.width >> 1), y - (icon.height >> 1));
        icon.setMatrix(matrix, false);
        icon.draw(canvas);
    }

    /**
     * Selection is decided on ACTION_DOWN, movement is applied on ACTION_MOVE according to
     * touchMode, and clicks, double clicks and undo records are settled on ACTION_UP.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With touch off, every event is consumed, so neither the stickers nor the text editor
        // react.
        if (!enableTouch) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DRAG is provisional: a tap stays in DRAG, and moving more than 10 px switches to
                // ZOOM.
                touchMode = MODE_DRAG;
                lastDownEvent = MotionEvent.obtain(event);
                downMatrix.set(canvasMatrix);
                // The double-tap window is measured from one ACTION_DOWN to the next; whether a
                // tap counts as a click or a double click is decided on ACTION_UP.
                if (System.currentTimeMillis() - lastTapTime > 1000) {
                    doubleTapCount = 0;
                }
                lastTapTime = System.currentTimeMillis();

                boolean trigger = false;
                BitmapStickerIconCheck check = null;
                IconSticker icon = null;
                BaseSticker sticker = null;
                float x = event.getX();
                float y = event.getY();
                // Control icons are tested only on the selected sticker, for types 0 to 8 in
                // order, using the sticker's own icon or else the default. The first whose circle
                // contains the touch wins.
                if (selectedSticker != null) {
                    for (int i = 0; i <= 8; i++) {
                        icon = null;
                        if (selectedSticker.getControlVisible(i)) {
                            icon = selectedSticker.getElement(i);
                            if (icon == null) {
                                icon = stickerIcons.get(i);
                            }
                        }
                        if (icon != null) {
                            float[] points = new float[2];
                            PointF p = icon.getCenter();
                            float[] cp = new float[]{p.x, p.y};
                            canvasMatrix.mapPoints(points, cp);
                            float[] rect = new float[8];
                            icon.getCornerPoints(rect, false);
                            icon.mapPoints(rect, rect);
                            float x1 = points[0] - x;
                            float y1 = points[1] - y;
                            // The icon radius is scaled by the panel zoom, and squared distances
                            // are compared. For example, radius 20 at zoom 1.5 accepts touches up
                            // to 30 px from the mapped center, that is a squared distance of at
                            // most 900.
                            double distance = Math.pow(icon.iconRadius * getMatrixScaleX(), 2);
                            if (x1 * x1 + y1 * y1 <= distance) {
                                check = new BitmapStickerIconCheck(selectedSticker, icon);
                                break;
                            }
                        }
                    }
                }
                if (check != null) {
                    icon = check.getIcon();
                    sticker = check.getSticker();
                }
                // No icon was hit, so the topmost sticker whose area contains the point is
                // selected; if there is none, the selection becomes null.
                if (icon == null || sticker == null) {
                    pressedIcon = null;
                    //判断是否点中其中一个sticker；
                    float x1 = event.getX();
                    float y1 = event.getY();
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        BaseSticker sticker1 = stickers.get(i);
                        if (sticker1.containsPoint(new float[]{x1, y1})) {
                            sticker = sticker1;
                            break;
                        }
                    }
                    // The selection changes whenever the new sticker differs from the old one,
                    // including a change to or from null.
                    if (selectedSticker != sticker) {
                        trigger = true;
                    }
                    // The sticker losing selection, if it is a table, drops its cell selection and
                    // touched cell.
                    if (selectedSticker != null && (selectedSticker instanceof TableSticker)) {
                        if (selectedSticker != sticker) {
                            ((TableSticker) selectedSticker).clearSelection();
                            ((TableSticker) selectedSticker).touchedCell.set(-1, -1);
                        }
                    }
                    if (selectedSticker != sticker && sticker instanceof TableSticker) {
                        ((TableSticker) sticker).setListener(tableMergeListener);
                    }
                    // The old sticker is reported as unchecked before the new one is reported as
                    // checked, and a pending single tap is cancelled so that two taps on different
                    // stickers never make a double click.
                    if (trigger) {
                        if (selectedSticker != null && stickerCheckListener != null) {
                            stickerCheckListener.onStickerChecked(selectedSticker, false);
                        }
                        if (sticker != null && stickerCheckListener != null) {
                            stickerCheckListener.onStickerChecked(sticker, true);
                        }
                        doubleTapCount = 0;
                        mainHandler.removeCallbacks(doubleTapRunnable);
                    }
                    // Tapping empty space leaves selectedSticker null, and the event then falls
                    // through to the EditText at the end of this method.
                    selectedSticker = sticker;
                    // Moved to the end of the stickers list so it is drawn on top and hit first;
                    // startMatrix captures its matrix as the base for the drag.
                    if (selectedSticker != null) {
                        stickers.remove(selectedSticker);
                        stickers.addLast(selectedSticker);
                        startMatrix.set(selectedSticker.matrix);
                    }
                } else {
                    // An icon hit always repaints, and MODE_ICON hands the following moves and the
                    // up event to that icon.
                    trigger = true;
                    if (selectedSticker != null && selectedSticker instanceof TableSticker) {
                        if (selectedSticker != sticker) {
                            ((TableSticker) selectedSticker).clearSelection();
                            ((TableSticker) selectedSticker).touchedCell.set(-1, -1);
                        }
                    }
                    if (selectedSticker != sticker && sticker instanceof TableSticker) {
                        ((TableSticker) sticker).setListener(tableMergeListener);
                    }
                    pressedIcon = icon;
                    selectedSticker = sticker;
                    touchMode = MODE_ICON;
                    stickers.remove(selectedSticker);
                    stickers.addLast(selectedSticker);
                    startMatrix.set(selectedSticker.matrix);
                    pressedIcon.onTouchDown(this, pressedIcon, event);
                }
                if (trigger) {
                    invalidate();
                }
                // With a sticker selected, parents are kept from taking over the gesture, and the
                // text loses focus so that typing does not go on underneath.
                if (selectedSticker != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    clearFocus();
                }
                break;
            // ACTION_CANCEL is finished exactly like ACTION_UP.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sticker = selectedSticker;
                switch (touchMode) {
                    case MODE_NONE:
                        break;
                    case MODE_DRAG:
                        // A tap that came inside the double-tap window makes a double click; on a
                        // table it needs touchedSame, and it switches the table to single
                        // selection first. Otherwise the tap is counted as the first of a possible
                        // pair.
                        if (sticker != null) {
                            //双击
                            if (stickerDoubleClickListener != null && doubleTapCount > 0) {
                                if (sticker instanceof TableSticker) {
                                    if (((TableSticker) sticker).touchedSame) {
                                        doubleTapCount = 0;
                                        mainHandler.removeCallbacks(doubleTapRunnable);
                                        ((TableSticker) selectedSticker).setSingleSelect(true);
                                        stickerDoubleClickListener.onStickerDoubleClick(selectedSticker);
                                    }
                                } else {
                                    doubleTapCount = 0;
                                    mainHandler.removeCallbacks(doubleTapRunnable);
                                    stickerDoubleClickListener.onStickerDoubleClick(selectedSticker);
                                }
                            } else {
                                // The count is set to 1 even without a click listener, so a second
                                // tap can still produce a double click.
                                if (stickerClickListener != null) {
                                    //500ms后处理单击时间，这里首先记录一次单击
                                    mainHandler.postDelayed(doubleTapRunnable, 500);
                                }
                                doubleTapCount = 1;
                            }
                        }
                        break;
                    case MODE_ZOOM:
                        break;
                    // touchMode is still EDIT here only when the gesture ends without a prior
                    // ACTION_POINTER_UP, since that event already resets touchMode to NONE.
                    case MODE_EDIT:
                        //记录手势从缩放模式切换时的状态;
                        if (pinchZooming && sticker != null) {
                            recordCache(new StickerPanelCache(0, sticker));
                        }
                        pinchZooming = false;
                        break;
                    case MODE_ICON:
                        if (pressedIcon != null) {
                            pressedIcon.onTouchUp(this, pressedIcon, event);
                        }
                        break;
                }
                // Every gesture end returns to NONE and releases the parent's intercept block.
                touchMode = MODE_NONE;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            // A second finger always switches to EDIT, which ends any drag in progress. The center
            // of the first two pointers is kept as the panel zoom pivot.
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = MODE_EDIT;
                pinchStartDistance = getPointerDistance(event);
                PointF startcenter = new PointF();
                if (event.getPointerCount() < 2) {
                    startcenter.set(0, 0);
                } else {
                    float x3 = event.getX(0);
                    float x4 = event.getX(1);
                    float cx = (x3 + x4) / 2;

                    float y3 = event.getY(0);
                    float y4 = event.getY(1);
                    float cy = (y3 + y4) / 2;
                    startcenter.set(cx, cy);
                }
                pinchStartCenter.set(startcenter);
                sticker = selectedSticker;
                // Only drawable-based stickers take part in a sticker pinch; for all others a
                // two-finger gesture can at most zoom the panel.
                if (!enableStickerPinchZoom || sticker == null) {
                    pinchZooming = false;
                } else if (sticker instanceof DrawableSticker || sticker instanceof ItemsDrawableSticker) {
                    pinchZooming = true;
                } else {
                    pinchZooming = false;
                }
                // The pivot is fixed at the sticker center as it was when the pinch began.
                if (pinchZooming) {
                    startMatrix.set(sticker.matrix);
                    PointF center = selectedSticker.getCenter();
                    pinchCenter.set(center.x, center.y);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                clearFocus();
                break;
            // The pointer count still includes the finger being lifted, so a count of 2 means one
            // finger remains, and the pinch is recorded and ended then. touchMode becomes NONE, so
            // the remaining finger does nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                if (pinchZooming) {
                    BaseSticker s = selectedSticker;
                    if (s != null) {
                        startMatrix.set(s.matrix);
                        //缩放结束抬上最后一根手指立即记录状态
                        if (event.getPointerCount() == 2) {
                            recordCache(new StickerPanelCache(0, selectedSticker));
                            pinchZooming = false;
                        }
                    }
                }
                touchMode = MODE_NONE;
                pinchStartDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedSticker != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                switch (touchMode) {
                    case MODE_NONE:
                        break;
                    case MODE_DRAG:
                        // Deltas are divided by the panel zoom to get sticker units; for example,
                        // 30 px at zoom 2 moves the sticker 15 units. The first move beyond the 10
                        // px slop also applies that offset at once.
                        if (Math.abs(event.getX() - lastDownEvent.getX()) > 10 || Math.abs(event.getY() - lastDownEvent.getY()) > 10) {
                            if (selectedSticker != null) {
                                touchMode = MODE_ZOOM;
                                tempMatrix.set(startMatrix);
                                tempMatrix.postTranslate((event.getX() - lastDownEvent.getX()) / getMatrixScaleX(), (event.getY() - lastDownEvent.getY()) / getMatrixScaleY());
                                applyStickerMatrix(selectedSticker, tempMatrix);
                            }
                        }
                        break;
                    case MODE_ZOOM:
                        // Each move rebuilds the matrix from startMatrix plus the total offset
                        // since ACTION_DOWN, so rounding errors do not build up.
                        if (Math.abs(event.getX() - lastDownEvent.getX()) > 0 || Math.abs(event.getY() - lastDownEvent.getY()) > 0) {
                            tempMatrix.set(startMatrix);
                            tempMatrix.postTranslate((event.getX() - lastDownEvent.getX()) / getMatrixScaleX(), (event.getY() - lastDownEvent.getY()) / getMatrixScaleY());
                            // With fixHeight, the sticker's mapped bounds are pushed back inside
                            // the view, measured once before the shifts. For example, with width
                            // 300 and bounds from 10 to 320, the sticker shifts by -20.
                            if (fixHeight) {
                                RectF rectF = new RectF();
                                tempMatrix.mapRect(rectF, selectedSticker.getBoundsRect());
                                if (rectF.right > getWidth()) {
                                    tempMatrix.postTranslate(getWidth() - rectF.right, 0);
                                }
                                if (rectF.left < 0) {
                                    tempMatrix.postTranslate(-rectF.left, 0);
                                }
                                if (rectF.bottom > getHeight()) {
                                    tempMatrix.postTranslate(0, getHeight() - rectF.bottom);
                                }
                                if (rectF.top < 0) {
                                    tempMatrix.postTranslate(0, -rectF.top);
                                }
                            }
                            applyStickerMatrix(selectedSticker, tempMatrix);
                        }
                        break;
                    case MODE_EDIT:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // A sticker pinch is incremental: the ratio to the last accepted distance
                        // scales the current matrix. For example, 100 to 120 applies 1.2 and 120
                        // becomes the new baseline. Distances of 10 px or less are ignored.
                        if (pinchZooming && selectedSticker != null) {

                            float distance = getPointerDistance(event);
                            if (distance > 10f && pinchStartDistance > 10f) {
                                float scale = distance / pinchStartDistance;
                                tempMatrix.set(selectedSticker.matrix);
                                tempMatrix.postScale(scale, scale, pinchCenter.x, pinchCenter.y);

                                BaseSticker sticker1 = selectedSticker;
                                // The step is dropped, and the baseline kept, when the sticker is
                                // locked or would become narrower than its minimum size.
                                if (!isStickerLocked(sticker1) && sticker1.getScale(tempMatrix) * sticker1.getWidth() >= sticker1.getMinSize()) {
                                    //只有在调整之后的贴纸大小有效的情况下才去设置matrix
                                    applyStickerMatrix(selectedSticker, tempMatrix);
                                    pinchStartDistance = distance;
                                }
                            }
                        } else if (panelZoomMode != MODE_NONE) {
                            // Panel zoom is absolute: downMatrix is scaled by the ratio to the
                            // starting distance around the starting center. For example, 100 to
                            // 150 gives 1.5 times the zoom at ACTION_DOWN.
                            float distance = getPointerDistance(event);
                            float scale = distance / pinchStartDistance;
                            tempMatrix.set(downMatrix);
                            tempMatrix.postScale(scale, scale, pinchStartCenter.x, pinchStartCenter.y);
                            setCanvasMatrix(tempMatrix);
                        }
                        break;
                    // Without a pressed icon there is nothing to drive, so the gesture drops to
                    // NONE.
                    case MODE_ICON:
                        if (pressedIcon != null) {
                            pressedIcon.onTouchMove(this, pressedIcon, event);
                        } else {
                            touchMode = MODE_NONE;
                        }
                        break;
                }
                break;
        }
        // The EditText only sees events while no sticker is selected, so a selected sticker blocks
        // cursor placement; a table sticker also receives the event for its cell selection.
        if (selectedSticker == null) {
            return super.onTouchEvent(event);
        } else if (selectedSticker instanceof TableSticker) {
            ((TableSticker) selectedSticker).onTouchEvent(event);
            return true;
        }
        return true;
    }

    public void setEnableTouch(boolean enable) {
        this.enableTouch = enable;
    }

    /**
     * Euclidean distance between pointers 0 and 1, or 0 with a single pointer; for example, 3 px
     * apart in x and 4 px in y gives 5.
     */
    public final float getPointerDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0.0f;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        double x2 = x0 - x1;
        double y2 = y0 - y1;
        return (float) Math.sqrt(y2 * y2 + x2 * x2);
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        stickerClickListener = listener;
    }

    public void setOnStickerCheckListener(final SelectionCallback listener) {
        stickerCheckListener = listener;
    }

    public void setOnStickerOutSideTouchListener(OnStickerOutSideTouchListener l) {
    }

    public void setOnStickerDoubleClickListener(OnStickerDoubleClickListener l) {
        stickerDoubleClickListener = l;
    }

    public void setOnStickerLongClickListener(OnStickerLongClickListener l) {
    }

    @Override
    public BaseSticker getPointDownSticker() {
        return selectedSticker;
    }

    /**
     * Fills points with the four corners in x,y order, mapped through the sticker; a null sticker
     * yields all zeros, so the left, top and bottom helpers return 0 for it.
     */
    public final void computeStickerPoints(BaseSticker sticker, float[] points) {
        if (sticker == null) {
            Arrays.fill(points, 0);
            return;
        }
        float[] array = new float[8];
        sticker.getCornerPoints(array, false);
        sticker.mapPoints(points, array);
    }

    /**
     * Places a sticker, selects it, adds it to both lists and applies its placement; cache
     * controls whether an add entry (action 1) is recorded.
     */
    public final void addSticker(BaseSticker addition, boolean cache) {
        if (selectedSticker instanceof TableSticker) {
            ((TableSticker) selectedSticker).clearSelection();
            ((TableSticker) selectedSticker).touchedCell.set(-1, -1);
        }
        if (addition instanceof TableSticker) {
            ((TableSticker) addition).setListener(tableMergeListener);
        }
        clearFocus();
        selectedSticker = addition;
        tempMatrix.set(selectedSticker.matrix);
        BaseSticker lastSticker = stickerLayers.isEmpty() ? null : stickerLayers.getLast();
        // Without fixHeight, the sticker is centered horizontally in the content area and placed
        // stickerSpace below the last layer. For example, width 400, padding 16 and 16 and sticker
        // width 100 give x = (368 - 100) / 2 + 16 = 150; with the last bottom at 200, a gap of 10
        // and the sticker's top at 0, y = 210.
        if (!fixHeight) {
            // With no layers yet, the offset just lifts the sticker's top to 0; the Math.max below
            // then keeps it at least at the top padding.
            float offsetY = lastSticker != null ? (getStickerBottom(lastSticker) + stickerSpace - getStickerTop(addition)) : -getStickerTop(addition);
            tempMatrix.postTranslate(-getStickerLeft(addition), 0);
            tempMatrix.postTranslate((getWidth() - getPaddingStart() - getPaddingEnd() - addition.getMappedBounds().width()) / 2 + getPaddingStart(), Math.max(getPaddingTop(), offsetY));
        } else {
            // With fixHeight, the sticker is only ever shrunk, about the origin, to fit the
            // content area, then moved toward the top-left padding corner. For example, content
            // 300 by 200 and sticker 600 by 100 give min(0.5, 2) = 0.5.
            RectF r = new RectF();
            tempMatrix.mapRect(r, selectedSticker.getBoundsRect());
            float scale = Math.min((getWidth() - getPaddingStart() - getPaddingEnd()) / r.width(), (getHeight() - getPaddingTop() - getPaddingBottom()) / r.height());
            if (scale < 1) {
                tempMatrix.postScale(scale, scale, 0, 0);
            }
            tempMatrix.postTranslate(getPaddingStart() - getStickerLeft(addition), getPaddingTop() - getStickerTop(addition));
        }
        // The sticker is in both lists before applyStickerMatrix, so the sort and the height
        // refresh include it. A locked sticker (mode 0) is skipped by applyStickerMatrix and keeps
        // its own matrix.
        stickerLayers.addLast(addition);
        stickers.addLast(addition);
        applyStickerMatrix(addition, tempMatrix);
        if (cache && cacheEnabled) {
            recordCache(new StickerPanelCache(1, addition));
        }
        if (stickerCheckListener != null) {
            stickerCheckListener.onStickerChecked(selectedSticker, true);
        }
    }

    /**
     * If an ItemsDrawableSticker is selected, its bitmap and items are replaced in place with no
     * undo record; otherwise a new sticker is added with an add record.
     */
    public final void addBitmapSticker(Bitmap bitmap, List items) {
        BaseSticker s = selectedSticker;
        if (s instanceof ItemsDrawableSticker) {
            ItemsDrawableSticker sticker = (ItemsDrawableSticker) s;
            sticker.drawable = new BitmapDrawable(getResources(), bitmap);
            int width = sticker.ensureWidth();
            int height = sticker.ensureHeight();
            sticker.bounds3.set(0, 0, width, height);
            ((ItemsDrawableSticker) selectedSticker).setItems(items);
            refreshHeight();
            return;
        }
        ItemsDrawableSticker sticker = new ItemsDrawableSticker(new BitmapDrawable(getResources(), bitmap));
        // The new sticker starts at half the view width; for example, a view 400 wide and a bitmap
        // 800 wide give a scale of 0.25.
        float scale = getWidth() / 2.0f / sticker.width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale, 0, 0);
        sticker.setMatrix(matrix, false);
        sticker.setItems(items);
        addSticker(sticker, true);
    }

    /**
     * The copy goes through addSticker like a new sticker, so it is placed below the last layer
     * rather than over the original, and one add entry is recorded for it here.
     */
    public final void copySelectedSticker() {
        BaseSticker copy;
        if (selectedSticker != null) {
            copy = selectedSticker.copy();
            tempMatrix.set(copy.matrix);
            copy.setMatrix(tempMatrix, false);
            addSticker(copy, false);
        } else {
            copy = null;
        }
        if (copy != null) {
            recordCache(new StickerPanelCache(1, copy));
        }
    }

    /**
     * Nudges the selected sticker by screen pixels converted to sticker units, and records a state
     * entry for each call. Unlike applyStickerMatrix, it neither resorts the layers nor refreshes
     * the height.
     */
    public final void moveSelectedSticker(float dx, float dy) {
        BaseSticker sticker = selectedSticker;
        if (sticker != null && !isStickerLocked(sticker)) {
            tempMatrix.set(selectedSticker.matrix);
            tempMatrix.postTranslate(dx / getMatrixScaleX(), dy / getMatrixScaleY());
            selectedSticker.setMatrix(tempMatrix, true);
            recordCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

    /**
     * Clears any table cell selection and repaints before the callback runs; the callback is
     * posted, so it runs after the current call returns.
     */
    public final void dispatchEditorCallback(EditorCallback callback) {
        if (selectedSticker instanceof TableSticker) {
            ((TableSticker) selectedSticker).clearSelection();
            ((TableSticker) selectedSticker).touchedCell.set(-1, -1);
        }
        invalidate();
        mainHandler.post(new TaskRunnable(14, this, callback));
    }

    /**
     * Leftmost x of the rotated corner points.
     */
    public final float getStickerLeft(BaseSticker sticker) {
        float[] rect = new float[8];
        computeStickerPoints(sticker, rect);
        return Math.min(Math.min(rect[0], rect[2]), Math.min(rect[4], rect[6]));
    }

    /**
     * Topmost y of the rotated corner points, used with getStickerBottom to place new stickers.
     */
    public final float getStickerTop(BaseSticker sticker) {
        float[] rect = new float[8];
        computeStickerPoints(sticker, rect);
        return Math.min(Math.min(rect[1], rect[3]), Math.min(rect[5], rect[7]));
    }

    @Override
    public final boolean onDragSticker(float byValueX, float byValueY) {
        BaseSticker sticker = selectedSticker;
        if (sticker != null && sticker instanceof TextSticker3 || sticker instanceof DateTextSticker) {
            // A locked sticker refuses the drag, and the caller gets false.
            if (isStickerLocked(sticker)) return false;
            if (selectedSticker.containsTouch(byValueX, byValueY)) {
                refreshHeight();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onRotateGesture(float currentX, float currentY, float oldX, float oldY) {
        BaseSticker sticker = selectedSticker;
        if (sticker != null) {
            PointF pointF = sticker.getCenter();
            float cX = pointF.x;
            float cY = pointF.y;
            // Difference of the finger's angle around the sticker center between the old and the
            // current point. atan2 is called with x first, so angles are measured from the y axis.
            double radians = Math.atan2(currentX - cX, currentY - cY) - Math.atan2(oldX - cX, oldY - cY);
            // Keeps the step within one half-turn; for example, from 170° to -170° gives -340°,
            // which becomes +20°.
            if (radians > Math.PI) {
                radians -= Math.PI * 2;
            } else if (radians < -Math.PI) {
                radians += Math.PI * 2;
            }
            // A zero step leaves the sticker alone and returns false; any other step goes through
            // rotateSticker, which records an undo entry.
            float rotate = (float) (radians * 180 / Math.PI);
            if (rotate != 0f) {
                rotateSticker(rotate);
                return true;
            }
        }
        return false;
    }

    /**
     * Rotates the selected sticker about its center, passing true to saveMatrixIfNeeded and
     * recording a state entry on every call.
     */
    public final void rotateSticker(float rotate) {
        BaseSticker sticker = selectedSticker;
        if (sticker != null) {
            Matrix currentMatrix = sticker.matrix;
            sticker.saveMatrixIfNeeded(currentMatrix, true);
            PointF pointF = sticker.getCenter();
            tempMatrix.set(currentMatrix);
            tempMatrix.postRotate(rotate, pointF.x, pointF.y);
            applyStickerMatrix(sticker, tempMatrix);
            recordCache(new StickerPanelCache(0, selectedSticker));
        }
    }

    /**
     * Same rotation as rotateSticker, but passes false to saveMatrixIfNeeded and records no panel
     * entry.
     */
    @Override
    public final void rotateSelectedSticker(float rotate) {
        BaseSticker sticker = selectedSticker;
        if (sticker != null) {
            Matrix currentMatrix = sticker.matrix;
            sticker.saveMatrixIfNeeded(currentMatrix, false);
            PointF pointF = sticker.getCenter();
            tempMatrix.set(currentMatrix);
            tempMatrix.postRotate(rotate, pointF.x, pointF.y);
            applyStickerMatrix(sticker, tempMatrix);
        }
    }

    /**
     * Removes the sticker from both lists and records a remove entry (action 2) that undo can
     * bring back. The selection is cleared without notifying stickerCheckListener.
     */
    @Override
    public final void removeCurrentSticker() {
        BaseSticker sticker = selectedSticker;
        if (sticker != null) {
            stickers.remove(selectedSticker);
            stickerLayers.remove(selectedSticker);
            recordCache(new StickerPanelCache(2, selectedSticker));
            selectedSticker = null;
            refreshHeight();
        }
    }

    /**
     * Text-like and shape stickers resize themselves through moveBy or scaleFromDrag. All other
     * stickers get a matrix scale computed from the drag, and true is returned only when that
     * scale is not zero.
     */
    @Override
    public final boolean scaleSelectedSticker(float byValueX, float byValueY) {
        if (selectedSticker == null) {
            return false;
        }
        // TextSticker3 is tested first, so it takes this branch even when it would also match the
        // list below.
        if (selectedSticker instanceof TextSticker3) {
            if (isStickerLocked(selectedSticker)) return false;
            if (!stickerScaleFromCenter && selectedSticker.moveBy(byValueX, byValueY)
                    || stickerScaleFromCenter && ((TextSticker3) selectedSticker).scaleFromDrag(byValueX, byValueY)) {
                refreshHeight();
                return true;
            }
        } else if (selectedSticker instanceof LineSticker
                || selectedSticker instanceof BarCodeSticker
                || selectedSticker instanceof QrCodeSticker
                || selectedSticker instanceof DateTextSticker
                || selectedSticker instanceof TextSticker
                || selectedSticker instanceof ShapeSticker
                || selectedSticker instanceof TableSticker) {
            if (isStickerLocked(selectedSticker)) return false;
            if (selectedSticker.moveBy(byValueX, byValueY)) {
                refreshHeight();
                return true;
            }
        } else {
            // Drag deltas become fractional scale changes relative to the displayed size; for
            // example, 50 px at zoom 1 on a sticker 200 wide gives 0.25, a factor of 1.25.
            float[] points = new float[8];
            computeStickerPoints(selectedSticker, points);
            float w = selectedSticker.getDisplayWidth();
            float h = selectedSticker.getDisplayHeight();
            byValueX = byValueX / getMatrixScaleX() / w;
            byValueY = byValueY / getMatrixScaleY() / h;
            // Image stickers scale each axis on its own, clamped at the minimum size. For example,
            // with a minimum of 40, w = 200 and a delta of -0.9, the width would be 20, so the
            // delta becomes 40 / 200 - 1 = -0.8.
            if (selectedSticker.isImageSticker()) {
                if ((byValueX + 1) * w < selectedSticker.getMinSize()) {
                    byValueX = selectedSticker.getMinSize() / w - 1;
                }
                if ((byValueY + 1) * h < selectedSticker.getMinSize()) {
                    byValueY = selectedSticker.getMinSize() / h - 1;
                }
            } else {
                // Other stickers scale uniformly with one value: the more negative one when both
                // shrink, the larger magnitude when the signs differ, otherwise the larger value.
                // The step is cancelled if either axis would go below the minimum size.
                float valueToPass;
                if (byValueX < 0 && byValueY < 0) {
                    valueToPass = Math.min(byValueX, byValueY);
                } else if (byValueX > 0 && byValueY < 0 || byValueX < 0 && byValueY > 0) {
                    valueToPass = Math.abs(byValueX) > Math.abs(byValueY) ? byValueX : byValueY;
                } else {
                    valueToPass = Math.max(byValueX, byValueY);
                }
                if ((byValueX + 1) * w < selectedSticker.getMinSize() || (byValueY + 1) * h < selectedSticker.getMinSize()) {
                    valueToPass = 0;
                }
                byValueX = valueToPass;
                byValueY = valueToPass;
            }
            if (byValueX != 0 || byValueY != 0) {
                tempMatrix.set(selectedSticker.matrix);
                float pivotX, pivotY;
                // Without center scaling, corner 0 is the pivot, so that corner stays in place
                // while the opposite side follows the drag.
                if (stickerScaleFromCenter) {
                    PointF pointF = selectedSticker.getCenter();
                    pivotX = pointF.x;
                    pivotY = pointF.y;
                } else {
                    pivotX = points[0];
                    pivotY = points[1];
                }
                tempMatrix.postScale(byValueX + 1, byValueY + 1, pivotX, pivotY);
                applyStickerMatrix(selectedSticker, tempMatrix);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onStickerTapped(float byValueX, float byValueY) {
        return false;
    }

    /**
     * Same routing as the other styling setters here: a TextSticker3 changes itself, a table
     * changes its selected cells, and only a change that really happened is recorded. With no
     * sticker selected, the panel's own paint is changed and the text is set again to rebuild the
     * layout, with the cursor at the end.
     */
    public void setUnderline(boolean enable) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setUnderline(enable, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedUnderline(enable)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else {
            getPaint().setUnderlineText(enable);
            String text = getText().toString();
            if (!TextUtils.isEmpty(text)) {
                setText(text);
                setSelection(text.length());
            }
        }
    }

    /**
     * Reflects only the panel's own text paint, not any sticker; any non-zero skew counts as true.
     */
    public boolean getSkewX() {
        return getPaint().getTextSkewX() != 0;
    }

    public void setSkewX(boolean enable) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setSkew(enable, true, false)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedItalic(enable)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else {
            // The panel text is slanted with a skew of -0.5 when enabled and set straight with 0.
            getPaint().setTextSkewX(enable ? -0.5f : 0f);
            String text = getText().toString();
            if (!TextUtils.isEmpty(text)) {
                setText(text);
                setSelection(text.length());
            }
        }
    }

    /**
     * The height is refreshed even when nothing changed; other sticker types are ignored.
     */
    public void setTextStickerTextWhite(boolean enable) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setColorWhite(enable, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
            }
            refreshHeight();
        }
    }

    public void setBold(boolean enable) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setBold(enable, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedBold(enable)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else {
            // The panel typeface is reloaded from typefacePath on each call, but only if that file
            // exists; otherwise the default typeface is used.
            Typeface typeface;
            if (!TextUtils.isEmpty(typefacePath) && new File(typefacePath).exists()) {
                typeface = Typeface.createFromFile(typefacePath);
            } else {
                typeface = Typeface.DEFAULT;
            }
            setTypeface(typeface, enable ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setAlignment(Layout.Alignment alignment) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setAlignment4(alignment, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedAlignment(alignment)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        } else {
            // For the panel text, alignment becomes horizontal gravity, and getAlignment maps it
            // back through the getGravity override.
            if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                setGravity(Gravity.RIGHT);
            } else if (alignment == Layout.Alignment.ALIGN_CENTER) {
                setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                setGravity(Gravity.LEFT);
            }
        }
    }

    public Layout.Alignment getAlignment() {
        int g = getGravity();
        if (g == Gravity.RIGHT) {
            return Layout.Alignment.ALIGN_OPPOSITE;
        } else if (g == Gravity.CENTER_HORIZONTAL) {
            return Layout.Alignment.ALIGN_CENTER;
        } else {
            return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * TextView adds TOP to a gravity given without a vertical part, so setGravity(Gravity.RIGHT)
     * reads back as TOP | RIGHT; stripping TOP lets getAlignment and createPanelData compare
     * against plain RIGHT or CENTER_HORIZONTAL. LEFT is left unchanged and maps to ALIGN_NORMAL.
     */
    @Override
    public int getGravity() {
        int g = super.getGravity();
        if (g == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
            g = Gravity.CENTER_HORIZONTAL;
        } else if (g == (Gravity.TOP | Gravity.RIGHT)) {
            g = Gravity.RIGHT;
        }
        return g;
    }

    /**
     * Single-value form: k is the extra spacing and the multiplier is 1, routed through the
     * overridden two-argument setter.
     */
    public void setLineSpacing(float k) {
        setLineSpacing(k, 1);
    }

    /**
     * Like most of the typed setters that follow, this one ignores other sticker types, and
     * records a state entry and refreshes the height only when the sticker reports a change,
     * because size can change with style.
     */
    public void setLineStickerPathEffect(boolean enable) {
        BaseSticker s = selectedSticker;
        if (s instanceof LineSticker) {
            if (((LineSticker) s).setDashed(enable, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setLineStickerPathEffect(PathEffect effect) {
        BaseSticker s = selectedSticker;
        if (s instanceof LineSticker) {
            if (((LineSticker) s).setPathEffect(effect, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setLineStickerWidth(float width) {
        BaseSticker s = selectedSticker;
        if (s instanceof LineSticker) {
            if (((LineSticker) s).setLineWidth(width, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setBarCodeStickerTextSize(float size) {
        BaseSticker s = selectedSticker;
        if (s instanceof BarCodeSticker) {
            if (((BarCodeSticker) s).setTextSize(size, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setBarCodeStickerTextType(int type) {
        BaseSticker s = selectedSticker;
        if (s instanceof BarCodeSticker) {
            if (((BarCodeSticker) s).setTextType(type, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setShapeStickerType(int type) {
        BaseSticker s = selectedSticker;
        if (s instanceof ShapeSticker) {
            if (((ShapeSticker) s).setShapeType(type, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setShapeStickerLineWidth(float width) {
        BaseSticker s = selectedSticker;
        if (s instanceof ShapeSticker) {
            if (((ShapeSticker) s).setStrokeWidth(width, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setDateStickerTextSize(float size) {
        BaseSticker s = selectedSticker;
        if (s instanceof DateTextSticker) {
            if (((DateTextSticker) s).setTextSize(size, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    /**
     * Passes false to setTimestamp, unlike the other setters, and refreshes the height whether or
     * not the timestamp changed.
     */
    public final void setDateStickerTime(long time, String format) {
        BaseSticker s = selectedSticker;
        if (s instanceof DateTextSticker) {
            if (((DateTextSticker) s).setTimestamp(time, format, false)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
            }
            refreshHeight();
        }
    }

    /**
     * Repaints in every case; a state entry is recorded only when setTextThrottled reports a
     * change.
     */
    public void setStickerTextUseCacheByDuration(String useCacheByDuration) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setTextThrottled(useCacheByDuration)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
            }
            invalidate();
        } else {
            invalidate();
        }
    }

    public void setTextRotation(boolean enable) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setTextRotation(enable, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    /**
     * For the panel text, the size is in pixels, not the scaled units of TextView's one-argument
     * setTextSize. The two-argument overload is not overridden here, so the call does not recurse.
     */
    @Override
    public void setTextSize(float size) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setTextSize(size, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedLineSpacing(size)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else {
            // Reached when no TextSticker3 or table is selected, including during construction
            // before any sticker exists.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setLetterSpacing(letterSpacing, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedTextSize(letterSpacing)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else {
            super.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * TextView's argument order is (add, mult), while setLineSpacing5 and setSelectedPosition take
     * the multiplier first.
     */
    @Override
    public final void setLineSpacing(float add, float mult) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setLineSpacing5(mult, add, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedPosition(mult, add)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else {
            super.setLineSpacing(add, mult);
        }
    }

    /**
     * Writes into the table's last selected cell and does nothing when that cell is missing.
     */
    public void setTableData(String data) {
        BaseSticker s = selectedSticker;
        if (s instanceof TableSticker) {
            int row = ((TableSticker) s).getLastSelectedRow();
            int col = ((TableSticker) s).getLastSelectedCol();
            boolean changed = false;
            if (selectedSticker instanceof TableSticker) {
                TableSticker sticker = (TableSticker) selectedSticker;
                // sticker.enabled follows cacheEnabled through setCache. When set, the table
                // pushes its own TableCache entry before the text changes, and t.setText gets the
                // same flag.
                boolean isRecord = sticker.enabled;
                TableTextSticker t = sticker.getCell(row, col);
                if (t == null) {
                    changed = false;
                } else {
                    if (isRecord) {
                        sticker.pushUndo(new TableCache(16, row, col));
                    }
                    changed = t.setText(data, isRecord);
                }
                if (changed) {
                    recordCache(new StickerPanelCache(0, selectedSticker));
                    refreshHeight();
                }
            }
        }
    }

    /**
     * Same target cell as setTableData, but it only repaints and never refreshes the panel height.
     */
    public void setTableTextUseCacheByDuration(String data) {
        BaseSticker s = selectedSticker;
        if (s instanceof TableSticker) {
            int row = ((TableSticker) s).getLastSelectedRow();
            int col = ((TableSticker) s).getLastSelectedCol();
            if (selectedSticker instanceof TableSticker) {
                TableSticker sticker = (TableSticker) selectedSticker;
                boolean changed = sticker.setCellText(row, col, data);
                if (changed) {
                    recordCache(new StickerPanelCache(0, selectedSticker));
                    invalidate();
                    return;
                }
                invalidate();
            }
        }
    }

    public void setOnTableStickerMergeListener(OnTableStickerMergeListener l) {
        tableMergeListener = l;
    }

    /**
     * Merging and selection mode only repaint; neither records an undo entry.
     */
    public void setTableMerge(boolean merge) {
        BaseSticker s = selectedSticker;
        if (s instanceof TableSticker) {
            ((TableSticker) s).mergeSelectedCells(merge);
            invalidate();
        }
    }

    public void setTableCheckType(boolean singleSelect) {
        BaseSticker s = selectedSticker;
        if (s instanceof TableSticker) {
            ((TableSticker) s).setSingleSelect(singleSelect);
            invalidate();
        }
    }

    public void setTableStickerLineSize(float lineSize) {
        BaseSticker s = selectedSticker;
        if (s instanceof TableSticker) {
            if (((TableSticker) s).setStrokeWidth(lineSize, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setPanelZoomMode(int mode) {
        panelZoomMode = mode;
    }

    public int getPanelZoomMode() {
        return panelZoomMode;
    }

    public void setStickerText(String text) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setText(text, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                invalidate();
            }
        }
    }

    /**
     * Nothing changes right away: the list goes to a task posted 100 ms later on the main thread.
     */
    public void setStickers(LinkedList<BaseSticker> stickers) {
        mainHandler.postDelayed(new TaskRunnable(13, this, stickers), 100);
    }

    /**
     * Besides storing the zoom, each current sticker gets canvasMatrix as its base matrix, and the
     * height is recomputed under the new transform.
     */
    public void setCanvasMatrix(final Matrix matrix) {
        canvasMatrix.set(matrix);
        for (int i = 0; i < stickers.size(); i++) {
            BaseSticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.setBaseMatrix(canvasMatrix);
            }
        }
        refreshHeight();
    }


    /**
     * MSCALE_X equals the zoom factor as long as canvasMatrix carries no rotation or skew, which
     * the pinch code here never adds.
     */
    public float getMatrixScaleX() {
        float[] values = new float[9];
        canvasMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMatrixScaleY() {
        float[] values = new float[9];
        canvasMatrix.getValues(values);
        return values[Matrix.MSCALE_Y];
    }

    /**
     * Exported in draw order, so the selected sticker comes last.
     */
    public List<StickerData> getStickerData() {
        List<StickerData> datas = new ArrayList<>();
        for (BaseSticker i : stickers) {
            datas.add(i.toStickerData());
        }
        return datas;
    }

    /**
     * append keeps the array sorted and replaces an existing key, so a later icon with the same
     * iconType wins.
     */
    public void setStickerIcons(IconSticker... icons) {
        if (icons != null) {
            for (IconSticker i : icons) {
                stickerIcons.append(i.iconType, i);
            }
        }
    }

    /**
     * Snapshot of the panel for saving: size, sticker data and the panel text's style. Screen
     * density is stored as the scale.
     */
    public final PanelData createPanelData() {
        PanelData data = new PanelData();
        data.setScale(getResources().getDisplayMetrics().density);
        data.setWidth(panelWidth);
        data.setHeight(panelHeight);
        data.setStickers(getStickerData());
        data.setFixHeight(fixHeight);
        data.setText(getText().toString());
        // Bold counts if either the paint fakes it or the typeface itself is bold.
        data.setBold(getPaint().isFakeBoldText() || getTypeface().isBold());
        data.setSkew(getPaint().getTextSkewX() != 0);
        data.setUnderline(getPaint().isUnderlineText());
        data.setTextSize(getTextSize());
        // Goes through the getGravity override, so the stored value has TOP stripped for right and
        // centered text.
        data.setGravity(getGravity());
        data.setTypeface(typefaceId);
        data.setLineSpacing(getLineSpacingExtra());
        data.setLetterSpacing(getLetterSpacing());
        return data;
    }

    public LinkedList<BaseSticker> getStickers() {
        return stickers;
    }

    public void setFixHeight(boolean fixHeight) {
        this.fixHeight = fixHeight;
    }

    public void setStickerSpace(int stickerSpace) {
        this.stickerSpace = stickerSpace;
    }

    /**
     * Appends at the end and hands both stacks to the listener; nothing is stored while caching is
     * off.
     */
    public final void recordCache(StickerPanelCache panelCache) {
        if (cacheEnabled) {
            undoStack.addLast(panelCache);
            if (cacheListener != null) {
                cacheListener.onCacheChanged(undoStack, redoStack);
            }
        }
    }

    /**
     * Moves the newest entry from undoStack to redoStack, then replays it backwards and recomputes
     * the height.
     */
    public final boolean undo() {
        if (undoStack.isEmpty() || !cacheEnabled) {
            return false;
        }
        StickerPanelCache panelCache = undoStack.removeLast();
        if (panelCache != null) {
            if (cacheEnabled) {
                redoStack.addLast(panelCache);
                if (cacheListener != null) {
                    cacheListener.onCacheChanged(undoStack, redoStack);
                }
            }
            applyCache(panelCache, true);
            refreshHeight();
            return true;
        }
        return false;
    }

    /**
     * Records the entry back onto undoStack through recordCache, then replays it forwards.
     */
    public final boolean redo() {
        if (redoStack.isEmpty() || !cacheEnabled) {
            return false;
        }
        StickerPanelCache panelCache = redoStack.removeLast();
        if (panelCache != null) {
            recordCache(panelCache);
            applyCache(panelCache, false);
            refreshHeight();
            return true;
        }
        return false;
    }

    /**
     * The sticker flags let the stickers and tables keep their own histories in step with the
     * panel's.
     */
    public void setCache(boolean cache) {
        cacheEnabled = cache;
        for (BaseSticker i : stickers) {
            i.enabled = cache;
        }
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    /**
     * Action 0 asks each sticker to step its own history. For action 1 (add), undo removes the
     * stickers and redo adds them again; action 2 (remove) works the other way round. Re-added
     * stickers go to the end of the draw order, and the layers are resorted afterwards. An entry
     * with no stickers changes nothing.
     */
    public final void applyCache(StickerPanelCache panelCache, boolean undo) {
        if (!panelCache.isEmptyStickers()) {
            if (panelCache.getAction() == 0) {
                if (!panelCache.isEmptyStickers()) {
                    for (BaseSticker i : panelCache.getStickers()) {
                        if (undo) {
                            i.undo();
                        } else {
                            i.redo();
                        }
                    }
                }
            } else {
                LinkedList<BaseSticker> stickers = panelCache.getStickers();
                int action = panelCache.getAction();
                if (action == 1 && undo || panelCache.getAction() == 2 && !undo) {
                    this.stickers.removeAll(stickers);
                    stickerLayers.removeAll(stickers);
                } else {
                    this.stickers.addAll(stickers);
                    stickerLayers.addAll(stickers);
                }
                Collections.sort(stickerLayers, new PanelComparator(1));
            }
            invalidate();
        }
    }

    /**
     * Only a positive height that differs from panelHeight triggers a new layout, so a 0 from
     * computeHeight is ignored; a repaint is always requested.
     */
    public final void refreshHeight() {
        int height = computeHeight();
        if (height > 0 && panelHeight != height) {
            panelHeight = height;
            requestLayout();
        }
        invalidate();
    }

    /**
     * mode 0 marks a locked sticker, and a null sticker counts as unlocked.
     */
    public final boolean isStickerLocked(BaseSticker sticker) {
        return sticker != null && sticker.mode == 0;
    }

    /**
     * Every matrix change can alter which sticker is the last layer and where its bottom lies, so
     * the layers are resorted and the height recomputed. A locked sticker, or a null sticker or
     * matrix, leaves everything as it is.
     */
    public final void applyStickerMatrix(final BaseSticker item, Matrix values) {
        if (item != null && values != null && !isStickerLocked(item)) {
            item.setMatrix(values, false);
            Collections.sort(stickerLayers, new PanelComparator(1));
            refreshHeight();
        }
    }

    public final void setStickerTypeface(int id, String typefacePath) {
        BaseSticker s = selectedSticker;
        if (s instanceof TextSticker3) {
            if (((TextSticker3) s).setTypeface(id, typefacePath, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else if (s instanceof TableSticker) {
            if (((TableSticker) s).setSelectedFont(id, typefacePath)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        } else {
            // typefaceId and typefacePath are kept for createPanelData and for setBold, which
            // reloads the file; the current style, such as bold, is kept.
            this.typefaceId = id;
            this.typefacePath = typefacePath;
            Typeface typeface = !TextUtils.isEmpty(typefacePath) && new File(typefacePath).exists()
                    ? Typeface.createFromFile(typefacePath) : Typeface.DEFAULT;
            setTypeface(typeface, getTypeface().getStyle());
        }
    }

    public int getTypefaceId() {
        return typefaceId;
    }

    public final void setBarCodeText(String text, boolean[] showText, int tag) {
        BaseSticker s = selectedSticker;
        if (s instanceof BarCodeSticker) {
            if (((BarCodeSticker) s).setContent(text, showText, tag, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public final void setQrCodeText(String text, boolean[][] colors, int tag) {
        BaseSticker s = selectedSticker;
        if (s instanceof QrCodeSticker) {
            if (((QrCodeSticker) s).setContent(text, colors, tag, true)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    /**
     * operateType -1 records a panel entry and then pushes the selected sticker's own size
     * snapshot: text scale, line length, code size, shape size or table dimensions. Plain image
     * stickers save startMatrix, the state before the gesture. Any other operateType records an
     * entry and saves the current matrix.
     */
    @Override
    public final void onStickerAction(int operateType) {
        if (operateType == -1) {
            recordCache(new StickerPanelCache(0, selectedSticker));
            BaseSticker s = selectedSticker;
            if (s instanceof TextSticker3) {
                TextSticker3 text = (TextSticker3) s;
                text.pushUndo(TextStickerCache.obtainTextScaleCache(text.width, text.textSize, text.letterSpacingExtra, text.lineSpacingMultiplier));
            } else if (s instanceof LineSticker) {
                ((LineSticker) s).saveLength();
            } else if (s instanceof BarCodeSticker) {
                ((BarCodeSticker) s).saveSize();
            } else if (s instanceof QrCodeSticker) {
                ((QrCodeSticker) s).saveSize();
            } else if (s instanceof DateTextSticker) {
                DateTextSticker date = (DateTextSticker) s;
                date.pushUndo(DateStickerCache.obtainTextScaleCache(date.width, date.textSize, date.letterSpacing, date.lineSpacingExtra));
            } else if (s instanceof ShapeSticker) {
                ((ShapeSticker) s).pushSizeUndo();
            } else if (s instanceof TextSticker) {
                ((TextSticker) s).saveWidth();
            } else if (s instanceof TableSticker) {
                TableSticker sticker = (TableSticker) s;
                // A table pushes its size entry only when its enabled flag is set.
                if (sticker.enabled) {
                    sticker.pushUndo(new TableCache(15, sticker.width, sticker.height));
                }
            } else if (s != null) {
                //置换矩阵缓存
                s.saveMatrixIfNeeded(startMatrix, true);
            }
        } else {
            recordCache(new StickerPanelCache(0, selectedSticker));
            selectedSticker.saveMatrix();
        }
    }

    public final void setTableSize(int rows, int cols) {
        BaseSticker s = selectedSticker;
        if (s instanceof TableSticker) {
            if (((TableSticker) s).resizeTable(rows, cols)) {
                recordCache(new StickerPanelCache(0, selectedSticker));
                refreshHeight();
            }
        }
    }

    public void setOnCacheChangeListener(OnCacheChangeListener cacheListener) {
        this.cacheListener = cacheListener;
    }

    public void setOnStickerPanelSizeChangeListener(PanelSizeChangeListener panelSizeListener) {
        this.panelSizeListener = panelSizeListener;
    }

    /**
     * Falls back lazily to the panel's current text size while no positive default is set.
     */
    public float getDefaultStickerTextSize() {
        if (defaultStickerTextSize <= 0) {
            defaultStickerTextSize = getTextSize();
        }
        return defaultStickerTextSize;
    }

    public void setDefaultStickerTextSize(float defaultStickerTextSize) {
        this.defaultStickerTextSize = defaultStickerTextSize;
    }

    public void setEnableStickerPinchZoom(boolean enableStickerPinchZoom) {
        this.enableStickerPinchZoom = enableStickerPinchZoom;
    }

    public void setStickerScaleFromCenter(boolean stickerScaleFromCenter) {
        this.stickerScaleFromCenter = stickerScaleFromCenter;
    }

    /**
     * Aligns one edge or center line of the selected sticker with the content area; each call
     * moves along one axis only. Values such as Gravity.CENTER match none of the cases, so the
     * sticker does not move but an entry is still recorded.
     */
    public void setSelectStickerGravity(int gravity) {
        BaseSticker selectedSticker = this.selectedSticker;
        if (selectedSticker != null) {
            if (isStickerLocked(selectedSticker)) return;
            RectF rectF = new RectF(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            RectF itemRectF = selectedSticker.getMappedBounds();
            float dx = 0, dy = 0;
            // For example, with left padding 16 and the sticker's left edge at 40, dx = -24.
            if (gravity == Gravity.LEFT) {
                dx = rectF.left - itemRectF.left;
            } else if (gravity == Gravity.RIGHT) {
                dx = rectF.right - itemRectF.right;
            } else if (gravity == Gravity.TOP) {
                dy = rectF.top - itemRectF.top;
            } else if (gravity == Gravity.BOTTOM) {
                dy = rectF.bottom - itemRectF.bottom;
            } else if (gravity == Gravity.CENTER_VERTICAL) {
                dy = rectF.centerY() - itemRectF.centerY();
            } else if (gravity == Gravity.CENTER_HORIZONTAL) {
                dx = rectF.centerX() - itemRectF.centerX();
            }
            // setMatrix is called directly rather than applyStickerMatrix, so the layers are not
            // resorted and the height is not recomputed, only repainted.
            tempMatrix.set(selectedSticker.matrix);
            tempMatrix.postTranslate(dx, dy);
            selectedSticker.setMatrix(tempMatrix, true);
            recordCache(new StickerPanelCache(0, selectedSticker));
            invalidate();
        }
    }

}
