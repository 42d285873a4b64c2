/*
 * Binds each sticker label to a grid cell by loading its media cover into a square image and
 * attaching a tap handler. The pixel size is read once from a dimension resource and cached in
 * imageSize. Taps go through ClickDispatcher, which is handed this adapter and the bound item.
 */
package com.pelvelix.newprint.sticker.adapter;

import app.click.ClickDispatcher;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.Sticker;

import sticker.holder.StickerActivityHolder;

public class StickerAdapter extends BaseQuickAdapter<Sticker.Stickerlabel, BaseViewHolder> {

    /**
     * Negative means not yet read, so setting it back to -1 makes the next bind read the resource
     * again.
     */
    public int imageSize = -1;

    /**
     * Public and null until the caller assigns it.
     */
    public StickerActivityHolder clickListener;

    public StickerAdapter() {
        super(R.layout.item_sticker);
    }

    @Override
    public final void convert(BaseViewHolder helper, Sticker.Stickerlabel item) {
        // Read on the first bind through the adapter's context and then reused for every later
        // cell.
        if (imageSize < 0) {
            imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.print_menu_image);
        }

        // override makes Glide decode the cover at imageSize by imageSize pixels rather than at
        // the view's measured size.
        Glide.with(getContext()).load(item.getMedia().getCover()).override(imageSize, imageSize).into((ImageView) helper.getView(R.id.item_sticker_image));

        // clickListener must be set before an item is tapped; ClickDispatcher kind 25 returns the sticker's local file, downloading it first if needed.
        helper.getView(R.id.item_sticker_image).setOnClickListener(new ClickDispatcher(25, this, item));
    }
}
