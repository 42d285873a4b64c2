package com.pelvelix.newprint.shippingpdf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.pelvelix.newprint.shippingpdf.view.croplayout.BitmapMatrixUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The label crop maps a point on the zoomed, panned page view back onto the page bitmap, so the
 * cut 4x6 frame lands on the same pixels whatever the zoom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropMappingTest {

    @Test
    public void touchOnZoomedPageMapsBackToBitmapPixels() {
        Bitmap page = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(2f, 2f);
        matrix.postTranslate(100f, 50f);

        float[] xy = BitmapMatrixUtil.getOffsetBitmapXY(page, matrix, 300f, 250f);

        assertEquals(100f, xy[0], 0.001f);
        assertEquals(100f, xy[1], 0.001f);
    }

    @Test
    public void touchLeftOfThePageGivesANegativeCoordinate() {
        Bitmap page = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setTranslate(100f, 0f);

        float[] xy = BitmapMatrixUtil.getOffsetBitmapXY(page, matrix, 40f, 10f);

        assertEquals(-60f, xy[0], 0.001f);
        assertEquals(10f, xy[1], 0.001f);
    }
}
