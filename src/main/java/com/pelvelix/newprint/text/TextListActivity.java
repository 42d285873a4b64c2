/*
 * Shows saved texts in a list with two tabs, vertical first and horizontal second, and reloads the
 * selected tab's items on every resume. Loading runs on the shared TaskExecutor behind a loading
 * dialog. Tab changes, the two toolbar buttons and row callbacks go through listener classes that
 * receive this activity.
 */
package com.pelvelix.newprint.text;

import app.callback.CallbackAdapter;

import app.callback5.TaskExecutor;

import app.analytics.TrackEvent;

import app.dispatch.ListUpdateTask;
import app.dispatch.TabSelectedListener;
import app.dispatch.TextListClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.adapter.TextListAdapter;
import com.dorvivia.common.view.ConstraintTabLayout;

public class TextListActivity extends InitActivity {

    public static final int DEFAULT_TAB = 0;

    public ConstraintTabLayout tabLayout;
    public TextListAdapter adapter;
    public InputDialog loadingDialog;
    public MicroText selectedText;
    /**
     * Starts at -1, outside both tab positions 0 and 1.
     */
    public int selectedTab = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_list;
    }

    @Override
    public final void initView() {
        tabLayout = findViewById(R.id.print_tab);
        adapter = new TextListAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list);
        // the layout is the web page's too: its Back (iv_right) is not this list's, btn_left is
        findViewById(R.id.iv_right).setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        // The tab order set here fixes position 0 as vertical and position 1 as horizontal, which
        // onResume relies on.
        tabLayout.setTabText(getString(R.string.title_vertical_text_printer), getString(R.string.title_horizontal_text_printer));
    }

    @Override
    public final void initListener() {
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        findViewById(R.id.btn_left).setOnClickListener(new TextListClickListener(this, DEFAULT_TAB));
        findViewById(R.id.btn_right).setOnClickListener(new TextListClickListener(this, 1));
        // Row events go through the shared callback class with code 7.
        adapter.callback = new CallbackAdapter(this, 7);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Any position other than 1 loads tab 0, the vertical list, so the load always targets one
        // of the two tabs.
        int tab = tabLayout.getSelectedTabPosition() == 1 ? 1 : 0;
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new ListUpdateTask(this, tab, 0));
    }

    /**
     * Only records the analytics click. print_type is "cross" when keep is true and "vertical"
     * otherwise, and type is passed through as given.
     */
    public final void openEditor(String type, boolean keep) {
        Bundle bundle = new Bundle();
        bundle.putString("print_type", keep ? "cross" : "vertical");
        bundle.putString("type", type);
        onRecordClick(TrackEvent.clk_text_print_to_edit, bundle);
    }
}
