/*
 * Lists EvmeVelClassify entries as icon-and-name cells, loading each image with Glide from
 * getImage(). ll_root_view is registered as a child click view so that taps reach an item child
 * click listener set by the owner.
 */
package com.pelvelix.newprint.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.EvmeVelClassify;

public class TiniyLabelClassifyAdapter extends BaseQuickAdapter<EvmeVelClassify, BaseViewHolder> {

    public TiniyLabelClassifyAdapter() {
        super(R.layout.printer_home_bottom_item);
        addChildClickViewIds(R.id.ll_root_view);
    }

    @Override
    public final void convert(BaseViewHolder helper, EvmeVelClassify item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvText = helper.getView(R.id.tv_text);
        // Glide is tied to the ImageView's context here and not to the adapter's context.
        Glide.with(ivIcon.getContext()).load(item.getImage()).into(ivIcon);
        tvText.setText(item.getName());


    }
}
