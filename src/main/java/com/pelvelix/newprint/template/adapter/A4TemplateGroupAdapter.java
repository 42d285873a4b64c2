/*
 * Lists A4 label groups by name and highlights the group whose id equals selectedId with a visible
 * image, a selected text state and a light background. A tap reports the tapped item's current
 * adapter position through labelListener. Changing selectedId only affects rows as they are bound
 * again.
 */
package com.pelvelix.newprint.template.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.A4PaperLabel;

import helper.IndexCallback;

/**
 * A4 标签模板分组Adapter
 */
public class A4TemplateGroupAdapter extends BaseQuickAdapter<A4PaperLabel, BaseViewHolder> {

    /**
     * Equals the initial selectedId, so until a group is chosen no row is highlighted unless some
     * group's id is 0.
     */
    public static final int NO_ID = 0;

    public int selectedId = 0;

    public IndexCallback labelListener;

    public A4TemplateGroupAdapter() {
        super(R.layout.item_a4_paper_group);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, A4PaperLabel item) {
        holder.setText(R.id.text_view, item.getName());
        holder.setVisible(R.id.image_view, selectedId == item.getId());
        holder.getView(R.id.text_view).setSelected(selectedId == item.getId());
        holder.setBackgroundResource(R.id.text_view, selectedId == item.getId() ?
                R.color.color_eff7ff : R.color.white);
        holder.getView(R.id.text_view).setOnClickListener(view -> {
            if (labelListener != null) {
                // The position is looked up from the item at click time rather than captured at
                // bind time, so it reflects any changes to the list since the row was bound.
                labelListener.onSelected(getItemPosition(item));
            }
        });
    }
}
