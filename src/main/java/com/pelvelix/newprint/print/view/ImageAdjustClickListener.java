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
        // Kind 0 and 1 go to the first and second option handlers. Every other value goes to
        // onOtherOptionClick.
        switch (kind) {
            case 0:
                ImageAdjustView.onFirstOptionClick(view, clicked);
                break;
            case 1:
                ImageAdjustView.onSecondOptionClick(view, clicked);
                break;
            default:
                ImageAdjustView.onOtherOptionClick(view, clicked);
                break;
        }
    }
}
