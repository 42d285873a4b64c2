/*
 * Binds each EvmeVelSceneData to an item_template_sticker row through BaseQuickAdapter. convert
 * loads the scene's cover image into preview_image with Glide and rounds its corners.
 */
package com.pelvelix.newprint.evmevel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.EvmeVelSceneData;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class EvmeVelTemplateAdapter extends BaseQuickAdapter<EvmeVelSceneData, BaseViewHolder> {
    public EvmeVelTemplateAdapter() {
        super(R.layout.item_template_sticker);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, EvmeVelSceneData data) {
        ImageView coverImage = baseViewHolder.getView(R.id.preview_image);
        ((RequestBuilder) com.bumptech.glide.Glide.with(coverImage.getContext())
                .load(data.getCoverImage())
                .transform(new RoundedCorners(app.generated.Sizes.dimenPx(coverImage.getContext(), R.dimen.corner_radius_8dp))))
                .into(coverImage);

    }
}
