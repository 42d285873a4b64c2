/*
 * Shows sticker groups as text tabs labelled with each group's name. The tab whose adapter
 * position equals selectedPosition is marked selected. Taps are routed through ClickDispatcher
 * with this adapter and the group.
 */
package com.pelvelix.newprint.sticker.adapter;

import app.click.ClickDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.Sticker;
import com.dorvivia.common.view.StyleTextView;

import sticker.holder.StickerActivityHolder;

/**
 * 贴纸组
 */
public class StickerGroupAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {
    public StickerActivityHolder clickListener;

    /**
     * Starts at 0, so the first group is highlighted. A new value shows only on cells that are
     * bound again.
     */
    public int selectedPosition = 0;

    public StickerGroupAdapter() {
        super(R.layout.item_sticker_group);
    }

    @Override
    public final void convert(BaseViewHolder helper, Sticker item) {
        StyleTextView textView = helper.getView(R.id.item_sticker_group_text);

        textView.setText(item.getName());
        // The item's current position is compared, not its identity, so it stays correct after
        // items shift.
        textView.setSelected(selectedPosition == getItemPosition(item));

        // ClickDispatcher kind 26 moves the selection to this group and shows its stickers.
        textView.setOnClickListener(new ClickDispatcher(26, this, item));
    }
}
