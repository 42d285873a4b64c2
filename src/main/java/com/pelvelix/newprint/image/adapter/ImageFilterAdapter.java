/*
 * Shows each filter as an icon from its drawable resource id with an optional title beneath it.
 * Taps on the icon go to an AdapterClickListener with code 1.
 */
package com.pelvelix.newprint.image.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import app.scan2.ImageHomeCallbacks;
import app.image.filter.FilterItem;
import app.listeners.AdapterClickListener;

public class ImageFilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    public ImageHomeCallbacks filterListener;

    public ImageFilterAdapter() {
        super(R.layout.item_horizontal_filter);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, FilterItem filterItem) {
        baseViewHolder.setImageResource(R.id.iv_image_img, filterItem.imageResId);

        String title = filterItem.title;
        if (!TextUtils.isEmpty(title)) {
            // The title must be made visible again explicitly, because a recycled holder may have
            // hidden it for an item without a title.
            baseViewHolder.setGone(R.id.tv_item_title, false);
            baseViewHolder.setText(R.id.tv_item_title, title);
        } else {
            // A null or empty title hides the view rather than showing blank text.
            baseViewHolder.setGone(R.id.tv_item_title, true);
        }

        baseViewHolder.getView(R.id.iv_image_img).setOnClickListener(new AdapterClickListener(this, filterItem, 1));
    }
}
