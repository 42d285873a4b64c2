/*
 * Shows each Template as a background image by loading its media cover into iv_bg with Glide,
 * using the adapter's context.
 */
package com.pelvelix.newprint.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.Template;

public class HomeTemplateAdapter extends BaseQuickAdapter<Template, BaseViewHolder> {
    public HomeTemplateAdapter() {
        super(R.layout.item_home_template);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Template template) {
        ImageView ivBg = baseViewHolder.getView(R.id.iv_bg);
        // Calling into() on a recycled ImageView replaces any earlier request for that view, so a
        // slow old cover cannot land on a reused cell.
        Glide.with(getContext()).load(template.getMedia().getCover()).into(ivBg);
    }
}
