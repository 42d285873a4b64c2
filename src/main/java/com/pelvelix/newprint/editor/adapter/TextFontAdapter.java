/*
 * Binds font entries to grid cells. The selected font gets a stroked background, indicator views
 * reflect whether the font has media and its download status, and a preview image is loaded with
 * Glide. Each cell's body gets a FontItemClickListener with action 0 and its remove view one with
 * action 1.
 */
package com.pelvelix.newprint.editor.adapter;

import com.pelvelix.newprint.R;

import click.FontImageTarget;
import app.editor.click.FontItemClickListener;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.editor.view.TextFontView;
import com.dorvivia.api.bean.TextFont;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;


public class TextFontAdapter extends BaseQuickAdapter<TextFont, BaseViewHolder> {

    /**
     * Compared with each item's id to pick the highlighted cell; any id no item has leaves every
     * cell plain.
     */
    public int selectedFontId = 0;
    public TextFontView fontView;
    /**
     * When true, cells of fonts that have media show the remove view.
     */
    public boolean showDelete = false;
    public int imageWidth;
    public int imageHeight;

    public TextFontAdapter() {
        super(R.layout.item_text_font);
    }

    @Override
    public final void convert(BaseViewHolder holder, TextFont item) {
        // Only the cell whose id equals selectedFontId gets the stroke; every other cell's
        // background is cleared to 0.
        holder.setBackgroundResource(R.id.bg_content, selectedFontId == item.getId() ? R.drawable.shape_stroke_0670e8_r_5 : 0);
        // With media, the name label is hidden and the delete view appears only while showDelete
        // is set. View R.id.progress_bar shows only for status 1.
        holder.setGone(R.id.iv_download, item.getMedia() == null || item.getStatus() != 0);
        holder.setGone(R.id.tv_title, item.getMedia() != null);
        holder.setGone(R.id.progress_bar, item.getStatus() != 1);
        holder.setVisible(R.id.iv_remove, item.getMedia() != null && showDelete);
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_name, item.getName());

        ImageView imageView = holder.getView(R.id.iv_logo);

        RequestManager requestManager = Glide.with(getContext());
        // An empty image string falls back to the bundled bg_text_font drawable resource id.
        Object model = TextUtils.isEmpty(item.getImage()) ? Integer.valueOf(R.drawable.bg_text_font) : item.getImage();
        // The request is sized to the imageWidth and imageHeight fields.
        RequestBuilder sizedBuilder = (RequestBuilder) requestManager.as(Drawable.class).load(model).override(imageWidth, imageHeight);
        RoundedCorners cornerTransform = new RoundedCorners(getContext().getResources().getDimensionPixelSize(R.dimen.dp_5));
        // Corners are rounded by dp_5, and the same drawable serves as the placeholder while
        // loading and as the image when loading fails.
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) sizedBuilder.apply(new RequestOptions().transform(cornerTransform))
                .placeholder(R.drawable.bg_text_font)).error(R.drawable.bg_text_font);
        builder.into(new FontImageTarget(imageView));
        // 设置item点击事件
        View view = holder.getView(R.id.cl_item);
        view.setOnClickListener(new FontItemClickListener(this, item, 0));
        // 设置删除的点击事件
        View del = holder.getView(R.id.iv_remove);
        del.setOnClickListener(new FontItemClickListener(this, item, 1));
    }

}
