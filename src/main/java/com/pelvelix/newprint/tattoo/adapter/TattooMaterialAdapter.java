/*
 * Shows material thumbnails, sizing each frame to the material's own height-to-width ratio before
 * Glide loads its small image URL into it.
 */
package com.pelvelix.newprint.tattoo.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.TattooMaterial;

public class TattooMaterialAdapter extends BaseQuickAdapter<TattooMaterial, BaseViewHolder> {
    public TattooMaterialAdapter() {
        super(R.layout.tattoo_item_material);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, TattooMaterial item) {
        // Height over width in float. For example, width 200 and height 300 give 1.5, written as
        // "1:1.5". A width of 0 gives Infinity, or NaN when both are 0, instead of throwing.
        float ratio = item.getImageHeight() / (1.0F * item.getImageWidth());
        ImageView image_view = helper.getView(R.id.item_image);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image_view.getLayoutParams();
        layoutParams.dimensionRatio = "1:" + ratio;
        image_view.setLayoutParams(layoutParams);

        Glide.with(image_view.getContext()).load(item.getMinImageUrl()).into(image_view);
    }
}
