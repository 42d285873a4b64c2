/*
 * Shows a bitmap fitted inside the view with a four-corner quadrilateral that the user drags, and
 * crops that quadrilateral out of the image. setImageBitmap triggers a layout pass. In it,
 * onMeasure scales the bitmap into imageRect and moves the corners out of sight. onDraw paints the
 * image, the outline and the handles, plus a magnifier while a corner is held. onTouchEvent picks
 * a corner or edge on ACTION_DOWN, then on each move tries moveCorner or moveEdge, which commit
 * only positions inside imageRect that pass isValidQuadrilateral. cropImage maps the corners from
 * view to bitmap coordinates and hands them to FindRect.crop.
 */
package com.cyvonor.freecrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import tasks.ActivityLifecycleTracker;

/**
 * activeCorner holds the index of the dragged corner and selectedEdge the index pair of the
 * dragged side, with -1 and null meaning nothing is held. Edges are hit-tested only when no corner
 * was hit. The corners array is a ring: each corner shares a side with the next index, and index 3
 * wraps back to 0.
 */
public class FreeCropView extends View {
    public static final String TAG = "FreeCropView";
    static {
        // Runs once, when the class is initialized. If either native library cannot be found,
        // System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("crop");
        System.loadLibrary("opencv_java4");
    }
    // Paints for drawing
    public Paint bitmapPaint;
    // Dragging state
    public int activeCorner = -1;
    // 拖动边的两个顶点索引
    public int[] selectedEdge = null;

    // Original image
    public Bitmap sourceBitmap;
    /**
     * A copy of sourceBitmap resized to imageRect's size and rebuilt on every measure pass that
     * has a bitmap. The view draws from it, and cropImage reads from it when the source is not
     * wider.
     */
    public Bitmap scaledBitmap;
    /**
     * Where the scaled image sits, in view coordinates. Corners are clamped to it, and subtracting
     * its left and top turns a view point into a scaledBitmap pixel.
     */
    public final RectF imageRect = new RectF();

    // Previous touch coordinates
    public float lastTouchX, lastTouchY;

    // Styling properties
    public Paint blackStrokePaint;
    /**
     * Sizes in pixels, set by initPaints. They also drive hit testing: a corner is hit within
     * 2*handleRadius, an edge within edgeLength of its midpoint. They also set the minimum side
     * length in isValidQuadrilateral.
     */
    public float handleRadius = 0;
    public float edgeLength = 0;
    public float edgeWidth = 0;
    public Paint strokePaint;
    public Paint handleShadowPaint;
    public Paint outlinePaint;
    public Paint edgePaint; // 用于矩形手柄描边
    public Paint edgeShadowPaint;

    public Paint magnifierBorderPaint;
    public final int accentColor = Color.parseColor("#0670E8");

    // UI状态
    public final PointF[] corners = new PointF[]{
            new PointF(0,0),
            new PointF(0,0),
            new PointF(0,0),
            new PointF(0,0),
    };
    /**
     * Only stores the bitmap. requestLayout makes onMeasure run, and that builds the scaledBitmap
     * and imageRect that onDraw relies on.
     */
    public void setImageBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        requestLayout();
    }

    public FreeCropView(Context context) {
        super(context);
        initPaints();
    }

    public FreeCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Called from both constructors after super has returned, so getContext() inside dpToPx is
     * available.
     */
    public final void initPaints() {
        handleRadius = dpToPx(8);
        edgeLength = dpToPx(35);  // 35dp
        edgeWidth = dpToPx(10);   // 10dp
        // 原有图片绘制paint
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // 初始化黑色描边画笔
        blackStrokePaint = new Paint();
        blackStrokePaint.setColor(Color.BLACK);
        blackStrokePaint.setAntiAlias(true);
        blackStrokePaint.setStyle(Paint.Style.STROKE);
        blackStrokePaint.setStrokeWidth(dpToPx(3));

        // 初始化主色描边画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(accentColor);
        strokePaint.setStrokeWidth(dpToPx(3));

        magnifierBorderPaint = new Paint();
        magnifierBorderPaint.setAntiAlias(true);
        magnifierBorderPaint.setStyle(Paint.Style.STROKE);
        magnifierBorderPaint.setColor(Color.parseColor("#999999"));
        magnifierBorderPaint.setStrokeWidth(dpToPx(3));

        // 其他初始化
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(accentColor);
        strokePaint.setStrokeWidth(dpToPx(2));

        handleShadowPaint = new Paint();
        handleShadowPaint.setAntiAlias(true);
        handleShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        handleShadowPaint.setColor(Color.parseColor("#30000000"));

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(accentColor);
        outlinePaint.setStrokeWidth(dpToPx(2));

        edgePaint = new Paint();
        edgePaint.setAntiAlias(true);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setColor(accentColor);
        edgePaint.setStrokeWidth(dpToPx(2));

        edgeShadowPaint = new Paint();
        edgeShadowPaint.setAntiAlias(true);
        edgeShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        edgeShadowPaint.setColor(Color.parseColor("#30000000"));
    }

    /**
     * applyDimension returns a float and the cast truncates it, so 10dp at a density of 2.625
     * gives 26 px, not 26.25.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()
        );
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Without a bitmap, the size measured by super is kept and no image layout is computed.
        if (sourceBitmap == null) return;

        // 获取可用尺寸（留出边距）
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(availableWidth, availableHeight);

        // 计算图片宽高比
        float padding = handleRadius * 2; // 留出手柄空间
        float ratio = sourceBitmap.getWidth() / (1.0F * sourceBitmap.getHeight());
        // 调整图片矩形到屏幕中心
        if( (availableWidth - 2 * padding)/(1.0F*(availableHeight - 2 * padding)) >  ratio){
            int scaledHeight = (int) (availableHeight - 2 * padding);
            int scaledWidth = (int)((availableHeight - 2 * padding) * ratio);
            // The subtraction and halving are done in int, so an odd leftover width loses half a
            // pixel before becoming a float.
            float left = (availableWidth - scaledWidth) / 2;
            float top = padding;
            imageRect.set(left, top, left + scaledWidth, top + scaledHeight);
            scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap,scaledWidth,scaledHeight,false);
        } else{
            int scaledWidth  = (int) (availableWidth - 2 * padding);
            int scaledHeight = (int) (scaledWidth / ratio);
            float top =  (availableHeight - scaledHeight) / 2;
            float left = padding;
            imageRect.set(left, top, left + scaledWidth, top + scaledHeight);
            scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap,scaledWidth,scaledHeight,false);
        }

        // Places every corner at (-100,-100), outside the view, on each measure pass with a
        // bitmap, so earlier handle positions are not drawn over the new layout.
        for (int i = 0; i < corners.length; i++) {
            // 先将角点移出可见区域
            corners[i].x = -100;
            corners[i].y = -100;
        }

        // 启动后台任务
        new ActivityLifecycleTracker(this, 0).execute();
    }

    /**
     * Shared by onDraw for the view and for the magnifier, so both show the same image, outline
     * and handles.
     */
    public final void drawContent(Canvas canvas) {
        canvas.drawColor(Color.parseColor("#222222"));
        // 绘制位图
        canvas.drawBitmap(
                scaledBitmap,
                new Rect(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight()),
                imageRect,
                bitmapPaint
        );

        // 准备闭合路径
        Path closedPath = new Path();
        // Joins the corners in index order and closes back to corner 0. The ring order is what
        // makes the outline a quadrilateral and not a crossed shape.
        for (int i = 0; i < corners.length; i++) {
            PointF corner = corners[i];
            if (i == 0) {
                closedPath.moveTo(corner.x, corner.y);
            } else {
                closedPath.lineTo(corner.x, corner.y);
            }
        }
        closedPath.close();

        // 绘制轮廓
        canvas.drawPath(closedPath, outlinePaint);

        // 绘制所有角点和边中点
        for (int i = 0; i < corners.length; i++) {
            PointF corner = corners[i];

            // 绘制角点（点手柄）
            if( i != activeCorner )
            {
                // The held corner's circle is skipped, which leaves the point uncovered in the
                // view and at the magnifier's centre.
                canvas.drawCircle(corner.x, corner.y, handleRadius, handleShadowPaint);
                canvas.drawCircle(corner.x, corner.y, handleRadius, strokePaint);
            }
            // 绘制各边的边长手柄，到最后一个点时补上首尾闭合边
            if (i > 0) {
                // At i = 1..3 this draws sides 0-1, 1-2 and 2-3. At i = 3 it also draws the
                // closing side 3-0, so each of the four sides gets one handle.
                PointF pStart = corners[i - 1];
                PointF pEnd = corner;
                drawEdgeHandle(canvas, pStart, pEnd);
                if( i == corners.length - 1 ) {
                    drawEdgeHandle(canvas, pEnd, corners[0]);
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sourceBitmap == null ) {
            return;
        }
        drawContent(canvas);
        // While a corner is held, a circular close-up of the content around it is drawn near the
        // finger.
        if( activeCorner >=0 )
        {
            float offset = dpToPx(40);
            int magnifierRadius = dpToPx(65);
            int magnifierSide = magnifierRadius * 2;

            // A new bitmap is allocated on every frame drawn while a corner is held.
            Bitmap magnifierBitmap = Bitmap.createBitmap(magnifierSide, magnifierSide, Bitmap.Config.ARGB_8888);
            Canvas magnifierCanvas = new Canvas(magnifierBitmap);

            PointF corner = corners[activeCorner];

            Path clipPath = new Path();
            clipPath.addCircle(magnifierRadius, magnifierRadius, magnifierRadius, Path.Direction.CW);
            magnifierCanvas.clipPath(clipPath);
            // Shifts the content so the held corner lands at the centre (magnifierRadius,
            // magnifierRadius) of the clipped circle.
            magnifierCanvas.translate(-corner.x + magnifierRadius, -corner.y + magnifierRadius);

            drawContent(magnifierCanvas);





            Paint maskPaint = new Paint();
            maskPaint.setAntiAlias(true);
            maskPaint.setStyle(Paint.Style.FILL);
            // Centres the magnifier horizontally on the corner, clamped into the view width.
            // Example: with radius 195 and side 390, a corner at x = 100 gives left -95, which
            // becomes 0.
            float magnifierLeft = corner.x - magnifierRadius;
            if (magnifierLeft < 0) {
                magnifierLeft = 0;
            }
            if (magnifierLeft + magnifierSide > getMeasuredWidth()) {
                magnifierLeft = getMeasuredWidth() - magnifierSide;
            }

            // Places the magnifier below the corner when there is not enough room above. Example:
            // with side 390 and offset 120, a corner at y = 300 is under 510, so the bitmap goes
            // at y = 420. At y = 800 it goes at 800-390-120 = 290.
            if(corner.y < magnifierSide + offset) {
                canvas.drawBitmap(magnifierBitmap, magnifierLeft, corner.y + offset, maskPaint);
                canvas.drawCircle(magnifierLeft + magnifierRadius,
                        corner.y + magnifierRadius + offset,
                        magnifierRadius,
                        magnifierBorderPaint);
            }else {
                canvas.drawBitmap(magnifierBitmap, magnifierLeft, corner.y - magnifierSide - offset, maskPaint);
                canvas.drawCircle(magnifierLeft + magnifierRadius,
                        corner.y - magnifierRadius - offset,
                        magnifierRadius,
                        magnifierBorderPaint);
            }
        }
    }

    /**
     * Draws a rounded bar centred on the side's midpoint and turned to lie along the side, by
     * rotating the canvas between save and restore.
     */
    public final void drawEdgeHandle(Canvas canvas, PointF p1, PointF p2) {
        // 计算边的中点
        PointF mid = new PointF((p1.x + p2.x)/2, (p1.y + p2.y)/2);

        // 计算边的角度（弧度制）
        double angleRad = Math.atan((p2.y - p1.y)/((p2.x - p1.x) * 1.0F));
        // atan yields -90° to 90°, so sides pointing opposite ways get the same angle. The bar is
        // symmetric, so this does not matter. Example: (0,0) to (10,10) gives 45°.
        double angleDeg = (angleRad / Math.PI) * 180;  // 转换为角度

        // 保存当前画布状态
        canvas.save();

        // 平移并旋转画布
        canvas.translate(mid.x, mid.y);
        canvas.rotate((float) angleDeg);

        // 绘制矩形（宽35dp，高10dp，圆角5dp）
        RectF edgeRect = new RectF(
                -edgeLength/2,  // 左
                -edgeWidth/2,     // 上
                 edgeLength/2,     // 右
                 edgeWidth/2      // 下
        );
        canvas.drawRoundRect(edgeRect, edgeWidth/2, edgeWidth/2,edgeShadowPaint);
        canvas.drawRoundRect(edgeRect, edgeWidth/2, edgeWidth/2, edgePaint);

        // 恢复画布
        canvas.restore();
    }


    // ---------- 触摸与拖动核心 ----------
    public static float distance(PointF p1, PointF p2) {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Mutates the given point in place, pulling each coordinate to the nearest edge of imageRect.
     */
    public final void clampToBounds(PointF p) {
        if (p.x < imageRect.left) p.x = imageRect.left;
        if (p.x > imageRect.right) p.x = imageRect.right;
        if (p.y < imageRect.top) p.y = imageRect.top;
        if (p.y > imageRect.bottom) p.y = imageRect.bottom;
    }

    /**
     * 计算两条直线的交点
     * @param p1 第一条直线上的点1
     * @param p2 第一条直线上的点2
     * @param p3 第二条直线上的点1
     * @param p4 第二条直线上的点2
     * @return 交点坐标，如果平行则返回null
     */
    public static PointF lineIntersection(PointF p1, PointF p2, PointF p3, PointF p4) {
        // Uses slope-intercept form, with separate branches for vertical lines because their slope
        // would divide by zero. Two vertical lines, or equal slopes, count as parallel and return
        // null, even if the lines coincide.
        if (p2.x == p1.x && p4.x == p3.x) {
            // 情况1：两条直线都与y轴平行
            return null;
        } else if (p2.x == p1.x) {
            // 情况2：第一条直线与y轴平行
            float m3 = (p4.y - p3.y) / (p4.x - p3.x);
            return new PointF(p2.x, p2.x * m3 + p4.y - m3 * p4.x);
        } else if (p4.x == p3.x) {
            // 情况3：第二条直线与y轴平行
            float m2 = (p2.y - p1.y) / (p2.x - p1.x);
            return new PointF(p3.x, p3.x * m2 + p2.y - m2 * p2.x);
        } else {
            // 一般情况
            float aaa1 = (p2.y - p1.y) / (p2.x - p1.x);
            float aaa2 = (p4.y - p3.y) / (p4.x - p3.x);
            Log.d(TAG, String.format("aaa1:%f, aaa2:%f" , aaa1, aaa2));
            if( aaa1 == aaa2 )
            {
                Log.d(TAG, "aaa1 == aaa2" );
                return null;
            }
            // Solves aaa1*x + b1 = aaa2*x + b2 for x. Example: y=x through (0,0),(1,1) and y=-x+2
            // through (0,2),(2,0) give aaa1=1, aaa2=-1 and x=(2+0+1-1)/2 = 1. Then y = 1, so the
            // lines meet at (1,1).
            float x = (-aaa2 * p4.x + p4.y + aaa1 * p2.x - p2.y) / (aaa1 - aaa2);
            float y = aaa1 * x + p2.y - aaa1 * p2.x;
            Log.d(TAG, String.format("xxx:%f, yyy:%f" , x, y));
            return new PointF(x, y);
        }
    }
    public static void scalePoint(PointF point, float ratio) {
        point.x *= ratio;
        point.y *= ratio;
    }

    /**
     * Converts corners to scaledBitmap coordinates, estimates the output size, and lets
     * FindRect.crop fill a new ARGB_8888 bitmap of that size.
     */
    public final Bitmap cropImage() {
        PointF c0 = corners[0];
        PointF c1 = corners[1];
        PointF c2 = corners[2];
        PointF c3 = corners[3];

        PointF ci0 = new PointF(c0.x - imageRect.left, c0.y - imageRect.top);
        PointF ci1 = new PointF(c1.x - imageRect.left, c1.y - imageRect.top);
        PointF ci2 = new PointF(c2.x - imageRect.left, c2.y - imageRect.top);
        PointF ci3 = new PointF(c3.x - imageRect.left, c3.y - imageRect.top);

        // Width is the distance between the midpoints of sides 3-0 and 1-2. Height is the distance
        // between the midpoints of sides 0-1 and 2-3. Both are truncated and raised to at least 1,
        // so createBitmap gets a positive size.
        PointF center1 = new PointF((ci0.x + ci3.x) / 2.0F, (ci0.y + ci3.y) / 2.0F);
        PointF center2 = new PointF((ci1.x + ci2.x) / 2.0F, (ci1.y + ci2.y) / 2.0F);
        PointF mid1 = new PointF((ci0.x + ci1.x) / 2.0F, (ci0.y + ci1.y) / 2.0F);
        PointF mid2 = new PointF((ci2.x + ci3.x) / 2.0F, (ci2.y + ci3.y) / 2.0F);

        int width = (int)distance(center1, center2);
        int height = (int)distance(mid1, mid2);
        width = width > 0 ? width:1;
        height = height > 0 ? height:1;
        // When the source is no wider than the scaled copy, the crop reads the scaled copy
        // directly. Otherwise the points and output size are scaled up so the crop uses
        // full-resolution pixels.
        if( sourceBitmap.getWidth() <= scaledBitmap.getWidth()) {
            Bitmap targetBitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
            FindRect.crop(scaledBitmap, new PointF[]{ci0, ci1,ci2, ci3}, targetBitmap);
            return targetBitmap;
        } else {
            // Example: a 4000 px wide source shown at 984 px gives ratio ≈ 4.065, so a 500 px
            // measured width becomes a 2032 px output.
            float ratio = sourceBitmap.getWidth() / (scaledBitmap.getWidth() * 1.0F);
            Bitmap targetBitmap = Bitmap.createBitmap((int)(ratio*width),(int)(ratio*height),Bitmap.Config.ARGB_8888);
            scalePoint(ci0, ratio);
            scalePoint(ci1, ratio);
            scalePoint(ci2, ratio);
            scalePoint(ci3, ratio);
            FindRect.crop(sourceBitmap,new PointF[]{ci0,ci1,ci2,ci3}, targetBitmap);
            return targetBitmap;
        }
    }


    /**
     * Points must be passed in ring order, because consecutive arguments are treated as sides. The
     * quad is rejected if FindRect.isContourConvex returns false, or if any side is shorter than
     * minEdge.
     */
    public final boolean isValidQuadrilateral(PointF c0, PointF c1, PointF c2, PointF c3) {
        PointF[] pts = new PointF[]{c0, c1, c2, c3};
        if (!FindRect.isContourConvex(pts)) {
            return false;
        }
        // Keeps room on every side for two corner handles plus an edge bar. At density 3 this is
        // 48 + 105 = 153 px.
        float minEdge = handleRadius * 2 + edgeLength;
        float d0 = distance(c0, c1);
        float d1 = distance(c1, c2);
        float d2 = distance(c2, c3);
        float d3 = distance(c3, c0);
        return d0 >= minEdge && d1 >= minEdge && d2 >= minEdge && d3 >= minEdge;
    }

    /**
     * Slides side e0-e1 by (dx,dy). s1 is the corner after e1 and s2 the corner after s1, so s2
     * links back to e0. The new positions are committed only if they are valid, and the return
     * value says whether they were.
     */
    public final boolean moveEdge(PointF e0, PointF e1, PointF s1, PointF s2, float dx, float dy) {
        // 新端点：沿直线平移
        PointF ne0 = new PointF(e0.x + dx, e0.y + dy);
        PointF ne1 = new PointF(e1.x + dx, e1.y + dy);

        // 与相邻边求交
        PointF c0 = lineIntersection(ne0, ne1, e0, s2);
        // Each new end is where the shifted line crosses the neighbouring side it belongs to: e0
        // stays on side e0-s2 and e1 on side e1-s1. The other sides therefore keep their
        // directions.
        PointF c1 = lineIntersection(ne0, ne1, e1, s1);
        if (c0 == null || c1 == null) return false;

        // 约束在图像边界内
        clampToBounds(c0);
        clampToBounds(c1);

        // Clamping can change the shape, so the check runs on the clamped points. On failure, e0
        // and e1 are left untouched.
        boolean ok = isValidQuadrilateral(c0, c1, s1, s2);
        if (ok) {
            e0.x = c0.x; e0.y = c0.y;
            e1.x = c1.x; e1.y = c1.y;
        }
        return ok;
    }

    /**
     * Works on a copy of pivot, so a rejected move leaves the corner where it was. a1..a3 must
     * follow pivot in ring order for the side-length checks.
     */
    public final boolean moveCorner(PointF pivot, PointF a1, PointF a2, PointF a3, float dx, float dy) {
        // 限制在图像边界内
        PointF np = new PointF(pivot.x, pivot.y);
        np.x += dx;
        np.y += dy;
        clampToBounds(np);

        boolean ok = isValidQuadrilateral(np, a1, a2, a3);
        if (ok) {
            pivot.x = np.x;
            pivot.y = np.y;
        }
        return ok;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view keeps receiving the whole gesture, and calls
        // invalidate each time so handles and the magnifier follow the finger.
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();

            // 1) 先检测拖拽角点
            for (int i = 0; i < corners.length; i++) {
                PointF corner = corners[i];
                RectF handleRect = new RectF(corner.x - handleRadius*2, corner.y - handleRadius*2,
                        corner.x + handleRadius*2, corner.y + handleRadius*2);
                // A square of side 4*handleRadius around each corner. Corners are tested in index
                // order, and the first hit wins.
                if (handleRect.contains(event.getX(), event.getY())) {
                    activeCorner = i;
                    break;
                }
            }
            // 2) 如果没有命中角点，再检测边手柄
            if (activeCorner == -1) {
                for (int i = 0; i < corners.length; i++) {
                    int j = (i + 1 >= corners.length) ? 0 : i + 1;
                    PointF p1 = corners[i];
                    PointF p2 = corners[j];
                    float mx = (p1.x + p2.x) / 2;
                    float my = (p1.y + p2.y) / 2;
                    // The edge test uses a circle of radius edgeLength around the side's midpoint,
                    // compared with squared distances to avoid a square root.
                    float d2 = (lastTouchX - mx) * (lastTouchX - mx) + (lastTouchY - my) * (lastTouchY - my);
                    if (d2 <= edgeLength * edgeLength) { // 命中边长手柄
                        selectedEdge = new int[]{i, j};
                        break;
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            float curX = event.getX();
            float curY = event.getY();
            float dx = curX - lastTouchX;
            float dy = curY - lastTouchY;

            boolean ok = false;
            if (activeCorner >= 0) {
                int pivot = activeCorner;
                int a1=0, a2=0, a3=0;
                // 其余三个角按环绕顺序传入
                if (pivot == 0) {
                    // 相邻点为(1)和(3)，对角为(2)
                    a1 = 1; a2 = 2; a3 = 3;
                } else if (pivot == 1) {
                    // 相邻点为(2)和(0)，对角为(3)
                    a1 = 2; a2 = 3; a3 = 0;
                } else if (pivot == 2) {
                    // 相邻点为(3)和(1)，对角为(0)
                    a1 = 3; a2 = 0; a3 = 1;
                } else if (pivot == 3) {
                    // 相邻点为(0)和(2)，对角为(1)
                    a1 = 0; a2 = 1; a3 = 2;
                }
                // The remaining corners are passed in ring order after the pivot, so
                // isValidQuadrilateral checks the real sides.
                ok = moveCorner(corners[pivot], corners[a1], corners[a2], corners[a3], dx, dy);
                // 单轴兜底
                if (!ok) {
                    // If the full move is rejected, the x part alone is tried, then the y part
                    // alone. This lets a handle slide along the image border or along a limit
                    // instead of stopping dead.
                    ok = moveCorner(corners[pivot], corners[a1], corners[a2], corners[a3], dx, 0);
                    if (!ok) {
                        ok = moveCorner(corners[pivot], corners[a1], corners[a2], corners[a3], 0, dy);
                    }
                }
                Log.d(TAG, "jiaodian:" + ok);
            } else if (selectedEdge != null) {
                int e0 = selectedEdge[0], e1 = selectedEdge[1];
                PointF p0 = null, p1 = null, s1 = null, s2 = null;
                // 根据索引确定哪个是起点，哪个是终点
                if (e0 == 0 && e1 == 1) {
                    // 边(0,1)，其余点为(2)和(3)
                    p0 = corners[0]; p1 = corners[1]; s1 = corners[2]; s2 = corners[3];
                } else if (e0 == 1 && e1 == 2) {
                    // 边(1,2)，其余点为(3)和(0)
                    p0 = corners[1]; p1 = corners[2]; s1 = corners[3]; s2 = corners[0];
                } else if (e0 == 2 && e1 == 3) {
                    // 边(2,3)，其余点为(0)和(1)
                    p0 = corners[2]; p1 = corners[3]; s1 = corners[0]; s2 = corners[1];
                } else if (e0 == 3 && e1 == 0) {
                    // 边(3,0)，其余点为(1)和(2)
                    p0 = corners[3]; p1 = corners[0]; s1 = corners[1]; s2 = corners[2];
                }
                // selectedEdge is only built as {i, (i+1) mod 4}, which matches one of the four
                // branches above.
                if (p0 != null && p1 != null && s1 != null && s2 != null) {
                    ok = moveEdge(p0, p1, s1, s2, dx, dy);
                    // 单轴兜底
                    if (!ok) {
                        ok = moveEdge(p0, p1, s1, s2, dx, 0);
                        if (!ok) {
                            ok = moveEdge(p0, p1, s1, s2, 0, dy);
                        }
                    }
                    Log.d(TAG, "jiaodian:" + ok);
                }
            }

            // Updated even when every attempt failed, so rejected motion is dropped and not saved
            // up for the next event.
            lastTouchX = curX;
            lastTouchY = curY;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clears the selection so the next ACTION_DOWN starts hit testing from nothing held
            // and the magnifier disappears.
            activeCorner = -1;
            selectedEdge = null;
        }

        invalidate();
        return true;
    }

}
