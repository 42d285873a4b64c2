/*
 * Shows the user's tattoo editor records in a two-column grid, split into tabs where the first tab
 * is not tied to a folder and each later tab maps to an entry of folderList. initView builds the
 * grid and adapter, and initListener then wires the back, select and create-folder buttons, tab
 * changes and long presses through listener objects that receive this activity. On the first
 * resume the folder list is cleared and loaded in the background. Once folderLoaded is true, each
 * resume instead reloads the records of the selected tab through loadFolderRecords. Both loads
 * show the loading dialog before handing work to the shared TaskExecutor.
 */
package com.pelvelix.newprint.tattoo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;
import com.pelvelix.newprint.tattoo.adapter.EditorDataRecordAdapter;
import com.dorvivia.common.view.ConstraintTabLayout;

import java.util.ArrayList;

import app.tattoo.ai.TattooDataTask;
import app.tattoo.ai.FolderLoadTask;
import app.tattoo.ai.EditorRecordClickListener;
import app.tattoo.ai.TabSelectListener;
import app.tattoo.ai.FolderLongClickListener;

import app.callback5.TaskExecutor;

/**
 * 刺青编辑数据记录页面
 */
public class TattooEditorDataRecordActivity extends InitActivity {

    /**
     * Folders behind tabs 1 onward; index i here belongs to tab i + 1.
     */
    public final ArrayList<TattooLocalFolder> folderList = new ArrayList<>();
    public MultiStyleDialog loadingDialog;
    public TattooEditorData editorData;
    /**
     * 当前页面的数据是否已经被加载过
     */
    public boolean folderLoaded = false;

    public InputDialog selectDialog;
    /**
     * Read from the "callback" extra and false when the extra is missing; when true, initData
     * hides the select area.
     */
    public boolean fromCallback;
    public EditorDataRecordAdapter recordAdapter;
    public ConstraintTabLayout tabLayout;
    public static final int DEFAULT_TAB_INDEX = 0;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            fromCallback = intent.getBooleanExtra("callback", false);
        }
    }

    @Override
    public final void initData() {
        findViewById(R.id.layout_select).setVisibility(fromCallback ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void initListener() {
        // Each view gets its own EditorRecordClickListener, told apart by the second argument 0, 1
        // or 2.
        findViewById(R.id.btn_back).setOnClickListener(new EditorRecordClickListener(this, 0));
        findViewById(R.id.layout_select).setOnClickListener(new EditorRecordClickListener(this, 1));
        findViewById(R.id.iv_create_folder).setOnClickListener(new EditorRecordClickListener(this, 2));
        // tabLayout and recordAdapter are created in initView, so that must run before this.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        recordAdapter.setOnItemLongClickListener(new FolderLongClickListener(this));
        recordAdapter.recordSource = new FolderLongClickListener(this);
    }

    @Override
    public final void initView() {
        tabLayout = findViewById(R.id.layout_tab);
        recordAdapter = new EditorDataRecordAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(R.layout.common_layout_empty_list);
    }

    /**
     * 加载文件夹中的记录
     *
     * @param position 文件夹索引
     */
    public final void loadFolderRecords(int position) {
        // Clears the grid first so the previous tab's records are not shown while the new ones
        // load.
        recordAdapter.setList(null);
        // Tab 0 has no folder and loads with folder id -1; tab n reads folderList[n - 1], e.g. tab
        // 2 uses the id of folderList.get(1).
        if (position == 0) {
            showLoadingDialog();
            TaskExecutor.getInstance().execute(new TattooDataTask(this, -1, 0));
        } else {
            TattooLocalFolder data = folderList.get(position - 1);
            int folderId = data.getId();
            showLoadingDialog();
            TaskExecutor.getInstance().execute(new TattooDataTask(this, folderId, 0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume the folders are fetched, and clearing first keeps the list from
        // holding entries from an earlier load.
        if (!folderLoaded) {
            folderList.clear();
            showLoadingDialog();
            TaskExecutor.getInstance().execute(new FolderLoadTask(this, 1));
        } else {
            // Later resumes refresh only the records of the currently selected tab.
            loadFolderRecords(tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_editor_data_record;
    }
}
