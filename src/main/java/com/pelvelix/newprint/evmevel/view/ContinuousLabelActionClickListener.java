/*
 * Runs one sticker-panel action per click for a ContinuousLabelActionView button, chosen by the
 * fixed containerType code. Each branch first checks the view's actionListener, which must then be
 * a ContinuousLabelEditListener2, and reaches the panel through that listener's activity. A null
 * listener makes the click do nothing, and a listener of another type throws ClassCastException.
 * The panel is fetched again on every click, so the action applies to whatever panel the activity
 * returns at that moment.
 */
package com.pelvelix.newprint.evmevel.view;

import android.view.View;

import app.evmevel.ContinuousLabelEditListener2;
import app.sticker.BaseSticker;

import com.dorvivia.sticker.panel.view.StickerPanelView;

import java.util.LinkedList;

public final class ContinuousLabelActionClickListener implements View.OnClickListener {
    /**
     * Action code fixed at construction; it picks the switch branch in onClick.
     */
    public final int containerType;
    public final ContinuousLabelActionView outerView;

    public ContinuousLabelActionClickListener(ContinuousLabelActionView view, int containerType) {
        this.containerType = containerType;
        this.outerView = view;
    }

    @Override
    public final void onClick(View view) {
        ContinuousLabelActionView outer = outerView;

        switch (containerType) {
            // Code 0 rotates the current sticker by 90 degrees, 1 removes it, 2 copies it, 6 and 7
            // undo and redo, and any other code above 4 resets it.
            case 0:
                if(outer.actionListener != null) {
                    ((ContinuousLabelEditListener2)outer.actionListener).activity.getStickerPanel().rotateCurrentSticker(90.0F);
                }
                break;
            case 1:
                if(outer.actionListener != null) {
                    ((ContinuousLabelEditListener2)outer.actionListener).activity.getStickerPanel().removeCurrentSticker();
                }
                break;
            case 2:
                if(outer.actionListener != null){
                    ((ContinuousLabelEditListener2)outer.actionListener).activity.getStickerPanel().copyCurrentSticker();
                }
                break;
            // Codes 3 and 4 reorder the layer list. The current sticker's entry is removed first
            // so that it appears only once, then it is put at the head (3) or the tail (4), the
            // same moves as the EvmeVel to-front and to-back buttons. refresh(true) then redraws
            // in the new order, and with no current sticker nothing changes.
            case 3:
                if(outer.actionListener != null){
                    StickerPanelView panelView = ((ContinuousLabelEditListener2)outer.actionListener).activity.getStickerPanel();
                    BaseSticker sticker = panelView.currentSticker;
                    if (sticker != null) {
                        LinkedList<BaseSticker> list = panelView.stickers;

                        list.remove(sticker);
                        list.addFirst(sticker);
                        panelView.refresh(true);
                    }
                }
                break;
            case 4:
                if (outer.actionListener != null) {
                    StickerPanelView panelView = ((ContinuousLabelEditListener2)outer.actionListener).activity.getStickerPanel();
                    BaseSticker sticker = panelView.currentSticker;
                    if (sticker != null) {
                        LinkedList<BaseSticker> list = panelView.stickers;

                        list.remove(sticker);
                        list.addLast(sticker);
                        panelView.refresh(true);
                    }
                }
                break;
            case 6:
            case 7:
                if (outer.actionListener != null) {
                    StickerPanelView panelView = ((ContinuousLabelEditListener2)outer.actionListener).activity.getStickerPanel();
                    // Codes 6 and 7 share one panel lookup and split on the code here.
                    if (containerType == 6) {
                        panelView.undo();
                    } else {
                        panelView.redo();
                    }
                }
                break;
            // Besides codes above 7, this branch also takes 5 and any negative code.
            default:
                if (outer.actionListener != null) {
                    ((ContinuousLabelEditListener2)outer.actionListener).activity.getStickerPanel().resetCurrentSticker();
                }
                break;
        }
    }
}
