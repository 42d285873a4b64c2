/*
 * Draws guide lines over an image view. setCropAreaRect supplies a crop rectangle in image pixels
 * plus the image size, and each draw scales that rectangle into view pixels and splits it with
 * vertical lines. onMeasure records the view size that the scaling uses. setCropAreaRect must be
 * called before the first draw, because the scaling divides by the stored size.
 */
package com.pelvelix.newprint.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class CameraLineView extends ImageView {

    private Paint maskPaint;
    private Paint borderPaint;
    private Paint gridPaint;

    private Rect cropRect;
    private Rect imgRect;

    private final int borderColor = Color.parseColor("#000000");
    private final int gridColor = Color.parseColor("#87ffffff");
    private final int maskColor = Color.parseColor("#87000000");
    private int viewWidth, viewHeight;


    private RectF cropArea;
    private PointF imageSize;


    public CameraLineView(Context context) {
        super(context);
        initPaints();
    }

    public CameraLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CameraLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        cropRect = new Rect();
        imgRect = new Rect();
        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(maskColor);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(borderColor);
        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(2);
    }

    /**
     * Treats the whole measured view as the image area, then recomputes cropRect from cropArea on
     * every draw so it follows size changes.
     */
    private void updateImgRect() {
        Log.i("updateMImgRect", "updateMImgRect");
        new RectF(0, 0, viewWidth, viewHeight).round(imgRect);
        setmCropRect(cropArea);
    }
    /**
     * Converts the crop rectangle to fractions of the image size; for example, left 100 on an
     * image 400 wide gives 0.25.
     */
    private void setmCropRect(RectF rect) {
        RectF cropAreaRectF = new RectF();
        cropAreaRectF.left = rect.left / imageSize.x;
        cropAreaRectF.top = rect.top / imageSize.y;
        cropAreaRectF.right = rect.right / imageSize.x;
        cropAreaRectF.bottom = rect.bottom / imageSize.y;
        Log.d("cropAreaRectF", cropAreaRectF.toString());
        setmCropRect1(cropAreaRectF);
    }
    /**
     * Maps the fractions back to view pixels, truncating toward zero: with imgRect 800 wide, left
     * 0.25 becomes 0 + 800 * 0.25 = 200.
     */
    private void setmCropRect1(RectF rect) {
        cropRect.left = (int) (imgRect.left + imgRect.width() * rect.left);
        cropRect.top = (int) (imgRect.top + imgRect.height() * rect.top);
        cropRect.right = (int) (imgRect.left + imgRect.width() * rect.right);
        cropRect.bottom = (int) (imgRect.top + imgRect.height() * rect.bottom);
        Log.d("mCropRect2", cropRect.toString());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 计算图片尺寸及位置位置
        updateImgRect();
        // 绘制裁剪区域内的竖线
        drawGrid(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * Both values are stored as given and read again at every draw.
     */
    public void setCropAreaRect(RectF rect, PointF size) {
        cropArea = rect;
        imageSize = size;
    }

    /**
     * Draws CELL lines that cut the crop width into CELL + 1 equal columns using integer division;
     * a crop from x 0 to 700 gets lines at 100, 200 and so on up to 600, each spanning the crop's
     * full height.
     */
    private void drawGrid(Canvas canvas) {
        int CELL = 6;
        for (int i = 1; i < CELL + 1; i++) {
            canvas.drawLine(cropRect.left + (cropRect.right - cropRect.left) * i / (CELL +1), cropRect.top,
                    cropRect.left + (cropRect.right - cropRect.left) * i / (CELL +1), cropRect.bottom, gridPaint);

        }
    }
}
