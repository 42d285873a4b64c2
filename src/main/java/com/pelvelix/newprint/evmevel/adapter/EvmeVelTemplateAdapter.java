package com.pelvelix.newprint.evmevel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.EvmeVelSceneData;

import transform.RoundedCornersTransform;

/**
 * Each item shows the scene's cover image in preview_image.
 */
public class EvmeVelTemplateAdapter extends BaseQuickAdapter<EvmeVelSceneData, BaseViewHolder> {
    public EvmeVelTemplateAdapter() {
        super(R.layout.item_template_sticker);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, EvmeVelSceneData data) {
        // Loaded through Glide with rounded corners, using the corner_radius_8dp dimension as the
        // radius.
        ImageView coverImage = baseViewHolder.getView(R.id.preview_image);
        ((l) b_2.f(coverImage.getContext())
                .e(data.getCoverImage())
                .q(new RoundedCornersTransform(app.generated.Sizes.dimenPx(coverImage.getContext(), R.dimen.corner_radius_8dp)), true))
                .z(coverImage);

    }
}
