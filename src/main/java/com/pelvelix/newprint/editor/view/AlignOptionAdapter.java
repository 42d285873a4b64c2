package com.pelvelix.newprint.editor.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

/**
 * Rows of TextAlignWindow (callers named it CableTextAlignWindow$TextAlignAdapter, a class no
 * file held). The selected row shows its highlighted icon and the check mark; callers set
 * selectedPosition and redraw the list themselves.
 */
public final class AlignOptionAdapter extends BaseQuickAdapter<AlignOption, BaseViewHolder> {
    public int selectedPosition;

    public AlignOptionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlignOption item) {
        boolean check = selectedPosition == helper.getBindingAdapterPosition();
        helper.setText(R.id.tv_name, item.labelResId);
        helper.setVisible(R.id.iv_select, check);
        helper.setImageResource(R.id.iv_icon, check ? item.selectedIconResId : item.iconResId);
        helper.setTextColor(R.id.tv_name, getContext().getColor(check ? R.color.black : R.color.color_6d7a88));
    }
}
