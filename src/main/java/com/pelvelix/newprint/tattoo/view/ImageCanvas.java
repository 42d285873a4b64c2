/*
 * Holds one image element placed on a label canvas: its bitmap, a BitmapView that displays it, a
 * Matrix for its placement, and hit-test rectangles for the body and its four corner handles. The
 * first constructor calls init to take the size and default geometry from the bitmap. It then
 * wraps the bitmap in a BitmapView whose adjustToImageSize override rebuilds the body rectangle
 * and three of the handle rectangles from new dimensions. The second constructor replaces that
 * default geometry with margins, center and rectangles saved in ImageCanvasData. Brightness,
 * contrast, grayscale, sharpen and a filter id and value are stored alongside, and toString writes
 * the layout state as JSON.
 */
package com.pelvelix.newprint.tattoo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.alibaba.fastjson.JSONObject;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.tattoo.util.UiUtil;
import com.yalantis.ucrop.util.DensityUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 元素 图片 文字,二维码,条形码
 */

public class ImageCanvas {
    /**
     * Half the side of each square corner handle, a 40dp value converted to pixels. It is computed
     * once when the class loads, using App.getContext(), so that context must exist before
     * ImageCanvas is first used.
     */
    private final static int EDGE_RIGHT = DensityUtil.dip2px(App.getContext(), 40);
    private final static int PADDING = DensityUtil.dip2px(App.getContext(), 30);

    /**
     * 图片类型
     */
    public static final int TYPE_IMAGE = 0;
    private final static int EDGE = 1;

    /**
     * 图片资源
     */
    public Bitmap bitmap;
    /**
     * getBitmap reads from this view while getOriginalBitmap returns the bitmap field; setBitmap
     * writes to both.
     */
    public BitmapView imageView;
    //图片类型
    public int type;
    //图片宽度
    public int width;
    //图片高度
    public int height;
    //图片左边距PX
    public int marginLeft;
    //图片上边距PX
    public int marginTop;
    //图片的中心点X轴
    public int centerX;
    //图片的中心点y轴
    public int centerY;
    //是否按下
    public boolean isTouch;
    /**
     * Placement transform for the element; setCenterXY maps rect through it to find the center on
     * screen.
     */
    public Matrix matrix;
    public ImageText imageText;
    //图片的区域 图片左上角和右下角
    public RectF rect;
    //图片拖动删除区域
    public RectF rectLeft;
    public RectF rectRight;
    public RectF rectBottom;
    //旋转按钮区域
    public RectF rectLeftBottom;
    //图片的路径
    private String strBitmapPath;

    /**
     * 亮度（ Brightness ）
     */
    private int brightness = 0;

    /**
     * 对比度（ Contrast ）
     */
    private int contrast = 0;

    /**
     * 饱和度（ Satur ）
     */
    private int grayscale = 0;

    /**
     * 清晰度（ Sharpen ）
     */
    private int sharpen = 0;

    /**
     * 滤镜id
     */
    private int filterId = -1;

    /**
     * 滤镜值
     */
    private int filterValue = -1;

    /**
     * 获取图片资源
     */
    public Bitmap getBitmap() {
        return imageView.getBitmap();
    }

    public Bitmap getOriginalBitmap() {
        return bitmap;
    }

    /**
     * Updates the field and the view together; width, height and the hit rectangles are left
     * unchanged here.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setBitmap(bitmap);
    }

    /**
     * Returns null when there is no view, no bitmap, a recycled bitmap, or an IOException from
     * closing the stream. PNG is lossless, so the quality argument of 100 has no effect.
     */
    public byte[] getData() {
        if (null == imageView || null == imageView.getBitmap()) {
            return null;
        }
        Bitmap bitmap = imageView.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] data = baos.toByteArray();
                baos.close();
                return data;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getBitmapPath() {
        return strBitmapPath;
    }

    public ImageCanvas(Bitmap bmp, Context context) {
        // init has to run first because it sets the bitmap field that is passed to the new view a
        // few lines below.
        this.init(bmp);
        type = TYPE_IMAGE;
        // Negative sizes are clamped to 0 before the rectangles are rebuilt, and the parameters
        // arrive as height then width. rectLeft is anchored at the origin and is not rebuilt. For
        // example, with w=200, h=100 and EDGE_RIGHT=120, rectBottom becomes (80, -20, 320, 220).
        imageView = new BitmapView(context) {
            @Override
            public void adjustToImageSize(int h, int w) {
                if (h < 0) {
                    h = 0;
                }
                if (w < 0) {
                    w = 0;
                }
                rect = new RectF(0, 0, w, h);
                rectRight = new RectF(w - EDGE_RIGHT, -EDGE_RIGHT, w + EDGE_RIGHT, EDGE_RIGHT);
                rectBottom = new RectF(w - EDGE_RIGHT, h - EDGE_RIGHT, w + EDGE_RIGHT, h + EDGE_RIGHT);
                rectLeftBottom = new RectF(-EDGE_RIGHT, h - EDGE_RIGHT, EDGE_RIGHT, h + EDGE_RIGHT);
            }
        };
        imageView.setBitmap(bitmap);
        imageView.content = "";
    }

    /**
     * Resets the element to identity placement at the origin. The center is half of each side
     * using integer division, so a 101×50 bitmap gives centerX 50 and centerY 25. The bitmap must
     * not be null, because getWidth is called on it.
     */
    public void init(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
        this.matrix = new Matrix();
        this.marginLeft = 0;
        this.marginTop = 0;
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
        this.isTouch = false;
        this.rect = new RectF(0, 0, this.width, this.height);
        this.rectLeft = new RectF(-EDGE_RIGHT, -EDGE_RIGHT, EDGE_RIGHT, EDGE_RIGHT);
        this.rectRight = new RectF(this.width - EDGE_RIGHT, -EDGE_RIGHT, this.width + EDGE_RIGHT, EDGE_RIGHT);
        this.rectLeftBottom = new RectF(-EDGE_RIGHT, this.height - EDGE_RIGHT, EDGE_RIGHT, this.height + EDGE_RIGHT);
        this.rectBottom = new RectF(this.width - EDGE_RIGHT, this.height - EDGE_RIGHT, this.width + EDGE_RIGHT, this.height + EDGE_RIGHT);
    }

    /**
     * 构造器
     *
     * @param bmp
     */
    public ImageCanvas(Bitmap bmp, ImageCanvasData data, Activity mContext) {
        // The chained constructor already runs init and creates the view. The lines below then
        // overwrite its default margins, center and rectangles with the saved values, while the
        // matrix starts as identity.
        this(bmp, mContext);
        this.init(bmp);
        this.matrix = new Matrix();
        this.marginLeft = data.getMarginLeft();
        this.marginTop = data.getMarginTop();
        this.centerX = data.centerX;
        this.centerY = data.centerY;
        this.isTouch = false;
        this.rect = data.getRect();
        this.rectLeft = data.getRectLeft();
        this.rectRight = data.getRectRight();
        this.rectLeftBottom = data.getRectLeftBottom();
        this.rectBottom = data.getRectBottom();
    }

    public void setStrBitmapPath(String strBitmapPath) {
        this.strBitmapPath = strBitmapPath;
    }

    public void setDrawablePath(String drawableStr) {
        strBitmapPath = drawableStr;
    }

    public void setCenterXY() {
        // UiUtil.getTouchRect takes rect together with the current matrix, and its center is
        // truncated to int. centerX and centerY change only here or through their setters, so this
        // must be called again after the matrix changes.
        RectF rectF = UiUtil.getTouchRect(rect, matrix);
        this.centerX = (int) rectF.centerX();
        this.centerY = (int) rectF.centerY();
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getContrast() {
        return contrast;
    }

    public void setGrayscale(int grayscale) {
        this.grayscale = grayscale;
    }

    public int getGrayscale() {
        return grayscale;
    }

    public void setSharpen(int sharpen) {
        this.sharpen = sharpen;
    }

    public int getSharpen() {
        return sharpen;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setIsTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setRectRight(RectF rectRight) {
        this.rectRight = rectRight;
    }

    public void setRectLeft(RectF rectLeft) {
        this.rectLeft = rectLeft;
    }

    public void setRectBottom(RectF rectBottom) {
        this.rectBottom = rectBottom;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    @Override
    public String toString() {
        // Only the fields listed below are written. The matrix is stored as its text form and the
        // RectF objects are handed to fastjson as they are. Any exception while building the JSON
        // makes this return null.
        try {
            JSONObject json = new JSONObject();
            json.put("matrix", matrix.toString());
            json.put("type", type);// 图标类型
            json.put("width", width);// 图标宽度
            json.put("height", height);// 图标高度
            json.put("marginLeft", marginLeft);// 左边坐标
            json.put("marginTop", marginTop);// 上边坐标
            json.put("centerX", centerX);// x轴中点坐标
            json.put("centerY", centerY);// y轴中点坐标
            json.put("strBitmapPath", strBitmapPath);// 图标路径
            json.put("isTouch", isTouch);// 是否按下
            json.put("rect", rect);// 图标的区域
            json.put("rectRight", rectRight);
            json.put("rectLeft", rectLeft);
            json.put("rectBottom", rectBottom);
            json.put("contrast", contrast);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
