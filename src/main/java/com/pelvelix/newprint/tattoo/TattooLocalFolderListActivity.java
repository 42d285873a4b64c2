/*
 * Shows local folders in a list that can be reordered by dragging, and opens one shared input
 * dialog to add or rename a folder. initView builds the adapter and enables long-press dragging,
 * initListener attaches the click, item and drag callbacks, and initData starts the load through
 * loadFolders.
 */
package com.pelvelix.newprint.tattoo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;
import com.pelvelix.newprint.tattoo.adapter.TattooLocalFolderAdapter;
import com.dorvivia.common.view.HLineItemDecoration;

import java.text.MessageFormat;

import app.tattoo.ai.FolderListTask;
import app.tattoo.ai.FolderListClickListener;
import app.tattoo.ai.FolderDragListener;
import app.tattoo.ai.TaggedCallback;
import app.tattoo.ai.MultiCallback;

import app.callback5.TaskExecutor;

import app.imageview.AlignMode;

public class TattooLocalFolderListActivity extends InitActivity {

    public TattooLocalFolderAdapter folderAdapter;
    public RecyclerView folderList;
    public InputDialog editDialog;

    public int pendingPosition;
    public boolean pendingChange = false;

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_local_folder_list;
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(new FolderListClickListener(this, 0));
        findViewById(R.id.layout_bottom).setOnClickListener(new FolderListClickListener(this, 1));
        folderAdapter.folderListener = new TaggedCallback(this, 2);
        folderAdapter.getDraggableModule().setOnItemDragListener(new FolderDragListener(this));
    }

    @Override
    public final void initView() {

        folderList = findViewById(R.id.rv_list);
        folderAdapter = new TattooLocalFolderAdapter();

        folderList.setLayoutManager(new LinearLayoutManager(mContext));
        folderList.setAdapter(folderAdapter);
        folderList.addItemDecoration(new HLineItemDecoration(getResources().getDimensionPixelSize(R.dimen.base_1_dp),
                getColor(R.color.line), AlignMode.Center));

        // Dragging starts on a long press, and its events go to the FolderDragListener set in
        // initListener.
        folderAdapter.getDraggableModule().setDragEnabled(true);
        folderAdapter.getDraggableModule().setDragOnLongPressEnabled(true);
    }

    public final void loadFolders() {
        // The loading dialog is shown first, and then FolderListTask with tag 0 is queued on
        // TaskExecutor.
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new FolderListTask(this, 0));
    }

    /**
     * One InputDialog per activity is created on first use and reused, with its MultiCallback (tag
     * 1) attached once. A null folder gives the add title and empty text, a folder gives the
     * rename title and its name, and target records which folder the result belongs to.
     */
    public static void showFolderDialog(TattooLocalFolderListActivity activity, TattooLocalFolder folder) {
        if (activity.editDialog == null) {
            activity.editDialog = new InputDialog(activity.mContext);
            activity.editDialog.resultListener = new MultiCallback(activity, 1);
        }

        activity.editDialog.setTitle(activity.getString(folder == null ? R.string.gif_add_folder : R.string.gif_rename_folder));
        String string = activity.getString(R.string.input_desc);
        // Formatting "{0}" with a single argument yields that argument's text, so the hint is the
        // input_desc string itself.
        activity.editDialog.inputView.setHint(MessageFormat.format("{0}", string));
        activity.editDialog.setInputText(folder == null ? "" : folder.getName());
        activity.editDialog.target = folder;
        activity.editDialog.show();
    }

    @Override
    public final void initData() {
        loadFolders();
    }
}
