/*
 * Shows theme images in rows; each Integer item is a drawable resource id set as the image of the
 * row's ivPrint view.
 */
package com.pelvelix.newprint.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.util.List;

public class AdapterTheme extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public AdapterTheme(@Nullable List<Integer> data) {
        super(R.layout.item_theme, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.ivPrint, item);
    }
}
