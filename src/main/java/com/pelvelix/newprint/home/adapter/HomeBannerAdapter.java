/*
 * Supplies banner pages to the BannerAdapter base class. onCreateHolder builds a bare ImageView in
 * code, with no layout file. onBindView loads the banner's resource_url into that view with Glide.
 */
package com.pelvelix.newprint.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvivia.api.bean.BannerData;
import com.dorvivia.banber.adapter.BannerAdapter;

/**
 * Home-screen banner pages: each page is the banner's image, cropped to fill.
 */
public class HomeBannerAdapter extends BannerAdapter<BannerData, HomeBannerAdapter.ImageHolder> {

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image span the whole page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerData data, int position, int size) {
        // Because Glide is bound to the same ImageView, loading into it replaces that view's
        // earlier request. A recycled page therefore does not keep an old banner's image.
        Glide.with(holder.imageView).load(data.getResource_url()).into(holder.imageView);
    }

    /**
     * The holder keeps its ImageView so that binding needs no view lookup.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
