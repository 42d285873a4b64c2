/*
 * Lighter portrait base activity with the same startup order as ParentActivity: set the layout
 * when its id is nonzero, bind views, then run initData and initWidgets. Here the orientation is
 * locked after super.onCreate, not before it. It also offers a status bar setup helper, and
 * onDestroy unbinds the views.
 */
package com.pelvelix.newprint.activity.parent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvelix.newprint.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承自FragmentActivity的父容器
 */

public abstract class ParentFragmentActivity extends AppCompatActivity {
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, unlike ParentActivity, which sets it beforehand.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置为手机竖屏
        activity = this;
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState); // 初始化数据信息
        initWidgets(); // 初始化控件
    }

    /**
     * 注册EventBus
     */
    public void registerEventBus() {
        EventBus.getDefault().d(this);

    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBar() {
        StatusBarUtil.setFitsSystemWindows(this, true); // 设置Activity在状态栏的样式
        StatusBarUtil.setTranslucentStatus(this);
        // When the dark-mode call returns false, the bar falls back to black at alpha 0x55 (85 of
        // 255, about a third opaque).
        if (!StatusBarUtil.setDarkMode(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().a(this)) {
            EventBus.getDefault().e(this);
        }
    }

    /**
     * These lifecycle overrides only call super and add no behaviour.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化数据信息
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 获取布局Id
     *
     * @return 布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initWidgets();
}
