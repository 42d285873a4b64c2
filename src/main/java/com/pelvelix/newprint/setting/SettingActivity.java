/*
 * Settings screen. initView binds the cache size, account and device name views. initData fills
 * them from the size of the external cache folder, the login state and the machine selected in
 * AppState. initListener routes clicks to SettingClickListener modes 0 to 4, and the device name
 * gets a ViewClickListener.
 */
package com.pelvelix.newprint.setting;

import app.click.ViewClickListener;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.AppState;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

import app.prefs.AppUtil;

import app.callback5.FileUtils2;

import app.ui.listeners.SettingClickListener;

public class SettingActivity extends InitActivity {

    public static final int defaultMode = 0;

    public StyleTextView accoutTextView;
    public LinearLayout accoutLayout;

    public DrawableTextView cacheText;

    public String info;

    public DrawableTextView deviceNameTextView;

    @Override
    public final void initView() {

        cacheText = findViewById(R.id.cache_size);
        //用户中心
        accoutLayout = findViewById(R.id.account_layout);
        accoutTextView = findViewById(R.id.tv_logout);

        deviceNameTextView = findViewById(R.id.device_name);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initData() {
        // FileUtils2 computes the size text from the external cache directory's path. The text is
        // refreshed only when initData runs.
        cacheText.setText(FileUtils2.getFormattedSize(getExternalCacheDir().getAbsolutePath()));
        // The account row and the logout view show only for a logged-in user whose is_tourist
        // preference is false. Both use the same test, so they appear and hide together.
        accoutLayout.setVisibility((AppState.isLogin && !AppUtil.getBoolean(mContext, "is_tourist")) ? View.VISIBLE : View.GONE);
        accoutTextView.setVisibility((AppState.isLogin && !AppUtil.getBoolean(mContext, "is_tourist")) ? View.VISIBLE : View.GONE);
        // 打印机名称
        DeviceMachine deviceBean = AppState.getSelectedMachine();
        // With no selected machine, the device name keeps the text from the layout.
        if (deviceBean != null) {
            deviceNameTextView.setText(deviceBean.getName());
        }


    }

    @Override
    public final void initListener() {
        findViewById(R.id.clback).setOnClickListener(new SettingClickListener(this, 0));

        findViewById(R.id.clear_cache).setOnClickListener(new SettingClickListener(this, 2));
        findViewById(R.id.list_layout).setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.account_layout).setOnClickListener(new SettingClickListener(this, 3));
        findViewById(R.id.tv_logout).setOnClickListener(new SettingClickListener(this, 4));

        // deviceNameTextView is assigned in initView, so this line needs initView to have run
        // first.
        deviceNameTextView.setOnClickListener(new ViewClickListener(this, 4));
    }


}
