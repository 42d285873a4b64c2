/*
 * Launch screen that initialises Constants and, one second later, stores the FirstLoad flag as
 * false, then passes HomeActivity to ActivityUtils.b and finishes itself. It skips all of this and
 * finishes at once when it is not the task root and was started with the launcher category and
 * MAIN action.
 */
package com.pelvelix.newprint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.b_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.config.Constants;
import com.idhardmory.baselibrary.tool.SpUtils;

public class SplashActivity extends ParentActivity {
    final void proceed() {
        markFirstLoadAndProceed();
    }

    private void startDelayedJump() {
        // new Handler() binds to the calling thread's looper; it is called from initData, and
        // proceed runs after 1000 ms.
        new Handler().postDelayed(this::proceed, 1000L);
    }

    private void jumpToHome() {
        ActivityUtils.b(HomeActivity.class);
        finish();
    }

    private void markFirstLoadAndProceed() {
        // The stored key is "FirstLoad" followed by the value from b_2.b(), and the value is
        // written before the switch to the home screen.
        SpUtils.putBoolean("FirstLoad" + b_2.b(), false, this);
        jumpToHome();
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent
                    .ACTION_MAIN)) {
                finish();
                return;
            }
        }
        Constants.init(this);
        startDelayedJump();
    }
}
