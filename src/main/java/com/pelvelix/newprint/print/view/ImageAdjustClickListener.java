package com.pelvelix.newprint.print.view;

import android.view.View;

// Forwards a click to the ImageAdjustView handler chosen by kind.
public final class ImageAdjustClickListener implements View.OnClickListener {
    public final int kind;

    public final ImageAdjustView view;
    public ImageAdjustClickListener(ImageAdjustView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // Kind 0 is crop and 1 eraser. Every other value goes to adjust.
        switch (kind) {
            case 0:
                ImageAdjustView.onCropClick(view, clicked);
                break;
            case 1:
                ImageAdjustView.onEraserClick(view, clicked);
                break;
            default:
                ImageAdjustView.onAdjustClick(view, clicked);
                break;
        }
    }
}
