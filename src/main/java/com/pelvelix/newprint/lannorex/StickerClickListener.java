/*
 * Handles clicks on buttons that act on the panel's point-down sticker. Mode 0 opens the image
 * editor for an image sticker or the sheet panel for a text sticker, while other modes react only
 * to image stickers. The edit result goes to a PathChangeListener tagged 1 or 2 after the mode.
 */
package com.pelvelix.newprint.lannorex;

import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import app.sticker.TextSticker3;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {

    public final int mode;
    public final LannoRexEditorActivity activity;

    public StickerClickListener(LannoRexEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LannoRexEditorActivity activity = this.activity;
        // The sticker is read when the click arrives, so with nothing selected the click does
        // nothing.
        BaseSticker sticker = activity.panel.getPointDownSticker();
        switch (mode) {
            case 0:
                if (sticker instanceof DrawableSticker) {
                    LannoRexEditorActivity.editImageSticker(activity, (DrawableSticker) sticker,
                            new PathChangeListener(1, this));
                } else if (sticker instanceof TextSticker3) {
                    activity.showSheetPanel(sticker);
                }
                break;
            default:
                if (sticker instanceof DrawableSticker) {
                    LannoRexEditorActivity.editImageSticker(activity, (DrawableSticker) sticker,
                            new PathChangeListener(2, this));
                }
                break;
        }
    }
}
