/*
 * Shows a list of local files in a RecyclerView and re-runs a background task whenever the
 * activity resumes. initView creates the adapter and attaches it with an empty-state layout.
 * initListener then wires three buttons and the adapter's item listener, so it depends on initView
 * having run first. onResume shows the loading dialog before handing a RunnableDispatcher to the
 * shared TaskExecutor.
 */
package com.pelvelix.newprint.title;

import app.dispatch.RunnableDispatcher;
import app.title.TitleClickListener;
import app.title.TitleItemCallback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback5.TaskExecutor;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.adapter.LocalFileAdapter;
import com.pelvelix.newprint.room.entity.LocalFile;

public class TitleListActivity extends InitActivity {
    public LocalFile selectedFile;
    public InputDialog loadingDialog;
    public static final int DEFAULT_INDEX = 0;
    public LocalFileAdapter localFileAdapter;
    /**
     * Starts at -1, which matches no adapter position.
     */
    public int selectedPosition = -1;

    @Override
    public final void initView() {
        localFileAdapter = new LocalFileAdapter();
        RecyclerView recyclerView = findViewById(R.id.rvTitleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(localFileAdapter);
        localFileAdapter.setEmptyView(R.layout.layout_data_null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        showLoadingDialog();
        // This runs on every resume, not only the first, so coming back to the screen shows the
        // dialog and dispatches this task again.
        TaskExecutor.getInstance().execute(new RunnableDispatcher(this, 17));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_activity_title_list;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        findViewById(R.id.add).setOnClickListener(new TitleClickListener(this, 0));
        findViewById(R.id.tvRefresh).setOnClickListener(new TitleClickListener(this, 1));
        findViewById(R.id.btnDown).setOnClickListener(new TitleClickListener(this, 2));
        // This dereferences localFileAdapter, so calling it before initView throws
        // NullPointerException.
        localFileAdapter.listener = new TitleItemCallback(this);
    }

}
