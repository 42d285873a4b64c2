/*
 * Binds each sticker menu item to a cell showing its name and drawable resource. The constructor
 * supplies the cell layout and the item list.
 */
package com.pelvelix.newprint.editor.adapter;

import com.pelvelix.newprint.R;

import app.editor.item.EditorItem;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StickerMenuAdapter extends BaseQuickAdapter<EditorItem, BaseViewHolder> {

    public StickerMenuAdapter(int layoutResId, @Nullable List<EditorItem> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, EditorItem item) {
        holder.setText(R.id.tv_title, item.name);
        holder.setImageResource(R.id.iv_logo, item.imageRes);
    }

}
