/*
 * Reduced about screen. initView hides the header and two contact rows and sets fixed text on the
 * email view. initListener wires back navigation and two copy actions through
 * AboutUsWtClickListener and AboutUsWtCopyListener. initData shows the version and checks for
 * updates through CallbackDispatcher mode 8. onDestroy drops the mode-14 DispatchTask from
 * handler.
 */
package com.pelvelix.newprint.setting;

import app.dispatch2.DispatchTask;

import app.util.CallbackDispatcher;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.ui.listeners.AboutUsWtClickListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.StyleTextView;

import app.ui.listeners.AboutUsWtCopyListener;

import java.text.MessageFormat;

// 关于我们
public class AboutUsActivityWT extends InitActivity {

    //标签控件
    public StyleTextView versionView;
    // Shown by the app-update callback when a newer version exists.
    public View newVersionTip;
    public TextView titleView;
    /**
     * Rows that initView hides with GONE, so they take no layout space.
     */
    public View item1View, item2View, item3View;
    public TextView emailView;

    public int clickCount = 0;
    public final Handler handler = new Handler();
    public final static int tapLimit = 0;
    /**
     * DispatchTask in mode 14, holding this activity; onDestroy removes it from handler.
     */
    public final DispatchTask runnable = new DispatchTask(this, 14);

    @Override
    public final void initView() {
        versionView = findViewById(R.id.ivMore);
        newVersionTip = findViewById(R.id.tv_new_ver);
        titleView = findViewById(R.id.tv_title);
        item1View = findViewById(R.id.head_view_layout);
        item1View.setVisibility(View.GONE);
        item2View = findViewById(R.id.ll_qq);
        item2View.setVisibility(View.GONE);
        item3View = findViewById(R.id.ll_realqq);
        item3View.setVisibility(View.GONE);
        emailView = findViewById(R.id.module_code);
        // The fixed text replaces whatever the layout set on this view.
        emailView.setText("support@printapp.example");
    }

    @Override
    public final void initListener() {
        findViewById(R.id.clback).setOnClickListener(new AboutUsWtClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new AboutUsWtClickListener(this, 1));
        // The email view uses copy mode 0 and the layout below uses mode 1; both views must be
        // bound by initView first.
        emailView.setOnClickListener(new AboutUsWtCopyListener(this, 0));
        findViewById(R.id.sinoads_code_layout).setOnClickListener(new AboutUsWtCopyListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us_wt;
    }

    @Override
    public final void initData() {
        versionView.setText(MessageFormat.format("V{0}", "2.7.24"));
        // The update result arrives through CallbackDispatcher mode 8, which holds this activity.
        ApiHelper.getInstance().getAppUpdateInfo(mContext, new CallbackDispatcher(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
