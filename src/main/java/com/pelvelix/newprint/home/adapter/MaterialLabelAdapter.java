/*
 * Draws material labels as rounded text chips. The chip whose id equals selectedId gets white text
 * on an orange gradient, and every other chip gets dark text on gray. Each tap goes to a
 * ClickDispatcher tagged 23 with this adapter and the label. Changing selectedId only takes effect
 * on chips that are bound again.
 */
package com.pelvelix.newprint.home.adapter;

import app.click.ClickDispatcher;

import app.material.list.MaterialListListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.MaterialLabel;

public class MaterialLabelAdapter extends BaseQuickAdapter<MaterialLabel, BaseViewHolder> {

    /**
     * Equals the default value of selectedId, so before any selection only a label with id 0 is
     * drawn as selected.
     */
    public static final int NONE = 0;

    public MaterialListListener selectionListener;
    public int selectedId;

    public MaterialLabelAdapter() {
        super(R.layout.item_material_label);
    }

    @Override
    public final void convert(BaseViewHolder helper, MaterialLabel item) {
        // Both branches set the text colour and the background, so a recycled chip never keeps the
        // other state.
        if (selectedId == item.getId()) {
            helper.setTextColor(R.id.tv_text, getContext().getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_text, R.drawable.common_gradient_orange_radius_100);
        } else {
            helper.setTextColor(R.id.tv_text, getContext().getColor(R.color.color_022b51));
            helper.setBackgroundResource(R.id.tv_text, R.drawable.common_gradient_gray_radius_100);
        }
        helper.setText(R.id.tv_text, item.getName());
        helper.getView(R.id.tv_text).setOnClickListener(new ClickDispatcher(23, this, item));

    }
}
