/*
 * Handles a SelectLabelWidthDialog's buttons: type 0 only dismisses, and any other type applies
 * the wheel's selected Integer to the ContinuousLabelEditActivity reached through sizeOptions and
 * then dismisses. Applying stores the value in paperHeight, shows it through the binding's width
 * value and resizes the sticker panel.
 */
package com.pelvelix.newprint.device.bean;

import android.view.View;

import app.evmevel.ContinuousLabelEditListener;
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;
import com.dorvivia.sticker.panel.view.StickerPanelView;

public final class LabelWidthClickListener implements View.OnClickListener {
    public final int type;
    public final SelectLabelWidthDialog dialog;

    public LabelWidthClickListener(SelectLabelWidthDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SelectLabelWidthDialog width = dialog;
        switch (type) {
            case 0:
                width.dismiss();
                break;
            default:
                ContinuousLabelEditListener l = width.sizeOptions;
                if (l != null) {
                    Integer value = (Integer) width.widthWheel.getSelectedItem();
                    int[] size = new int[2];
                    ContinuousLabelEditActivity activity = l.getEditActivity();
                    // paperHeight must be written before size[1] reads it below.
                    activity.paperHeight = value;
                    activity.getBinding().setWidthValue(value);
                    StickerPanelView panel = activity.getStickerPanel();
                    // The size array is width then height: with paperWidth 50 and a picked 30, the
                    // panel gets {50, 30}.
                    size[0] = activity.paperWidth;
                    size[1] = activity.paperHeight;
                    panel.setStickerSize(size);
                }
                width.dismiss();
                break;
        }
    }
}
