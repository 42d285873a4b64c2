package com.dorvivia.common.util;

import android.app.Activity;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Status bar appearance. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Dark icons and text on a light status bar, or light ones on a dark bar. */
    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(darkFont);
    }
}
