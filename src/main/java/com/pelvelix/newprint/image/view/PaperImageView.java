package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.listeners2.PaperImageListener;
import app.tattoo.ai.TattooClickListener;

/**
 * A sheet of paper (paperWidth x paperHeight, in the caller's unit, e.g. mm) drawn to the view's
 * width, with one photo cell (itemWidth x itemHeight) per path, stacked and centred in the
 * content width, itemMargin pixels apart. A tap on a cell reaches the listener through
 * TattooClickListener kind 14.
 */
public class PaperImageView extends View {
    public int paperWidth = 210;
    public int paperHeight = 297;
    public int itemWidth;
    public int itemHeight;
    public int contentWidth;
    public int itemMargin;
    public final List<RectF> rects = new ArrayList<>();
    public final PointF touchPoint = new PointF();
    public PaperImageListener listener;
    private final List<String> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PaperImageView(Context context) {
        super(context);
    }

    public PaperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPathList(List<String> list) {
        paths.clear();
        paths.addAll(list);
        requestLayout();
        invalidate();
    }

    public void setOnItemClickListener(PaperImageListener listener) {
        this.listener = listener;
        setOnClickListener(new TattooClickListener(this, 14));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, paperWidth > 0 ? width * paperHeight / paperWidth : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchPoint.set(event.getX(), event.getY());
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPaper(canvas, getWidth(), getHeight(), true);
    }

    /** The sheet as a bitmap at the view's size (or 4 px per unit before layout). */
    public Bitmap getBitmap() {
        int width = getWidth() > 0 ? getWidth() : paperWidth * 4;
        int height = width * paperHeight / paperWidth;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawPaper(new Canvas(bitmap), width, height, false);
        return bitmap;
    }

    private void drawPaper(Canvas canvas, int width, int height, boolean keepRects) {
        canvas.drawColor(Color.WHITE);
        if (paperWidth <= 0 || width <= 0) {
            return;
        }
        float unit = width / (float) paperWidth;
        float cellWidth = itemWidth * unit;
        float cellHeight = itemHeight * unit;
        float left = (width - cellWidth) / 2f;
        // The stack of cells is centred on the sheet.
        float total = paths.size() * cellHeight + Math.max(0, paths.size() - 1) * itemMargin;
        float top = (height - total) / 2f;
        if (keepRects) {
            rects.clear();
        }
        for (String path : paths) {
            RectF cell = new RectF(left, top, left + cellWidth, top + cellHeight);
            if (keepRects) {
                rects.add(cell);
            }
            Bitmap photo = BitmapFactory.decodeFile(path);
            if (photo != null) {
                canvas.drawBitmap(photo, centreCrop(photo, cell), cell, paint);
                photo.recycle();
            }
            top += cellHeight + itemMargin;
        }
    }

    /** The part of the photo with the cell's aspect ratio, centred. */
    private static Rect centreCrop(Bitmap photo, RectF cell) {
        float ratio = cell.width() / cell.height();
        int w = photo.getWidth();
        int h = photo.getHeight();
        if (w / (float) h > ratio) {
            int cw = (int) (h * ratio);
            return new Rect((w - cw) / 2, 0, (w - cw) / 2 + cw, h);
        }
        int ch = (int) (w / ratio);
        return new Rect(0, (h - ch) / 2, w, (h - ch) / 2 + ch);
    }
}
