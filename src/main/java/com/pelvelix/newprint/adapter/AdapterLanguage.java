/*
 * Shows strings in a list, one per row, by putting each string into the tv_content text view of
 * the simple-content row layout.
 */
package com.pelvelix.newprint.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

public class AdapterLanguage extends BaseQuickAdapter<String, BaseViewHolder> {

    protected AdapterLanguage() {
        super(R.layout.item_simple_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
