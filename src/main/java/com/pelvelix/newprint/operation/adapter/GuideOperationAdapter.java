/*
 * Binds each VideoCategory to a row, putting the value of getInstruct into tv_name. The rows need
 * no other binding.
 */
package com.pelvelix.newprint.operation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.VideoCategory;

public class GuideOperationAdapter extends BaseQuickAdapter<VideoCategory, BaseViewHolder> {

    public GuideOperationAdapter() {
        super(R.layout.item_guide_operation);
    }

    @Override
    public final void convert(BaseViewHolder holder, VideoCategory category) {
        holder.setText(R.id.tv_name, category.getInstruct());
    }
}
