/*
 * Shows strings one per row in tv_content of the simple-content layout; its protected constructor
 * limits creation to this package and subclasses.
 */
package com.pelvelix.newprint.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

public class LanguageStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected LanguageStringAdapter() {
        super(R.layout.item_simple_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
