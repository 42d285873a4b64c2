package com.pelvelix.newprint.export.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.text.MessageFormat;

import com.bumptech.glide.request.RequestOptions;

/**
 * Shows the images to be put into the PDF, each one center-cropped and labeled with its place in
 * the list.
 */
public class ImageToPdfAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageToPdfAdapter() {
        super(R.layout.item_image_to_pdf);
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, String item) {
        String path = (String) item;
        ImageView imageView = viewHolder.getView(R.id.cover);
        Glide.with(imageView).load(path).apply(new RequestOptions().transform(new CenterCrop())).into(imageView);
        // The label is a one-based position over the item count, so the second of five reads
        // "2/5". The position is taken from the view holder, less any header rows.
        viewHolder.setText(R.id.title, MessageFormat.format("{0}/{1}", viewHolder.getLayoutPosition() - this.getHeaderLayoutCount() + 1, this.getItemCount()));
    }
}
