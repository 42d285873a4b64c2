package com.yalantis.ucrop.util;

import android.content.Context;

/**
 * Stand-in for the uCrop fork's DensityUtil (io.github.lucksiege:ucrop is not served): dp to px.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2pxInt(Context context, float dp) {
        return dip2px(context, dp);
    }
}
