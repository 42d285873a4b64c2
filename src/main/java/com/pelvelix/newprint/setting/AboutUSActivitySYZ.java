/*
 * Variant about screen using the same InitActivity hooks. initView binds the views. Clicks go to
 * AboutUsSyzClickListener and AboutUsSyzCopyListener, chosen by mode number. initData shows the
 * version and checks for updates through a CallbackDispatcher in mode 7. onDestroy removes the
 * mode-12 DispatchTask from handler.
 */
package com.pelvelix.newprint.setting;

import android.view.View;

import app.dispatch2.DispatchTask;

import app.util.CallbackDispatcher;

import android.os.Handler;
import android.widget.TextView;

import app.ui.listeners.AboutUsSyzClickListener;
import app.ui.listeners.AboutUsSyzCopyListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;

// 关于我们
public class AboutUSActivitySYZ extends InitActivity {

    //标签控件
    public StyleTextView versionView;
    // Shown by the app-update callback when a newer version exists.
    public View newVersionTip;
    public TextView titleView;
    /**
     * Four text items bound in initView; the first three receive copy listeners in modes 0 to 2.
     */
    public TextView item1View,item2View,item3View,item4View;
    public int clickCount = 0;
    public final Handler handler = new Handler();
    public final static int tapLimit = 0;
    /**
     * DispatchTask in mode 12, holding this activity; onDestroy removes it from handler.
     */
    public final DispatchTask runnable = new DispatchTask(this, 12);

    @Override
    public final void initView() {
        versionView = findViewById(R.id.ivMore);
        newVersionTip = findViewById(R.id.tv_new_ver);
        titleView = findViewById(R.id.tv_title);
        item1View = findViewById(R.id.module_code);
        item2View = findViewById(R.id.qq_code);
        item3View = findViewById(R.id.qq_code_2);
        item4View = findViewById(R.id.qq_code_3);
        // Here the header click is mode 2, while the two back views use modes 0 and 1.
        findViewById(R.id.head_view_layout).setOnClickListener(new AboutUsSyzClickListener(this, 2));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.clback).setOnClickListener(new AboutUsSyzClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new AboutUsSyzClickListener(this, 1));
        // Needs initView to have run first, because the item views are assigned only there.
        item1View.setOnClickListener(new AboutUsSyzCopyListener(this, 0));
        item2View.setOnClickListener(new AboutUsSyzCopyListener(this, 1));
        item3View.setOnClickListener(new AboutUsSyzCopyListener(this, 2));
        findViewById(R.id.sinoads_code_layout).setOnClickListener(new AboutUsSyzCopyListener(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us_syz;
    }

    @Override
    public final void initData() {
        versionView.setText(MessageFormat.format("V{0}", "2.7.24"));
        // The update result arrives through CallbackDispatcher mode 7, which holds this activity.
        ApiHelper.getInstance().getAppUpdateInfo(mContext, new CallbackDispatcher(this, 7));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the task keeps it from running against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
