/*
 * Static entry points that open the login screen, passing the isGoHome flag unchanged to
 * LoginNewActivity.
 */
package com.pelvelix.newprint.common;

import android.content.Context;

import com.pelvelix.newprint.profile.LoginNewActivity;

/**
 * 登录
 */

public class LoginCommon {

    public static void toLoginPage(Context context, boolean isGoHome) {
        LoginNewActivity.start(context, isGoHome);
    }

    /**
     * Same forwarding, but through LoginNewActivity.startNewTask instead of start.
     */
    public static void toLoginPageNewTask(Context context, boolean isGoHome) {
        LoginNewActivity.startNewTask(context, isGoHome);
    }
}
