/*
 * Hosts the material list fragment and, when the fromEdit extra is true, switches it to returning
 * the chosen path instead of opening an editor. onNewIntent reads the two flags, and initData
 * copies them into the fragment found at R.id.fragment.
 */
package com.pelvelix.newprint.tattoo;

import android.content.Intent;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;

import app.tattoo.ai.TattooClickListener;

public class TattooMaterialListActivity extends InitActivity {

    public boolean isFromEdit;
    public boolean isTattoo;

    // The layout has no status-bar placeholder of its own, so the status bar inset applies.
    @Override
    public final boolean shouldApplyStatusBarInsets() {
        return true;
    }

    @Override
    public final int getBindingLayoutId() {
        return R.layout.tattoo_activity_material_list;
    }

    @Override
    public final void initListener() {}

    @Override
    public final void initView() {
        // Both buttons share the same TattooClickListener action, tag 3.
        findViewById(R.id.iv_close).setOnClickListener(new TattooClickListener(this, 3));
        findViewById(R.id.iv_back).setOnClickListener(new TattooClickListener(this, 3));
    }

    @Override
    public final void initData() {
        // Reads the flags onNewIntent stored. If it has not run, both are false and the fragment
        // keeps its defaults. A missing fragment is skipped.
        if (this.isFromEdit) {
            TattooMaterialListFragment tattooMaterialListFragment = (TattooMaterialListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (tattooMaterialListFragment != null) {
                tattooMaterialListFragment.returnResult = true;
                tattooMaterialListFragment.isTattoo = this.isTattoo;
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Missing extras default to false.
            this.isFromEdit = intent.getBooleanExtra("fromEdit", false);
            this.isTattoo = intent.getBooleanExtra("isTattoo", false);
        }
    }
}
