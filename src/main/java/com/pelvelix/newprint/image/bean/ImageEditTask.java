/*
 * Edits one bitmap on a background thread and passes the result to a callback on the main thread.
 * The work runs in order: an optional filter from ImageFilterManager, then scale and rotation,
 * then saturation, contrast and brightness drawn through a colour-matrix paint onto a new
 * ARGB_8888 bitmap. The caller sets the bitmap and parameters before execute, because
 * doInBackground reads the fields only at that point. An AsyncTask runs only once, so a new set of
 * settings needs a new task.
 */
package com.pelvelix.newprint.image.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.AsyncTask;

/**
 * 图片编辑线程
 */
public class ImageEditTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * 图片亮度，数值越小，图片越暗，0为不改变亮度
     */
    private float brightness = 0f;
    /**
     * 图片对比度，数值越大，对比度越大，1表示该图并不改变对比度
     */
    private float contrast = 1f;
    /**
     * 图片饱和度，0为灰度图，1为原图
     */
    private float saturation = 1f;
    /**
     * 旋转
     */
    private float angle = 0f;

    /**
     * X 轴缩放
     */
    private float scaleX = 1f;

    /**
     * Y 轴缩放
     */
    private float scaleY = 1f;

    private Bitmap bitmap;
    private Callback callback;
    /**
     * A value of -1 or below skips filtering; ImageFilterManager acts on ids 1 to 5 and returns
     * the bitmap unchanged for any other id.
     */
    private int filterId = -1;

    /**
     * Restores only the colour settings; angle, scale and filterId keep their values.
     */
    public void reset() {
        this.brightness = 0f;
        this.contrast = 1f;
        this.saturation = 1f;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {

        // A null return here reaches the callback as a null current bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (filterId >= 0) {
            bitmap = ImageFilterManager.filter(bitmap, filterId);
        }

        // Checked again because a filter can return a different bitmap from the one it was given.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // No copy is made when no transform would change the image.
        if (angle != 0 || scaleX != 1 || scaleY != 1) {
            Matrix matrix = new Matrix();
            // Scale is applied before rotation; for example, scaleX -1 with angle 90 mirrors the
            // image first and then turns it.
            matrix.postScale(scaleX, scaleY);
            matrix.postRotate(angle);
            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Recycles the bitmap that was just transformed; when no filter ran, this is the
            // caller's own bitmap, so the caller can no longer draw it.
            bitmap.recycle();
            bitmap = bm;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        //创建红色（R）、蓝色（B）、绿色（G）、透明度（A）对应的Bitmap.Config.ARGB_8888
        Bitmap currentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ColorMatrix brightnessMatrix = new ColorMatrix();
        // Saturation goes first; postConcat makes the contrast and brightness matrix act on its
        // output.
        brightnessMatrix.setSaturation(saturation);
        // Each colour channel becomes channel times contrast plus brightness, clamped to 0..255,
        // while alpha stays as it is; with contrast 1.2 and brightness 10, a channel value of 100
        // becomes 130.
        float[] colorArray = new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0};
        ColorMatrix slMatrix = new ColorMatrix(colorArray);
        //ColorMatrix是一个4*5的Float矩阵，亮度偏移量位于第5列的前3行
        brightnessMatrix.postConcat(slMatrix);
        //利用ColorMatrixColorFilter构造ColorFilter实例
        //并使用Paint的setColorFilter设置滤镜
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(brightnessMatrix));

        //设置滤镜时，需要使用画布把原图绘制到currentBitmap
        final Canvas canvas = new Canvas(currentBitmap);
    /*
        传递一个PaintFlagsDrawFilter实例
        第一个参数清除位置
        第二个位置添加附加标志
        FILTER_BITMAP_FLAG:用于对位图进行双线性过滤采样
        ANTI_ALIAS_FLAG:对位图进行抗锯齿的过滤
        对比度:就是指一幅图像中灰度反差的大小。
        饱和度:指彩色的鲜艳度，取决于彩色中含色成分和消色成分（灰）的比例。含色成分愈大，饱和度愈大；消色成分愈大，饱和度愈小。
        */
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //经过处理后的图片
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return currentBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap1) {
        super.onPostExecute(bitmap1);
        if (callback != null) {
            // Passes the field bitmap, which by now holds the filtered or transformed intermediate
            // and not the argument, next to the colour-adjusted result.
            callback.onResult(bitmap, bitmap1);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public interface Callback {
        void onResult(Bitmap originBitmap, Bitmap currentBitmap);
    }
}
