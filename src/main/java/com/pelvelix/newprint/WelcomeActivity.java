/*
 * Acts as the opening screen: it tints the status bar, opts out of both bar-inset adjustments,
 * obtains the PrinterManager singleton when the view is set up, and when data is set up posts a
 * WelcomeNavigator whose mode depends on the stored agree_privacy flag.
 */
package com.pelvelix.newprint;

import app.generated.WelcomeNavigator;

import app.permission.PrinterManager;

import androidx.core.content.ContextCompat;

import com.pelvelix.newprint.base.InitActivity;

import app.prefs.AppUtil;

public class WelcomeActivity extends InitActivity {
    public static final int initialValue = 0;

    @Override
    public final void initListener() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    public final boolean shouldApplyNavigationBarInsets() {
        return false;
    }

    @Override
    public final boolean shouldApplyStatusBarInsets() {
        return false;
    }

    @Override
    public final void setStatusBar() {
        setStatusBarColor(ContextCompat.getColor(WelcomeActivity.this, R.color.color_0670e8), false);
    }

    @Override
    public final void initData() {
        WelcomeNavigator navigator;
        // Mode 0 is chosen only when the stored agree_privacy flag reads true; any other result
        // selects mode 1.
        if (AppUtil.getPrefBoolean(WelcomeActivity.this, "agree_privacy")) {
            navigator = new WelcomeNavigator(this, 0);
        } else {
            navigator = new WelcomeNavigator(this, 1);
        }
        // The navigator is posted as a Runnable to the decor view, so it runs on the UI thread
        // about 1500 ms later.
        getWindow().getDecorView().postDelayed(navigator, 1500);
    }

    @Override
    public final void initView() {
        // The returned instance is discarded; the call only obtains the singleton early.
        PrinterManager.getInstance();
    }
}
