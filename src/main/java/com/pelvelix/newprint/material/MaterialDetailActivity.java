/*
 * Shows a full-screen, endlessly swipeable pager of materials under a black status bar.
 * onNewIntent stores the list and start position from the "data" and "position" extras. initData
 * hands the list to the adapter and registers this activity as the shared change callback, and
 * onDestroy removes that registration. onChanged closes the loading dialog and toasts whether the
 * save worked.
 */
package com.pelvelix.newprint.material;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Color;

import androidx.viewpager2.widget.ViewPager2;

import app.callback.CallbackDispatcher;
import app.material.detail.MaterialDetailClickListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.material.adapter.MaterialDetailAdapter;
import com.dorvivia.api.bean.Material;

import java.util.ArrayList;

import app.download.ChangeCallback;
import app.download.ChangeCallbackHolder;
import app.download.ChangeEvent;

public class MaterialDetailActivity extends InitActivity implements ChangeCallback {

    public static final int DEFAULT_POSITION = 0;
    public MaterialDetailAdapter adapter;
    public ViewPager2 viewPager;
    public ArrayList<Material> materialList;
    public int position;
    public DownloadManager.Request downloadRequest;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_material_detail;
    }

    @Override
    public final void setStatusBar() {
        setStatusBarColor(Color.BLACK, false);
    }

    @Override
    public final void initView() {
        viewPager = findViewById(R.id.view_pager);
        adapter = new MaterialDetailAdapter();
        viewPager.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        // materialList is set only in onNewIntent. Without it the pager stays empty, but the
        // callback is still registered below.
        if (materialList != null) {
            adapter.setList(materialList);
            // The adapter reports Integer.MAX_VALUE pages and wraps by modulo, so starting far
            // from 0 lets the user swipe both ways. Example: 3 items at position 1 gives 1 + 1500
            // = 1501, and 1501 % 3 = 1, which is the chosen item.
            viewPager.setCurrentItem(position + materialList.size() * 500);
        }
        // 设置回调
        ChangeCallbackHolder.getInstance(mContext).callback = this;
    }

    @Override
    public final void initListener() {
        adapter.listener = new CallbackDispatcher(this, 12);
        findViewById(R.id.iv_back).setOnClickListener(new MaterialDetailClickListener(this, 0));
        findViewById(R.id.iv_save).setOnClickListener(new MaterialDetailClickListener(this, 1));
        findViewById(R.id.tv_complete).setOnClickListener(new MaterialDetailClickListener(this, 2));
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Each new intent replaces the list and position, but the pager shows them only the
            // next time initData runs.
            this.materialList = intent.getParcelableArrayListExtra("data");
            this.position = intent.getIntExtra("position", 0);
        }
    }

    @Override
    public void onDestroy() {
        ChangeCallbackHolder holder = ChangeCallbackHolder.getInstance(mContext);
        // Clears the holder only while it still points here, so a destroy never wipes a callback
        // that another instance registered later.
        if (holder.callback == this) {
            holder.callback = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onChanged(ChangeEvent event, boolean success) {
        // The dialog is dismissed for both outcomes, and success only picks which message to show.
        dismissLoadingDialog();
        if (success) {
            // 保存成功
            showToast(getString(R.string.save_succ));
        } else {
            showToast(getString(R.string.save_fail));
        }
    }
}
