/*
 * Lists template categories and marks the one whose id equals selectedId: its name turns blue and
 * iv_image shows. Every other row uses blue_dark with iv_image hidden. Each row's tap goes to a
 * ClickDispatcher with code 0, this adapter and the category.
 */
package com.pelvelix.newprint.label.adapter;

import app.click.ClickDispatcher;
import app.click.TemplateCategoryCallback;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.TemplateCategory;

public class TemplateCategoryAdapter extends BaseQuickAdapter<TemplateCategory, BaseViewHolder> {
    public TemplateCategoryAdapter() {
        super(R.layout.item_template_category);
    }

    /**
     * Read only during bind, so a change shows only after rows rebind; it starts at 0, so a
     * category with id 0 is marked before any choice.
     */
    public int selectedId;

    public static final int defaultId = 0;

    public TemplateCategoryCallback selectionHandler;

    @Override
    public final void convert(@NonNull BaseViewHolder holder, TemplateCategory category) {
        holder.setText(R.id.tv_name, category.getName());
        holder.setTextColor(R.id.tv_name,
                getContext().getColor(category.getId() == selectedId ? R.color.blue : R.color.blue_dark));
        holder.setVisible(R.id.iv_image, category.getId() == selectedId);
        holder.getView(R.id.item_root).setOnClickListener(new ClickDispatcher(0,this, category));
    }
}
