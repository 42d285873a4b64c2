/*
 * Draws and edits a crop rectangle on a Canvas. The owning view forwards onDraw and onTouchEvent
 * here. This object keeps two rects: the range that limits cropping, and the current crop rect,
 * drawn with a dimming mask, a border and thick corner marks. A touch down picks a mode (resize
 * from a corner, drag the whole rect, or ignore), each move applies the pointer delta in that
 * mode, and up or cancel clears it. Resizing is either free or tied to cropRatio (height divided
 * by width), and each accepted change of the crop rect calls the listener.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.dorvivia.common.util.LJLogUtil;
import com.dorvivia.common.util.MotionEventUtil;

public class CropMaskResolver {

    public static final String TAG = "CropMaskResolver";

    /**
     * Corner indexes, in the same order as the point table built in calculateModeByDown;
     * changeRectPosition holds one of them, or -1 when no corner is held.
     */
    public static final int RECT_POSITION_TOP_LEFT = 0;
    public static final int RECT_POSITION_TOP_RIGHT = 1;
    public static final int RECT_POSITION_BOTTOM_RIGHT = 2;
    public static final int RECT_POSITION_BOTTOM_LEFT = 3;

    /**
     * Touch modes stored in mode, where -1 means no gesture; only change-rect and drag-rect make
     * doActionInMove alter the rect.
     */
    public static final int MODE_CHANGE_RECT = 0;
    public static final int MODE_DRAG_RECT = 1;
    public static final int MODE_OUT_OF_DRAG_RECT = 2;
    /**
     * 裁切区域限制范围
     */
    private RectF cropRangeRect = new RectF();
    /**
     * 实际绘制的区域
     */
    private RectF drawRect = new RectF();
    /**
     * 绘制的框线宽度
     */
    private int rectStrokeWidth = 0;
    /**
     * 绘制角标的线宽
     */
    private int rightAngleLineStrokeWidth = 0;
    /**
     * 绘制角标的线长
     */
    private int rightAngleLineSize = 0;
    /**
     * 绘制的框线的色值
     */
    private int rectLineColor = 0;
    /**
     * 绘制的角标颜色值
     */
    private int rightAngleLineColor = 0;
    /**
     * 遮罩的色值
     */
    private int maskColor = 0;

    /**
     * 当前需要更改的矩形的位置
     */
    private int changeRectPosition = -1;

    private int mode = -1;

    private Paint drawRectPaint, rightAngleLinePaint, maskPaint;

    private final Context context;

    private OnCropRectChangeListener cropRectChangeListener;

    /**
     * When false, corner resizes keep height = width * cropRatio.
     */
    private boolean isFreeCrop = true;
    private float cropRatio = 1.0F;
    /**
     * Last position of the tracked pointer in view coordinates; each move is applied as the
     * difference from it.
     */
    private float lastX = 0.0F, lastY = 0.0F;
    private int downPointerId = 0;

    /**
     * Set false through setMoveEnable to stop moves from changing the rect; every down, up and
     * cancel sets it back to true, so it holds until the next one of these.
     */
    private boolean isMoveEnable = true;


    public CropMaskResolver(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        // Sizes are converted from dp once, using the density of the given context; colors start
        // blue with a translucent black mask.
        rectStrokeWidth = dip2px(1F);
        rightAngleLineStrokeWidth = dip2px(3F);
        rightAngleLineSize = dip2px(12F);

        rectLineColor = Color.BLUE;
        rightAngleLineColor = Color.BLUE;
        maskColor = Color.parseColor("#30000000");

        drawRectPaint = new Paint();
        drawRectPaint.setStyle(Paint.Style.STROKE);
        drawRectPaint.setStrokeWidth(rectStrokeWidth);
        drawRectPaint.setColor(rectLineColor);

        rightAngleLinePaint = new Paint();
        rightAngleLinePaint.setStyle(Paint.Style.STROKE);
        rightAngleLinePaint.setStrokeWidth(rightAngleLineStrokeWidth);
        rightAngleLinePaint.setColor(rightAngleLineColor);

        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(maskColor);
    }

    /**
     * Changes only the border and corner colors, not the mask; the new colors show at the next
     * onDraw.
     */
    public void setPrimaryColor(int primaryColor) {
        rectLineColor = primaryColor;
        rightAngleLineColor = primaryColor;
        drawRectPaint.setColor(rectLineColor);
        rightAngleLinePaint.setColor(rightAngleLineColor);
    }

    /**
     * 设置绘制的区域范围
     */
    public void setCropRectRange(RectF cropRangeRect) {
        if (cropRangeRect == null) {
            return;
        }
        // The range is copied, then the crop rect is reset to cover the whole range.
        this.cropRangeRect.set(cropRangeRect);
        setCropRect(cropRangeRect);
    }

    public void setCropRect(RectF rect) {
        if (rect == null) {
            return;
        }
        // Each edge is clamped into the range by writing into the caller's rect, which is then
        // copied into drawRect; no minimum size is enforced here, unlike the touch paths.
        if (rect.left < cropRangeRect.left) {
            rect.left = cropRangeRect.left;
        }
        if (rect.right > cropRangeRect.right) {
            rect.right = cropRangeRect.right;
        }
        if (rect.top < cropRangeRect.top) {
            rect.top = cropRangeRect.top;
        }
        if (rect.bottom > cropRangeRect.bottom) {
            rect.bottom = cropRangeRect.bottom;
        }

        drawRect.set(rect);

        cropRectChange();
    }


    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a non-empty range is set; the mask comes first and the corner
        // marks last, so the marks sit on top of the border.
        if (cropRangeRect.isEmpty()) {
            return;
        }
        drawMask(canvas);
        canvas.drawRect(drawRect, drawRectPaint);
        drawFourRightAngleLine(canvas);
    }


    /**
     * Dims the range outside the crop rect with four strips: the left and right strips span the
     * full range height, while the top and bottom strips span only the crop width, so no area is
     * filled twice and the translucent mask stays even.
     */
    private void drawMask(Canvas canvas) {
        //左
        canvas.drawRect(new RectF(cropRangeRect.left, cropRangeRect.top, drawRect.left, cropRangeRect.bottom), maskPaint);
        //右
        canvas.drawRect(new RectF(drawRect.right, cropRangeRect.top, cropRangeRect.right, cropRangeRect.bottom), maskPaint);
        //上
        canvas.drawRect(new RectF(drawRect.left, cropRangeRect.top, drawRect.right, drawRect.top), maskPaint);
        //下
        canvas.drawRect(new RectF(drawRect.left, drawRect.bottom, drawRect.right, cropRangeRect.bottom), maskPaint);
    }


    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only the first finger is tracked; its id is kept so that later moves follow that
                // finger even if other fingers touch down.
                downPointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                isMoveEnable = true;
                //判断拖动方式
                calculateModeByDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                int count = event.getPointerCount();
                boolean inPointer = false;
                for (int i = 0; i < count; i++) {
                    if (event.getPointerId(i) == downPointerId) {
                        inPointer = true;
                        break;
                    }
                }
                // If the tracked finger has lifted, tracking moves to the pointer at index 0 and
                // its position becomes the new reference, so the rect does not jump by the
                // distance between the two fingers.
                if (!inPointer && count > 0) {
                    downPointerId = event.getPointerId(0);
                    lastX = event.getX(0);
                    lastY = event.getY(0);
                }
                float[] currXY = MotionEventUtil.getXYByPointerId(event, downPointerId);
                if (currXY != null) {
                    if (isMoveEnable) {
                        doActionInMove(currXY[0] - lastX, currXY[1] - lastY);
                    }
                    // The reference is updated even while moves are disabled, so re-enabling
                    // mid-gesture does not apply the movement made in the meantime.
                    lastX = currXY[0];
                    lastY = currXY[1];
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing mode and corner makes any move without a new down do nothing.
                mode = -1;
                changeRectPosition = -1;
                isMoveEnable = true;
                break;

            default:
                break;
        }

        return true;
    }

    public void doActionInMove(float offsetX, float offsetY) {
        LJLogUtil.logD(TAG, String.format("dx:%f, dy:%f", offsetX, offsetY));
        // Deltas are truncated toward zero to whole pixels. In free mode the held corner moves by
        // both deltas, in ratio mode only the x delta counts and the height is rebuilt from the
        // width, and in drag mode the whole rect shifts; any other mode returns without notifying
        // the listener.
        int nowDx = (int) offsetX;
        int nowDy = (int) offsetY;

        if (mode == MODE_CHANGE_RECT && changeRectPosition >= 0) {
            //改变矩形
            if (isFreeCrop) {
                RectF fullRect = new RectF(drawRect);
                switch (changeRectPosition) {
                    case RECT_POSITION_TOP_LEFT:
                        fullRect.left += nowDx;
                        fullRect.top += nowDy;
                        break;

                    case RECT_POSITION_TOP_RIGHT:
                        fullRect.right += nowDx;
                        fullRect.top += nowDy;
                        break;

                    case RECT_POSITION_BOTTOM_RIGHT:
                        fullRect.right += nowDx;
                        fullRect.bottom += nowDy;
                        break;

                    case RECT_POSITION_BOTTOM_LEFT:
                        fullRect.left += nowDx;
                        fullRect.bottom += nowDy;
                        break;

                    default:
                        break;
                }
                // Example: crop (100,100,300,300) in range (0,0,400,400), top-left dragged
                // dx=-150, gives left -50, which is outside; intersect trims it to 0 and
                // (0,100,300,300) is kept. A rect still under 10dp on a side drops the move.
                boolean isOK = isCropRectValid(fullRect);
                if (!isOK) {
                    fullRect.intersect(cropRangeRect);
                    isOK = isCropRectValid(fullRect);
                }
                if (!isOK) {
                    return;
                }
                drawRect.set(fullRect);
            } else {
                // The side opposite the held corner stays fixed: top corners keep the bottom,
                // bottom corners keep the top. Example with cropRatio 1.5 and crop
                // (100,100,300,400): top-right with dx=20 gives width 220 and height 330, so top
                // becomes 70.
                RectF fullRect = new RectF(drawRect);
                switch (changeRectPosition) {
                    case RECT_POSITION_TOP_LEFT:
                        fullRect.left += nowDx;
                        float bHeight1 = fullRect.width() * cropRatio;
                        fullRect.top = fullRect.bottom - bHeight1;
                        break;

                    case RECT_POSITION_TOP_RIGHT:
                        fullRect.right += nowDx;
                        float bHeight2 = fullRect.width() * cropRatio;
                        fullRect.top = fullRect.bottom - bHeight2;
                        break;

                    case RECT_POSITION_BOTTOM_RIGHT:
                        fullRect.right += nowDx;
                        float bHeight3 = fullRect.width() * cropRatio;
                        fullRect.bottom = fullRect.top + bHeight3;
                        break;

                    case RECT_POSITION_BOTTOM_LEFT:
                        fullRect.left += nowDx;
                        float bHeight4 = fullRect.width() * cropRatio;
                        fullRect.bottom = fullRect.top + bHeight4;
                        break;

                    default:
                        break;
                }
                // There is no trimming here: any result outside the range or under the minimum
                // drops the whole move, so the ratio is kept exactly.
                boolean isOK = isCropRectValid(fullRect);
                if (!isOK) {
                    return;
                }
                drawRect.set(fullRect);
            }
        } else if (mode == MODE_DRAG_RECT) {
            //拖动矩形位置

            RectF fullRect = new RectF(drawRect);
            // Each clamp keeps the old width or height, so dragging into an edge stops the rect
            // there instead of shrinking it. Example: range (0,0,400,400), crop from x 300 to 380,
            // dx=50 gives right 430, clamped to right 400 and left 320.
            fullRect.offset(nowDx, nowDy);
            if (fullRect.left < cropRangeRect.left) {
                fullRect.left = cropRangeRect.left;
                fullRect.right = cropRangeRect.left + drawRect.width();
            }
            if (fullRect.right > cropRangeRect.right) {
                fullRect.right = cropRangeRect.right;
                fullRect.left = cropRangeRect.right - drawRect.width();
            }
            if (fullRect.top < cropRangeRect.top) {
                fullRect.top = cropRangeRect.top;
                fullRect.bottom = cropRangeRect.top + drawRect.height();
            }
            if (fullRect.bottom > cropRangeRect.bottom) {
                fullRect.bottom = cropRangeRect.bottom;
                fullRect.top = cropRangeRect.bottom - drawRect.height();
            }
            drawRect.set(fullRect);

        } else {
            return;
        }
        //实时裁切
        cropRectChange();
    }

    private void cropRectChange() {
        if (cropRectChangeListener != null) {
            cropRectChangeListener.onCropRect();
        }
    }

    private boolean isCropRectValid(RectF newRect) {
        // Accepted only if both sides are at least 10dp and the rect lies inside the range, with
        // edges on the range border counting as inside.
        return newRect.width() >= dip2px(10F)
                && newRect.height() >= dip2px(10F)
                && cropRangeRect.contains(newRect);

    }

    //点击后判断是拖动哪个点或者拖动rect
    private void calculateModeByDown(MotionEvent event) {
        // Corners are tested in the order top-left, top-right, bottom-right, bottom-left, and the
        // first within 20dp wins, so on a rect narrower than 40dp the earlier corner takes shared
        // touches. A corner hit wins over the interior, and a touch outside both gives the ignored
        // mode.
        float downX = event.getX();
        float downY = event.getY();

        int whichIndex = -1;
        //检测四个角
        float hitSlope = dip2px(20F);
        float[][] pointList = new float[][]{
                {drawRect.left, drawRect.top},
                {drawRect.right, drawRect.top},
                {drawRect.right, drawRect.bottom},
                {drawRect.left, drawRect.bottom}
        };

        for (int i = 0; i < 4; i++) {
            float[] point = pointList[i];
            float pointX = point[0];
            float pointY = point[1];

            // 计算触摸点到当前矩形角的距离
            double distance = Math.sqrt(
                    (downX - pointX) * (downX - pointX) + (downY - pointY) * (downY - pointY));

            if (distance <= hitSlope) {
                whichIndex = i;
                break;
            }
        }

        if (whichIndex >= 0) {
            mode = MODE_CHANGE_RECT;
            changeRectPosition = whichIndex;
        } else if (drawRect.contains((int) downX, (int) downY)) {
            mode = MODE_DRAG_RECT;
        } else {
            mode = MODE_OUT_OF_DRAG_RECT;
        }
    }


    private void drawFourRightAngleLine(Canvas canvas) {
        // Each mark is an L with arms of rightAngleLineSize, placed half a stroke outside the rect
        // edge so the thick stroke's inner side meets the border rather than covering the crop
        // area; the half uses integer division, so a 9px stroke gives 4.
        int halfStrokeWidth = rightAngleLineStrokeWidth / 2;

        //左上
        Path leftTopPath = new Path();
        leftTopPath.moveTo(drawRect.left - halfStrokeWidth, drawRect.top + rightAngleLineSize);
        leftTopPath.lineTo(drawRect.left - halfStrokeWidth, drawRect.top - halfStrokeWidth);
        leftTopPath.lineTo(drawRect.left + rightAngleLineSize + halfStrokeWidth, drawRect.top - halfStrokeWidth);
        canvas.drawPath(leftTopPath, rightAngleLinePaint);

        //右上
        Path rightTopPath = new Path();
        rightTopPath.moveTo(drawRect.right - rightAngleLineSize, drawRect.top - halfStrokeWidth);
        rightTopPath.lineTo(drawRect.right + halfStrokeWidth, drawRect.top - halfStrokeWidth);
        rightTopPath.lineTo(drawRect.right + halfStrokeWidth, drawRect.top + rightAngleLineSize + halfStrokeWidth);
        canvas.drawPath(rightTopPath, rightAngleLinePaint);

        //左下
        Path leftBottomPath = new Path();
        leftBottomPath.moveTo(drawRect.left - halfStrokeWidth, drawRect.bottom - rightAngleLineSize);
        leftBottomPath.lineTo(drawRect.left - halfStrokeWidth, drawRect.bottom + halfStrokeWidth);
        leftBottomPath.lineTo(drawRect.left + rightAngleLineSize + halfStrokeWidth, drawRect.bottom + halfStrokeWidth);
        canvas.drawPath(leftBottomPath, rightAngleLinePaint);

        //右下
        Path rightBottomPath = new Path();
        rightBottomPath.moveTo(drawRect.right - rightAngleLineSize, drawRect.bottom + halfStrokeWidth);
        rightBottomPath.lineTo(drawRect.right + halfStrokeWidth, drawRect.bottom + halfStrokeWidth);
        rightBottomPath.lineTo(drawRect.right + halfStrokeWidth, drawRect.bottom - rightAngleLineSize - halfStrokeWidth);
        canvas.drawPath(rightBottomPath, rightAngleLinePaint);
    }


    public void setCropRectChangeListener(OnCropRectChangeListener cropRectChangeListener) {
        this.cropRectChangeListener = cropRectChangeListener;
    }

    /**
     * Carries no data; the new state is read through getCropRect.
     */
    public interface OnCropRectChangeListener {
        void onCropRect();
    }


    private int dip2px(float dpValue) {
        // Rounds to the nearest pixel for positive values, e.g. 12dp at density 2.75 is 33 + 0.5,
        // which gives 33.
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public RectF getCropRect() {
        // Returns the live internal rect, not a copy, so changing it changes what is drawn and
        // tested without clamping or a listener call.
        return drawRect;
    }

    public RectF getCropRangeRect() {
        return cropRangeRect;
    }

    public void setIsFreeCrop(boolean isFreeCrop) {
        // Only stores the flag and does not reshape the rect; setCropRatio returns early while
        // this is true, so it must be set false first.
        this.isFreeCrop = isFreeCrop;
    }

    /**
     * 设置比例模式
     */
    public void setCropRatio(float ratio) {
        if (isFreeCrop) {
            return;
        }

        // Keeps left, top and width and sets the height to width * ratio, truncated to whole
        // pixels. If that passes the range bottom, the rect moves up onto it; if it then passes
        // the range top, the width is scaled by range height / needed height and the rect fills
        // the range height. Example: range and crop (0,0,400,300) at ratio 1.0 give height 400,
        // top -100, zoom 0.75, then (0,0,300,300).
        int bHeight = (int) (drawRect.width() * ratio);
        RectF fullRect = new RectF(drawRect.left, drawRect.top, drawRect.right, (float) (drawRect.top + bHeight));
        if (!cropRangeRect.contains(fullRect) && fullRect.bottom > cropRangeRect.bottom) {
            fullRect.bottom = cropRangeRect.bottom;
            fullRect.top = cropRangeRect.bottom - bHeight;
            if (fullRect.top < cropRangeRect.top) {
                float zoom = cropRangeRect.height() / bHeight;
                if (zoom <= 1) {
                    float cutWidth = fullRect.width() * zoom;
                    fullRect.top = cropRangeRect.top;
                    fullRect.right = fullRect.left + cutWidth;
                    fullRect.bottom = cropRangeRect.bottom;
                } else {
                    return;
                }
            }

        }

        // The ratio and mode are stored only once a rect is found, so an early return leaves the
        // previous ratio in force.
        cropRatio = ratio;
        isFreeCrop = false;
        drawRect.set(fullRect);

        cropRectChange();
    }

    public void setMoveEnable(boolean moveEnable) {
        isMoveEnable = moveEnable;
    }

    public int getMode() {
        return mode;
    }
}
