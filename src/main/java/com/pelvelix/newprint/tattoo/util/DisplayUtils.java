/*
 * Static helpers for view geometry and the soft keyboard: reading the scale from a Matrix, mapping
 * a rectangle through a Matrix, converting millimetres to inches, and showing or hiding the
 * keyboard through the input method service obtained from App.context.
 */
package com.pelvelix.newprint.tattoo.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvelix.newprint.base.App;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class DisplayUtils {

    public static float[] getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float scaleY = values[4];
        float skewY = values[3];
        // Each scale is the length of the first two entries of one matrix row, so rotation does
        // not change it; a 2x scale rotated 90 degrees has entries 0 and -2 and still yields 2.
        return new float[]{(float)Math.sqrt(scaleX * scaleX + skewX * skewX), (float)Math.sqrt(scaleY * scaleY + skewY * skewY)};
    }

    public static RectF mapRectByMatrix(RectF rect, Matrix matrix) {
        RectF mapped = new RectF();
        if (matrix == null) {
            // With no matrix, the same rect object is returned, not a copy.
            return rect;
        } else {
            matrix.mapRect(mapped, rect);
            return mapped;
        }
    }
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)App.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    public static float mmToInches(float mm) {
        // The float is converted exactly, then floored to two places: 50 mm is 1.9685 and becomes
        // 1.96, while 25.4f is stored just under 25.4 and becomes 0.99.
        return (new BigDecimal(mm)).divide(new BigDecimal("25.4"), 2, RoundingMode.FLOOR).floatValue();
    }
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)App.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
        } else {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            imm.showSoftInput(view, 0, new ResultReceiver(new Handler()) {
            });
            imm.toggleSoftInput(2, 1);
        }
    }
}
