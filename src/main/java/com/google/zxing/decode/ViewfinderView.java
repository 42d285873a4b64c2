/*
 * Draws a barcode-scanner overlay over a camera preview. It dims everything outside the framing
 * rectangle that CameraManager supplies, and it outlines that rectangle with corner marks. Inside
 * it, a laser line steps down and wraps to the top on each redraw, and candidate result points are
 * drawn as fading dots. Each animated onDraw reschedules itself every ANIMATION_DELAY
 * milliseconds, but only while no result bitmap is set. drawResultBitmap freezes the view on a
 * decoded image, and drawViewfinder clears that image to resume the animation. Optional hint text
 * is laid out once with a StaticLayout and drawn below the frame.
 */
package com.google.zxing.decode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelvelix.newprint.R;
import com.google.zxing.ResultPoint;
import com.google.zxing.decode.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {

    private static final int OPAQUE = 0xFF;

    /**
     * Delay in milliseconds between animation frames; onDraw passes it to postInvalidateDelayed.
     */
    private static final long ANIMATION_DELAY = 10L;
    /**
     * Upper bound on buffered candidate points; addPossibleResultPoint trims the list back to half
     * of this once it is exceeded.
     */
    private static final int MAX_RESULT_POINTS = 20;
    /**
     * Pixels the laser advances per frame when neither speed nor speedSecond gives a positive
     * value.
     */
    private static final int DEFAULT_SPEED = 10;

    //笔刷
    private final Paint paint;
    private final TextPaint mTextPaint;
    private int maskColor;
    private int resultColor;
    private int resultPointColor;
    private int laserColor;
    private int cornerColor;

    private Bitmap resultBitmap;
    /**
     * Pixels per frame. Zero or less means drawScanningLine derives it on the first frame and then
     * keeps that value.
     */
    private int speed = 0;
    private float speedSecond = 0f;

    private float cornerPadding;//边角偏移

    private float cornerLength;//边角长度
    private float cornerSize;//边角粗度

    /**
     * Holds a layout dimension as returned by getLayoutDimension, so negative values are the
     * WRAP_CONTENT or MATCH_PARENT markers. drawScanningLine swaps them for real pixel sizes on
     * the first frame.
     */
    private int laserWidth = -1;
    private int laserHeight = -1;
    private float laserMargin;//扫描线margin, 如果没设置laserWidth/laserHeight , 默认的扫描线相对于扫描框就有margin值

    private CameraManager cameraManager;
    private OnDrawFinishListener listener;

    /**
     * Points found since the last frame; guarded by its own monitor because addPossibleResultPoint
     * may run on another thread.
     */
    private List<ResultPoint> possibleResultPoints;
    /**
     * The previous frame's batch, drawn smaller and half transparent. It is null when that frame
     * had no points.
     */
    private List<ResultPoint> lastPossibleResultPoints;
    private Drawable laserDrawable;

    /**
     * Current top edge of the laser line in canvas pixels; slideBottom is the wrap limit. Both are
     * seeded from the frame on the first draw only.
     */
    private int slideTop;

    private int slideBottom;

    private String mText;

    private int mTextColor = 0xFFFFFFFF;

    private float mTextSize = 30F;

    private StaticLayout mStaticLayout;

    private boolean isInRect = false;
    private Layout.Alignment mAlignment = Layout.Alignment.ALIGN_CENTER;
    private float drawablePadding = 0F;
    private float textPaddingStart;
    private float textPaddingTop;
    private float textPaddingEnd;
    private float textPaddingBottom;


    /**
     * Set to false after the first drawScanningLine, so slideTop/slideBottom are not reset on
     * later frames.
     */
    private boolean isFirst = true;

    /**
     * Ensures the listener fires once per view instance, on the first animated frame.
     */
    private boolean hasNotified = false;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //初始化 各种 Dimension
        cornerPadding = dip2px(context, 0);
        // Defaults are set before reading attributes, so each styled attribute falls back to these
        // values when it is absent from the layout.
        laserMargin = dip2px(context, 20);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);

        //初始化 各种颜色
        maskColor = Color.parseColor("#60000000");
        resultColor = Color.parseColor("#b0000000");
        resultPointColor = Color.parseColor("#c0ffbd21");
        laserColor = Color.parseColor("#ffcc0000");
        cornerColor = Color.parseColor("#ffcc0000");
        cornerSize = dip2px(context, 2);
        cornerLength = dip2px(context, 10);

        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
            maskColor = a.getColor(R.styleable.ViewfinderView_mask_color, maskColor);
            resultColor = a.getColor(R.styleable.ViewfinderView_result_color, resultColor);
            resultPointColor = a.getColor(R.styleable.ViewfinderView_result_point_color, resultPointColor);
            cornerColor = a.getColor(R.styleable.ViewfinderView_corner_color, cornerColor);
            laserColor = a.getColor(R.styleable.ViewfinderView_laser_color, laserColor);
            laserDrawable = a.getDrawable(R.styleable.ViewfinderView_laser_drawable);
            cornerSize = a.getDimension(R.styleable.ViewfinderView_corner_size, cornerSize);
            cornerLength = a.getDimension(R.styleable.ViewfinderView_corner_length, cornerLength);
            cornerPadding = a.getDimension(R.styleable.ViewfinderView_corner_padding, cornerPadding);
            laserMargin = a.getDimension(R.styleable.ViewfinderView_laser_margin, laserMargin);
            // getLayoutDimension accepts either a size or the wrap_content/match_parent keywords.
            // The default of -1 sends the line width down the "frame width minus margins" path
            // later on.
            laserWidth = a.getLayoutDimension(R.styleable.ViewfinderView_laser_width, laserWidth);
            laserHeight = a.getLayoutDimension(R.styleable.ViewfinderView_laser_height, laserHeight);
            speed = a.getDimensionPixelSize(R.styleable.ViewfinderView_speed, speed);
            speedSecond = a.getFloat(R.styleable.ViewfinderView_speed_second, 0f);

            // TextView 部分
            mText = a.getString(R.styleable.ViewfinderView_android_text);
            mTextColor = a.getColor(R.styleable.ViewfinderView_android_textColor, 0xffffffff);
            mTextSize = a.getDimension(R.styleable.ViewfinderView_android_textSize, 30f);
            drawablePadding = a.getDimension(R.styleable.ViewfinderView_android_drawablePadding, 0f);

            // A single text_padding value is the default for all four sides, and any side-specific
            // attribute overrides it.
            float padding = a.getDimension(R.styleable.ViewfinderView_text_padding, 0f);
            textPaddingStart = a.getDimension(R.styleable.ViewfinderView_text_paddingStart, padding);
            textPaddingTop = a.getDimension(R.styleable.ViewfinderView_text_paddingTop, padding);
            textPaddingEnd = a.getDimension(R.styleable.ViewfinderView_text_paddingEnd, padding);
            textPaddingBottom = a.getDimension(R.styleable.ViewfinderView_text_paddingBottom, padding);
            isInRect = a.getBoolean(R.styleable.ViewfinderView_isInRect, false);
            // Attribute default 0 maps to ALIGN_NORMAL, so with attributes present the field's
            // ALIGN_CENTER initializer is replaced.
            setAlignment(a.getInt(R.styleable.ViewfinderView_text_alignment, 0));

            a.recycle();
        }

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

    }

    /**
     * Rounds to the nearest pixel, e.g. 20dp at density 2.0 gives 20*2+0.5 = 40.5, truncated to
     * 40.
     */
    private int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 绘制扫描框外的遮罩区域
     */
    private void drawCover(Canvas canvas, Rect framingRect) {

        // Four strips cover the area outside the frame: full-width top and bottom bands, plus left
        // and right pieces spanning only the frame's height, so no pixel is painted twice.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //绘制周围 阴影部分
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        // Top
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        // Left
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom, paint);
        // Right
        canvas.drawRect(framingRect.right, framingRect.top, width, framingRect.bottom, paint);
        // Bottom
        canvas.drawRect(0, framingRect.bottom, width, height, paint);

    }

    /**
     * 扫描框四角
     */
    private void drawRectEdges(Canvas canvas, Rect framingRect) {

        // 扫描框四角 (四个方向的短线)
        paint.setColor(cornerColor);
        // setColor also sets alpha from the color, so this forces the corner marks fully opaque
        // whatever the configured color's alpha.
        paint.setAlpha(OPAQUE);

        // Each corner gets two rectangles sharing the corner point (inset by cornerPadding): a
        // horizontal arm cornerLength long and cornerSize thick, then a vertical arm with the
        // dimensions swapped. Right and bottom corners subtract so the arms run inward.
        canvas.drawRect(framingRect.left + cornerPadding,
                framingRect.top + cornerPadding,
                framingRect.left + cornerPadding + cornerLength,
                framingRect.top + cornerPadding + cornerSize,
                paint);

        canvas.drawRect(framingRect.left + cornerPadding,
                framingRect.top + cornerPadding,
                framingRect.left + cornerPadding + cornerSize,
                framingRect.top + cornerPadding + cornerLength,
                paint);

        canvas.drawRect(framingRect.left + cornerPadding,
                framingRect.bottom - cornerPadding,
                framingRect.left + cornerPadding + cornerLength,
                framingRect.bottom - cornerPadding - cornerSize,
                paint);

        canvas.drawRect(framingRect.left + cornerPadding,
                framingRect.bottom - cornerPadding,
                framingRect.left + cornerPadding + cornerSize,
                framingRect.bottom - cornerPadding - cornerLength,
                paint);

        canvas.drawRect(framingRect.right - cornerPadding,
                framingRect.top + cornerPadding,
                framingRect.right - cornerPadding - cornerLength,
                framingRect.top + cornerPadding + cornerSize,
                paint);

        canvas.drawRect(framingRect.right - cornerPadding,
                framingRect.top + cornerPadding,
                framingRect.right - cornerPadding - cornerSize,
                framingRect.top + cornerPadding + cornerLength,
                paint);

        canvas.drawRect(framingRect.right - cornerPadding,
                framingRect.bottom - cornerPadding,
                framingRect.right - cornerPadding - cornerLength,
                framingRect.bottom - cornerPadding - cornerSize,
                paint);

        canvas.drawRect(framingRect.right - cornerPadding,
                framingRect.bottom - cornerPadding,
                framingRect.right - cornerPadding - cornerSize,
                framingRect.bottom - cornerPadding - cornerLength,
                paint);
    }

    /**
     * 绘制移动扫描线
     */
    private void drawScanningLine(Canvas canvas, Rect framingRect) {

        paint.setColor(laserColor);
        paint.setAlpha(OPAQUE);

        if (isFirst) {
            isFirst = false;
            slideTop = framingRect.top;
            slideBottom = framingRect.bottom;
        }

        // Runs only while speed is non-positive. Once a positive value is stored, later frames
        // skip it. E.g. a 300px-tall frame with speedSecond 1.5 gives speed 200.
        if (speed <= 0) {
            if (speedSecond > 0) {
                speed = (int) (framingRect.height() / speedSecond);
            } else {
                speed = DEFAULT_SPEED;
            }
        }

        // With top 100, bottom 400 and speed 10, the line reaches 400 after 30 frames and jumps
        // back to 100, giving a repeating top-to-bottom sweep.
        slideTop += speed;
        if (slideTop >= slideBottom) {
            slideTop = framingRect.top;
        }
        Rect lineRect = new Rect();

        // Resolved once and cached in the field. With a 600px frame and a 40px margin the line is
        // 520px wide. The drawable's intrinsic width is used only for wrap_content.
        if (laserWidth < 0) {
            if (laserDrawable != null && laserWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                laserWidth = laserDrawable.getIntrinsicWidth();
            } else {
                laserWidth = (int) (framingRect.width() - laserMargin * 2);
            }
        }

        if (laserHeight < 0) {
            if (laserDrawable != null && laserHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                laserHeight = laserDrawable.getIntrinsicHeight();
            } else {
                // Any negative marker other than wrap_content with a drawable, including the -1
                // default, becomes a 3dp line.
                laserHeight = dip2px(getContext(), 3);
            }
        }

        // Centers the line horizontally in the frame: (600-520)/2 puts it 40px from the frame's
        // left edge.
        lineRect.left = framingRect.left + (framingRect.width() - laserWidth) / 2;
        lineRect.right = lineRect.left + laserWidth;
        lineRect.top = slideTop;
        lineRect.bottom = slideTop + laserHeight;


        // A configured drawable takes precedence; laserColor applies only to the plain rectangle.
        if (laserDrawable != null) {
            laserDrawable.setBounds(lineRect);
            laserDrawable.draw(canvas);
        } else {
            canvas.drawRect(lineRect, paint);
        }
    }

    /**
     * 绘制扫码提示文字
     */
    private void drawText(Canvas canvas, Rect framingRect) {
        // Nothing is drawn for null or empty text, and in that case no layout is built.
        if (!TextUtils.isEmpty(mText)) {
            // The layout is built lazily on first draw and then reused. Only
            // setAlignment(Layout.Alignment) rebuilds it, so a later change to the frame size does
            // not rewrap the text.
            if (mStaticLayout == null) {
                setNewStaticLayout(framingRect);
            }
            // Translation moves the layout's origin to just below the frame, offset by
            // drawablePadding and the top padding. save/restore keeps this shift from affecting
            // later drawing.
            canvas.save();
            if (isInRect) {
                canvas.translate(framingRect.left + textPaddingStart, framingRect.bottom + drawablePadding + textPaddingTop);
            } else {
                canvas.translate(textPaddingStart, framingRect.bottom + drawablePadding + textPaddingTop);
            }
            mStaticLayout.draw(canvas);
            canvas.restore();
        }

    }

    /**
     * Maps the text_alignment attribute: 1 gives opposite, 2 gives center, and anything else gives
     * normal.
     */
    private void setAlignment(int align) {
        if (align == 1) {
            mAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else if (align == 2) {
            mAlignment = Layout.Alignment.ALIGN_CENTER;
        } else {
            mAlignment = Layout.Alignment.ALIGN_NORMAL;
        }

    }

    /**
     * 用StaticLayout拼装文字
     */
    private void setNewStaticLayout(Rect framingRect) {

        //根据布局参数 赋值layout的宽度
        float layoutWidth;
        // Defaults to the view's full measured width less horizontal padding. It is narrowed to
        // the frame's width only when the text is placed in the rectangle and a frame exists.
        layoutWidth = getMeasuredWidth() - textPaddingStart - textPaddingEnd;
        if (isInRect && framingRect != null) {
            layoutWidth = framingRect.width() - textPaddingStart - textPaddingEnd;
        }
        mStaticLayout = new StaticLayout(mText, 0, mText.length(), mTextPaint, (int) layoutWidth, mAlignment, 1.0F, 0.0F, false);
    }


    /**
     * Called with points relative to the framing rectangle; onDraw adds the frame's left/top
     * offset when drawing them.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        List<ResultPoint> points = possibleResultPoints;
        synchronized (points) {
            points.add(point);
            int size = points.size();
            // On the 21st point this clears the oldest 21-10 = 11 entries, leaving the 10 newest.
            if (size > MAX_RESULT_POINTS) {
                // trim it
                points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }


    /**
     * Draw a bitmap with the result overlaid on it.
     *
     * @param barcode An image of the decoded barcode.
     */
    public void drawResultBitmap(Bitmap barcode) {

        // onDraw's result branch posts no delayed invalidate, so setting a bitmap stops the laser
        // animation after this redraw.
        resultBitmap = barcode;
        invalidate();
    }

    public void drawViewfinder() {
        // Reads and nulls the field before recycling, so onDraw never draws a recycled bitmap.
        // Leaving the bitmap null sends the next draw back to the animated branch.
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        invalidate();
    }

    public OnDrawFinishListener getListener() {
        return listener;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Drawing is skipped until setCameraManager is called and the manager can supply a framing
        // rectangle; the hint text is skipped too.
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }

        //获取中间的扫描框
        Rect framingRect = cameraManager.getFramingRect();

        if (framingRect == null) {
            return;
        }

        //绘制周围 阴影部分
        drawCover(canvas, framingRect);

        if (resultBitmap != null) {

            //绘制扫码图片
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            // The bitmap is scaled into the frame at alpha 160 of 255, so the dark cover stays
            // visible around it.
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);
        } else {

            //绘制扫描框 四个角, 线条
            drawRectEdges(canvas, framingRect);

            //扫描框的移动扫描线的
            drawScanningLine(canvas, framingRect);

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = framingRect.left;
            int frameTop = framingRect.top;
            // With no new points, the faded set is dropped on this frame, so old dots disappear
            // one frame after new ones stop arriving.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // A fresh list is swapped in before the old one is drawn, so points added during
                // drawing go to the next frame. The drawn batch becomes the faded set.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(OPAQUE);
                paint.setColor(resultPointColor);

                synchronized (currentPossible) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frameLeft + point.getX(),
                                frameTop + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null) {
                // OPAQUE / 2 is 127, roughly half transparency for the previous batch's smaller
                // dots.
                paint.setAlpha(OPAQUE / 2);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + point.getX(),
                            frameTop + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only repaint the framing rectangle,
            // not the entire viewfinder mask.
            // 只重绘扫描框区域内, 而不是整个布局区域
            postInvalidateDelayed(ANIMATION_DELAY,
                    framingRect.left,
                    framingRect.top,
                    framingRect.right,
                    framingRect.bottom);
            //绘制完成回调
            if (listener != null && !hasNotified) {
                listener.onDrawFinish(framingRect);
                hasNotified = true;
            }

        }

        //绘制完自定义 View 添加的text
        drawText(canvas, framingRect);

    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setOnDrawFinishListener(OnDrawFinishListener listener) {
        this.listener = listener;
    }

    public void setAlignment(Layout.Alignment alignment) {
        mAlignment = alignment;
        if (cameraManager != null && mText != null) {
            Rect framingRect = cameraManager.getFramingRect();
            // requireNonNull throws if the camera manager has no framing rectangle yet. The layout
            // is rebuilt immediately so the new alignment takes effect on the next draw.
            this.setNewStaticLayout(Objects.requireNonNull(framingRect));
        }

    }

    /**
     * Called once, after the first animated frame is drawn, with the framing rectangle in view
     * coordinates.
     */
    public interface OnDrawFinishListener {
        void onDrawFinish(Rect finishRect);
    }
}
