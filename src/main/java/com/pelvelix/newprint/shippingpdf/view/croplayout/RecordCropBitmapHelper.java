/*
 * Maps a crop rect in view coordinates back to bitmap pixel coordinates, using the translation and
 * x scale of the matrix that draws the bitmap. setBitmap must be called first: it stores the
 * bitmap and resets the crop to the whole image, and record then replaces that crop with the
 * mapped rect.
 */
package com.pelvelix.newprint.shippingpdf.view.croplayout;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class RecordCropBitmapHelper {

    private Bitmap bitmap;

    private float startCropX = 0, startCropY = 0;
    private float cropWidth = 0, cropHeight = 0;

    private float bitmapWidth = 0, bitmapHeight = 0;

    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        startCropX = 0;
        startCropY = 0;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        cropWidth = bitmap.getWidth();
        cropHeight = bitmap.getHeight();
    }

    public void record(Matrix matrix, RectF cropRect) {
        //获取缩放或者其他matrix值
        float[] matrixNumber = new float[9];
        matrix.getValues(matrixNumber);
        float offX = matrixNumber[Matrix.MTRANS_X];
        float offY = matrixNumber[Matrix.MTRANS_Y];
        float scale = matrixNumber[Matrix.MSCALE_X];

        // The bitmap size cancels out, so this equals (left - offX) / scale; e.g. left 150, offX
        // 50 and scale 2 give 50. MSCALE_X is used for both axes.
        startCropX = (cropRect.left - offX) / (bitmap.getWidth() * scale) * bitmap.getWidth();
        startCropY = (cropRect.top - offY) / (bitmap.getHeight() * scale) * bitmap.getHeight();

        cropWidth = cropRect.width() / scale;
        cropHeight = cropRect.height() / scale;
    }

    public float[] getCropCenter() {
        return new float[]{startCropX + cropWidth / 2, startCropY + cropHeight / 2};
    }

    public float getStartCropX() {
        return startCropX;
    }

    public float getStartCropY() {
        return startCropY;
    }

    public float getCropWidth() {
        return cropWidth;
    }

    public float getCropHeight() {
        return cropHeight;
    }

    public float getBitmapWidth() {
        return bitmapWidth;
    }

    public float getBitmapHeight() {
        return bitmapHeight;
    }
}
