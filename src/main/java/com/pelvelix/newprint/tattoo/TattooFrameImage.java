/*
 * Renders a stack of image and text items, each with its own Matrix, on a FrameLayout, and lets
 * the user select, drag, rotate, resize, crop, edit and delete them through touch and corner
 * handles. itemList order is shared by drawing and hit testing: drawItems paints from first to
 * last, and onTouchEvent tests from last to first, so the last item is both on top and picked
 * first. ACTION_DOWN chooses the item and a touchMode and copies its matrix into workMatrix. Later
 * ACTION_MOVE events rebuild the item's matrix from that copy. ACTION_UP resets the mode and
 * recomputes bottomOffset, which addItem uses to stack new items below existing ones. Sizes in the
 * print unit are reported to checkSizeListener by converting screen pixels with viewWidth /
 * requiredWidth.
 */
package com.pelvelix.newprint.tattoo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.FileHelpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.tattoo.util.DisplayUtils;
import com.yalantis.ucrop.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.tattoo.ai.TattooEditCallback;
import app.tattoo.ai.OnSizeChangedListener;
import app.tattoo.ai.OnActionListener;
import app.tattoo.ai.OnBitmapListener;
import app.tattoo.ai.TattooFontListener;
import app.flutter.print.MultiCallbackHandler;
import app.model3.BitmapHolder;
import app.callback5.FileUtils2;

import org.greenrobot.eventbus.EventBus;

import canvas.ImageCanvas;
import canvas.EnhancedImageText;
import canvas.CanvasListener;

/**
 * Item matrices map each item's local rect into this view's pixel space, and every hit test,
 * handle and size calculation works from that mapping.
 */
public class TattooFrameImage extends FrameLayout {

    public static final String TAG = "TattooFrameImage";

    /**
     * Values compared against ImageCanvas.type: 0 is drawn from imageView and can be cropped,
     * pinch-scaled and resized by its handle, while 1 is drawn from textLayer and its corner
     * handle changes the wrap width.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TEXT = 1;

    /**
     * Both values are computed once when the class loads and use App.context, so App.context must
     * be set before this class is first touched.
     */
    public static final int BOTTOM_PADDING = DensityUtil.dip2px(App.context, 20);   // bottom margin, 20 dp
    public static final float HANDLE_HALF_SIZE = DensityUtil.dip2px(App.context, 10);    // handle half size 10dp

    /**
     * Shared by every instance; setImageSize only applies the requested size when this is true.
     */
    public static boolean bIsMm = true;    //按毫米设置尺寸

    public Bitmap rotateIcon; //旋转图标
    public Bitmap cropIcon; //裁剪图标
    public Bitmap editIcon; //编辑图标
    public Bitmap deleteIcon; //删除图标
    public Bitmap scaleIcon;  //缩放图标

    public int viewWidth;
    public int viewHeight;

    public OnSizeChangedListener checkSizeListener; //检测尺寸
    public CanvasListener imageLabelListener; //贴图标签监听器
    public OnActionListener touchEndListener; //触摸结束监听器
    public OnBitmapListener clickListener;
    public TattooFontListener textEditListener; //文字编辑监听器

    public int downX;  //按下点 x
    public int downY;  //按下点 y

    /**
     * Snapshot of the selected item's matrix, taken when a gesture starts; MOVE handlers transform
     * a copy of it, so each move is measured from the gesture start instead of adding up step by
     * step.
     */
    public final Matrix workMatrix = new Matrix();    //工作缓存矩阵
    /**
     * TYPE_MVE_BOTTOM is set by the edit handle, but no MOVE branch handles it, so dragging after
     * tapping that handle leaves the item unchanged.
     */
    private static final int TYPE_NONE=0;
    private static final int TYPE_DRAG=1;//拖动
    private static final int TYPE_SCALE=2;//双指缩放
    private static final int TYPE_SCALE2=3;//单指缩放
    private static final int TYPE_ROTATE=4;//旋转
    private static final int TYPE_MVE_BOTTOM=5;//拓文本
    private static final int TYPE_ADJUST_WIDTH=6; // 调整文本框宽度

    /**
     * TYPE_NONE at the end of onTouchEvent makes it return false and fire touchEndListener.
     */
    public int touchMode; // 当前触摸模式，取值见上方 TYPE_* 常量
    public float lastTouchX; // 上次触摸点 X 坐标
    public float lastTouchY; // 上次触摸点 Y 坐标
    public float rotateStartAngle = 0; // 旋转开始角度
    public float pinchStartDistance = 1; // 缩放开始距离


    public final Paint borderPaint = new Paint(); //边框画笔


    /**
     * Y offset at which addItem places a new item, kept at the lowest item bottom plus
     * BOTTOM_PADDING by updateCanvasHeight.
     */
    public int bottomOffset = BOTTOM_PADDING;//底部偏移

    public boolean imageTouch = false; // 是否触摸了元素

    /**
     * Divided into viewWidth to get pixels per print unit, for example 1080 px / 210 = about 5.14
     * px per unit; below 30, getImageMargin returns 0.
     */
    public int requiredWidth = 210; // 必需宽度，default 210mm
    public int imageMargin = 25; // 图片边距

    public ImageCanvas selectedItem; // 选中的画布元素

    /**
     * Raw list whose elements are cast to ImageCanvas wherever they are read, and it can be
     * replaced by setmList.
     */
    public List itemList = new ArrayList(); // 画布元素列表

    public ArrayList itemStrings; //画布元素字符串列表

    /**
     * -1 means no recorded press or tap; ACTION_UP compares both against the current time in
     * milliseconds.
     */
    public long lastDownTime = -1; //按下时间
    public long lastTapTime = -1; //点击时间

    /**
     * Each constructor ends in initPaintAndIcons, so the border paint and the five handle bitmaps
     * exist before the first draw.
     */
    public TattooFrameImage(Context context) {
        super(context);
        initPaintAndIcons();
    }

    public TattooFrameImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaintAndIcons();
    }

    public TattooFrameImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaintAndIcons();
    }

    /**
     * 初始化画笔和图标
     */
    public final void initPaintAndIcons() {
        // Gray 1 dp stroke drawn around the selected item's local rect in drawItems.
        borderPaint.setColor(0xff888888);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tattoo_rotation); //旋转
        cropIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tattoo_crop); //裁剪
        editIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tattoo_text_edit); //编辑
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tattoo_delete); //删除
        scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tattoo_resize); //缩放

        // A ViewGroup skips onDraw by default; clearing this flag is what makes onDraw and so
        // drawItems run.
        setWillNotDraw(false);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scale 1 with zero offset draws items exactly at their matrices, which is also the only
        // case where drawItems' handle icons line up with the border.
        float scale = 1f;
        drawItems(canvas, scale, 0, 0);
    }

    /**
     * viewWidth is recorded here and then gates drawing in drawItems and feeds the
     * pixel-to-print-unit ratio in getImageCanvasSize, so sizes are reported again once the real
     * width is known.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        
        Log.d(TAG, "onSizeChanged: width=" + w + ", height=" + h);

        getImageCanvasSize();
    }


    /**
     * Distance in pixels from the first pointer to the item's stored centre; the one-finger scale
     * handle divides the current distance by the distance at press time to get its factor.
     */
    public static float getDistanceToItem(MotionEvent event, ImageCanvas imageCanvas) {
        if (imageCanvas != null) {
            float x = event.getX(POINTER_INDEX_0) - imageCanvas.centerX;
            float y = event.getY(POINTER_INDEX_0) - imageCanvas.centerY;
            float r = (float) Math.sqrt(x * x + y * y);
            return r;
        } else
            return 0;
    }

    /**
     * 获取手柄图标对应的矩形
     */
    public static RectF getHandleRect(RectF rect, Matrix matrix) {
        // Builds a square of 2 × HANDLE_HALF_SIZE, 20 dp, centred on the centre of the corner rect
        // after mapping through the item matrix; the icon keeps its screen size whatever the
        // item's scale or rotation.
        RectF mappedRect = DisplayUtils.mapRectByMatrix(rect, matrix);
        RectF rotateHandleRect = new RectF();
        rotateHandleRect.left = mappedRect.centerX() - TattooFrameImage.HANDLE_HALF_SIZE;
        rotateHandleRect.top = mappedRect.centerY() - TattooFrameImage.HANDLE_HALF_SIZE;
        rotateHandleRect.right = mappedRect.centerX() + TattooFrameImage.HANDLE_HALF_SIZE;
        rotateHandleRect.bottom = mappedRect.centerY() + TattooFrameImage.HANDLE_HALF_SIZE;
        return rotateHandleRect;
    }

    /**
     * 获取当前选中元素的角度
     */

    private float getCurrentAngle() {
        if (selectedItem == null) return 0;
        float[] v = new float[9];
        selectedItem.matrix.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    /**
     * 获取图像初始高度
     */
    private int getImageInitHeight() {
        // Available height for a fitted image: measured height minus the margin from
        // getImageMargin.
        return getMeasuredHeight()-getImageMargin();
    }

    /**
     * 获取图像初始宽度
     */
    private int getImageInitWidth() {
        return getMeasuredWidth()-getImageMargin();
    }


    /**
     * 获取触摸点与中心点的角度
     */
    public static float getTouchAngle(MotionEvent event, ImageCanvas itemElement) {
        // Angle in degrees, from -180 to 180, of the first pointer around the item's stored
        // centre; since screen y grows downward, a growing angle means clockwise movement.
        float centerX = itemElement.centerX;
        float centerY = itemElement.centerY;
        return (float) Math.toDegrees(Math.atan2(event.getY() - centerY, event.getX() - centerX));
    }

    /**
     * 获取双指之间的距离
     */
    public static float getPinchDistance(MotionEvent event) {
        // Returns 0 with fewer than two pointers, so a pinch start recorded that way would make
        // later ratios divide by zero.
        if (event.getPointerCount() < 2)
            return 0f;
        float x = event.getX(POINTER_INDEX_0) - event.getX(POINTER_INDEX_1);
        float y = event.getY(POINTER_INDEX_0) - event.getY(POINTER_INDEX_1);
        float r = (float) Math.sqrt(x * x + y * y);
        return r;
    }

    /**
     * Pointer indexes, not ids: index 0 and 1 are the first two pointers currently down.
     */
    private static final int POINTER_INDEX_0 = 0;
    private static final int POINTER_INDEX_1 = 1;

    /**
     * Midpoint of the two fingers recorded at pinch start; the MOVE scale step uses the item's
     * centre, not this point, as its pivot.
     */
    public final PointF pinchCenter = new PointF();

    /**
     * ACTION_DOWN picks the target and mode, ACTION_POINTER_DOWN can switch an image to pinch
     * scaling, ACTION_MOVE applies the mode, and the up actions reset it. The return value follows
     * touchMode: for example, a press on empty space leaves TYPE_NONE and returns false, so the
     * view stops receiving the rest of that gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits so multi-touch actions match the POINTER_DOWN and
        // POINTER_UP cases.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        Matrix matrix = workMatrix;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Selection as it stood before this press; each handle only responds when it
                // belongs to this already selected item, so the first tap selects and later taps
                // use handles.
                ImageCanvas canvas = selectedItem;

                // 记录按下时间
                lastDownTime = System.currentTimeMillis();
                // Press point is kept both as the fixed drag origin (downX/downY) and as the first
                // previous point for width adjustment (lastTouchX/lastTouchY).
                downX = (int) event.getX();
                downY = (int) event.getY();
                lastTouchX = downX;
                lastTouchY = downY;
                imageTouch = false;

                boolean hitItem = false;

                // Handles are tested before the body in an else-if chain. If a handle area of an
                // unselected item contains the point, that item's body is not tested either and
                // the loop goes on to the next lower item.
                if (itemList != null && itemList.size() > 0) {
                    // 反向遍历，优先处理上层元素
                    for (int i = itemList.size() - 1; i >= 0; i--) {
                        // Handle hit areas use getHitRect, 40 dp squares, twice the drawn icon
                        // size, for example 120 px wide at density 3.
                        ImageCanvas element = (ImageCanvas) itemList.get(i);

                        // 检查是否点击到旋转图标
                        if (getHitRect(element.rectTopRight, element.matrix).contains(downX, downY)) {
                            if (canvas == element) {
                                touchMode = TYPE_ROTATE;
                                selectedItem = element;
                                selectedItem.touched = true;
                                imageTouch = true;
                                // Start snapshot for rotation; the rotation MOVE branch rotates a
                                // copy of it by the angle change since this press.
                                matrix.set(element.matrix);
                                rotateStartAngle = getTouchAngle(event, selectedItem);
                                Log.d(TAG, "点击了旋转图标，模式设置为ROTATE");

                                // 移动选中元素到顶部 (z-order)
                                moveItemToTop(element);
                                hitItem = true;
                                break;
                            }

                            // 检查是否点击到删除图标
                        } else if (getHitRect(element.rectTopLeft, element.matrix).contains(downX, downY)) {
                            if (canvas == element) {
                                touchMode = TYPE_NONE;
                                // The list item is removed before updateCanvasHeight so the
                                // removed item no longer counts toward bottomOffset.
                                itemList.remove(element);
                                updateCanvasHeight(false);
                                selectedItem = null;
                                if (imageLabelListener != null) {
                                    imageLabelListener.onChanged();
                                }
                                if (checkSizeListener != null) {
                                    checkSizeListener.onSizeChanged(0, 0);
                                }
                                // 明确重新绘制
                                invalidate();
                                Log.d(TAG, "点击了删除图标，删除元素");
                                // Returns true straight away, skipping the common invalidate and
                                // touch-end handling below, so touchEndListener is not told about
                                // a delete.
                                return true;
                            }

                            // 检查是否点击到编辑按钮
                        } else if (getHitRect(element.rectBottomLeft, element.matrix).contains(downX, downY)) {
                            if (canvas == element) {
                                // Selecting TYPE_MVE_BOTTOM keeps touchMode away from TYPE_NONE,
                                // so the method returns true and no click or size reset runs for
                                // this press.
                                touchMode = TYPE_MVE_BOTTOM;
                                selectedItem = element;
                                selectedItem.touched = true;
                                imageTouch = true;
                                
                                // 根据元素类型执行不同的编辑操作
                                if (element.type == TYPE_TEXT) {
                                    // 文本编辑
                                    if (textEditListener != null) {
                                        ((TattooEditCallback) textEditListener).bindTextItem(element);
                                    }
                                    Log.d(TAG, "点击了文字编辑图标");
                                } else {
                                    // 图片编辑
                                    Bitmap bitmap = element.bitmap;
                                    // The bitmap travels to the crop screen as a sticky EventBus
                                    // event, so the new activity can read it after it starts even
                                    // though it was posted first.
                                    BitmapHolder cropBitmap = new BitmapHolder();
                                    cropBitmap.bitmap = bitmap;
                                    EventBus.getDefault().postSticky(cropBitmap);
                                    // Static handler on the crop activity that holds this view and
                                    // the element, so the crop result can be applied back to the
                                    // same item.
                                    TattooFreeCropActivityNew.cropEvent = new MultiCallbackHandler(10, TattooFrameImage.this, false, element);
                                    // Casting getContext() requires this view to be inflated with
                                    // an Activity context; an application or wrapped context fails
                                    // the cast here.
                                    Activity activity = (Activity) getContext();
                                    Intent intent = new Intent(activity, TattooFreeCropActivityNew.class);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(0, 0);
                                    Log.d(TAG, "点击了图片编辑图标");
                                }
                                
                                // 移动选中元素到顶部 (z-order)
                                moveItemToTop(element);
                                hitItem = true;
                                break;
                            }

                            // 检查是否点击到缩放图标
                        } else if (getHitRect(element.rectBottomRight, element.matrix).contains(downX, downY)) {
                            // Text items get width adjustment so the font size stays fixed; images
                            // get uniform scaling about their centre.
                            if (canvas == element) {
                                // 根据元素类型执行不同的缩放操作
                                if (element.type == TYPE_TEXT) {
                                    // 文字元素调整宽度
                                    touchMode = TYPE_ADJUST_WIDTH;
                                    Log.d(TAG, "点击了文字宽度调整图标");
                                } else {
                                    // 图片元素缩放
                                    touchMode = TYPE_SCALE2;
                                    Log.d(TAG, "点击了图片缩放图标");
                                }
                                selectedItem = element;
                                selectedItem.touched = true;
                                imageTouch = true;
                                matrix.set(element.matrix);
                                // Reference distance for TYPE_SCALE2; a later pointer twice as far
                                // from the centre gives a scale factor of 2.
                                pinchStartDistance = getDistanceToItem(event, selectedItem);
                                
                                // 移动选中元素到顶部 (z-order)
                                moveItemToTop(element);
                                hitItem = true;
                                break;
                            }

                            // 检查是否点击到元素本身
                        } else if (DisplayUtils.mapRectByMatrix(element.rect, element.matrix).contains(downX, downY)) {
                            // 如果点击的是已经选中的元素，则只修改状态，不改变选择
                            if (selectedItem == element) {
                                // Tapping the already selected item only starts a drag; another
                                // item first clears every touched flag so only one border and
                                // handle set is drawn.
                                touchMode = TYPE_DRAG;
                                selectedItem.touched = true;
                                imageTouch = true;
                            } else {
                                clearSelection();
                                element.touched = true;
                                selectedItem = element;
                                imageTouch = true;
                                touchMode = TYPE_DRAG;
                            }
                            // Stores the start matrix, angle and distance from selectedItem; the
                            // drag branch uses the matrix, while the angle and distance are set
                            // for later modes.
                            matrix.set(selectedItem.matrix);
                            rotateStartAngle = getTouchAngle(event, selectedItem);
                            pinchStartDistance = getDistanceToItem(event, selectedItem);
                            Log.d(TAG, "点击了元素本身，模式设置为DRAG");
                            
                            // 移动选中元素到顶部 (z-order)
                            moveItemToTop(element);
                            hitItem = true;
                            break;
                        }
                    }
                }

                // A press that hits no item and no handle of the selected item clears the
                // selection, which hides all handles on the next draw.
                if (!hitItem) {
                    // 没有点中任何元素，取消所有选中状态
                    clearSelection();
                    Log.d(TAG, "点击了空白区域，取消所有选中");
                }
                // Reports the selected item's print size on each press and calls onCanvasSelected
                // only when the selection actually changed.
                if (selectedItem != null) {
                    getImageCanvasSize();
                    // 更新选中状态
                    if (canvas != selectedItem && imageLabelListener != null) {
                        imageLabelListener.onCanvasSelected(selectedItem);
                    }
                }
                break;
            // A second finger switches only image items to TYPE_SCALE; text items drop to
            // TYPE_NONE, which also stops any drag already running.
            case MotionEvent.ACTION_POINTER_DOWN: // 多指触屏

                Log.d(TAG, "双指手势开始");
                
                // 检查是否有选中的元素
                if (selectedItem != null && event.getPointerCount() >= 2) {
                    // 对于文字元素，禁止双指缩放，防止影响文字大小
                    if (selectedItem.type == TYPE_TEXT) {
                        Log.d(TAG, "文字元素禁止双指缩放");
                        touchMode = TYPE_NONE;
                    } else {
                        // 只有图片元素才支持双指缩放
                        touchMode = TYPE_SCALE;
                        // Reference finger distance: if the fingers start 200 px apart and spread
                        // to 300 px, the MOVE branch scales the snapshot by 1.5.
                        pinchStartDistance = getPinchDistance(event);
                        pinchCenter.set(
                                (event.getX(POINTER_INDEX_0) + event.getX(POINTER_INDEX_1)) / 2f,
                                (event.getY(POINTER_INDEX_0) + event.getY(POINTER_INDEX_1)) / 2f
                        );
                        // A fresh snapshot taken here means pinch scaling starts from the item as
                        // it was left by any drag before the second finger landed.
                        matrix.set(selectedItem.matrix);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the gesture while an item is moved;
                // ACTION_POINTER_UP gives that control back.
                getParent().requestDisallowInterceptTouchEvent(true);
                
                if (selectedItem != null) {
                    // Copy of the gesture-start snapshot, so each branch builds the new matrix
                    // from the start state and workMatrix itself is left unchanged.
                    Matrix newMatrix = new Matrix();
                    newMatrix.set(matrix);
                    if (touchMode == TYPE_SCALE2) {
                        if (selectedItem.type == TYPE_IMAGE) {
                            // Distance from the first pointer to the item's centre, against
                            // pinchStartDistance: 100 px at press and 150 px now gives scale 1.5.
                            float distance = getDistanceToItem(event, selectedItem);
                            // Moves within 10 px of the centre are ignored, so the item cannot be
                            // collapsed to almost nothing or flipped through its centre.
                            if (distance > 10f) {
                                float scale = distance / pinchStartDistance;
                                newMatrix.postScale(scale, scale, selectedItem.centerX, selectedItem.centerY);
                                selectedItem.matrix.set(newMatrix);
                                getImageCanvasSize();
                            }
                        }
                    } else if (touchMode == TYPE_DRAG) {
                        // Total offset from the press point applied to the start matrix: a finger
                        // now 30 px right of downX moves the item exactly 30 px from where it
                        // began.
                        newMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                        selectedItem.matrix.set(newMatrix);
                        // Drag is the only branch that moves the centre, so it refreshes the
                        // stored centre used by rotation, scale and size steps.
                        selectedItem.updateCenter();
                    } else if (touchMode == TYPE_SCALE) {
                        if (event.getPointerCount() >= 2) {
                            // 检查是否为文字元素
                            if (selectedItem.type == TYPE_TEXT) {
                                Log.d(TAG, "文字元素禁止双指缩放");
                            } else {
                                // Ratio of the current finger spread to the spread at pinch start,
                                // applied to the start matrix about the item's centre.
                                float distance = getPinchDistance(event);
                                if (distance > 10f) {
                                    float scale = distance / pinchStartDistance;
                                    newMatrix.postScale(scale, scale, selectedItem.centerX, selectedItem.centerY);
                                    selectedItem.matrix.set(newMatrix);
                                    getImageCanvasSize();
                                }
                            }
                        }
                    } else if (touchMode == TYPE_ADJUST_WIDTH) {
                        // 调整宽度模式（仅支持文字元素）
                        if (selectedItem.type == TYPE_TEXT) {
                            // 计算触摸移动方向与图层坐标系的对齐情况
                            float deltaX = event.getX() - lastTouchX;
                            // Unlike drag, width adjustment uses the change since the previous
                            // move event, because it adds to the item's current width each step.
                            float deltaY = event.getY() - lastTouchY;
                            
                            // 获取图层的旋转角度
                            float[] matrixValues = new float[9];
                            // Reads rotation from the gesture-start snapshot; atan2(MSKEW_Y,
                            // MSCALE_Y) gives the rotation angle in radians for a rotate-and-scale
                            // matrix.
                            matrix.getValues(matrixValues);
                            float rotation = (float) Math.atan2(matrixValues[3], matrixValues[4]);
                            
                            // 将触摸移动方向投影到图层坐标系
                            float cosRotation = (float) Math.cos(rotation);
                            // Projects finger movement onto the item's own x axis. At 90° rotation
                            // a 10 px move straight down gives 0·0 + 10·1 = 10, so the text box
                            // widens by 10 px.
                            float sinRotation = (float) Math.sin(rotation);
                            
                            // 水平方向的移动（图层坐标系）
                            float widthDelta = deltaX * cosRotation + deltaY * sinRotation;
                            
                            // 更新文字元素的宽度
                            if (selectedItem != null && selectedItem.type == TYPE_TEXT) {
                                // Width is kept at 50 px or more, so dragging far inward cannot
                                // make the text box vanish or go negative.
                                float newWidth = selectedItem.width + widthDelta;
                                float minWidth = 50f;
                                newWidth = Math.max(newWidth, minWidth);
                                // The centre is refreshed before the width changes, so it records
                                // where the item sits now; the translation below keeps that point
                                // fixed.
                                selectedItem.updateCenter();
                                float centerX = selectedItem.centerX;
                                float centerY = selectedItem.centerY;
                                
                                // 更新文字元素的宽度
                                selectedItem.width = (int) newWidth;
                                
                                // 更新文字布局
                                EnhancedImageText textLayer = selectedItem.textLayer;
                                // The text layout is rebuilt at the new width and the item bounds
                                // are updated from it, so the height can change as lines rewrap.
                                if (textLayer != null) {
                                    textLayer.width = Math.max(selectedItem.width, 50);
                                    textLayer.updateStaticLayout();
                                    selectedItem.updateTextBounds();
                                }
                                // The new local centre is mapped through the current matrix; with
                                // no rotation, width 200 → 210 moves it 5 px right, and
                                // translating by -5 keeps the text growing equally on both sides.
                                float[] localCenter = new float[2];
                                float[] mappedCenter = new float[2];
                                
                                // 计算新尺寸下的局部中心点
                                localCenter[0] = selectedItem.width / 2f;
                                localCenter[1] = selectedItem.height / 2f;
                                
                                // 计算局部中心点在最终坐标系中的位置
                                Matrix tempMatrix = selectedItem.matrix;
                                // tempMatrix refers to the item's own matrix, not a copy, so
                                // postTranslate below changes the item in place.
                                tempMatrix.mapPoints(mappedCenter, localCenter);
                                
                                // 平移以保持中心位置不变
                                float dx = centerX - mappedCenter[0];
                                float dy = centerY - mappedCenter[1];
                                tempMatrix.postTranslate(dx, dy);
                                selectedItem.matrix = tempMatrix;
                                
                                // 更新元素的中心点
                                selectedItem.updateCenter();
                                // 明确重新绘制
                                invalidate();
                            }
                            Log.d(TAG, "调整宽度 - 角度: " + Math.toDegrees(rotation) + "°, cos: " + cosRotation + ", sin: " + sinRotation + ", 投影: " + widthDelta);
                        }
                    } else if (touchMode == TYPE_ROTATE) {
                        // Change in angle since the press, applied to the start matrix: starting
                        // at 10° and moving to 40° rotates the item 30° clockwise about its
                        // centre.
                        float angle = getTouchAngle(event, selectedItem);
                        angle = angle - rotateStartAngle;
                        newMatrix.postRotate(angle, selectedItem.centerX, selectedItem.centerY);
                        selectedItem.matrix.set(newMatrix);
                    }
                    // Stored on every move so the width branch measures only the step since the
                    // last event.
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
                break;
            // The tap check and text-edit check below both depend on the time since the press, so
            // a press held longer than 200 ms counts as neither.
            case MotionEvent.ACTION_UP:
                // 记录连续点击时间
                if (selectedItem != null) {
                    long now = System.currentTimeMillis();
                    // A quick press within 300 ms of the previous quick tap clears both
                    // timestamps; otherwise this press becomes the previous tap.
                    if (now - lastDownTime <= 200) {
                        if (imageTouch && (now - lastTapTime) <= 300) {
                            lastTapTime = -1;
                            lastDownTime = -1;
                        } else {
                            lastTapTime = now;
                        }
                    }
                }
                // 短按文字元素时打开文字编辑
                if (selectedItem != null && selectedItem.type == TYPE_TEXT
                        && System.currentTimeMillis() - lastDownTime <= 200) {
                    // Short press on a selected text item opens its editor. When the timestamps
                    // were just cleared, lastDownTime is -1 and the difference is huge, so the
                    // second tap of a quick double tap does not open it.
                    if (textEditListener != null) {
                        ((TattooEditCallback) textEditListener).bindTextItem(selectedItem);
                    }
                }
                // ACTION_UP 是最后一个触点抬起事件
                touchMode = TYPE_NONE;
                // Finishing a gesture recomputes bottomOffset from the items' new positions, so
                // the next addItem goes below the moved items.
                updateCanvasHeight(true);
                Log.d(TAG, "ACTION_UP，模式重置为NONE");
                break;
            case MotionEvent.ACTION_POINTER_UP: // 多指触屏
                // Lifting one of several fingers ends the current mode instead of handing off to
                // the remaining finger, so the drag does not jump to the other pointer's position.
                getParent().requestDisallowInterceptTouchEvent(false);

                // ACTION_POINTER_UP 是手指  非  最后一个触点 抬起事件
                touchMode = TYPE_NONE;
                updateCanvasHeight(true);
                Log.d(TAG, "ACTION_POINTER_UP，模式重置为NONE");
                break;
        }
        // Redraws after every event, so borders and handles follow selection changes and
        // transforms.
        invalidate();
        
        Log.d(TAG, "onTouchEvent结束: mode=" + touchMode + ", imageCanvas=" + selectedItem);
        // With no active mode, a release or a press that selects nothing counts as a click and
        // clears the reported size to 0 × 0; touchEndListener fires whenever the mode is
        // TYPE_NONE.
        if (touchMode == TYPE_NONE) {
            if (selectedItem == null || !selectedItem.touched) {
                performClick();
                if (checkSizeListener != null) {
                    checkSizeListener.onSizeChanged(0, 0);
                }
            }
            if (touchEndListener != null) {
                touchEndListener.onAction();
            }
            return false;
        }
        return true;
    }

    /**
     * 更新画布高度
     */
    public final void updateCanvasHeight(boolean autoScroll) {
        // Lowest mapped bottom over all items, truncated to int and starting at 0, so items
        // entirely above the view top add nothing.
        int maxY = 0;
        if (itemList != null && itemList.size() > 0) {
            for (Object obj : itemList) {
                ImageCanvas canvas = (ImageCanvas) obj;
                RectF rect = DisplayUtils.mapRectByMatrix(canvas.rect, canvas.matrix);
                float bottom = rect.bottom;
                if (bottom > maxY) {
                    maxY = (int) bottom;
                }
            }
        }
        // bottomOffset only follows the items when imageLabelListener is set; without it, addItem
        // keeps using the previous offset.
        if (imageLabelListener != null) {
            if (bottomOffset != maxY + BOTTOM_PADDING) {
                bottomOffset = maxY + BOTTOM_PADDING;
            }
        }
    }

    /**
     * 添加图片
     */
    public final void addItem(ImageCanvas imageCanvas) {
        // Places the item 6 dp from the left edge and at bottomOffset vertically, after whatever
        // matrix the item already has.
        float dx = com.blankj.utilcode.util.SizeUtils.dp2px(6.0F);
        int dy = bottomOffset;
        imageCanvas.matrix.postTranslate(dx, dy);
        // The stored centre is refreshed after the translation, because rotation and scale pivot
        // on it.
        imageCanvas.updateCenter();
        // Appended last, so the new item is drawn on top and tested first for touches.
        itemList.add(imageCanvas);
        
        // 更新画布高度
        updateCanvasHeight(true);
        // 明确重新绘制
        invalidate();
        
        // 更新尺寸
        if (checkSizeListener != null) {
            checkSizeListener.onSizeChanged(0, 0);
        }
    }

    /**
     * 移动元素到顶部 (z-order)
     */
    public final void moveItemToTop(ImageCanvas element) {
        if (itemList != null) {
            // Removing and re-adding the item moves it to the end, which is both the top draw
            // layer and the first hit-test candidate; an item not in the list, or already last, is
            // left where it is.
            int index = itemList.indexOf(element);
            if (index >= 0 && index != itemList.size() - 1) {
                itemList.remove(index);
                itemList.add(element);
            }
        }
    }

    /**
     * 清除选择
     */
    public final void clearSelection() {
        // Clears touched on every item, not only the selected one, so no border or handle set
        // stays drawn.
        if (itemList != null) {
            for (Object obj : itemList) {
                ImageCanvas canvas = (ImageCanvas) obj;
                if (canvas != null) {
                    canvas.touched = false;
                }
            }
        }
        selectedItem = null;
        imageTouch = false;
        touchMode = TYPE_NONE;
        invalidate();
    }

    /**
     * 绘制所有元素
     */
    public final void drawItems(Canvas canvas, float scale, float dx, float dy) {
        // 检查视图宽度是否为0，如果是则跳过绘制
        if (viewWidth <= 0) {
            // Before the first layout viewWidth is 0, so nothing is drawn; export callers need to
            // set viewWidth first with setViewWidth.
            Log.d(TAG, "viewWidth is 0, skipping draw");
            return;
        }
        if (itemList == null || itemList.size() <= 0) {
            Log.d(TAG, "mList is empty or null");
            return;
        }
        
        Log.d(TAG, "Drawing " + itemList.size() + " items");
        // Draws in list order, so later items cover earlier ones, matching the reverse-order hit
        // test in onTouchEvent.
        for (int i = 0; i < itemList.size(); i++) {
            ImageCanvas canvasElement = (ImageCanvas) itemList.get(i);
            
            // 打印元素信息
            Log.d(TAG, "Item " + i + ": type=" + canvasElement.type + ", width=" + canvasElement.width + ", height=" + canvasElement.height + ", matrix=" + canvasElement.matrix);
            
            // Scale and offset are applied after the item matrix, so an export can render the
            // whole layout larger, for example scale 2 doubles both item size and position.
            Matrix matrix = new Matrix(canvasElement.matrix);
            matrix.postScale(scale, scale);
            matrix.postTranslate(dx, dy);

            canvas.save();
            // Content is drawn in the item's local coordinates, from the view's origin: export
            // canvases start at identity, and on screen the canvas already holds the view's place.
            canvas.concat(matrix);
            // Image items draw their imageView; text items draw their StaticLayout shifted by the
            // text padding.
            if (canvasElement.type == TYPE_IMAGE) {
                // 图片元素
                if (canvasElement.imageView != null) {
                    canvasElement.imageView.draw(canvas);
                }
            } else {
                // 文字元素
                EnhancedImageText textLayer = canvasElement.textLayer;
                if (textLayer != null) {
                    // The layout is built lazily on first draw if no earlier step created it.
                    if (textLayer.layout == null) {
                        textLayer.updateStaticLayout();
                    }
                    if (textLayer.layout != null) {
                        canvas.save();
                        canvas.translate(textLayer.paddingLeft, textLayer.paddingTop);
                        textLayer.layout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            canvas.restore();
            // Border and handles only appear for a touched item while imageTouch is set, so
            // setImageTouch(false) hides them, for example before export.
            if (canvasElement.touched && imageTouch) {
                canvas.save();
                canvas.concat(matrix);
                canvas.drawRect(canvasElement.rect, borderPaint);
                canvas.restore();
                // Handle icons are placed from the item matrix alone, without scale, dx or dy;
                // images show the crop icon and text shows the edit icon at the same corner.
                if (canvasElement.type == TYPE_IMAGE) {
                    canvas.drawBitmap(cropIcon, null, getHandleRect(canvasElement.rectBottomLeft, canvasElement.matrix), null);
                } else {
                    canvas.drawBitmap(editIcon, null, getHandleRect(canvasElement.rectBottomLeft, canvasElement.matrix), null);
                }
                canvas.drawBitmap(rotateIcon, null, getHandleRect(canvasElement.rectTopRight, canvasElement.matrix), null);
                canvas.drawBitmap(deleteIcon, null, getHandleRect(canvasElement.rectTopLeft, canvasElement.matrix), null);
                canvas.drawBitmap(scaleIcon, null, getHandleRect(canvasElement.rectBottomRight, canvasElement.matrix), null);
            }

        }
    }

    /**
     * 缩放选中的图片
     */
    public final void scaleSelected(float scaleX, float scaleY) {
        // Applies only to a touched image item; selectedItem must not be null when this is called.
        if (!selectedItem.touched || selectedItem.type != TYPE_IMAGE) {
            return;
        }
        selectedItem.updateCenter();
        float centerX = selectedItem.centerX;//中点x坐标
        float centerY = selectedItem.centerY;
        Matrix scaleMatrix = new Matrix();
        // Pre-concatenating the scale matrix applies it after the item's matrix, the same as
        // postScale about the centre, so the item grows in place.
        scaleMatrix.setScale(scaleX, scaleY, centerX, centerY);
        Matrix newMatrix = new Matrix();
        newMatrix.setConcat(scaleMatrix, selectedItem.matrix);
        selectedItem.matrix.set(newMatrix);
        selectedItem.updateCenter();
        invalidate();
    }

    /**
     * 获取手柄的点击区域（比图标大一倍）
     */
    public static RectF getHitRect(RectF imageRect, Matrix imageMatrix) {
        // A null rect or matrix gives an empty RectF, which contains no point, so that handle can
        // never be hit.
        if (imageRect == null || imageMatrix == null) return new RectF();
        // Hit area is a square of 4 × HANDLE_HALF_SIZE, 40 dp, around the mapped corner-rect
        // centre, twice the drawn icon.
        RectF mappedRect = DisplayUtils.mapRectByMatrix(imageRect, imageMatrix);
        RectF rotateHandleHitRect = new RectF();
        rotateHandleHitRect.left = mappedRect.centerX() - TattooFrameImage.HANDLE_HALF_SIZE * 2;
        rotateHandleHitRect.top = mappedRect.centerY() - TattooFrameImage.HANDLE_HALF_SIZE * 2;
        rotateHandleHitRect.right = mappedRect.centerX() + TattooFrameImage.HANDLE_HALF_SIZE * 2;
        rotateHandleHitRect.bottom = mappedRect.centerY() + TattooFrameImage.HANDLE_HALF_SIZE * 2;
        return rotateHandleHitRect;
    }

    public List<ImageCanvas> getFrameImageList()//返回贴图列表
    {
        return itemList;
    }

    /**
     * Margin in pixels equal to imageMargin print units on each side, at least 25 dp; with
     * viewWidth 1080, requiredWidth 210 and imageMargin 25 that is 1080 / 210 × 50 = 257 px.
     */
    public final int getImageMargin() {
        if (requiredWidth < 30) {
            return 0;
        }
        int margin = (int) (viewWidth / (requiredWidth * 1.0f) * (imageMargin * 2));
        return Math.max(margin,DensityUtil.dip2px(getContext(), 25));
    }

    /**
     * 将尚未保存到文件的图片图层位图保存到 tattoo_history_layers 目录，并记录文件路径。
     */
    public final void saveLayerHistory() {
        // Saves only image items that have no file at an existing path yet, so items already saved
        // are not written again.
        if (itemList == null || itemList.isEmpty()) return;
        // Gives up quietly if the directory cannot be created.
        File dir = new File(CachePathProvider.instance.getSaveDir(), "tattoo_history_layers");
        if (!FileUtils2.ensureDirectory(dir)) return;
        // One timestamp per call plus the list index keeps file names distinct within a call and
        // across calls made in different milliseconds.
        long ts = System.currentTimeMillis();
        for (int i = 0; i < itemList.size(); i++) {
            ImageCanvas item = (ImageCanvas) itemList.get(i);
            if (item == null || item.type != TYPE_IMAGE) continue;
            if (item.bitmapPath != null && item.bitmapPath.length() > 0 && FileUtils2.fileExistsPath(item.bitmapPath)) continue;
            // Prefers the bitmap held by imageView, which can differ from item.bitmap after
            // editing, and skips recycled bitmaps.
            Bitmap current = (item.imageView != null) ? item.imageView.getBitmap() : item.bitmap;
            if (current == null || current.isRecycled()) continue;
            File file = new File(dir, "layer_" + ts + "_" + i + ".png");
            String path = file.getAbsolutePath();
            // bitmapPath is set only on a reported success; an exception leaves the path unset and
            // moves on to the next item.
            try {
                if (FileHelpers.saveBitmapAsPng(current, path)) item.bitmapPath = path;
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Rebuilds itemStrings from each item's toString in draw order; if one item throws, the
     * strings collected so far are returned.
     */
    public List<String> getListString() {
        try {
            JSONObject jsonObject = new JSONObject();
            itemStrings = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                itemStrings.add(((ImageCanvas) itemList.get(i)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemStrings;
    }

    public void setOnTextEditListener(TattooFontListener textEditListener) {
        this.textEditListener = textEditListener;
    }

    public void setInputMethod(InputMethodManager inputMethodManager) {

    }

    /**
     * Controls whether drawItems shows the border and handles for the touched item.
     */
    public void setImageTouch(boolean imageTouch) {
        this.imageTouch = imageTouch;
    }

    public void setOnImageLabelListener(CanvasListener onImageLabelListener) {
        imageLabelListener = onImageLabelListener;
    }

    /**
     * Sets the print width that viewWidth spans; values below 30 turn the image margin off.
     */
    public void setRequireWithMM(int requiredWidth) {
        this.requiredWidth = requiredWidth;
    }

    public void setCheckSize(OnSizeChangedListener onSizeChangedListener) {
        this.checkSizeListener = onSizeChangedListener;
    }

    /**
     * 刷新选中的文字元素
     */
    public final void refreshTextElement() {
        // Text content changes can alter the item's bounds, so the centre is recomputed before
        // redrawing.
        if (selectedItem != null && selectedItem.type == TYPE_TEXT) {
            // 更新元素的中心点
            selectedItem.updateCenter();
            // 明确重新绘制
            invalidate();
            Log.d(TAG, "刷新选中的文字元素");
        }
    }

    /**
     * Resets an image's matrix to fit the free area: centre the bitmap on the origin, scale it to
     * the fitted width, then move it to the view's horizontal centre with its top edge
     * HANDLE_HALF_SIZE below the view top, leaving room for the top handles.
     */
    public void setScaleTo1Matrix(ImageCanvas imageCanvas) {
        if (imageCanvas != null && imageCanvas.type == TYPE_IMAGE) {
            Bitmap bitmap = imageCanvas.bitmap;
            Matrix matrix = new Matrix();
            // Chooses the fitted side by comparing aspect ratios. Area 900 × 1600 (0.5625) with
            // image 1000 × 500 (2.0) fits width: newWidth 900, scale 0.9. A taller image fits
            // height instead.
            float imageAspectRatio = (float) bitmap.getWidth() / (bitmap.getHeight() * 1.0f);
            float scale;
            int newWidth;
            // 可用区域比图片更宽时按高度适配，否则按宽度适配
            boolean fitHeight = (getImageInitWidth() / (getImageInitHeight() * 1.0f)) > imageAspectRatio;
            if (fitHeight) {
                newWidth = (int) (getImageInitHeight() * imageAspectRatio);
            } else {
                newWidth = getImageInitWidth();
            }
            scale = newWidth / (bitmap.getWidth() * 1.0f);
            matrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);

            matrix.postScale(scale, scale);
            // After centring and scaling, the y shift of half the scaled height puts the image's
            // top at HANDLE_HALF_SIZE.
            matrix.postTranslate(
                    getWidth()/2,
                    scale * bitmap.getHeight()/2 + HANDLE_HALF_SIZE);
            imageCanvas.matrix = matrix;
            imageCanvas.updateCenter();
            invalidate();
            getImageCanvasSize();
        }
    }

    /**
     * Reports the selected item's size in print units, and does nothing without a selection or
     * checkSizeListener.
     */
    public void getImageCanvasSize() {
        if (selectedItem != null && checkSizeListener != null) {
            Matrix matrix = selectedItem.matrix;
            // A null matrix falls back to requiredWidth and a height derived from the bitmap
            // dimensions.
            if (matrix == null && selectedItem.bitmap != null) {
                int w = requiredWidth;
                int h = (int) (selectedItem.bitmap.getWidth() * 1.0f / requiredWidth * selectedItem.bitmap.getHeight());
                checkSizeListener.onSizeChanged(w, h);
                return;
            }
            float[] values = DisplayUtils.getMatrixScale(matrix);
            // Pixels per print unit, then the bitmap size times the matrix scale factors, divided
            // by it: a 500 px bitmap at factor 0.5 is 250 px, and 250 / (1080 / 210) ≈ 48.
            float scale = viewWidth * 1.0f / requiredWidth;
            int imagewidth = (int) (selectedItem.bitmap.getWidth() * values[0] / scale);
            int imageheight = (int) (selectedItem.bitmap.getHeight() * values[1] / scale);
            checkSizeListener.onSizeChanged(imagewidth, imageheight);
        }
    }

    public void setImageMarinMM(int margin) {
        this.imageMargin = margin;
    }

    /**
     * Same lowest-bottom scan as updateCanvasHeight, returned instead of stored; 0 when the list
     * is empty.
     */
    public int getLastBottom() {
        int maxY = 0;
        if (itemList != null && itemList.size() > 0) {
            for (Object obj : itemList) {
                ImageCanvas canvas = (ImageCanvas) obj;
                RectF rect = DisplayUtils.mapRectByMatrix(canvas.rect, canvas.matrix);
                float bottom = rect.bottom;
                if (bottom > maxY) {
                    maxY = (int) bottom;
                }
            }
        }
        return maxY;
    }

    /**
     * Null until the view has a width; otherwise the whole measured view area starting at 0, 0.
     */
    public RectF getBoundRect() {
        if (viewWidth <= 0) {
            return null;
        }
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        rect.right = getMeasuredWidth();
        rect.bottom = getMeasuredHeight();
        return rect;
    }

    /**
     * Lets a caller set the drawing and size-conversion width directly, for example when drawing
     * off screen before layout.
     */
    public void setViewWidth(int width) {
        this.viewWidth = width;
    }

    public void setViewHeight(int width) {
        this.viewHeight = width;
    }

    /**
     * Stores the given list itself, so later changes through either reference affect what this
     * view draws and hit tests.
     */
    public void setmList(List<ImageCanvas> mList) {
        this.itemList = mList;
    }

    public List<ImageCanvas> getmList() {
        return itemList;
    }

    public List<ImageCanvas>getList(){
        return itemList;
    }

    /**
     * Starts at 0 and keeps only smaller tops, so the result is 0 unless some item extends above
     * the view top, where it is the most negative top.
     */
    public int getFirstTop() {
        int maxY = 0;
        if (itemList != null && itemList.size() > 0) {
            for (Object obj : itemList) {
                ImageCanvas canvas = (ImageCanvas) obj;
                RectF rect = DisplayUtils.mapRectByMatrix(canvas.rect, canvas.matrix);
                float top = rect.top;
                if (top < maxY) {
                    maxY = (int) top;
                }
            }
            Log.e("FrameImage", "top position is " + maxY);
        } else {
            Log.e("FrameImage", "getFirstTop failed, no items in list.");
        }
        return maxY;
    }

    /**
     * 旋转选中图片（每次90度）
     */
    public final void rotateSelectedBy90() {
        // Needs a non-null selectedItem that is touched; it rotates clockwise by 90° about the
        // stored centre.
        if (!selectedItem.touched) return;
        // Uses workMatrix as scratch space, overwriting the snapshot of any gesture in progress.
        workMatrix.set(selectedItem.matrix);
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.set(workMatrix);
        rotateMatrix.postRotate(90.0f, selectedItem.centerX, selectedItem.centerY);
        selectedItem.matrix.set(rotateMatrix);
        invalidate();
    }

    /**
     * 设置选中状态为指定的图片画布
     */
    public void setTouchCanvas(ImageCanvas imageCanvas) {
        // Selection is matched by identity, so an item not in itemList leaves nothing selected
        // after the clear.
        clearSelection();
        for (Object obj : itemList) {
            ImageCanvas canvas = (ImageCanvas) obj;
            if (imageCanvas == canvas) {
                selectedItem = canvas;
                canvas.touched = true;
                imageTouch = true;
                if (imageLabelListener != null) {
                    imageLabelListener.onCanvasSelected(canvas);
                }
                break;
            }
        }
    }

    public ImageCanvas getSelectImageCanvas() {
        return selectedItem;
    }


    /**
     * Sets the selected image, or the first item when nothing is selected, to the given size; that
     * fallback selects it without setting its touched flag.
     */
    public final void setImageSize(int width, int height) {
        if (itemList.size() < 1) return;
        if (selectedItem == null) {
            selectedItem = (ImageCanvas) itemList.get(0);
        }
        if (selectedItem.type != TYPE_IMAGE) return;

        Matrix matrix = selectedItem.matrix;
        // Scale factors from getMatrixScale; the ratio is chosen so that bitmap size times the new
        // factor equals the request.
        float[] field = DisplayUtils.getMatrixScale(matrix);
        float scalex, scaley;
        if (bIsMm) {
            // A 400 px bitmap at factor 0.5 is 200 px wide; asking for 300 gives scalex 1.5, so
            // width and height can change independently.
            scalex = (width * 1.0f / (selectedItem.bitmap.getWidth() * field[0]));
            scaley = (height * 1.0f / (selectedItem.bitmap.getHeight() * field[1]));
            Log.e("setSize", "scalex = " + scalex + "scaley = " + scaley);
            // Scales the item's own matrix in place about its stored centre, so the item grows or
            // shrinks around where it sits.
            matrix.postScale(scalex, scaley, selectedItem.centerX, selectedItem.centerY);
            selectedItem.matrix.set(matrix);
        }
        invalidate();
        getImageCanvasSize();
    }
}
