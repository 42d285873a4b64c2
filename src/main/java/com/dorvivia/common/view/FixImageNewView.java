/*
 * Draws a row of identical images, each scaled to a fixed width-to-height ratio, on a filled
 * frame, labelled with millimetre dimensions. The width label sits above the first image, the
 * height label runs rotated along the left side, and the depth label spans the gap between the
 * first two images. updateLayout turns the measured size, margins, column count and ratio into a
 * cell size and a centered content rectangle. onMeasure, setRatio and setColumnCount call it, and
 * onDraw only reads its results. setSize supplies the three label numbers and sets the ratio from
 * width divided by height.
 */
package com.dorvivia.common.view;

import android.util.TypedValue;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.common.R;

public class FixImageNewView extends View {
    public float ratio = 1;// 宽高比
    /**
     * Fill color of the whole content rectangle, so the margins around the images appear as a
     * colored frame.
     */
    public int borderColor = Color.BLUE;
    /**
     * Printed in the labels as integers followed by " mm"; affects sizing only through the ratio
     * that setSize derives.
     */
    public int width;// 一卷总宽度
    public int height;// 一卷总高度
    public int depth;// 一卷厚度
    /**
     * Inner margins between the frame and the images, separate from the view's own padding, which
     * updateLayout also subtracts. The top, left and bottom margins also hold the dimension lines.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int columnGap = 0;// 张与张的间距
    /**
     * Must be at least 1; 0 makes the integer division in updateLayout throw ArithmeticException.
     */
    public int columnCount = 1;// 横向显示几张
    public float cellWidth = 0;// 单元宽
    public float cellHeight = 0;// 单元高
    public RectF contentRect = new RectF();// 内容尺寸
    public Drawable image;// 图片
    public TextPaint textPaint;// 文本绘画
    public Paint linePaint;// 线绘画
    public Paint highlightPaint;// 额外绘画

    public FixImageNewView(@NonNull Context context) {
        super(context);
        initDefaults(context);
    }

    public FixImageNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults(context);
    }

    public FixImageNewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults(context);
    }

    /**
     * Example: measured 1000 by 600, no view padding, margins and gap of 10, two columns and ratio
     * 2 give mWidth 485 and mHeight 580. Since 485/580 is below 2, mHeight becomes 242.5. Total
     * width 980 plus margins fills 1000, so left is 0 and top is 168.75. Outside onMeasure this
     * reuses the last measured size.
     */
    public final void updateLayout() {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int availableWidth = measuredWidth - getPaddingStart() - getPaddingEnd();
        int availableHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
        // 用于测量的宽高（单元宽按整数计算）
        float mWidth = (availableWidth - paddingLeft - paddingRight - (columnCount - 1) * columnGap) / columnCount;
        float mHeight = availableHeight - paddingTop - paddingBottom;
        float remainder = mWidth / mHeight;
        // Whichever side is too long for the ratio is shrunk, so the cell is as large as fits; a
        // zero height gives zero-size cells either way.
        if (remainder > ratio) {
            mWidth = ratio * mHeight;
        } else {
            mHeight = mWidth / ratio;
        }
        cellWidth = mWidth;
        cellHeight = mHeight;
        float totalWidth = mWidth * columnCount + (columnCount - 1) * columnGap;
        // Centering uses the full measured size, not the size minus the view's padding.
        float left = (measuredWidth - (paddingLeft + totalWidth + paddingRight)) / 2.0F;
        float top = (measuredHeight - (paddingTop + mHeight + paddingBottom)) / 2.0F;
        contentRect = new RectF(left, top, totalWidth + left + paddingLeft + paddingRight, mHeight + top + paddingTop + paddingBottom);
    }

    public final void initDefaults(Context context) {
        // Margins use the rounded pixel size of dp_10 while the gap truncates the same dimension;
        // the parsed color replaces the BLUE default.
        paddingLeft = paddingTop = paddingRight = paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        columnGap = (int) context.getResources().getDimension(R.dimen.dp_10);
        borderColor = Color.parseColor("#0670e8");
        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        // 12 sp converted to pixels with the display's scaling.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dp_1));
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(Color.RED);
        highlightPaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dp_1_5));
    }

    public final void setSize(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        // Float division, so width 200 and height 100 give ratio 2; a height of 0 gives an
        // infinite or NaN ratio.
        setRatio((float) this.width / this.height);
    }

    public void setColumnCount(int count) {
        this.columnCount = count;
        // Recomputes with the last measured size, then redraws.
        updateLayout();
        invalidate();
    }

    /**
     * Any bitmap size works, because onDraw stretches the image to each cell's bounds.
     */
    public void setImageBitmapPath(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        image = new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    public void setImageBitmapRes(int res) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        image = new BitmapDrawable(getResources(), bitmap);
        invalidate();
    }

    public void setImageDrawableRes(int res) {
        image = getResources().getDrawable(res);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.FILL);
        // The frame is filled first so the images and labels are drawn over it.
        canvas.drawRect(contentRect, paint);
        if (image != null) {
            for (int i = 0; i < columnCount; i++) {
                // Each cell starts at the frame's top-left, moves in by the left and top margins,
                // then right by one cell plus gap per column. With cell width 485 and gap 10,
                // column 1 starts 495 px further right. The int casts truncate fractions.
                Rect rect = new Rect(0, 0, (int) cellWidth, (int) cellHeight);
                rect.offset((int) (contentRect.left), (int) (contentRect.top));
                rect.offset(paddingLeft, paddingTop);
                rect.offset((int) ((cellWidth + columnGap) * i), 0);
                image.setBounds(rect);
                image.draw(canvas);
            }
        }

        // 正面
        String p = String.valueOf(width);
        p = p + " mm";
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(p);
        // Centered over the first cell; a baseline at top minus descent puts the text just above
        // the frame.
        canvas.drawText(p, (contentRect.left + paddingLeft) + (cellWidth - textWidth) / 2, (contentRect.top - fontMetrics.descent), textPaint);
        // 总宽度横线
        canvas.drawLine((contentRect.left + paddingLeft) + 0, contentRect.top + (float) (paddingTop / 2), (contentRect.left + paddingLeft) + cellWidth, contentRect.top + (float) (paddingTop / 2), linePaint);
        // 坐线左
        canvas.drawLine((contentRect.left + paddingLeft) + 0, contentRect.top + 0, (contentRect.left + paddingLeft) + 0, contentRect.top + paddingTop, linePaint);
        // 坐线右
        canvas.drawLine((contentRect.left + paddingLeft) + cellWidth, contentRect.top + 0, (contentRect.left + paddingLeft) + cellWidth, contentRect.top + paddingTop, linePaint);
        // 侧面
        canvas.save();// 使用canvas.save()方法来保存当前的画布状态
        // Moves the origin to the frame's bottom-left; after the rotation x runs up the left edge
        // and y points right into the frame, so negative y lies outside it.
        canvas.translate(contentRect.left, contentRect.bottom);// 画布移到新的位置
        // 玩过canvas.translate(),canvas.rotate(),canvas.scale()三个方法后就可以使用canvas.clipRect()等方法绘图了，绘图的结果很简单，只是绘图基于画布现在的位置而已
        // 等需要恢复到之前画布状态的时候使用canvas.restore()方法就可以了
        canvas.rotate(-90);
        // 其实这里的旋转是物体还是在原位置不动，坐标跟着旋转，下次调用drawText的时候都是基于旋转后的屏幕
        p = String.valueOf(height);
        p = p + " mm";
        fontMetrics = textPaint.getFontMetrics();
        textWidth = textPaint.measureText(p);
        // Centers the height label along the cell, which starts paddingBottom above the frame's
        // bottom, with the baseline just left of the frame.
        canvas.drawText(p, (cellHeight - textWidth) / 2 + paddingBottom, (-fontMetrics.descent), textPaint);
        // 坐线下
        canvas.drawLine(paddingBottom, 0, paddingBottom, paddingLeft, linePaint);
        // 总高度横线
        canvas.drawLine(paddingBottom, paddingLeft / 2, contentRect.height() - paddingBottom, paddingLeft / 2, linePaint);
        // 坐线上
        canvas.drawLine(contentRect.height() - paddingTop, 0, contentRect.height() - paddingTop, paddingLeft, linePaint);
        // Undoes the translate and rotate so the depth marker uses normal coordinates.
        canvas.restore();
        // 额外
        if (columnCount > 1) {
            canvas.save();
            // Origin at the first cell's right edge on the frame's bottom; the ticks go up through
            // the bottom margin.
            canvas.translate(contentRect.left + paddingLeft + cellWidth, contentRect.bottom);
            canvas.drawLine(0, 0, 0, -paddingBottom, linePaint);
            canvas.drawLine(0, -paddingBottom / 2, columnGap, -paddingBottom / 2, linePaint);
            canvas.drawLine(columnGap, 0, columnGap, -paddingBottom, linePaint);
            p = String.valueOf(depth);
            p = p + " mm";
            fontMetrics = textPaint.getFontMetrics();
            textWidth = textPaint.measureText(p);
            // A baseline at minus ascent puts the top of the text at the frame's bottom edge, so
            // the label hangs below it, centered over the gap.
            canvas.drawText(p, (columnGap - textWidth) / 2, (-fontMetrics.ascent), textPaint);
            canvas.restore();
        }
    }

    /**
     * 宽高比
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        updateLayout();
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super so getMeasuredWidth and getMeasuredHeight already hold the new size.
        updateLayout();
    }

}
