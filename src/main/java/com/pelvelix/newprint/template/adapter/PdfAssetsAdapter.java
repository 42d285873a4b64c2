/*
 * Shows a sectioned list of PDF asset labels. Header rows reuse the A4 title layout, and rows use
 * their own layout showing a Glide-loaded small cover and the label's name. Tapping a row passes
 * the wrapped item, not the LabelItem section wrapper, to pdfLoader when it is set.
 */
package com.pelvelix.newprint.template.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import template.events.PdfAssetsPageCallback;

import com.pelvelix.newprint.template.bean.LabelItem;

public class PdfAssetsAdapter extends BaseSectionQuickAdapter<LabelItem, BaseViewHolder> {

    /**
     * While this is null, taps on rows do nothing.
     */
    public PdfAssetsPageCallback pdfLoader;

    public PdfAssetsAdapter() {
        super(R.layout.item_a4_paper_title);
        setNormalLayout(R.layout.item_pdf_assets_paper);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, LabelItem item) {
        helper.setText(R.id.text_view, item.title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelItem item) {
        Glide.with(getContext()).asDrawable().load(item.item.getMedia().getMin_cover()).into((ImageView) holder.getView(R.id.image_view));
        // The listener is reattached on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.getView(R.id.item_container).setOnClickListener(v -> {
            if (pdfLoader != null) {
                pdfLoader.onLoadTags(item.item);
            }
        });
        holder.setText(R.id.label_title, item.item.getName());
    }
}
