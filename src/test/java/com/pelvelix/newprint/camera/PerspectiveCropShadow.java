package com.pelvelix.newprint.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.cyvonor.freecrop.FindRect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the crop library's native perspective cut (no .so here): the quadrilateral,
 * clockwise from top left, is mapped onto the whole output bitmap.
 */
@Implements(FindRect.class)
public class PerspectiveCropShadow {
    @Implementation
    public static void crop(Bitmap bitmap, PointF[] corners, Bitmap out) {
        float w = out.getWidth();
        float h = out.getHeight();
        float[] src = {corners[0].x, corners[0].y, corners[1].x, corners[1].y,
                corners[2].x, corners[2].y, corners[3].x, corners[3].y};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, new float[] {0, 0, w, 0, w, h, 0, h}, 0, 4);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
