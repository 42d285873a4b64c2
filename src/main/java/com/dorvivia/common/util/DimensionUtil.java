package com.dorvivia.common.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dimension resources and sp values to pixels for views that size themselves in code.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int getDimension(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static float sp2px(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
