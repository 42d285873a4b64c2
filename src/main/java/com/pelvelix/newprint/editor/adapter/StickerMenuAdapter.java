package com.pelvelix.newprint.editor.adapter;

import app.editor.item.EditorItem;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StickerMenuAdapter extends BaseQuickAdapter<EditorItem, BaseViewHolder> {

    public StickerMenuAdapter(int layoutResId, @Nullable List<EditorItem> data) {
        super(layoutResId, data);
    }

    /**
     * One cell per sticker: the item name as its label and the item drawable as its icon.
     */
    @Override
    public final void convert(BaseViewHolder holder, EditorItem item) {
        holder.setText(2131298324, item.name);
        holder.setImageResource(2131297006, item.imageRes);
    }

}
