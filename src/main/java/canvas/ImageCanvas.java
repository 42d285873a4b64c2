/*
 * One layer on the editing canvas, either an image or a text block depending on type. It keeps the
 * layer's geometry: width and height, the local bounds rect, and four square corner handles of
 * half-size handleSize. It also keeps a matrix that maps local points to screen points. Each
 * constructor sets up the state for its type. After the content changes, setBitmap (image) or
 * updateTextBounds (text) rebuild the bounds. updateCenter maps the local middle through the
 * matrix to get a screen-space center. toString saves the geometry and the text style as JSON, and
 * toPngBytes exports the image layer as PNG.
 */
package canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.tattoo.view.BitmapView;
import com.yalantis.ucrop.util.DensityUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ImageCanvas {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TEXT = 1;

    /**
     * Half the side of each corner handle: 40 dp converted to pixels once, at class load, using
     * App.context. App.context must therefore be set before this class is first touched.
     */
    public static final int handleSize = DensityUtil.dip2px(App.context, 40);

    static {
        DensityUtil.dip2px(App.context, 30.0F);
    }

    /**
     * Starts as TYPE_IMAGE (0). The text constructor overwrites it.
     */
    public int type = 0;
    public int width;
    public int height;

    public int marginLeft;
    public int marginTop;

    /**
     * These hold the local middle after construction or updateTextBounds, and screen coordinates
     * after updateCenter.
     */
    public int centerX;
    public int centerY;

    public boolean touched;

    // ----- IMAGE -----
    public Matrix matrix;
    public Bitmap bitmap;
    public RectF rect, rectTopLeft, rectTopRight, rectBottomRight, rectBottomLeft;
    public String bitmapPath;
    public int contrast = 50;
    public int saturation = 50;
    public int brightness = 0;
    public int layer = 1;
    public ImageCanvasView imageView;
    public int tintColor = -1;
    public int borderColor = -1;

    // ----- TEXT -----
    public EnhancedImageText textLayer;

    // 文字类型画布 (text type)
    public ImageCanvas(String text, Context context) {
        // In this text constructor, a 1x1 bitmap and an identity matrix are set up even though
        // text layers draw from textLayer.
        type = TYPE_TEXT;

        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        matrix = new Matrix();

        // With a null context, textLayer stays null. Width, height and all rects then stay at
        // their defaults of 0 and null.
        if (context != null) {
            EnhancedImageText eti = new EnhancedImageText();
            eti.text = "";
            eti.textSize = com.blankj.utilcode.util.SizeUtils.dp2px(20f);
            eti.alignment = Layout.Alignment.ALIGN_CENTER;
            eti.typefaceId = -1;
            eti.typefacePath = null;
            eti.bold = false;
            eti.underline = false;
            eti.italic = false;
            eti.strikethrough = false;
            eti.letterSpacing = 0f;
            eti.lineSpacing = 0f;
            // A zero width makes updateStaticLayout size the layer to the measured single line of
            // text.
            eti.width = 0;
            eti.height = 0;
            eti.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            eti.paddingLeft = 8;
            eti.paddingTop = 8;
            eti.paddingRight = 8;
            eti.paddingBottom = 8;

            eti.text = text;
            // The paint is configured before the layout is built, so measuring uses the 20 dp size
            // and the chosen typeface.
            eti.applyPaint();
            eti.updateStaticLayout();

            textLayer = eti;

            // Copies the layer's measured size into this canvas's bounds and handles.
            updateTextBounds();
        }

        Log.d("ImageCanvas", "Text canvas created: width=" + width + ", height=" + height);
    }

    // 图片类型画布
    public ImageCanvas(Context context, Bitmap bit) {
        type = TYPE_IMAGE;

        // A null bitmap is replaced by a blank 50x50 ARGB bitmap, so the rest of this constructor
        // always has a bitmap and a size.
        if (bit != null) {
            width = bit.getWidth();
            height = bit.getHeight();
            bitmap = bit;
        } else {
            width = 50;
            height = 50;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        matrix = new Matrix();

        marginLeft = 0;
        marginTop = 0;

        // Before any matrix mapping, the center is in local coordinates.
        centerX = width / 2;
        centerY = height / 2;

        touched = false;

        rect = new RectF(0, 0, width, height);
        // Each handle is a square of side 2*handleSize centered on a corner. For example, with
        // width 200 and handleSize 40, the top-right handle spans x 160..240 and y -40..40.
        rectTopLeft = new RectF(-handleSize, -handleSize, handleSize, handleSize);
        rectTopRight = new RectF(width - handleSize, -handleSize, width + handleSize, handleSize);
        rectBottomLeft = new RectF(-handleSize, height - handleSize, handleSize, height + handleSize);
        rectBottomRight = new RectF(width - handleSize, height - handleSize, width + handleSize, height + handleSize);

        if (bitmap != null) {
            imageView = new ImageCanvasView(this, context, bitmap);
        }
    }

    /**
     * Exports the bitmap held by imageView, not the bitmap field. It returns null for text layers,
     * when there is no view or bitmap, when the bitmap is recycled, or on an IOException. PNG is
     * lossless, so the quality argument of 100 has no effect.
     */
    public byte[] toPngBytes() {
        if (type != TYPE_IMAGE || imageView == null || imageView.getBitmap() == null) return null;

        Bitmap bitmap = imageView.getBitmap();
        if (bitmap == null || bitmap.isRecycled()) return null;

        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bitmap field is always replaced. Only an image layer with a view also updates the view
     * and rebuilds its size. A null bitmap keeps the old width, height and rects.
     */
    public void setBitmap(Bitmap bit) {
        this.bitmap = bit;
        if (type == TYPE_IMAGE && imageView != null) {
            imageView.setBitmap(bit);

            // 一旦设置新图，就要同步画布尺寸
            if (bit != null) {
                width = bit.getWidth();
                height = bit.getHeight();
                rect = new RectF(0, 0, width, height);
                // The top-left handle only depends on handleSize, so it does not need rebuilding
                // when the size changes.
                rectTopRight = new RectF(width - handleSize, -handleSize, width + handleSize, handleSize);
                rectBottomRight = new RectF(width - handleSize, height - handleSize, width + handleSize, height + handleSize);
                rectBottomLeft = new RectF(-handleSize, height - handleSize, handleSize, height + handleSize);
                // After a new image, the center becomes a screen point mapped through the current
                // matrix.
                updateCenter();
            }
        }
    }

    // 根据当前 matrix 更新屏幕坐标中心点
    public void updateCenter() {
        if (rect != null && matrix != null) {
            try {
                if (rect == null) {
                    // 创建默认rect（以本身坐标系为准）
                    rect = new RectF(0, 0, width, height);
                }

                float localCenterX = width / 2f;
                float localCenterY = height / 2f;

                float[] localPoints = new float[]{localCenterX, localCenterY};
                float[] screenPoints = new float[2];
                matrix.mapPoints(screenPoints, localPoints);

                centerX = (int) screenPoints[0];
                centerY = (int) screenPoints[1];

                Log.d("ImageCanvas", "setCenterXY: local(" + localCenterX + "," + localCenterY
                        + ") -> screen(" + centerX + "," + centerY + ")");

            } catch (Exception e) {
                Log.e("ImageCanvas", "setCenterXY error: ", e);
            }
        } else {
            Log.e("ImageCanvas", "setCenterXY: rect or matrix is null");
        }
    }

    /**
     * Call this after textLayer.updateStaticLayout, because it copies the layer's computed width
     * and height. It does nothing for image layers or when there is no textLayer.
     */
    public void updateTextBounds() {
        if (type != TYPE_TEXT || textLayer == null) return;

        try {
            // 使用最新的StaticLayout计算，而不是重复测量
            int w = textLayer.width;
            int h = textLayer.height;

            // 确保最小尺寸
            width = Math.max(w, 50);
            height = Math.max(h, 50);

            // 设置默认的中心点位置
            centerX = width / 2;
            centerY = height / 2;

            // 更新矩形边界
            rect = new RectF(0, 0, width, height);
            rectTopLeft = new RectF(-handleSize, -handleSize, handleSize, handleSize);
            rectTopRight = new RectF(width - handleSize, -handleSize, width + handleSize, handleSize);
            rectBottomLeft = new RectF(-handleSize, height - handleSize, handleSize, height + handleSize);
            rectBottomRight = new RectF(width - handleSize, height - handleSize, width + handleSize, height + handleSize);

            Log.d("ImageCanvas", "updateTextBounds: width=" + width + ", height=" + height);
        } catch (Exception e) {
            Log.e("ImageCanvas", "updateTextBounds error: ", e);
            // 确保即使出错也有默认尺寸
            width = 100;
            height = 100;
            rect = new RectF(0, 0, width, height);
            centerX = width / 2;
            centerY = height / 2;
        }
    }

    @Override
    public String toString() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The matrix is stored only as its string form. A null matrix throws here, is caught,
            // and makes toString return null.
            jsonObject.put("matrix", matrix.toString());
            jsonObject.put("type", type);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("marginLeft", marginLeft);
            jsonObject.put("marginTop", marginTop);
            jsonObject.put("centerX", centerX);
            jsonObject.put("centerY", centerY);
            jsonObject.put("strBitmapPath", bitmapPath);
            jsonObject.put("isTouch", touched);
            jsonObject.put("rect", rect);
            // Key names differ from field names: rectRight holds the top-right handle, rectLeft
            // the top-left, and rectBottom the bottom-right.
            jsonObject.put("rectRight", rectTopRight);
            jsonObject.put("rectLeft", rectTopLeft);
            jsonObject.put("rectBottom", rectBottomRight);
            jsonObject.put("contrast", contrast);

            if (type == TYPE_TEXT && textLayer != null) {
                EnhancedImageText et = textLayer;
                jsonObject.put("text", et.text);
                jsonObject.put("textSize", et.textSize);
                // Alignment is written as an int: 0 for normal (the default, which also covers any
                // other value), 1 for center and 2 for opposite.
                int ta = 0;
                if (et.alignment == Layout.Alignment.ALIGN_OPPOSITE) ta = 2;
                else if (et.alignment == Layout.Alignment.ALIGN_CENTER) ta = 1;
                jsonObject.put("textAlign", ta);
                jsonObject.put("bold", et.bold);
                jsonObject.put("italic", et.italic);
                jsonObject.put("underline", et.underline);
                jsonObject.put("strikethrough", et.strikethrough);
                jsonObject.put("letterSpacing", et.letterSpacing);
                jsonObject.put("lineSpacingExtra", et.lineSpacing);
                jsonObject.put("typefaceId", et.typefaceId);
                jsonObject.put("typefacePath", et.typefacePath);
            }

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
