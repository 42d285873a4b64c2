package com.dorvivia.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The height of the on-screen navigation buttons, where a phone has them. */
public final class VirtualBtnUtil {

    private VirtualBtnUtil() {
    }

    /** The screen height the navigation bar takes from the app (real minus usable height), or 0. */
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        int height = real.heightPixels - usable.heightPixels;
        return Math.max(height, 0);
    }
}
