/*
 * Carries out the sticker action for one EvmeVelActionView button, reaching the sticker panel
 * through the EvmeVelEditListener's activity on every click. Delete and copy first call the
 * activity's dismissDialogsExcept(null), while the layering and undo actions do not. Each branch
 * does nothing when the listener or the activity's stickerPanelView is null. Codes outside 0 to 3,
 * 5 and 6, including 4 from the advanced button, open the activity's advanced EditorDialog, which
 * is created and cached on first use.
 */
package com.pelvelix.newprint.evmevel.view;

import android.view.View;

import lannorex.dialog.EditorDialog;
import app.evmevel.EvmeVelEditListener;
import app.popup.BaseDialog;
import app.sticker.BaseSticker;

import com.pelvelix.newprint.evmevel.EvmeVelEditActivity;
import com.dorvivia.sticker.panel.view.StickerPanelView;

import java.util.LinkedList;

/**
 * One instance per EvmeVelActionView button, and containerType picks the action.
 * stickerActionListener must be a EvmeVelEditListener, or the cast throws.
 */
public final class EvmeVelActionClickListener implements View.OnClickListener {
    public final int containerType;
    public final EvmeVelActionView outerView;

    public EvmeVelActionClickListener(EvmeVelActionView view, int containerType) {
        this.containerType = containerType;
        this.outerView = view;
    }

    @Override
    public final void onClick(View view) {
        EvmeVelActionView outer = outerView;
        // Local holder only; each branch that uses it assigns it first.
        StickerPanelView panelView = null;
        switch (containerType) {
            case 0://action_delete
                if (outer.stickerActionListener != null) {
                    EvmeVelEditActivity activity = ((EvmeVelEditListener)outer.stickerActionListener).activity;
                    activity.dismissDialogsExcept(null);
                    panelView = activity.stickerPanelView;
                    if (panelView != null) {
                        panelView.removeCurrentSticker();
                    }
                }
                break;
            case 1://action_copy
                // Copy acts on copySelectStickers, the panel's selection, rather than only the
                // current sticker.
                if(outer.stickerActionListener != null) {
                    EvmeVelEditActivity activity = ((EvmeVelEditListener)outer.stickerActionListener).activity;
                    activity.dismissDialogsExcept(null);
                    panelView = activity.stickerPanelView;
                    if (panelView != null) {
                        panelView.copySelectStickers();
                    }
                }
                break;
            case 2://action_to_front
                if(outer.stickerActionListener != null){
                    panelView = ((EvmeVelEditListener)outer.stickerActionListener).activity.stickerPanelView;

                    if(panelView != null) {
                        BaseSticker sticker = panelView.currentSticker;
                        if(sticker != null) {
                            // The action_to_front button maps to the head of the stickers list.
                            // Removing the entry before addFirst keeps the sticker listed once,
                            // and refresh(true) redraws in the new order.
                            LinkedList<BaseSticker> list = panelView.stickers;

                            list.remove(sticker);
                            list.addFirst(sticker);
                            panelView.refresh(true);
                        }
                    }
                }
                break;
            case 3://action_to_back
                if (outer.stickerActionListener != null) {
                    panelView = ((EvmeVelEditListener)outer.stickerActionListener).activity.stickerPanelView;

                    if (panelView != null) {
                        BaseSticker sticker = panelView.currentSticker;
                        if (sticker != null) {
                            // Mirror of the case above: the sticker moves to the tail, which is
                            // where the action_to_back button puts it.
                            LinkedList<BaseSticker> list = panelView.stickers;

                            list.remove(sticker);
                            list.addLast(sticker);
                            panelView.refresh(true);
                        }
                    }
                }
                break;
            case 5://undo
            case 6://redo
                if (outer.stickerActionListener != null) {
                    panelView = ((EvmeVelEditListener)outer.stickerActionListener).activity.stickerPanelView;
                    if (panelView != null) {
                        // Undo and redo share the panel lookup and split on the code here.
                        if (containerType == 5) {
                            panelView.undo();
                        } else {
                            panelView.redo();
                        }
                    }
                }
                break;
            default:
                if(outer.stickerActionListener != null) {
                    EvmeVelEditActivity activity = ((EvmeVelEditListener)outer.stickerActionListener).activity;
                    //首次使用时创建对话框
                    if (activity.advancedDialog == null) {
                        EditorDialog dialog = new EditorDialog(activity.mContext, true);
                        activity.advancedDialog = dialog;
                        dialog.host = new EvmeVelEditListener(activity, 14);
                    }
                    BaseDialog advancedDialog = activity.advancedDialog;
                    if (advancedDialog != null) {
                        advancedDialog.show();
                    }
                }
                break;
        }
    }
}
