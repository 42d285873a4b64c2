/*
 * Binds each CloudFolder to an item_folder row, showing its name and giving the edit, delete and
 * root views their own FolderClickListener. Each listener carries this adapter, the folder and a
 * distinct code (0, 1 or 2), so one listener class can tell the three taps apart. The adapter also
 * supplies the library's draggable module so rows can be dragged.
 */
package com.pelvelix.newprint.label.adapter;

import androidx.annotation.NonNull;

import app.click.FolderClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.CloudFolder;

import app.labelui.FolderListResultCallback;

public class FolderAdapter extends BaseQuickAdapter<CloudFolder, BaseViewHolder> implements DraggableModule {

    public FolderAdapter() {
        super(R.layout.item_folder);
    }

    public FolderListResultCallback clickHandler;

    @Override
    public final BaseDraggableModule addDraggableModule(BaseQuickAdapter adapter) {
        // The library calls this when it sets up drag support; the new module wraps the adapter it
        // is given.
        return new BaseDraggableModule(adapter);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, CloudFolder cloudFolder) {
        // Runs on every bind, so the listeners are rebuilt for the folder now in the row rather
        // than a recycled row's earlier folder.
        baseViewHolder.setText(R.id.tv_name, cloudFolder.getName());

        baseViewHolder.getView(R.id.item_folder_edit).setOnClickListener(new FolderClickListener(this, cloudFolder, 0));

        baseViewHolder.getView(R.id.item_folder_delete).setOnClickListener(new FolderClickListener(this, cloudFolder, 1));

        baseViewHolder.getView(R.id.item_root).setOnClickListener(new FolderClickListener(this, cloudFolder, 2));
    }
}
