/*
 * Hosts a list of movable, scalable and rotatable labels drawn by their own matrices, plus
 * selection borders and fixed-size corner handles. A single touch stream decides the gesture on
 * ACTION_DOWN by hit-testing label bodies and handles, stores the mode in touchMode and snapshots
 * the target label's matrix; each later ACTION_MOVE rebuilds the matrix from that snapshot, so
 * transforms are relative to the press rather than cumulative. Short taps are reported as clicks
 * or double clicks to the ImageLabelListener. After edits, notifyBottomChanged finds the lowest
 * label and reports a bottom coordinate that addLabel reuses to stack new labels below existing
 * ones.
 */
package com.pelvelix.newprint.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.home.CropActivity;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.listener.ImageLabelListener;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.utils.MatrixUtils;
import com.e.label.config.LabelConfig;
import com.e.label.model.LabelItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FrameImage extends FrameLayout {

    /**
     * Horizontal inset: the usable canvas width is the view width minus this on both sides.
     */
    private static final int    margin       = com.blankj.utilcode.util.SizeUtils.dp2px(2);
    private        Bitmap rotateBitmap;
    private        Bitmap deleteBitmap;
    private        Bitmap scaleBitmap;
    private        Bitmap cropBitmap;        // 裁剪控制按钮
    private        int    canvasWidth,canvasHeight;
    /**
     * Matrix of selectedLabel captured at press time; every move applies its delta to a copy of
     * it.
     */
    Matrix   startMatrix   = new Matrix();
    float    startRotation = 0;
    /**
     * Reference length at gesture start: a finger's distance to the label centre for the scale
     * handle, or the two-finger span for pinches.
     */
    float    startDistance = 1f;
    PointF   midPoint      = new PointF();
    LabelItem  selectedLabel = null;
    Paint    borderPaint = new Paint();
    private ImageLabelListener labelListener;
    private static final int labelGap = com.blankj.utilcode.util.SizeUtils.dp2px(20);// 多个单位Label之间的空隙
    /**
     * Y coordinate where addLabel places the next label; it only changes in notifyBottomChanged
     * and only while a listener is set.
     */
    private int   labelBottom = labelGap;// 当前多个Label中最低端坐标
    private int bottomLabelTop;// 最低端的label的纵坐标
    int downX = 0, downY = 0;
    /**
     * Set on a hit during ACTION_DOWN; gates drawing of the border and handles and also gates
     * double-click detection.
     */
    boolean imageTouchable = false;
    private List<LabelItem> labels = new ArrayList<>();
    private  long downTime = -1;
    private  long upTime = -1;
    private  long lastClickTime = -1;

    /**
     * 控制按钮半径
     */
    private static float handleRadius = com.blankj.utilcode.util.SizeUtils.dp2px(10);

    /**
     * Gesture mode: 0 none, 1 drag, 2 two-finger scale, 3 scale handle, 4 rotate handle, 5 crop
     * handle.
     */
    int touchMode = 0;

    /**
     * Border stroke width and the four handle icons are loaded once per view;
     * setWillNotDraw(false) is required so a FrameLayout calls onDraw.
     */
    private void initBitmaps() {
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(com.blankj.utilcode.util.SizeUtils.dp2px(LabelConfig.borderWidth));
        rotateBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.scan_rotate_icon);
        cropBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.editor_control2);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.scan_control_icon);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.editer_scale_icon);
        setWillNotDraw(false);
    }

    public FrameImage(Context context) {
        super(context);
        initBitmaps();
    }

    public void addLabel(LabelItem bean) {
        // Centres the label horizontally and puts its top at labelBottom; with canvasWidth 1000
        // and width 400 it moves to x 300.
        bean.matrix.postTranslate(canvasWidth / 2 - bean.width / 2, labelBottom);
        bean.updateCenter();
        labels.add(bean);
        notifyBottomChanged(false);
        invalidate();
    }

    public List<LabelItem> getFrameImageList() {
        return labels;
    }

    /**
     * Returns the largest mapped bottom edge truncated to int, or 0 for an empty list.
     */
    public int getLastBottom() {
        int iMax = 0;
        if (null != labels && labels.size() > 0) {
            for (LabelItem item : labels) {
                RectF rectF = MatrixUtils.mapRect(item.bounds, item.matrix);
                if (rectF.bottom > iMax) {
                    iMax = (int) rectF.bottom;
                }
            }
        }
        return iMax;
    }

    public List<LabelItem> getList() {
        return labels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until onSizeChanged has produced a positive canvas width.
        if (canvasWidth <= 0) {
            return;
        }
        if (null != labels && labels.size() > 0) {
            for (LabelItem item : labels) {
                canvas.save();
                canvas.setMatrix(item.matrix);
                // Types 0, 2 and 4 render contentLayer; all others render styledLayer.
                if (item.type == 0 || item.type == 2 || item.type == 4) {
                    item.contentLayer.draw(canvas);
                } else {
                    item.styledLayer.draw(canvas);
                }
                canvas.restore();

                // The border is drawn under the label matrix, but the handles are drawn after
                // restore in view space so they keep a constant size.
                if (item.selected && imageTouchable) {
                    canvas.save();
                    canvas.setMatrix(item.matrix);
                    canvas.drawRect(item.bounds, borderPaint);
                    canvas.restore();

                    // 绘制按钮
                    if (item.type == 0) {
                        canvas.drawBitmap(cropBitmap, null, mapHandleRect(item.cropRect, item.matrix), null);
                    }
                    canvas.drawBitmap(rotateBitmap, null, mapHandleRect(item.rotateRect, item.matrix), null);
                    canvas.drawBitmap(deleteBitmap, null, mapHandleRect(item.deleteRect, item.matrix), null);
                    canvas.drawBitmap(scaleBitmap, null, mapHandleRect(item.scaleRect, item.matrix), null);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height is kept whole; only width is reduced by the inset.
        canvasWidth = w - margin * 2;
        canvasHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = (int) event.getX();
                downY = (int) event.getY();
                imageTouchable = false;
                if (null != labels && labels.size() > 0) {
                    // Labels are tested in list order: body first, then rotate, crop, scale and
                    // delete. The first match ends the loop; a body hit clears the selected flag
                    // of every other label.
                    for (LabelItem item : labels) {
                        if (MatrixUtils.mapRect(item.bounds, item.matrix).contains(downX, downY)) {// 在Label上面
                            touchMode = 1;
                            for (LabelItem other : labels) {
                                other.selected = false;
                            }
                            item.selected = true;
                            selectedLabel = item;
                            imageTouchable = true;
                            break;
                        } else if (MatrixUtils.mapRect(item.rotateRect, item.matrix).contains(downX, downY)) {// 在旋转点
                            touchMode = 4;
                            selectedLabel = item;
                            imageTouchable = true;
                            break;
                        }else if (selectedLabel!=null&&item.type == 0&&MatrixUtils.mapRect(item.cropRect, item.matrix).contains(downX, downY)) {// 在裁剪点
                            touchMode = 5;
                            selectedLabel = item;
                            imageTouchable = true;

                            //跳转裁剪页面
                            EventBus.getDefault().c(new CropBitmapEvent(item.bitmap, -1, false));
                            // Opens the crop screen with a FrameImageCropCallback bound to this
                            // view and the touched label; the context must be an Activity for the
                            // cast.
                            CropActivity.setCropListener(new FrameImageCropCallback(this,item));
                            CropActivity.start((Activity) this.getContext());

                            break;
                        } else if (MatrixUtils.mapRect(item.scaleRect, item.matrix).contains(downX, downY)) {// 在拉伸点
                            LogUtils.log("=======图片拉伸==========");
                            // Records the press distance to the label centre so moves scale by the
                            // ratio to it.
                            startDistance = pointerDistanceToCenter(event,item);
                            touchMode = 3;
                            selectedLabel = item;
                            imageTouchable = true;
                            break;
                        } else if (MatrixUtils.mapRect(item.deleteRect, item.matrix).contains(downX, downY)) {// 在删除点
                            touchMode = 0;
                            // Removes the label on press and leaves touchMode 0, so this event
                            // returns false and the rest of the gesture is not tracked.
                            labels.remove(item);
                            notifyBottomChanged(false);
                            imageTouchable = true;
                            break;
                        } else {
                            item.selected = false;
                        }
                    }
                }
                // Runs even when nothing was hit, re-snapshotting whatever label was selected
                // before.
                if (selectedLabel != null) {
                    startMatrix.set(selectedLabel.matrix);
                    startRotation = angleToCenter(event, selectedLabel);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Keeps parent scroll containers from stealing the gesture while a label is being
                // changed.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (selectedLabel != null) {
                    Matrix matrix = new Matrix();
                    // Starting each move from the press snapshot means a scale of 1.5 always means
                    // 1.5 times the press size, not compounded per event.
                    matrix.set(startMatrix);

                    if (touchMode == 2) {// 多指操作
                        // Scales about the label centre by current finger span over the span at
                        // ACTION_POINTER_DOWN.
                        float scale = pointerSpan(event) / startDistance;
                        matrix.postScale(scale, scale, selectedLabel.centerX, selectedLabel.centerY);
                        selectedLabel.matrix.set(matrix);
                    } else if (touchMode == 3) {// 拉伸操作
                        try {
                            // A finger at 75px from the centre after starting at 50px gives scale
                            // 1.5 about the centre.
                            float scale = pointerDistanceToCenter(event,selectedLabel) / startDistance;
                            matrix.postScale(scale, scale, selectedLabel.centerX, selectedLabel.centerY);
                            selectedLabel.matrix.set(matrix);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else if (touchMode == 1) { // 移动操作
                        // Pressing at (100, 100) and moving to (130, 90) translates the snapshot
                        // by (30, -10); only this mode refreshes the label centre.
                        int moveX = (int) (event.getX() - downX);
                        int moveY = (int) (event.getY() - downY);
                        matrix.postTranslate(moveX, moveY);
                        selectedLabel.matrix.set(matrix);
                        selectedLabel.updateCenter();
                    } else if (touchMode == 4) {	// 旋转操作
                        Log.e("ACTION_MOVE", "ACTION_MOVE ACTION_DOWN ACTION_MOVE");
                        // Rotation is the change in angle of the finger around the centre; going
                        // from 0° to 90° rotates the snapshot by 90°.
                        float rotation = angleToCenter(event, selectedLabel) - startRotation;
                        matrix.postRotate(rotation, selectedLabel.centerX, selectedLabel.centerY);
                        selectedLabel.matrix.set(matrix);
                    }

                    Log.e("ACTION_MOVE", "ACTION_MOVE ACTION_DOWN ACTION_MOVE matrix : " + matrix);

                }
                break;

            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // Only presses of 200ms or less count as taps; a tap ending within 300ms of the
                // previous tap, with a label hit, is a double click.
                if(upTime - downTime <= 200){
                    long intervalTime = upTime - lastClickTime;
                    // Resetting all timestamps after a double click makes a third quick tap start
                    // a new click sequence instead of another double.
                    if (imageTouchable&&intervalTime <= 300) {
                        lastClickTime = -1;
                        downTime = -1;
                        upTime = -1;
                        labelListener.onLabelDoubleClick(selectedLabel, 0);
                    } else {
                        lastClickTime = upTime;
                        labelListener.onLabelClick(selectedLabel, 0);
                    }
                 }
                getParent().requestDisallowInterceptTouchEvent(false);
                touchMode = 0;
                // Passing true lets the bottom report clear bottomLabelTop when the lowest label
                // ends inside the view.
                notifyBottomChanged(true);
                break;

            // 多点触控
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.e("ACTION_POINTER_DOWN", "ACTION_MOVE ACTION_DOWN ACTION_POINTER_DOWN");
                touchMode = 2;
                // A second finger switches to pinch mode and re-snapshots so the pinch starts from
                // the label's current state.
                startDistance = pointerSpan(event);
                computeMidpoint(midPoint, event);
                if (selectedLabel != null) {
                    startMatrix.set(selectedLabel.matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                touchMode = 0;
                notifyBottomChanged(true);
                break;

        }
        invalidate();
        // Returning false when touchMode is 0 stops later events of that gesture from reaching
        // this view.
        return touchMode != 0 ? true : false;
    }

    public void setImageTouch(boolean imageTouchable) {
        this.imageTouchable = imageTouchable;
    }

    /**
     * Builds a 2 * handleRadius square centred on the mapped handle rect, both for drawing and for
     * nothing else; hit tests use the mapped rect itself.
     */
    private RectF mapHandleRect(RectF orignRect, Matrix matrix) {
        RectF rect = MatrixUtils.mapRect(orignRect, matrix);
        RectF extendRect = new RectF();
        extendRect.left = rect.centerX() - handleRadius;
        extendRect.top = rect.centerY() - handleRadius;
        extendRect.right = rect.centerX() + handleRadius;
        extendRect.bottom = rect.centerY() + handleRadius;
        return extendRect;
    }

    /**
     * Distance between pointers 0 and 1; returns 0 if the event has only one pointer.
     */
    private float pointerSpan(MotionEvent event) {
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Uses pointer 0 only; returns 0 for a null label.
     */
    private float pointerDistanceToCenter(MotionEvent event,LabelItem item) {
        if(item != null){
            try {
                float x = event.getX(0) - item.centerX;
                float y = event.getY(0) - item.centerY;
                return (float) Math.sqrt(x * x + y * y);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Writes the average of the first two pointers into point; the point is left unchanged when a
     * second pointer is absent.
     */
    private void computeMidpoint(PointF point, MotionEvent event) {
        try {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Angle in degrees from the label centre to the primary pointer, in the range -180 to 180.
     */
    private float angleToCenter(MotionEvent event, LabelItem item) {
        try {
            float dx = event.getX() - item.centerX;
            float dy = event.getY() - item.centerY;
            return (float) Math.toDegrees(Math.atan2(dy, dx));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public FrameImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();

    }

    public FrameImage(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initBitmaps();

    }

    public void setOnImageLabelListener(ImageLabelListener labelListener){
        this.labelListener = labelListener;
    }

    /**
     * Replaces the list reference, so the view and the caller share one list.
     */
    public void setmList(List<LabelItem> labels){
        this.labels = labels;
    }

    /**
     * 完全替换掉集合里面的元素
     */
    public void replaceLabels(List<LabelItem> incomingList) {
        // Keeps the existing list object and copies incoming items into it.
        labels.clear();
        for (LabelItem itemBean : incomingList) {
            labels.add(itemBean);
        }
        notifyBottomChanged(true);
        invalidate();
    }


    /**
     * Unlike addLabel, adds the item with its matrix unchanged and reports with isAdd true.
     */
    public void addLabelItem(LabelItem itemBean) {
        labels.add(itemBean);
        notifyBottomChanged(true);
        invalidate();
    }



    /*
     * 通知当前多个Label中高度变化，同时获取最低的label的纵坐标
     */
    private void notifyBottomChanged(boolean isAdd) {
        if(selectedLabel != null){
            Log.e(FrameImage.class.getSimpleName(),"imageCanvas:" + selectedLabel.toString());
        }

        // Scans all labels for the largest mapped bottom and records that label's top in
        // bottomLabelTop.
        int bottomTmp = 0;
        if (null != labels && labels.size() > 0) {
            RectF rect;
            for (LabelItem itemBean : labels) {
                rect = MatrixUtils.mapRect(itemBean.bounds, itemBean.matrix);
                if (rect.bottom > bottomTmp) {
                    bottomTmp = (int) rect.bottom;
                    bottomLabelTop = (int) rect.top;
                }
            }
        }

        // When requested and the lowest label still ends inside the view height, its top is
        // reported as -1.
        if(isAdd && bottomTmp < canvasHeight){
            bottomLabelTop = -1;
        }

        if(labelListener != null){
            // The listener fires only when the bottom plus gap actually changes; two labels ending
            // at 500 and 300 give 500 + labelGap.
            if(labelBottom != bottomTmp + labelGap){
                labelBottom = bottomTmp + labelGap;
                labelListener.onLabelBottomChanged(labelBottom,bottomLabelTop);
            }
        }

    }

}
