package com.pelvelix.newprint.image.bean;

import app.image.filter.FilterItem;

/**
 * The filter entry under the name ImageFilterDialog uses; the same thing as FilterItem, which the
 * image filter adapter lists.
 */
public class ImageFilter extends FilterItem {
    public ImageFilter(int type, int imageResId, String title) {
        super(type, imageResId, title);
    }
}
