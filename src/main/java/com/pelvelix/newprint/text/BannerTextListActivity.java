/*
 * Lists saved banner texts in a RecyclerView with an empty-state layout and reloads them on every
 * resume. Loading runs on the shared TaskExecutor behind a loading dialog. The back button, the
 * right button and row callbacks go through listener classes given this activity and an int code.
 */
package com.pelvelix.newprint.text;

import app.callback.CallbackAdapter;

import app.callback5.TaskExecutor;

import app.dispatch.BannerListClickListener;
import app.dispatch.RunnableDispatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.adapter.BannerTextListAdapter;

public class BannerTextListActivity extends InitActivity {

    public static final int DEFAULT_TYPE = 0;

    public BannerTextListAdapter adapter;
    public MicroText selectedText;
    /**
     * Starts at -1, outside any valid row position.
     */
    public int selectedIndex = -1;
    public InputDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_list_saved;
    }

    @Override
    public final void initView() {
        adapter = new BannerTextListAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list);
    }

    /**
     * Nothing is loaded here; onResume does the loading, and that repeats each time the screen
     * comes back into view.
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        showLoadingDialog();
        // Dispatcher code 0 selects the load action, and this runs again on every resume so the
        // list reflects changes made on other screens.
        TaskExecutor.getInstance().execute(new RunnableDispatcher(this, 0));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.btn_left).setOnClickListener(new BannerListClickListener(this, DEFAULT_TYPE));
        findViewById(R.id.btn_right).setOnClickListener(new BannerListClickListener(this, 1));
        adapter.callback = new CallbackAdapter(this, 5);
    }

}
