/*
 * Draws a list of ImageTagCanvas objects through their own matrices and edits them by touch: drag,
 * two-finger zoom, rotation from the right handle and removal from the left handle, with taps
 * reported to an ImageTagListener as clicks or double-clicks. ACTION_DOWN hit-tests each tag and
 * snapshots the selected tag's matrix; ACTION_MOVE rebuilds that matrix from the snapshot plus the
 * total change; lifting any finger ends the mode. The list is held by reference and shared with
 * callers through setmList and getmList. labelListener must be set before touches arrive, since
 * ACTION_DOWN and ACTION_UP call it without a null check.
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

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.entity.ImageTagCanvas;
import com.pelvelix.newprint.listener.ImageTagListener;
import com.pelvelix.newprint.util.MatrixUtils;

import java.util.ArrayList;
import java.util.List;

public class FrameTagImage extends FrameLayout {
    private static final int strokeWidth = com.blankj.utilcode.util.SizeUtils.dp2px(2);
    private static final int labelGap = com.blankj.utilcode.util.SizeUtils.dp2px(20);
    private int viewWidth;
    private int viewHeight;
    private Bitmap deleteBitmap;
    private Bitmap scaleBitmap;
    private ImageTagListener labelListener;

    /**
     * MOVE rebuilds the matrix from this snapshot, taken at ACTION_DOWN and ACTION_POINTER_DOWN,
     * so changes never pile up event by event.
     */
    Matrix startMatrix = new Matrix();
    /**
     * Angle in degrees from the tag centre to the first pointer at the press; rotation turns by
     * the current angle minus this.
     */
    float startRotation = 0;
    /**
     * Holds the two-finger spacing at ACTION_POINTER_DOWN; zoom divides the current spacing by it.
     */
    float startScale = 1f;
    PointF startMidPoint = new PointF();
    ImageTagCanvas selectedTag = null;
    Paint borderPaint = new Paint();
    int downX = 0;
    int downY = 0;
    boolean imageTouch = false;
    /**
     * 0 idle, 1 drag, 2 two-finger zoom, 3 rotate. Returning touchMode != 0 means a press that
     * hits nothing, or a delete, is not consumed.
     */
    int touchMode = 0;
    private List<ImageTagCanvas> tagList = new ArrayList<>();
    private long downTime = -1;
    private long upTime = -1;
    /**
     * Times in milliseconds, -1 meaning none; lastClickTime is the release of the last single
     * click.
     */
    private long lastClickTime = -1;

    public FrameTagImage(Context context) {
        super(context);
        initView();
    }

    public FrameTagImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FrameTagImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * setWillNotDraw(false) makes this FrameLayout run onDraw, where every tag is painted.
     */
    private void initView() {
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(com.blankj.utilcode.util.SizeUtils.dp2px(2));
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tag_delete);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_tag_scale);
        setWillNotDraw(false);
    }

    public List<ImageTagCanvas> getmList() {
        return tagList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // viewWidth stays 0 until the first size change, so nothing is drawn before layout.
        if (viewWidth <= 0) {
            return;
        }
        if (tagList != null && tagList.size() > 0) {
            for (ImageTagCanvas labelItem : tagList) {
                canvas.save();
                canvas.setMatrix(labelItem.matrix);
                // Types 0 and 2 draw the image view; every other type draws the text view.
                if (labelItem.type == 0 || labelItem.type == 2) {
                    labelItem.imageView.draw(canvas);
                } else {
                    labelItem.imageText.draw(canvas);
                }
                canvas.restore();

                // The border is drawn under the tag matrix so it follows the tag; the icons are
                // drawn in view coordinates, scaleBitmap on rectRight and deleteBitmap on
                // rectLeft.
                if (labelItem.isTouch && imageTouch) {
                    canvas.save();
                    canvas.setMatrix(labelItem.matrix);
                    canvas.drawRect(labelItem.rect, borderPaint);
                    canvas.restore();
                    canvas.drawBitmap(scaleBitmap, null, mapHandleRect(labelItem.rectRight, labelItem.matrix), null);
                    canvas.drawBitmap(deleteBitmap, null, mapHandleRect(labelItem.rectLeft, labelItem.matrix), null);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = (int) event.getX();
                downY = (int) event.getY();
                imageTouch = false;
                if (tagList != null && tagList.size() > 0) {
                    // Handles are tested only when the press lies inside the tag's mapped rect.
                    // The loop does not stop at a normal hit, so every tag under the point gets
                    // isTouch and selectedTag ends as the last one in list order; tags missed get
                    // isTouch false.
                    for (ImageTagCanvas imageCanvas : tagList) {
                        //在画布中 ， 平移
                        RectF drawingRect = MatrixUtils.mapRect(imageCanvas.rect, imageCanvas.matrix);
                        if (drawingRect.contains(downX, downY)) {
                            touchMode = 1;
                            imageCanvas.isTouch = true;
                            // 1）拖动旋转
                            if (MatrixUtils.mapRect(imageCanvas.rectRight, imageCanvas.matrix).contains(downX, downY)) {
                                touchMode = 3;
                            }  // 2）删除
                            else if (MatrixUtils.mapRect(imageCanvas.rectLeft, imageCanvas.matrix).contains(downX, downY)) {
                                touchMode = 0;
                                // The break right after removal keeps the for-each loop from
                                // reading the changed list; no listener is told, and touchMode 0
                                // leaves the gesture unconsumed.
                                tagList.remove(imageCanvas);
                                imageTouch = true;
                                break;
                            }
                            selectedTag = imageCanvas;
                            imageTouch = true;
                        } else {
                            imageCanvas.isTouch = false;
                        }
                    }
                }
                // A press on empty space is reported as a click with a null tag.
                if (!imageTouch) {
                    labelListener.onClick(null);
                }
                // Snapshot and starting angle for MOVE to rebuild from.
                if (selectedTag != null) {
                    startMatrix.set(selectedTag.matrix);
                    startRotation = getRotationAngle(event, selectedTag);
                }
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // A release within 200 ms of the press is a tap; a tap released within 300 ms of
                // the last single click, while a tag was hit, is a double-click, and resetting the
                // times to -1 makes the next tap single.
                if (upTime - downTime <= 200) {
                    // 点击
                    long clickInterval = upTime - lastClickTime;

                    if (imageTouch && clickInterval <= 300) {
                        //标签双击
                        lastClickTime = -1;
                        downTime = -1;
                        upTime = -1;
                        labelListener.onDoubleClick(selectedTag);
                    } else {
                        //标签单击
                        lastClickTime = upTime;
                        labelListener.onClick(selectedTag);
                    }
                }
                // fall through
            case MotionEvent.ACTION_POINTER_UP:
                // ACTION_UP reaches here too; lifting any finger lets the parent intercept again
                // and ends the mode, so after one finger of a pinch lifts, MOVE changes nothing
                // until a new press.
                getParent().requestDisallowInterceptTouchEvent(false);
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.e("ACTION_POINTER_DOWN", "ACTION_MOVE ACTION_DOWN ACTION_POINTER_DOWN");
                touchMode = 2;
                if (selectedTag != null) {
                    startMatrix.set(selectedTag.matrix);
                }
                startScale = getSpacing(event);
                setMidPoint(startMidPoint, event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking the gesture once movement starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (selectedTag != null) {
                    Matrix newMatrix = new Matrix();
                    newMatrix.set(startMatrix);
                    if (touchMode == 2) {
                        // Current spacing over the spacing at ACTION_POINTER_DOWN, about the tag
                        // centre: 200 px then 300 px gives 1.5. Mode 2 is only set after a second
                        // pointer lands, so pointer 1 exists.
                        float scale = getSpacing(event) / startScale;
                        newMatrix.postScale(scale, scale, selectedTag.centerX, selectedTag.centerY);
                        selectedTag.matrix.set(newMatrix);
                    } else if (touchMode == 3) {
                        Log.e("ACTION_MOVE", "ACTION_MOVE ACTION_DOWN ACTION_MOVE");
                        // 旋转
                        float newRotation = getRotationAngle(event, selectedTag) - startRotation;
                        newMatrix.postRotate(newRotation, selectedTag.centerX, selectedTag.centerY);
                        selectedTag.matrix.set(newMatrix);
                    } else if (touchMode == 1) {
                        //平移
                        int translateX = (int) (event.getX() - downX);
                        int translateY = (int) (event.getY() - downY);
                        newMatrix.postTranslate(translateX, translateY);
                        selectedTag.matrix.set(newMatrix);
                        selectedTag.setCenterXY();
                    }
                    Log.e("ACTION_MOVE", "ACTION_MOVE ACTION_DOWN ACTION_MOVE matrix : " + newMatrix);
                }
                break;
        }
        invalidate();
        return touchMode != 0;
    }

    public void setImageTouch(boolean imageTouch) {
        this.imageTouch = imageTouch;
    }

    public void setOnImageLabelListener(ImageTagListener listener) {
        this.labelListener = listener;
    }

    /**
     * Keeps the caller's list object; later changes to it appear on the next redraw.
     */
    public void setmList(List<ImageTagCanvas> list) {
        this.tagList = list;
    }

    private RectF mapHandleRect(RectF rectF, Matrix imageMatrix) {
        // Handle icons are squares with sides of 2 * com.blankj.utilcode.util.SizeUtils.dp2px(16), centred on the mapped handle rect.
        float r = com.blankj.utilcode.util.SizeUtils.dp2px(16);
        RectF dst = MatrixUtils.mapRect(rectF, imageMatrix);
        RectF rect = new RectF();
        rect.left = dst.centerX() - r;
        rect.top = dst.centerY() - r;
        rect.right = dst.centerX() + r;
        rect.bottom = dst.centerY() + r;
        return rect;
    }

    /**
     * Distance between pointers 0 and 1; reached only while a second pointer is down.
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
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 获得 旋转的 角度 ( 触摸点 相对 中心点 旋转的角度 )
     */
    private float getRotationAngle(MotionEvent event, ImageTagCanvas imageCanvas) {
        // Pointer 0 only; atan2 gives -180° to 180°, growing clockwise on screen because y points
        // down.
        double delta_x = event.getX() - imageCanvas.centerX;
        double delta_y = event.getY() - imageCanvas.centerY;
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
}
