/*
 * Thin static wrappers around Android calls that exist only from certain API levels, so callers
 * can reach them through one class after their own SDK check. Apart from the no-op empty(), each
 * method forwards its arguments straight to the platform or view call and returns that call's
 * result unchanged.
 */
package com.dorvivia.common.util;

import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.LocaleList;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.home.HomeActivity;
import com.dorvivia.sticker.panel.view.EditTextPanelView;

import java.util.Locale;

/**
 * 根据版本适配
 */
public final class ApiModelHelper {

    /**
     * Marked for API 26 (O) and up, where NotificationChannel exists, so the caller must check the
     * SDK level before reaching it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * 以前台服务方式启动服务
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static ComponentName startForegroundService(FileHomeActivity activity, Intent serviceIntent) {
        return activity.startForegroundService(serviceIntent);
    }

    /**
     * 以前台服务方式启动服务
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static ComponentName startForegroundService(HomeActivity activity, Intent serviceIntent) {
        return activity.startForegroundService(serviceIntent);
    }

    /**
     * 由 Locale 数组创建 LocaleList
     */
    public static LocaleList createLocaleList(Locale list[]) {
        // The array order becomes the list order, which LocaleList treats as preference order,
        // first entry highest.
        return new LocaleList(list);
    }

    public static void empty() {
        // do nothing
    }

    public static int getJustificationMode(EditTextPanelView text) {
        return text.getJustificationMode();
    }

    /**
     * Only writes the field on the params object; nothing changes on screen until these params are
     * applied to a window.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int value) {
        params.layoutInDisplayCutoutMode = value;
    }

    /**
     * Reads the fallback line spacing flag straight from the panel view.
     */
    public static boolean isFallbackLineSpacing(EditTextPanelView text) {
        return text.isFallbackLineSpacing();
    }

}
