/*
 * Glide target that hands a loaded resource to the editor's sticker panel as its panel bitmap;
 * both modes make the same call and cast the resource to Bitmap, so it only works with a bitmap
 * request. Clearing the target does nothing, so the panel keeps whatever bitmap it was last given.
 */
package com.pelvelix.newprint.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;


public final class PanelBitmapTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int mode;
    public final LabelEditorActivity activity;

    public PanelBitmapTarget(LabelEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onPanelLoadCleared(Drawable drawable) {
    }

    private final void onBackgroundLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.mode) {
            case 0:
                Bitmap bimmap = (Bitmap) resource;
                this.activity.stickerPanel.setPanelBitmap(bimmap);
                return;
            default:
                Bitmap bimmap1 = (Bitmap) resource;
                this.activity.stickerPanel.setPanelBitmap(bimmap1);
                return;
        }
    }
}
