/*
 * Draws a list of LabelItem objects, each through its own matrix, and edits them by touch: drag,
 * two-finger zoom, handle scale, handle rotate, delete, click and double-click. ACTION_DOWN
 * hit-tests each label and its handles to pick touchMode and the selected label, then snapshots
 * that label's matrix. Each ACTION_MOVE rebuilds the matrix from that snapshot plus the total
 * change since the press. ACTION_UP times the press to report clicks and double-clicks to the
 * listener and, like ACTION_POINTER_UP, clears the mode and reports the lowest label edge. The
 * list is held by reference, so setmList, getList and getFrameImageList share one object with
 * callers.
 */
package com.pelvelix.newprint.views;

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

import com.app.label.model.LabelItem;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.listener.ImageLabelListener;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.util.MatrixUtils;

import java.util.ArrayList;
import java.util.List;

public class FrameImageNewTag extends FrameLayout {
    /**
     * Inset per side: onSizeChanged subtracts it twice from the width, and onDraw draws nothing
     * while the result is zero or less.
     */
    private static final int margin = com.blankj.utilcode.util.SizeUtils.dp2px(2);
    /**
     * Added below the lowest label bottom when updateLabelBounds reports labelBottom; it is also
     * the value labelBottom starts with.
     */
    private static final int labelGap = com.blankj.utilcode.util.SizeUtils.dp2px(20);
    /**
     * Half the side of each drawn handle icon, so the icons are 20dp squares whatever the label's
     * scale.
     */
    private static float handleRadius = com.blankj.utilcode.util.SizeUtils.dp2px(10);
    private int contentWidth;
    private int viewHeight;
    private Bitmap deleteBitmap;
    private Bitmap scaleBitmap;
    private Bitmap rotateBitmap;
    private ImageLabelListener labelListener;
    /**
     * When true, onDraw skips the delete icon; initView decodes deleteBitmap only while this is
     * false.
     */
    private boolean hideDelete ;
    /**
     * Snapshot taken at ACTION_DOWN and again at ACTION_POINTER_DOWN. Every MOVE rebuilds the
     * matrix from it plus the total change since then, so changes never pile up event by event.
     */
    Matrix startMatrix = new Matrix();
    /**
     * Angle in degrees from the label centre to the first pointer at ACTION_DOWN; rotation mode
     * turns by the current angle minus this.
     */
    float startRotation = 0;
    /**
     * Holds a distance, not a factor: the pointer-to-centre distance on a scale-handle press, or
     * the two-finger spacing on ACTION_POINTER_DOWN. MOVE divides the current distance by it, so
     * 100 px at the start and 150 px now gives a factor of 1.5.
     */
    float startScale = 1f;
    PointF startMidPoint = new PointF();

    /**
     * Label the gesture edits; ACTION_DOWN assigns it only when a label body or its scale or
     * rotate handle is hit.
     */
    LabelItem selectedLabel = null;
    Paint borderPaint = new Paint();
    /**
     * Top and bottom edges last sent through onBoundsChanged.
     */
    private int labelTop;
    private int labelBottom = labelGap;
    /**
     * First pointer position at ACTION_DOWN, truncated to int; drag offsets are measured from it.
     */
    int downX = 0;
    int downY = 0;
    /**
     * Set on ACTION_DOWN only when something is hit; onDraw shows border and handles only while
     * this and the label's isTouch are both true, and ACTION_UP counts a double-click only while
     * it is true.
     */
    boolean imageTouch = false;
    /**
     * 0 idle, 1 drag, 2 two-finger zoom, 3 scale handle, 4 rotate handle. onTouchEvent returns
     * touchMode != 0, so a press that hits nothing, or a delete, is not consumed and the rest of
     * that gesture goes elsewhere.
     */
    int touchMode = 0;
    private List<LabelItem> labelList = new ArrayList<>();
    /**
     * Times in milliseconds; -1 marks none, and lastClickTime holds the release time of the last
     * single click.
     */
    private long downTime = -1;
    private long upTime = -1;
    private long lastClickTime = -1;
    /**
     * Offset of the first pointer from the press point on the latest drag MOVE.
     */
    private float translateX;
    private float translateY;

    public FrameImageNewTag(Context context) {
        super(context);
        initView();
    }

    public FrameImageNewTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FrameImageNewTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * setWillNotDraw(false) is needed because a FrameLayout skips onDraw by default, and every
     * label is painted there rather than laid out as a child view.
     */
    private void initView() {
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(com.blankj.utilcode.util.SizeUtils.dp2px(1));
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tag_scale);
        if (!hideDelete){
            deleteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tag_delete);
        }
        rotateBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_rotate);
        setWillNotDraw(false);
    }

    /**
     * Uses pointer 0 only; a null label gives 0.
     */
    private float getDistanceToLabel(MotionEvent event, LabelItem label) {
        if (label != null) {
            float dx = event.getX(0) - label.centerX;
            float dy = event.getY(0) - label.centerY;
            return (float) Math.sqrt(dx * dx + dy * dy);
        }
        return 0;
    }

    public List<LabelItem> getFrameImageList() {
        return labelList;
    }

    /**
     * Largest bottom of any label after its matrix, truncated to int; 0 for an empty list or when
     * no bottom exceeds 0. Bottoms of 120.7 and 340.2 give 340.
     */
    public int getLastBottom(){
        int endY = 0;
        if (labelList != null && labelList.size() > 0){
            for(LabelItem imageCanvas : labelList){
                RectF showRect = MatrixUtils.mapRect(imageCanvas.rect, imageCanvas.matrix);
                if (showRect.bottom > endY) {
                    endY = (int) showRect.bottom;
                }
            }
        }
        return endY;
    }

    public List<LabelItem> getList(){
        return labelList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // contentWidth stays 0 until the first size change, so nothing is drawn before layout.
        if (contentWidth <= 0) {
            return;
        }
        if (labelList != null && labelList.size() > 0) {
            for (LabelItem labelItem : labelList) {
                canvas.save();
                // setMatrix replaces the canvas matrix instead of concatenating, so each label
                // matrix maps label-local coordinates straight to this view; save and restore keep
                // it from reaching the next label.
                canvas.setMatrix(labelItem.matrix);
                // Types 0, 2, 3 and 4 share the text view; a type not listed draws nothing.
                switch (labelItem.type) {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                        labelItem.textView.draw(canvas);
                        break;
                    case 1:
                        labelItem.imageView.draw(canvas);
                        break;
                    case 5:
                        labelItem.sheetView.draw(canvas);
                        break;
                    case 6:
                        labelItem.shapeView.draw(canvas);
                        break;
                }
                canvas.restore();
                // The border is drawn under the label matrix so it turns and scales with the
                // label, while the icons are drawn after restore in view coordinates, centred on
                // the mapped handle rects, so they stay upright and fixed in size.
                if (labelItem.isTouch && imageTouch) {
                    canvas.save();
                    canvas.setMatrix(labelItem.matrix);
                    canvas.drawRect(labelItem.rect, borderPaint);
                    canvas.restore();
                    // 画缩放旋转icon
                    canvas.drawBitmap(scaleBitmap, null, mapHandleRect(labelItem.rectScale, labelItem.matrix), null);
                    if (!hideDelete){
                        canvas.drawBitmap(deleteBitmap, null, mapHandleRect(labelItem.rectDelete, labelItem.matrix), null);
                    }
                    canvas.drawBitmap(rotateBitmap, null, mapHandleRect(labelItem.rectRotate, labelItem.matrix), null);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.contentWidth = w - margin * 2;
        this.viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.downTime = System.currentTimeMillis();
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Cleared on every press so a press on empty space hides the handles again.
                imageTouch = false;
                if (labelList != null && labelList.size() > 0) {
                    // Tests run per label in list order (body, scale handle, rotate handle,
                    // enlarged delete area) and the first hit ends the loop, so a handle lying
                    // inside the label's own rect counts as a drag, and labels after the hit keep
                    // their previous isTouch.
                    for (LabelItem imageCanvas : labelList) {
                        //在画布中 ， 平移
                        RectF drawingRect = MatrixUtils.mapRect(imageCanvas.rect, imageCanvas.matrix);
                        if (drawingRect.contains(downX, downY)) {
                            touchMode = 1;
                            imageCanvas.isTouch = true;
                            selectedLabel = imageCanvas;
                            imageTouch = true;
                            break;
                        }
                        // 1）拖动缩放
                        if (MatrixUtils.mapRect(imageCanvas.rectScale, imageCanvas.matrix).contains(downX, downY)) {
                            LogUtils.log("===FrameImageNewTag=onTouchEvent===图片拉伸==========");
                            // 获得 两个点 —— 当前点 和 中心点的 距离
                            startScale = getDistanceToLabel(event, imageCanvas);
                            touchMode = 3; // drag
                            selectedLabel = imageCanvas;
                            imageTouch = true;
                            break;
                        }
                        // 2）拖动旋转
                        if (MatrixUtils.mapRect(imageCanvas.rectRotate, imageCanvas.matrix).contains(downX, downY)) {
                            touchMode = 4;
                            selectedLabel = imageCanvas;
                            imageTouch = true;
                            LogUtils.log("===FrameImageNewTag=onTouchEvent===图片旋转==========");
                            break;
                        }
                        // 3）删除
                        RectF rectF = imageCanvas.rectDelete;
                        // Grows the delete rect by 55 units per side in label coordinates before
                        // mapping, so the touch margin scales with the label: at scale 2 it is 110
                        // px on screen.
                        rectF = new RectF(rectF.left - 55, rectF.top - 55, rectF.right +55, rectF.bottom+ 55);
                        if (MatrixUtils.mapRect(rectF, imageCanvas.matrix).contains(downX, downY)) {
                            touchMode = 0;
                            LogUtils.log("===FrameImageNewTag=onTouchEvent===图片删除==========");
                            // The break right after the removal stops the for-each loop before it
                            // reads the changed list, which would otherwise throw
                            // ConcurrentModificationException.
                            labelList.remove(imageCanvas);
                            updateLabelBounds(false);
                            imageTouch = true;
                            if (labelListener != null) {
                                labelListener.onDelete(imageCanvas);
                            }
                            break;
                        }
                        imageCanvas.isTouch = false;
                    }
                }
                // The snapshot and starting angle let MOVE rebuild from the press state instead of
                // adding up each event's change.
                if (selectedLabel != null) {
                    startMatrix.set(selectedLabel.matrix);
                    startRotation = getRotationAngle(event, selectedLabel);
                }
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // A release within 200 ms of the press is a tap; longer presses only end the
                // gesture.
                if (upTime - downTime <= 200) {
                    // 点击
                    long clickInterval = upTime - lastClickTime;
                    // A tap released within 300 ms of the last single click's release is a
                    // double-click: releases at 1000 and 1250 ms give 250 and match. Resetting the
                    // times to -1 makes the next tap single again, since its interval is then its
                    // own timestamp plus one.
                    if (imageTouch && clickInterval <= 300) {
                        //标签双击
                        lastClickTime = -1;
                        downTime = -1;
                        upTime = -1;
                        // For a sheet label the release point, truncated to int, is compared with
                        // each sheet rect, and only the first match's index is sent, and only when
                        // a listener is set.
                        if (selectedLabel.type == 5){
                            List<RectF> sheets = selectedLabel.sheetView.getSheetRect();
                            for (int i = 0; i < sheets.size(); i ++){
                                RectF rect = sheets.get(i);
                                if (rect.contains((int) event.getX(), (int) event.getY())){
                                    if (labelListener != null){
                                        labelListener.onDoubleClick(selectedLabel,i);
                                        LogUtils.log("===TYPE_SHEET==DOUBLE_CLICK_TIME===" + i);
                                        break;
                                    }
                                }
                            }
                        }else{
                            // Labels that are not sheets report index 0.
                            labelListener.onDoubleClick(selectedLabel,0);
                        }

                    } else {
                        //标签单击
                        lastClickTime = upTime;
                        // For a sheet label every rect that contains the release point is selected
                        // and reported; the loop does not stop at the first.
                        if (selectedLabel.type == 5){
                            List<RectF> sheets = selectedLabel.sheetView.getSheetRect();
                            for (int i = 0; i < sheets.size(); i ++){
                                RectF rect = sheets.get(i);
                                if (rect.contains((int) event.getX(), (int) event.getY())){
                                    selectedLabel.sheetView.selectSheet(i);
                                    labelListener.onClick(selectedLabel,i);
                                }
                            }
                        }else{
                            labelListener.onClick(selectedLabel,0);
                        }

                    }
                }
                // fall through
            case MotionEvent.ACTION_POINTER_UP:
                // ACTION_UP reaches here too, so lifting any finger releases the parent, ends the
                // mode and reports bounds; after one finger of a pinch lifts, MOVE changes nothing
                // until a new press.
                LogUtils.log("===FrameImageNewTag=onTouchEvent===ACTION_POINTER_UP==========");
                getParent().requestDisallowInterceptTouchEvent(false);
                touchMode = 0;
                updateLabelBounds(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.e("ACTION_POINTER_DOWN", "ACTION_MOVE ACTION_DOWN ACTION_POINTER_DOWN");
                touchMode = 2; // zoom
                if (selectedLabel != null) {
                    // Re-snapshotting here makes the zoom build on whatever the first finger
                    // already did, and the spacing becomes the base for the factor.
                    startMatrix.set(selectedLabel.matrix);
                }
                startScale = getSpacing(event);
                setMidPoint(startMidPoint, event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking the gesture once movement starts; the next
                // lift allows it again.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (selectedLabel != null) {
                    Matrix newMatrix = new Matrix();
                    newMatrix.set(startMatrix);
                    if (touchMode == 2) {
                        // Current spacing over the spacing at ACTION_POINTER_DOWN, applied about
                        // the label centre: 200 px then 300 px gives 1.5. Mode 2 is set only after
                        // a second pointer lands, so getSpacing can read pointer 1.
                        float scale = getSpacing(event) / startScale;
                        newMatrix.postScale(scale, scale, selectedLabel.centerX, selectedLabel.centerY);
                        selectedLabel.matrix.set(newMatrix);
                    } else if (touchMode == 3) {
                        //拖动缩放
                        float currentX = event.getX();
                        float baseX = downX;
                        float currentY = event.getY();
                        float baseY = downY;
                        try {
                            // Current pointer-to-centre distance over that at the press, so
                            // dragging the handle from 80 px to 120 px out scales by 1.5 about the
                            // centre.
                            float scale = getDistanceToLabel(event, selectedLabel) / startScale;
                            newMatrix.postScale(scale, scale, selectedLabel.centerX, selectedLabel.centerY);
                            selectedLabel.matrix.set(newMatrix);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else if (touchMode == 1) {
                        //平移
                         translateX = event.getX() - downX;
                         translateY = event.getY() - downY;
                        LogUtils.log("==postTranslateX===" + translateX);
                        LogUtils.log("==postTranslateY===" + translateY);
                        newMatrix.postTranslate((int) (translateX), (int) (translateY));
                        selectedLabel.matrix.set(newMatrix);
                        selectedLabel.setCenterXY();

                    } else if (touchMode == 4) {
                        Log.e("ACTION_MOVE", "ACTION_MOVE ACTION_DOWN ACTION_MOVE");
                        // 旋转
                        float newRotation = getRotationAngle(event, selectedLabel) - startRotation;
                        newMatrix.postRotate(newRotation, selectedLabel.centerX, selectedLabel.centerY);
                        selectedLabel.matrix.set(newMatrix);
                    }
                    Log.e("ACTION_MOVE", "ACTION_MOVE ACTION_DOWN ACTION_MOVE matrix : " + newMatrix);
                }
                break;
        }
        // Redraws after every event, including ones no branch handles.
        invalidate();
        return touchMode != 0;
    }

    public void setImageTouch(boolean imageTouch){
        this.imageTouch = imageTouch;
    }

    public void setOnImageLabelListener(ImageLabelListener listener){
        this.labelListener = listener;
    }

    /**
     * Keeps the caller's list object; later changes to it appear on the next redraw.
     */
    public void setmList(List<LabelItem> list){
        this.labelList = list;
    }

    /**
     * Reports labelBottom as endY + labelGap, plus labelTop, only when a listener is set. endY
     * is the largest mapped bottom over all labels, truncated to int, and labelTop is the top of
     * the label that set it.
     */
    private void updateLabelBounds(boolean needUpdate){
        if (selectedLabel != null){
            Log.e(FrameImageNewTag.class.getSimpleName(), "imageCanvas:"+ selectedLabel.toString());
        }
        // On an empty list endY stays 0 and labelTop keeps its previous value, so the listener
        // gets labelGap with the old top. Rects spanning 50 to 120 and 200 to 340 give top 200 and
        // bottom 340 plus labelGap.
        int endY = 0;
        if (labelList != null && labelList.size() > 0){
            for(LabelItem imageCanvas : labelList){
                RectF showRect = MatrixUtils.mapRect(imageCanvas.rect, imageCanvas.matrix);
                if (showRect.bottom > endY) {
                    endY = (int) showRect.bottom;
                    labelTop = (int) showRect.top;
                }
            }
        }

        if (labelListener != null){
            labelBottom = endY + labelGap;
            labelListener.onBoundsChanged(labelBottom,labelTop);
        }

    }

    /**
     * Returns a square of side 2 * handleRadius centred on the mapped handle rect, for drawing
     * only; touches are tested against the mapped handle rect itself, so the hit area and the icon
     * need not match.
     */
    private RectF mapHandleRect(RectF rectF, Matrix matrix) {
        RectF dst = MatrixUtils.mapRect(rectF, matrix);
        RectF rect = new RectF();
        rect.left = dst.centerX() - handleRadius;
        rect.top = dst.centerY() - handleRadius;
        rect.right = dst.centerX() + handleRadius;
        rect.bottom = dst.centerY() + handleRadius;
        return rect;
    }

    /**
     * Distance between pointers 0 and 1; callers reach it only while a second pointer is down.
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 中间的点
     *
     * @param point 中间点
     * @param event 触摸事件
     */
    private void setMidPoint(PointF point, MotionEvent event) {
        // Average of pointers 0 and 1.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 获得 旋转的 角度 ( 触摸点 相对 中心点 旋转的角度 )
     */
    private float getRotationAngle(MotionEvent event, LabelItem imageCanvas) {
        // getX and getY read pointer 0. atan2 gives -180° to 180°, and because screen y grows
        // downward the angle grows clockwise: a point right of the centre gives 0°, one below it
        // 90°.
        double delta_x = event.getX() - imageCanvas.centerX;
        double delta_y = event.getY() - imageCanvas.centerY;
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
}
