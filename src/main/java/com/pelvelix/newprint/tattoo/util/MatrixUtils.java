/*
 * Returns the x and y scale factors held in a Matrix.
 */
package com.pelvelix.newprint.tattoo.util;

import android.graphics.Matrix;

public class MatrixUtils {

    public static float[] getScaleX(Matrix matrix){
        float[] v = new float[9];
        matrix.getValues(v);

        // Row norms: rotating 90° with scale 2 gives MSCALE_X 0 and MSKEW_X -2, so the result is
        // still 2.
        float scaleX = (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_X] * v[Matrix.MSKEW_X]);
        float scaleY = (float) Math.sqrt(v[Matrix.MSCALE_Y] * v[Matrix.MSCALE_Y] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
        return new float[]{scaleX,scaleY};
    }
}
