/*
 * Renders a sectioned grid of A4 label templates. Header rows show a section title. Normal rows
 * load a small cover image with Glide and report taps on the item container to whatever callback
 * the owner has placed in templateLoader.
 */
package com.pelvelix.newprint.template.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import app.dispatch3.TemplateScrollCallback;

import com.pelvelix.newprint.template.bean.LabelItem;

/**
 * A4 标签模板Adapter
 */
public class A4TemplateAdapter extends BaseSectionQuickAdapter<LabelItem, BaseViewHolder> {

    /**
     * Set by the owning screen; while it is null, taps on items are ignored.
     */
    public TemplateScrollCallback templateLoader;

    public A4TemplateAdapter() {
        super(R.layout.item_a4_paper_title);
        setNormalLayout(R.layout.item_a4_paper);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, LabelItem item) {
        helper.setText(R.id.text_view, item.title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelItem item) {
        Glide.with(getContext()).asDrawable().load(item.item.getMedia().getMin_cover()).into((ImageView) holder.getView(R.id.image_view));
        holder.getView(R.id.item_container).setOnClickListener(view -> {
            // The field is read into a local once, so the null check and the call both use the
            // same reference.
            final TemplateScrollCallback callback = templateLoader;
            if (callback != null) {
                callback.onLoadLabel(item);
            }
        });
    }
}
