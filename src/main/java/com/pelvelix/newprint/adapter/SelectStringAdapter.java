/*
 * Shows a list of strings in the simple-content row layout, one string per tv_content view. The
 * constructor stores the given context in the inherited mContext field right after the superclass
 * is set up with the data.
 */
package com.pelvelix.newprint.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import java.util.List;

public class SelectStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectStringAdapter(Context mContext, @Nullable List<String> data) {
        super(R.layout.item_simple_content, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
