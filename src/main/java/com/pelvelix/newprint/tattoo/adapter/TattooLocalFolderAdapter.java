package com.pelvelix.newprint.tattoo.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;

import app.tattoo.ai.TaggedCallback;

import app.newprint.tattoo.TattooFolderClickListener;


/**
 * 主页纹身贴模板文件夹 适配器类
 */
public class TattooLocalFolderAdapter extends BaseQuickAdapter<TattooLocalFolder, BaseViewHolder>
        implements DraggableModule {
    public TaggedCallback folderListener;

    public TattooLocalFolderAdapter() {
        super(R.layout.tattoo_item_local_folder);
    }

    @Override
    public final BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        // Supplies the drag module so folders can be reordered by dragging.
        return new BaseDraggableModule(adapter);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TattooLocalFolder item) {
        helper.setText(R.id.item_name, item.getName());
        // Codes 0, 1 and 2 tell the shared listener whether rename, delete or choose was tapped.
        // Listeners are rebuilt on each bind so recycled views point at the current folder.
        helper.getView(R.id.tattoo_template_select).setOnClickListener(new TattooFolderClickListener(this, item, 0));
        helper.getView(R.id.tattoo_template_more).setOnClickListener(new TattooFolderClickListener(this, item, 1));
        helper.getView(R.id.tattoo_template_delete).setOnClickListener(new TattooFolderClickListener(this, item, 2));
    }
}
