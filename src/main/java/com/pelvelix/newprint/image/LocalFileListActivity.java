/*
 * Lists local files in a RecyclerView with a vertical LinearLayoutManager and shows an empty-data
 * layout when the adapter has no items. The list is reloaded on every resume by
 * ActivityActionRunnable code 3 on TaskExecutor, behind a loading dialog. Item events go to
 * LocalFileListCallback and three buttons go to LocalFileClickListener.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.adapter.LocalFileAdapter;
import com.pelvelix.newprint.room.entity.LocalFile;

import app.callback5.TaskExecutor;
import app.scan2.ActivityActionRunnable;
import app.scan2.LocalFileListCallback;
import app.scan2.LocalFileClickListener;

public class LocalFileListActivity extends InitActivity {
    public static final int DEFAULT_MODE = 0;

    public LocalFileAdapter adapter;
    /**
     * Starts at -1, which is not an adapter position.
     */
    public int selectedIndex = -1;
    public InputDialog dialog;
    public LocalFile selectedFile;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_local_file_list;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new LocalFileClickListener(this, 0));
        findViewById(R.id.tv_op_video).setOnClickListener(new LocalFileClickListener(this, 1));
        findViewById(R.id.iv_logo).setOnClickListener(new LocalFileClickListener(this, 2));
        // Needs the adapter created in initView, so initView must run before initListener.
        this.adapter.listener = new LocalFileListCallback(this);
    }

    @Override
    public final void initView() {
        this.adapter = new LocalFileAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        this.adapter.setEmptyView(R.layout.view_empty_data);
    }

    @Override
    public final void onResume() {
        // Runs on each resume, including the first, so the list is fetched again each time the
        // screen comes back.
        super.onResume();
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new ActivityActionRunnable(this, 3));
    }
}
