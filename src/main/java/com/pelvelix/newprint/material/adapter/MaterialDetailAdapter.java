/*
 * Builds an endless pager adapter. Whenever data is non-empty it reports Integer.MAX_VALUE items,
 * and it maps every position back to a real item by modulo, so swiping wraps around. Each page
 * loads the material's min cover into a zoomable PhotoView, capped at 500x500, through a custom
 * target that gets a preview holder.
 */
package com.pelvelix.newprint.material.adapter;

import app.callback.CallbackDispatcher;

import app.device.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.Material;
import com.luck.picture.lib.photoview.PhotoView;


import material.CoverLoadTarget;
import material.MaterialPreviewHolder;

public class MaterialDetailAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {
    public static final int DEFAULT_POSITION = 0;
    public CallbackDispatcher listener;

    public MaterialDetailAdapter() {
        super(R.layout.item_material_detail);
    }

    @Override
    public final void convert(BaseViewHolder holder, Material material) {
        PhotoView cover = holder.getView(R.id.iv_cover);
        String minCover = material.getMedia().getMin_cover();
        MaterialPreviewHolder previewHolder = new MaterialPreviewHolder(this, cover, material);
        Glide.with(getContext()).load(minCover).override(500, 500).into((CustomTarget) new CoverLoadTarget(cover, previewHolder));
        cover.setOnClickListener(new ActionClickListener(this, 8));
    }


    @Override
    public final int getItemViewType(int position) {
        // Takes the modulo over headers plus data so the view type matches a real slot. Example:
        // no header, 3 items, position 7 gives 7 % 3 = 1.
        int headerCount = getHeaderLayoutCount();
        int num = headerCount + getData().size();
        // Clamps the divisor to 1 so an empty adapter cannot divide by zero.
        if (num <= 0) {
            num = 1;
        }
        int finalPosition = position % num;
        return super.getItemViewType(finalPosition);
    }

    @Override
    public final int getItemCount() {
        // Reporting 0 when empty means getItem below never runs with size 0, where its modulo
        // would throw ArithmeticException.
        return getData().isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public final Material getItem(int position) {
        // No header offset here. Example: 4 items at position 1501 gives 1501 % 4 = 1.
        int finalPosition = position % getData().size();
        return getData().get(finalPosition);
    }
}
