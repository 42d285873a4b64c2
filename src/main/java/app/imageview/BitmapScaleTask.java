/*
 * Produces a bitmap sized for a FixImageView and hands it to FixImageView.applyBitmap. The source
 * is the drawable when one is set, which must be a BitmapDrawable. Otherwise the file at path is
 * decoded with a power-of-two sample size. The bitmap is then rotated and scaled through one
 * Matrix, either stretched to the width and height or fitted inside them. Because it is a
 * Runnable, a caller can interrupt the thread to cancel it, and the result is then dropped before
 * delivery.
 */
package app.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorvivia.common.view.FixImageView;

public final class BitmapScaleTask implements Runnable {
    /**
     * Set to 0 by the path constructor and 1 by the drawable constructor. run() picks its source
     * by whether drawable is null, and both switch cases deliver the same way.
     */
    public final int sourceType;
    public final FixImageView view;
    public String path;
    public Drawable drawable;
    public int width,height,scaleType,rotation;

    public BitmapScaleTask(FixImageView v,String path, int w, int h, int st ,int r) {
        sourceType = 0;
        view = v;
        this.path = path;
        width = w;
        height = h;
        scaleType = st;
        rotation = r;
    }

    public BitmapScaleTask(FixImageView v,Drawable drawable, int w, int h,int st,int r) {
        sourceType = 1;
        view = v;
        this.drawable = drawable;
        width = w;
        height = h;
        scaleType = st;
        rotation = r;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        // 无法加载动图 GIFDrawable扩展的是Drawable 不是BitmapDrawable
        if (drawable != null ) {
            drawable.setBounds(0, 0, width, height);
            // A Drawable that is not a BitmapDrawable makes this cast throw ClassCastException.
            BitmapDrawable d = (BitmapDrawable) drawable;
            bitmap = d.getBitmap();
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;  // 先得到图片的大小不加载
            // With inJustDecodeBounds set, only outWidth and outHeight are filled. If the file
            // cannot be decoded they are -1, the loop never runs, and the full decode below
            // returns null.
            BitmapFactory.decodeFile(path, opts);
            int originalWidth = opts.outWidth;
            int originalHeight = opts.outHeight;
            int widthScale = 1; // 宽度缩放倍数
            // 缩小图片处理
            if (originalWidth > width || originalWidth > height) {
                int halfHeight = originalHeight / 2;
                int halfWidth = originalWidth / 2;
                // 按2的倍数增大采样率
                while (halfHeight / widthScale > height && halfWidth / widthScale > width) {
                    widthScale *= 2;
                }
            }
            opts.inSampleSize = widthScale;
            opts.inJustDecodeBounds = false; // 正式解析图片
            bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                return;
            }
        }

        Matrix matrix = new Matrix();
        // 根据旋转角度设置矩阵
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }

        float scaleWidth = 0;
        float scaleHeight = 0;
        // Type 1 scales each axis on its own, so the bitmap exactly fills width by height and the
        // aspect ratio may change.
        if(scaleType == 1) {
            // A quarter turn swaps the bitmap's sides against the target.
            if (rotation % 180 != 0) {
                scaleWidth = (1.0f * width / bitmap.getHeight());
                scaleHeight = (1.0f * height / bitmap.getWidth());
            } else {
                scaleWidth = (1.0f * width / bitmap.getWidth());
                scaleHeight = (1.0f * height / bitmap.getHeight());
            }
            matrix.postScale(scaleWidth, scaleHeight);
        } else {
            // Other types use the smaller ratio for both axes so the whole image fits. Example:
            // 2000x1500 into 1000x1000 gives min(0.5, 0.667)=0.5, which yields 1000x750.
            if (rotation % 180 != 0) {
                scaleWidth = Math.min(1.0f * width / bitmap.getHeight(), 1.0f * height / bitmap.getWidth());
            } else {
                scaleWidth = Math.min(1.0f * width / bitmap.getWidth(), 1.0f * height / bitmap.getHeight());
            }
            matrix.postScale(scaleWidth, scaleWidth);
        }

        // 新建图片
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // The scaled copy replaces the source only when its pixels differ. createBitmap can return
        // the source itself, so the identity check keeps the source from being recycled.
        if (!bitmap.sameAs(scaleBitmap)) {
            bitmap = scaleBitmap;  // 缩放后的图片替代原图
        } else if (scaleBitmap != bitmap) {
            scaleBitmap.recycle(); // 未成功缩放
        }
        // Checked after the costly decode and scale, so a cancelled task never touches the view.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        switch (sourceType) {
            case 0: {
                FixImageView.applyBitmap(view, bitmap);
                break;
            }
            default: {
                FixImageView.applyBitmap(view, bitmap);
                break;
            }
        }
    }
}
