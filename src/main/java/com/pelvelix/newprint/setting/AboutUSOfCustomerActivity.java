/*
 * Customer-facing about screen. initView binds the text items, their rows and the header.
 * initListener attaches AboutUsCustomerClickListener and AboutUsCustomerCopyListener by mode.
 * initData shows the version and reads a Serializable "customerInfo" extra from the launching
 * intent. It then requests update info through AboutUsCustomerUpdateCallback. onDestroy clears the
 * mode-13 DispatchTask from handler.
 */
package com.pelvelix.newprint.setting;

import android.view.View;

import app.dispatch2.DispatchTask;

import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listeners.AboutUsCustomerClickListener;
import app.ui.listeners.AboutUsCustomerUpdateCallback;
import app.ui.listeners.AboutUsCustomerCopyListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.StyleTextView;

import app.serial2.SerialBase;

import java.text.MessageFormat;

// 关于我们
public class AboutUSOfCustomerActivity extends InitActivity {

    public StyleTextView versionView;
    // Shown by the app-update callback when a newer version exists.
    public View titleText;
    public TextView titleView;
    public TextView item1View,item2View,item3View,item4View;
    public LinearLayout item1Layout,item2Layout,item3Layout;
    /**
     * Kept as a field because initListener attaches the header click to it.
     */
    public ConstraintLayout headViewLayout;
    public MultiStyleDialog customerDialog;
    public int clickCount = 0;
    public final Handler handler = new Handler();
    public final static int tapLimit = 0;
    /**
     * DispatchTask in mode 13, holding this activity; onDestroy removes it from handler.
     */
    public final DispatchTask runnable = new DispatchTask(this, 13);

    @Override
    public final void initView() {
        versionView = findViewById(R.id.ivMore);
        titleText = findViewById(R.id.tv_new_ver);
        titleView = findViewById(R.id.tv_title);
        item1View = findViewById(R.id.module_code);
        item2View = findViewById(R.id.qq_code);
        item3View = findViewById(R.id.qq_code_2);
        item4View = findViewById(R.id.qq_code_3);
        item1Layout = findViewById(R.id.ll_module);
        item2Layout = findViewById(R.id.ll_qq);
        item3Layout = findViewById(R.id.ll_realqq);
        headViewLayout = findViewById(R.id.head_view_layout);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.clback).setOnClickListener(new AboutUsCustomerClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new AboutUsCustomerClickListener(this, 1));
        // headViewLayout and item3Layout are only assigned in initView, so this method must run
        // after it.
        headViewLayout.setOnClickListener(new AboutUsCustomerClickListener(this, 2));
        item1View.setOnClickListener(new AboutUsCustomerCopyListener(this, 0));
        // The third row and its text view use separate copy modes, 1 and 2.
        item3Layout.setOnClickListener(new AboutUsCustomerCopyListener(this, 1));
        item3View.setOnClickListener(new AboutUsCustomerCopyListener(this, 2));
        findViewById(R.id.sinoads_code_layout).setOnClickListener(new AboutUsCustomerCopyListener(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us_customer;
    }

    @Override
    public final void initData() {
        versionView.setText(MessageFormat.format("V{0}", "2.7.24"));
        // 客服信息
        Intent customerIntent = getIntent();
        // The cast needs the extra to be a SerialBase or absent. A missing extra gives null, while
        // an extra of another type throws ClassCastException.
        SerialBase customerParams = (SerialBase) customerIntent.getSerializableExtra("customerInfo");

        // The update result comes back through AboutUsCustomerUpdateCallback, which holds this
        // activity.
        ApiHelper.getInstance().getAppUpdateInfo(mContext, new AboutUsCustomerUpdateCallback(this));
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
