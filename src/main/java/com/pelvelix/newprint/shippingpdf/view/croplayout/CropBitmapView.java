/*
 * Shows a bitmap through a Matrix, clipped to viewRect, and draws a crop rectangle
 * (cropState.lastRect) with a dimming mask, a border and corner marks inside cropState.bounds.
 * onTouchEvent handles each event in stages. First, touchState tracks one or two pointers to pan
 * or pinch-scale the bitmap. Next, the same event drags the crop rectangle or one of its corners.
 * On finger down a running fit animation is cancelled, and on up or cancel animateToFit may start
 * a new one. translateMatrix and constrainMatrix keep the bitmap's translation inside viewRect.
 * getCropBitmapRangeValue maps the crop rectangle back into bitmap pixels through imageState.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.print.DispatchRunnable;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.lannorex.LannoRexCallback;

import crop.layout.CropAnimatorUpdateListener;
import crop.layout.CropBitmapInfo;
import crop.layout.CropMaskResolver;
import crop.layout.CropTransformState;
import crop.layout.CropViewHolder;
import crop.layout.IntQuad;
import crop.layout.TouchState;

import app.util2.AppUtils;

public class CropBitmapView extends View {
    public static final String TAG = "CropBitmapView";
    /**
     * Size limits used only by decodeSampledBitmap; a decoded bitmap is no larger than these in
     * either dimension.
     */
    public static final int BITMAP_MAX_WIDTH = 3400;
    public static final int BITMAP_MAX_HEIGHT = 5000;

    // 按最大宽高对图片进行采样解码
    public static Bitmap decodeSampledBitmap(String filePath) {
        // The first decodeFile call reads only the size. The sample size is then doubled until
        // both halved sizes fit. Example: 8000x6000 gives 4000x3000 at 2, still wider than 3400,
        // then 2000x1500 at 4, so inSampleSize is 4.
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int sampledWidth = outWidth;
        int sampledHeight = outHeight;
        while (sampledWidth > BITMAP_MAX_WIDTH || sampledHeight > BITMAP_MAX_HEIGHT) {
            sampleSize *= 2;
            sampledWidth = outWidth / sampleSize;
            sampledHeight = outHeight / sampleSize;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.outWidth = sampledWidth;
        options.outHeight = sampledHeight;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public Bitmap bitmap;  // 需要裁剪的图片
    /**
     * The bitmap is clipped to this rect, and both translateMatrix and constrainMatrix keep the
     * bitmap's edges from moving inside it.
     */
    public final RectF viewRect = new RectF();  // 控制控件内显示的图片范围
    public IntQuad cropPadding = new IntQuad(); // 裁剪框显示范围的内边距
    /**
     * Only its scale-x (index 0) and translations (indices 2 and 5) are read, so the scale is
     * treated as the same on both axes. translateMatrix and constrainMatrix replace this field
     * with a new Matrix rather than changing it in place.
     */
    public Matrix matrix = new Matrix(); // 控制手势缩放，拖动图片
    public Paint paint;
    public float baseScale = 1.0f;  // 基础缩放比
    /**
     * The pinch clamp and the animateToFit tests use these two limits. zoomState keeps its own
     * 0.25 to 5.0 range, which only the fit animation uses.
     */
    public float minScale = 1.0f;   // 缩放下限
    public float maxScale = 1.0f;   // 缩放上限
    public CropMaskResolver cropState; // 裁剪框配置信息
    public CropTransformState zoomState; // 缩放动画配置信息
    public CropBitmapInfo imageState; // 裁剪框在bitmap的像素位置信息
    public TouchState touchState; // 手势触点数据
    public boolean bitmapLoaded = false; // 表示bitmap成功显示到视窗上

    public CropBitmapView(Context context) {
        super(context);
        initView();
    }

    public CropBitmapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CropBitmapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called by every constructor, so all state objects exist before any touch or draw. A
     * pointerMode of -1 means no finger is down, 1 means a one-finger drag and 2 means a pinch.
     */
    public final void initView() {
        cropState = new CropMaskResolver(getContext());
        cropState.viewHolder = new CropViewHolder(this);
        zoomState = new CropTransformState();
        zoomState.scale = 1f;
        zoomState.translateX = 0f;
        zoomState.translateY = 0f;
        zoomState.offsetX = 1f;
        zoomState.offsetY = 1f;
        zoomState.minScale = 0.25f;
        zoomState.maxScale = 5.0f;
        zoomState.viewHolder = new CropViewHolder(this);
        imageState = new CropBitmapInfo();
        imageState.pleftX = 0f;
        imageState.pleftY = 0f;
        imageState.pbottomRightX = 0f;
        imageState.pbottomRightY = 0f;
        imageState.xPivot = 0f;
        imageState.yPivot = 0f;
        touchState = new TouchState();
        touchState.primaryPointerId = MotionEvent.INVALID_POINTER_ID;
        touchState.secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
        touchState.pointerMode = -1;
        // onTouchEvent casts this callback's hostView to CropBitmapView and applies drag and pinch
        // moves through it.
        touchState.movedCallback = new LannoRexCallback(this, 16);
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until bitmapLoaded is set, neither the bitmap nor the crop overlay is drawn.
        if (!bitmapLoaded) return;
        canvas.save();
        canvas.clipRect(viewRect);
        if (!viewRect.isEmpty()) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        canvas.restore();
        CropMaskResolver cBRi = cropState;
        RectF bounds = cBRi.bounds;
        if (!bounds.isEmpty()) {
            RectF last = cBRi.lastRect;
            // The mask is four rects around lastRect. The left and right strips span the full
            // height of bounds, while the top and bottom strips span only lastRect's width, so the
            // strips never overlap and the dimming is even.
            canvas.drawRect(new RectF(bounds.left, bounds.top, last.left, bounds.bottom), cBRi.maskPaint);
            canvas.drawRect(new RectF(last.right, bounds.top, bounds.right, bounds.bottom), cBRi.maskPaint);
            canvas.drawRect(new RectF(last.left, bounds.top, last.right, last.top), cBRi.maskPaint);
            canvas.drawRect(new RectF(last.left, last.bottom, last.right, bounds.bottom), cBRi.maskPaint);
            canvas.drawRect(last, cBRi.borderPaint);
            // Integer division: a cornerWidth of 5 gives an offset of 2.
            int cornerAdd = cBRi.cornerWidth / 2;  // 角线向外偏移半个线宽
            Path path1 = new Path();
            // Each path is an L shape of two strokes meeting at a corner, pushed outward by
            // cornerAdd so the thick corner mark sits outside the thin border.
            path1.moveTo(last.left - cornerAdd, last.top + cBRi.cornerLength);
            path1.lineTo(last.left - cornerAdd, last.top - cornerAdd);
            path1.lineTo(last.left + cBRi.cornerLength + cornerAdd, last.top - cornerAdd);
            canvas.drawPath(path1, cBRi.cornerPaint);
            Path path2 = new Path();
            path2.moveTo(last.right - cBRi.cornerLength, last.top - cornerAdd);
            path2.lineTo(last.right + cornerAdd, last.top - cornerAdd);
            path2.lineTo(last.right + cornerAdd, last.top + cBRi.cornerLength + cornerAdd);
            canvas.drawPath(path2, cBRi.cornerPaint);
            Path path3 = new Path();
            path3.moveTo(last.left - cornerAdd, last.bottom - cBRi.cornerLength);
            path3.lineTo(last.left - cornerAdd, last.bottom + cornerAdd);
            path3.lineTo(last.left + cBRi.cornerLength + cornerAdd, last.bottom + cornerAdd);
            canvas.drawPath(path3, cBRi.cornerPaint);
            Path path4 = new Path();
            path4.moveTo(last.right - cBRi.cornerLength, last.bottom + cornerAdd);
            path4.lineTo(last.right + cornerAdd, last.bottom + cornerAdd);
            path4.lineTo(last.right + cornerAdd, last.bottom - cBRi.cornerLength - cornerAdd);
            canvas.drawPath(path4, cBRi.cornerPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 记录单指拖动、双指缩放的触点
        TouchState touch = touchState;
        // First stage: pointer bookkeeping and bitmap movement. The crop stage below reads the
        // same event afterwards.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.primaryPointerId = event.getPointerId(0);
                touch.primaryX = event.getX();
                touch.primaryY = event.getY();
                // A fresh touch is always a one-finger drag until a second pointer comes down.
                touch.pointerMode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touch.pointerMode == 1) {
                    // The delta is taken from the previous MOVE, and primaryX/Y are updated right
                    // away, so each event applies only its own increment.
                    float dx = event.getX() - touch.primaryX;
                    float dy = event.getY() - touch.primaryY;
                    touch.primaryX = event.getX();
                    touch.primaryY = event.getY();
                    LannoRexCallback callback = touch.movedCallback;
                    if (callback != null) {
                        CropBitmapView view = (CropBitmapView) callback.hostView;
                        CropMaskResolver resolver = view.cropState;
                        int touchMode = resolver.touchMode;
                        // touchMode was set by the crop stage on ACTION_DOWN: 1 means the touch
                        // began inside the crop rect. This check uses the crop rect as it stood
                        // before this event moves it.
                        if (touchMode == 1) {
                            // 裁剪框贴边后继续拖动，反向移动图片
                            float moveX = dx * 3.0F;
                            float moveY = dy * 3.0F;
                            RectF cropRect = resolver.lastRect;
                            RectF bounds = resolver.bounds;
                            float offsetX;
                            boolean shouldMove;
                            // The edges are compared for exact equality, so this applies only once
                            // the crop stage has clamped the rect onto that edge of bounds.
                            // Example: lastRect.right == bounds.right and a 4 px drag to the right
                            // gives moveX 12, so the bitmap shifts 12 px left, subject to the
                            // clamp in translateMatrix.
                            if (cropRect.right - bounds.right == 0.0F && moveX > 0.0F) {
                                offsetX = -moveX;
                                shouldMove = true;
                            } else {
                                shouldMove = false;
                                offsetX = 0.0F;
                            }
                            if (cropRect.left - bounds.left == 0.0F && moveX < 0.0F) {
                                offsetX = -moveX;
                                shouldMove = true;
                            }
                            float offsetY;
                            if (cropRect.top - bounds.top == 0.0F && moveY < 0.0F) {
                                offsetY = -moveY;
                                shouldMove = true;
                            } else {
                                offsetY = 0.0F;
                            }
                            if (cropRect.bottom - bounds.bottom == 0.0F && moveY > 0.0F) {
                                offsetY = -moveY;
                                shouldMove = true;
                            }
                            if (shouldMove) {
                                view.translateMatrix(offsetX, offsetY);
                            }
                        } else if (touchMode == 2) {
                            // A touch that began outside the crop rect pans the bitmap one to one.
                            // A corner drag (touchMode 0) never moves the bitmap.
                            view.translateMatrix(dx, dy);
                        }
                    }
                } else if (touch.pointerMode == 2) {
                    float[] primary = AppUtils.getPointerCoords(event, touch.primaryPointerId);
                    float[] secondary = AppUtils.getPointerCoords(event, touch.secondaryPointerId);
                    if (primary != null && secondary != null) {
                        float lastDx = touch.primaryX - touch.secondaryX;
                        float lastDy = touch.primaryY - touch.secondaryY;
                        float lastDistance = (float) Math.sqrt(lastDy * lastDy + lastDx * lastDx);
                        float currentDx = primary[0] - secondary[0];
                        float currentDy = primary[1] - secondary[1];
                        // This is the ratio of the current finger distance to the distance at the
                        // previous event. Example: fingers 100 px apart moving to 120 px give 1.2.
                        // The ratio is applied only when lastDistance is non-zero.
                        float scaleFactor = (float) Math.sqrt(currentDy * currentDy + currentDx * currentDx) / lastDistance;
                        LannoRexCallback callback = touch.movedCallback;
                        if (callback != null && lastDistance != 0.0F && bitmapLoaded) {
                            // 以两指中点为中心缩放图片
                            float focusX = (touch.primaryX + touch.secondaryX) / 2.0F;
                            float focusY = (touch.primaryY + touch.secondaryY) / 2.0F;
                            CropBitmapView view = (CropBitmapView) callback.hostView;
                            float newScale = view.getCurrentScale() * scaleFactor;
                            // While minScale and maxScale keep their initial 1.0, newScale always
                            // ends up as 1.0.
                            if (newScale < view.minScale) {
                                newScale = view.minScale;
                            } else if (newScale > view.maxScale) {
                                newScale = view.maxScale;
                            }
                            Bitmap viewBitmap = view.bitmap;
                            Matrix current = view.matrix;
                            float[] values = new float[9];
                            current.getValues(values);
                            float translateX = values[2];
                            float translateY = values[5];
                            float scale = values[0];
                            // This simplifies to (focus - translate) / scale, the bitmap pixel
                            // under the focus. Example: focusX 300, translateX 100 and scale 2
                            // give pixel 100.
                            float[] focusOnBitmap = {(focusX - translateX) / (viewBitmap.getWidth() * scale) * viewBitmap.getWidth(),
                                    (focusY - translateY) / (viewBitmap.getHeight() * scale) * viewBitmap.getHeight()};
                            Matrix newMatrix = new Matrix();
                            // These three steps map that bitmap pixel back onto the focus point at
                            // the new scale. At 1.2 the x translation becomes 300 - 120 = 180.
                            newMatrix.postTranslate(-focusOnBitmap[0], -focusOnBitmap[1]);
                            newMatrix.postScale(newScale, newScale);
                            newMatrix.postTranslate(focusX, focusY);
                            view.constrainMatrix(newMatrix);
                        }
                        // The positions are stored even when no scaling was applied, so the next
                        // ratio is measured from this event.
                        touch.primaryX = primary[0];
                        touch.primaryY = primary[1];
                        touch.secondaryX = secondary[0];
                        touch.secondaryY = secondary[1];
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touch.pointerMode = -1;
                touch.primaryPointerId = MotionEvent.INVALID_POINTER_ID;
                touch.secondaryPointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                event.getPointerCount();
                // The secondary pointer is recorded only when the second finger comes down. A
                // third finger switches to pinch mode without replacing either tracked pointer.
                if (event.getPointerCount() == 2) {
                    int newIndex = event.getActionIndex();
                    touch.secondaryPointerId = event.getPointerId(newIndex);
                    touch.secondaryX = event.getX(newIndex);
                    touch.secondaryY = event.getY(newIndex);
                }
                touch.pointerMode = 2;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                event.getPointerCount();
                // During ACTION_POINTER_UP, getPointerCount still includes the finger being
                // lifted, so 3 or more means at least two fingers remain.
                int pointerId = event.getPointerId(event.getActionIndex());
                if (event.getPointerCount() >= 3) {
                    // 抬起的手指由剩下的其他手指替代
                    touch.pointerMode = 2;
                    // If a tracked finger is lifted, it is swapped for the first untracked finger,
                    // and that finger's current position is stored so the next ratio does not
                    // jump.
                    if (pointerId == touch.primaryPointerId) {
                        int pointerCount = event.getPointerCount();
                        for (int index = 0; index < pointerCount; index++) {
                            int otherId = event.getPointerId(index);
                            if (otherId != touch.primaryPointerId && otherId != touch.secondaryPointerId) {
                                touch.primaryPointerId = otherId;
                                touch.primaryX = event.getX(index);
                                touch.primaryY = event.getY(index);
                                break;
                            }
                        }
                    } else if (pointerId == touch.secondaryPointerId) {
                        int pointerCount = event.getPointerCount();
                        for (int index = 0; index < pointerCount; index++) {
                            int otherId = event.getPointerId(index);
                            if (otherId != touch.primaryPointerId && otherId != touch.secondaryPointerId) {
                                touch.secondaryPointerId = otherId;
                                touch.secondaryX = event.getX(index);
                                touch.secondaryY = event.getY(index);
                                break;
                            }
                        }
                    }
                } else {
                    // One finger remains, so the mode drops back to drag. The remaining finger
                    // becomes primary only when the primary finger was lifted; if the secondary
                    // was lifted, the primary is kept as it was.
                    touch.pointerMode = 1;
                    if (pointerId == touch.primaryPointerId) {
                        int pointerCount = event.getPointerCount();
                        for (int index = 0; index < pointerCount; index++) {
                            int otherId = event.getPointerId(index);
                            if (otherId != touch.primaryPointerId) {
                                touch.primaryPointerId = otherId;
                                touch.primaryX = event.getX(index);
                                touch.primaryY = event.getY(index);
                                break;
                            }
                        }
                    }
                }
                break;
        }
        // The crop stage below moves the rect only while visible is true, so the crop rect stays
        // still during a pinch.
        if (touchState.pointerMode == 2) {
            cropState.visible = false;
        } else {
            cropState.visible = true;
        }
        // 裁剪框的拖动与角点缩放
        CropMaskResolver cBRi = cropState;
        // Second stage: crop rect hit-testing and editing, driven by its own activePointerId
        // rather than touchState's.
        int cropAction = event.getActionMasked();
        RectF lastRect = cBRi.lastRect;
        if (cropAction == MotionEvent.ACTION_DOWN) {
            cBRi.activePointerId = event.getPointerId(0);
            cBRi.lastX = event.getX();
            cBRi.lastY = event.getY();
            cBRi.visible = true;
            float x = event.getX();
            float y = event.getY();
            float touchRadius = cBRi.dpToPx(20.0F);
            float left = lastRect.left;
            float top = lastRect.top;
            float right = lastRect.right;
            float bottom = lastRect.bottom;
            float[][] corners = {{left, top}, {right, top}, {right, bottom}, {left, bottom}};
            int cornerIndex = -1;
            // Corners are tested in the order top-left, top-right, bottom-right, bottom-left
            // within a 20 dp radius, and the first hit wins. On a small rect where corners lie
            // within 20 dp of each other, the earlier index is chosen.
            for (int index = 0; index < 4; index++) {
                float[] corner = corners[index];
                float distanceX = x - corner[0];
                float distanceY = y - corner[1];
                if (Math.sqrt(distanceY * distanceY + distanceX * distanceX) <= touchRadius) {
                    cornerIndex = index;
                    break;
                }
            }
            if (cornerIndex >= 0) {
                cBRi.touchMode = 0;
                cBRi.cornerIndex = cornerIndex;
            } else if (lastRect.contains((int) x, (int) y)) {
                cBRi.touchMode = 1;
            } else {
                cBRi.touchMode = 2;
            }
        } else if (cropAction == MotionEvent.ACTION_MOVE) {
            int pointerCount = event.getPointerCount();
            boolean found = false;
            for (int index = 0; index < pointerCount; index++) {
                if (event.getPointerId(index) == cBRi.activePointerId) {
                    found = true;
                    break;
                }
            }
            // If the tracked pointer has been lifted, pointer 0 takes over and lastX/Y are reset,
            // so its first delta is zero rather than a jump.
            if (!found && pointerCount > 0) {
                cBRi.activePointerId = event.getPointerId(0);
                cBRi.lastX = event.getX(0);
                cBRi.lastY = event.getY(0);
            }
            float[] position = AppUtils.getPointerCoords(event, cBRi.activePointerId);
            if (position != null) {
                if (cBRi.visible) {
                    float dx = position[0] - cBRi.lastX;
                    float dy = position[1] - cBRi.lastY;
                    String.format("dx:%f, dy:%f", dx, dy);
                    // Deltas are truncated toward zero, so a 0.7 px move gives 0. lastX/Y still
                    // advance to the exact position afterwards.
                    int moveX = (int) dx;
                    int moveY = (int) dy;
                    int touchMode = cBRi.touchMode;
                    RectF bounds = cBRi.bounds;
                    boolean changed;
                    // In free mode, the two edges that meet at the dragged corner move. A rect
                    // that isValidRect rejects is intersected with bounds and checked once more;
                    // if it is still rejected, the drag step is dropped.
                    if (touchMode == 0 && cBRi.cornerIndex >= 0) {
                        if (cBRi.changeAble) {
                            // 自由裁剪，拖动角点
                            RectF target = new RectF(lastRect);
                            int corner = cBRi.cornerIndex;
                            if (corner == 0) {
                                target.left += (float) moveX;
                                target.top += (float) moveY;
                            } else if (corner == 1) {
                                target.right += (float) moveX;
                                target.top += (float) moveY;
                            } else if (corner == 2) {
                                target.right += (float) moveX;
                                target.bottom += (float) moveY;
                            } else if (corner == 3) {
                                target.left += (float) moveX;
                                target.bottom += (float) moveY;
                            }
                            boolean valid = cBRi.isValidRect(target);
                            if (!valid) {
                                target.intersect(bounds);
                                valid = cBRi.isValidRect(target);
                            }
                            if (!valid) {
                                changed = false;
                            } else {
                                lastRect.set(target);
                                changed = true;
                            }
                        } else {
                            // 固定比例，按宽度计算高度
                            RectF target = new RectF(lastRect);
                            int corner = cBRi.cornerIndex;
                            if (corner == 0) {
                                target.left += (float) moveX;
                                float height = target.width() * cBRi.scale;
                                target.top = target.bottom - height;
                            } else if (corner == 1) {
                                target.right += (float) moveX;
                                float height = target.width() * cBRi.scale;
                                target.top = target.bottom - height;
                            } else if (corner == 2) {
                                target.right += (float) moveX;
                                float height = target.width() * cBRi.scale;
                                target.bottom = target.top + height;
                            } else if (corner == 3) {
                                target.left += (float) moveX;
                                float height = target.width() * cBRi.scale;
                                target.bottom = target.top + height;
                            }
                            if (!cBRi.isValidRect(target)) {
                                changed = false;
                            } else {
                                lastRect.set(target);
                                changed = true;
                            }
                        }
                    } else if (touchMode != 1) {
                        changed = false;
                    } else {
                        // 整体移动裁剪框，限制在显示范围内
                        RectF target = new RectF(lastRect);
                        // Each axis is clamped so the rect keeps its size. Example: bounds.left 0,
                        // rect left 10 and width 100, moved by -30 gives left -20, which is reset
                        // to left 0 and right 100.
                        target.offset(moveX, moveY);
                        if (target.left < bounds.left) {
                            target.left = bounds.left;
                            target.right = lastRect.width() + bounds.left;
                        }
                        if (target.right > bounds.right) {
                            target.right = bounds.right;
                            target.left = bounds.right - lastRect.width();
                        }
                        if (target.top < bounds.top) {
                            target.top = bounds.top;
                            target.bottom = lastRect.height() + bounds.top;
                        }
                        if (target.bottom > bounds.bottom) {
                            target.bottom = bounds.bottom;
                            target.top = bounds.bottom - lastRect.height();
                        }
                        lastRect.set(target);
                        changed = true;
                    }
                    if (changed) {
                        CropViewHolder viewHolder = cBRi.viewHolder;
                        if (viewHolder != null) {
                            viewHolder.cropView.invalidate();
                        }
                    }
                }
                // The last position is updated even while hidden, so the first move after a pinch
                // starts from where the finger is now.
                cBRi.lastX = position[0];
                cBRi.lastY = position[1];
            }
        } else if (cropAction == MotionEvent.ACTION_UP || cropAction == MotionEvent.ACTION_CANCEL) {
            cBRi.touchMode = -1;
            cBRi.cornerIndex = -1;
            cBRi.visible = true;
        }
        // Third stage: a new touch stops a running fit animation so the finger controls the
        // matrix. Lifting the last finger or a cancel asks animateToFit to re-fit; a secondary
        // finger lifting does not.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                CropTransformState zoom = zoomState;
                AnimatorSet animatorSet = zoom.animatorSet;
                if (animatorSet != null && animatorSet.isRunning()) {
                    zoom.animatorSet.cancel();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateToFit();
                break;
        }
        // Always consumes the event, so the view receives the whole gesture including MOVE and UP.
        return true;
    }

    /*获取当前图片的xy轴方向的缩放值*/
    private float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /* 拖拽移动
     * 将 dx dy 做个约束*/
    public final void translateMatrix(float dx, float dy) {
        if (bitmap == null || !bitmapLoaded) return;
        float[] values = new float[9];
        matrix.getValues(values);
        float translateX = values[2];  // 图片的x坐标
        float translateY = values[5];
        float scale = values[0];
        float bitmapWidth = bitmap.getWidth() * scale;
        float bitmapHeight = bitmap.getHeight() * scale;
        final RectF rect = viewRect;  // 取控件的显示范围
        float minX = rect.right - bitmapWidth; // 右边框，最小的 accessible 像素
        float maxX = rect.left;  // 左边框， 最大的 accessible 像素
        float minY = rect.bottom - bitmapHeight;
        float maxY = rect.top;
        float rDx = dx;
        if ((translateX + dx) < minX) {
            // 本次移动，超出最小像素，置为有效极限
            rDx = minX - translateX;
        } else if ((translateX + dx) > maxX) {
            rDx = maxX - translateX;
        }
        float rDy = dy;
        if ((translateY + dy) < minY) {
            rDy = minY - translateY;
        } else if ((translateY + dy) > maxY) {
            rDy = maxY - translateY;
        }
        String.format("rDx:%.2f, rDy:%.2f", rDx, rDy);
        // A clamped step of zero on both axes skips the copy and the redraw.
        if (rDx != 0 || rDy != 0) {
            Matrix newMatrix = new Matrix(matrix);
            newMatrix.postTranslate(rDx, rDy);  // 拖动事件
            matrix = newMatrix;
            invalidate();
        }
    }

    /* 1.按裁剪框大小缩放图片
     * 2.裁剪点回归中心，
     * 3.设置动画函数组集，做缩放，移动回归中心点*/
    public final void animateToFit() {
        final CropMaskResolver bRi = cropState;
        RectF cropRect = cropState.lastRect;

        float cropWidth = cropRect.width();
        float cropHeight = cropRect.height();
        float bitmapWidthRef = bRi.bounds.width();
        float bitmapHeightRef = bRi.bounds.height();
        float scaleF = 0;
        boolean animateScale =
                (cropWidth < bitmapWidthRef / 4 && getCurrentScale() < maxScale) || (cropWidth > bitmapWidthRef * 0.8f && getCurrentScale() > minScale);
        if (animateScale) {
            scaleF = (bitmapWidthRef / 2) / cropWidth;
        }
        if (scaleF * cropHeight > bitmapHeightRef) {
            scaleF = bitmapHeightRef / cropHeight;
        }
        if (animateScale) {
            // 根据当前图片配置比例，裁剪框配置，计算图片裁剪框内的数据
            imageState.convertBoxPoints(cropRect, matrix);
            float xPiv = imageState.pleftX + imageState.pbottomRightX / 2;
            float yPiv = imageState.pleftY + imageState.pbottomRightY / 2;
            float xPivPos = -xPiv;
            float yPivPos = -yPiv;
            float startScale = getCurrentScale();
            float targetScale = getCurrentScale() * scaleF;
            float cropCenterX = cropRect.centerX();
            float cropCenterY = cropRect.centerY();
            float viewCenterX = viewRect.centerX();
            float viewCenterY = viewRect.centerY();
            CropTransformState zoom = zoomState;
            AnimatorSet animatorSet = zoom.animatorSet;
            // Any running fit animation is stopped before its state is overwritten, so two
            // animations never drive zoomState at once.
            if (animatorSet != null && animatorSet.isRunning()) {
                zoom.animatorSet.cancel();
            }
            // The start and target scales are clamped to zoomState's 0.25 to 5.0 range, not to
            // this view's minScale and maxScale.
            if (startScale < zoom.minScale) {
                startScale = zoom.minScale;
            } else if (startScale > zoom.maxScale) {
                startScale = zoom.maxScale;
            }
            if (targetScale < zoom.minScale) {
                targetScale = zoom.minScale;
            } else if (targetScale > zoom.maxScale) {
                targetScale = zoom.maxScale;
            }
            zoom.scale = startScale;
            zoom.translateX = xPivPos;
            zoom.translateY = yPivPos;
            zoom.offsetX = cropCenterX;
            zoom.offsetY = cropCenterY;
            // Three animators run together over 700 ms with deceleration. They tween the scale and
            // the crop centre's x and y toward the view centre, each reporting to a
            // CropAnimatorUpdateListener on zoomState tagged 0, 1 or 2.
            ValueAnimator scaleAnimator = new ValueAnimator();
            scaleAnimator.setFloatValues(startScale, targetScale);
            scaleAnimator.addUpdateListener(new CropAnimatorUpdateListener(zoom, 0));
            ValueAnimator xAnimator = new ValueAnimator();
            xAnimator.setFloatValues(cropCenterX, viewCenterX);
            xAnimator.addUpdateListener(new CropAnimatorUpdateListener(zoom, 1));
            ValueAnimator yAnimator = new ValueAnimator();
            yAnimator.setFloatValues(cropCenterY, viewCenterY);
            yAnimator.addUpdateListener(new CropAnimatorUpdateListener(zoom, 2));
            zoom.animatorSet = new AnimatorSet();
            zoom.animatorSet.setInterpolator(new DecelerateInterpolator());
            zoom.animatorSet.setDuration(700L);
            zoom.animatorSet.playTogether(scaleAnimator, xAnimator, yAnimator);
            zoom.animatorSet.cancel();
            zoom.animatorSet.start();
        }
    }

    // 取bitmap的裁剪数据
    public float[] getCropBitmapRangeValue() {
        if (bitmap == null || !bitmapLoaded) return null;
        CropTransformState zoom = zoomState;
        AnimatorSet animatorSet = zoom.animatorSet;
        if (animatorSet != null && animatorSet.isRunning()) {
            zoom.animatorSet.cancel();
        }
        imageState.convertBoxPoints(cropState.lastRect, matrix);
        return new float[]{imageState.xPivot, imageState.yPivot, imageState.pleftX,
                imageState.pleftY,imageState.pbottomRightX, imageState.pbottomRightY};
    }

    /**
     * Returns the live bounds object, so a caller who changes it changes the view's state.
     */
    public RectF getCropRangeRect() {
        return cropState.bounds;
    }

    /**
     * Returns the live crop rect, so changes made by the caller appear on the next draw.
     */
    public RectF getCropRect() {
        return cropState.lastRect;
    }

    // 防止越界
    public final void constrainMatrix(Matrix newMatrix) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        float translateX = values[2];
        float translateY = values[5];
        float scale = values[0];
        final RectF rect = viewRect;
        float bitmapWidth = bitmap.getWidth() * scale;
        float bitmapHeight = bitmap.getHeight() * scale;
        float minX = rect.right - bitmapWidth;
        float maxX = rect.left;
        if (translateX < minX) {
            translateX = minX;
        } else if (translateX > maxX) {
            translateX = maxX;
        }
        float minY = rect.bottom - bitmapHeight;
        float maxY = rect.top;
        if (translateY < minY) {
            translateY = minY;
        } else if (translateY > maxY) {
            translateY = maxY;
        }
        values[Matrix.MTRANS_X] = translateX;
        values[Matrix.MTRANS_Y] = translateY;
        newMatrix.setValues(values);
        matrix = newMatrix;
        invalidate();
    }

    // 外部接口，设置需要被裁剪的Bitmap
    public void setBitmap(Bitmap next) {
        if (bitmap != null && !bitmap.isRecycled())bitmap.recycle();  // 先清场
        bitmapLoaded = false;
        bitmap = next;
        CropBitmapInfo info = imageState;
        if (next != null) {
            info.bitmap = next;
            info.pleftX = 0f;
            info.pleftY = 0f;
            info.xPivot = next.getWidth();
            info.yPivot = next.getHeight();
            info.pbottomRightX = next.getWidth();
            info.pbottomRightY = next.getHeight();
        }
        requestLayout();
        post(new SwitchTaskRunnable(this, 11));
    }

    /**
     * The rect is not applied at once; the runnable posted to this view's queue receives it and
     * runs later.
     */
    public void setCropRect(RectF rectF) {
        post(new DispatchRunnable(25, this, rectF));
    }

    /**
     * Has no effect in free-crop mode. Keeps the rect's left, top and width and sets height =
     * (int)(width * ratio). If that overflows bounds at the bottom, the rect is shifted up; if it
     * then overflows the top, it is shrunk to the bounds height. Example: bounds 0..1000 high,
     * width 400 and ratio 3 give height 1200, so it is scaled by 1000/1200 to width 333.3, top 0
     * and bottom 1000.
     */
    public void setCropRatio(float ratio) {
        final CropMaskResolver bRi = cropState;

        if (bRi.changeAble)return;

        RectF lastRect = cropState.lastRect;
        int hitsH = (int) (lastRect.width() * ratio);
        RectF mapRect = new RectF(lastRect.left, lastRect.top, lastRect.right, lastRect.top + hitsH);

        if (!bRi.bounds.contains(mapRect)) {
            if (mapRect.bottom > bRi.bounds.bottom) {
                mapRect.bottom = bRi.bounds.bottom;
                mapRect.top = mapRect.bottom - hitsH;

                if (mapRect.top < bRi.bounds.top) {
                    float targetHeight = bRi.bounds.height();
                    float scaleKuo = targetHeight / hitsH;
                    if (!(scaleKuo <= 1)) {
                        return;
                    }
                    float rightOffset = mapRect.width() * scaleKuo;
                    mapRect.top = bRi.bounds.top;
                    mapRect.right = mapRect.left + rightOffset;
                    mapRect.bottom = bRi.bounds.bottom;
                }
            }
        }

        bRi.scale = ratio;
        bRi.changeAble = false;
        lastRect.set(mapRect);
        CropViewHolder viewHolder = bRi.viewHolder;
        if (viewHolder != null)viewHolder.cropView.invalidate();
    }

    public void setCropPadding(IntQuad cropPadding) {
        this.cropPadding = cropPadding;
    }

    /**
     * true lets corner drags move edges freely. false keeps height equal to width *
     * cropState.scale during corner drags and lets setCropRatio take effect.
     */
    public void setIsFreeCrop(boolean isChangeable) {
        CropMaskResolver cBRi = this.cropState;
        cBRi.changeAble = isChangeable;
    }

    /**
     * The border and corner marks share one color. No invalidate is called, so the change shows on
     * the next redraw.
     */
    public void setCropBorderColor(int color) {
        CropMaskResolver cBRi = this.cropState;
        cBRi.borderColor = color;
        cBRi.cornerColor = color;
        cBRi.borderPaint.setColor(color);
        cBRi.cornerPaint.setColor(color);
    }
}
