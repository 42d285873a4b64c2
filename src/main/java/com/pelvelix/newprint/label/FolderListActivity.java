/*
 * Lists the user's cloud folders in a vertical RecyclerView whose rows can be reordered by
 * long-press drag, and reuses one input dialog for creating or renaming a folder. initListener
 * attaches its listeners to the adapter built in initView, so it relies on initView having run
 * first. Folder data is requested through loadFolders, whose result goes to a
 * FolderListResultCallback.
 */
package com.pelvelix.newprint.label;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.label.adapter.FolderAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudFolder;
import com.dorvivia.common.view.HLineItemDecoration;

import java.text.MessageFormat;

import app.scan2.DialogCallback;

import app.imageview.AlignMode;

import app.labelui.FolderListClickListener;
import app.labelui.FolderListResultCallback;
import app.labelui.FolderDragListener;

public class FolderListActivity extends InitActivity {
    // Read by the list callbacks before each reload; no other state is kept for them.
    public static final int initialValue = 0;
    /**
     * Null until initView assigns it.
     */
    public FolderAdapter adapter;
    public int position;
    /**
     * Built lazily by showEditDialog and reused afterwards.
     */
    public InputDialog editDialog;

    @Override
    public final void initListener() {
        findViewById(R.id.bt_back).setOnClickListener(new FolderListClickListener(this,0));
        findViewById(R.id.bt_add).setOnClickListener(new FolderListClickListener(this,1));
        adapter.clickHandler = new FolderListResultCallback(this,0);
        adapter.getDraggableModule().setOnItemDragListener(new FolderDragListener(this));
    }

    @Override
    public final void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        adapter = new FolderAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HLineItemDecoration(getResources().getDimensionPixelSize(R.dimen.px_20), getColor(R.color.color_line2), AlignMode.Center));
        adapter.getDraggableModule().setDragEnabled(true);
        // Dragging begins on a long press of a row rather than from a separate handle.
        adapter.getDraggableModule().setDragOnLongPressEnabled(true);
    }

    @Override
    public final void initData() {
        loadFolders();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_folder_list;
    }

    public final void loadFolders() {
        final ApiHelper apiHelper = ApiHelper.getInstance();
        // Only issues the request; any list update is left to the callback passed in.
        apiHelper.getCloudFolder(mContext, new FolderListResultCallback(this,1));
    }

    public static void showEditDialog(FolderListActivity context, CloudFolder folder) {
        // The result listener is attached once, when the dialog is first built.
        if (context.editDialog == null) {
            context.editDialog = new InputDialog(context.mContext);
            context.editDialog.resultListener = new DialogCallback(context,11);
        }
        // A null folder means create, giving title create_folder and empty text; a folder named
        // Work instead gives edit_folder with Work prefilled.
        context.editDialog.setTitle(context.getString(folder == null ? R.string.create_folder : R.string.edit_folder));
        context.editDialog.inputView.setHint(MessageFormat.format("{0}", context.getString(R.string.folder_name)));
        context.editDialog.setInputText(folder == null ? "" : folder.getName());
        // Reset on each call, so a create gets null rather than a folder left from an earlier
        // edit.
        context.editDialog.target = folder;
        context.editDialog.show();
    }
}
