/*
 * Lists template groups as selectable names. The group whose id equals selectedGroupId shows its
 * image, a selected name state and the selected background, while the other groups get the default
 * background. Name taps pass code 29, this adapter and the group to a ClickDispatcher.
 */
package com.pelvelix.newprint.tattoo.adapter;

import app.click.ClickDispatcher;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.TattooTemplateGroup;

import app.tattoo.ai.MaterialListHolder;

public class TattooTemplateGroupAdapter extends BaseQuickAdapter<TattooTemplateGroup, BaseViewHolder> {
    /**
     * As selectedGroupId, NONE marks no group, provided no group has id 0.
     */
    public static final int NONE = 0;
    public MaterialListHolder groupListener;
    public int selectedGroupId;

    public TattooTemplateGroupAdapter() {
        super(R.layout.item_tattoo_template_group);
        selectedGroupId = NONE;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TattooTemplateGroup item) {
        helper.setText(R.id.item_name, item.getName());
        helper.setVisible(R.id.item_image, selectedGroupId == item.getId());
        helper.getView(R.id.item_name).setSelected(selectedGroupId == item.getId());
        helper.setBackgroundResource(R.id.item_name, selectedGroupId == item.getId()
                ? R.color.newprint_tattoo_group_selected_bg : R.color.newprint_tattoo_group_default_bg);
        // Rebuilt on each bind so a recycled row passes the current group.
        helper.getView(R.id.item_name).setOnClickListener(new ClickDispatcher(29, this, item));
    }
}
