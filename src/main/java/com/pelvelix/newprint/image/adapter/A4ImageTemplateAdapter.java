/*
 * Shows image template items as cells sized to the owner-set itemWidth, each keeping its image's
 * aspect ratio and decoding its bitmap from the item's file path. The cell whose adapter position
 * equals selectedPosition shows a border; the owner changes itemWidth or selectedPosition and then
 * refreshes items so that convert runs again. Taps on the image go to an AdapterClickListener with
 * code 0.
 */
package com.pelvelix.newprint.image.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;

import app.scan2.DialogCallback;
import app.image.filter.ImageTemplateItem;
import app.listeners.AdapterClickListener;

public class A4ImageTemplateAdapter extends BaseQuickAdapter<ImageTemplateItem, BaseViewHolder> {

    public int itemWidth;

    /**
     * Adapter position of the bordered cell; -1 leaves every border hidden.
     */
    public int selectedPosition = -1;

    public DialogCallback callback;

    public A4ImageTemplateAdapter() {
        super(R.layout.item_a4_image_template);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, ImageTemplateItem imageTemplateItem) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_image_img);
        ConstraintLayout cl_item = baseViewHolder.getView(R.id.cl_item);

        int position = getItemPosition(imageTemplateItem);

        baseViewHolder.setVisible(R.id.view_border, selectedPosition == position);

        // Keep the image's aspect ratio at the current column width
        ViewGroup.LayoutParams params = cl_item.getLayoutParams();
        params.width = itemWidth;
        // Height follows the image ratio at the given width, e.g. itemWidth 300 with a 1000x2000
        // image gives 300 / 1000 * 2000 = 600.
        params.height = (int) (itemWidth * 1.0f / imageTemplateItem.width * imageTemplateItem.height);
        cl_item.setLayoutParams(params);

        if (!TextUtils.isEmpty(imageTemplateItem.path)) {
            // The whole file is decoded on every bind, then passed through limitBitmapSize before
            // it is shown; an empty path skips image loading entirely.
            Bitmap bitmap = BitmapFactory.decodeFile(imageTemplateItem.path);

            imageView.setImageBitmap(com.bumptech.glide.PrintHelpers.limitBitmapSize(bitmap));
        }

        imageView.setOnClickListener(new AdapterClickListener(this, imageTemplateItem, 0));
    }
}
