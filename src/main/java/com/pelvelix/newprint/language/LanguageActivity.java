/*
 * Shows the app's languages as a vertical list with the current one marked. initView builds the
 * adapter and list, initData fills the list, and initListener wires row selection and the back
 * button. initData and initListener both use adapter, so initView has to run before them.
 */
package com.pelvelix.newprint.language;

import app.callback.CallbackDispatcher;

import app.device.ActionClickListener;

import app.compat2.LanguageManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.language.adapter.LanguageAdapter;
import com.dorvivia.common.view.HLineItemDecoration;

public class LanguageActivity extends InitActivity {

    public static final int DEFAULT_POSITION = 0;
    public LanguageAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public final void initView() {
        adapter = new LanguageAdapter();
        RecyclerView contentView = findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentView.setLayoutManager(layoutManager);
        contentView.setAdapter(adapter);
        // Draws a 1dp line between rows in a fixed color resource.
        HLineItemDecoration spaceItemDecoration = new HLineItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.dp1),
                getColor(R.color.color_dbdde2));
        contentView.addItemDecoration(spaceItemDecoration);
    }

    @Override
    public final void initData() {
        // Set before setList because convert reads it while binding, so the first pass already
        // marks the current language.
        adapter.selectedLanguage = LanguageManager.currentLanguage(this);
        adapter.setList(LanguageManager.languages);
    }

    @Override
    public final void initListener() {
        adapter.selectListener = new CallbackDispatcher(this, 8);
        findViewById(R.id.fl_back).setOnClickListener(new ActionClickListener(this, 1));
    }
}
