/*
 * Shows template cover images in a grid whose column width is supplied by the owner through
 * columnWidth. Each image is loaded with Glide and passed through a ScaleToWidthTransformation
 * that is given this adapter. TemplateFragment assigns columnWidth before it attaches the adapter.
 */
package com.pelvelix.newprint.template.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.Template;

import com.bumptech.glide.request.RequestOptions;

import helper.ScaleToWidthTransformation;

public class TemplateAdapter extends BaseQuickAdapter<Template, BaseViewHolder> {

    /**
     * Pixel width of one grid column; TemplateFragment sets it to half the usable screen width.
     */
    public int columnWidth;

    public TemplateAdapter() {
        super(R.layout.item_template);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Template item) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the cover is decoded at its own
        // size and the transformation alone sets the final dimensions.
        Glide.with(getContext()).load(item.getMedia().getCover()).
                override(Integer.MIN_VALUE, Integer.MIN_VALUE).
                apply(new RequestOptions().transform(new ScaleToWidthTransformation(this))).
                into((ImageView) holder.getView(R.id.image_view));
    }
}
