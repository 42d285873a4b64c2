/*
 * Keeps the cable label editor's text dialog and floating rotate panel in step with the sticker
 * the user selects or taps. Both callbacks close an open text dialog when the chosen sticker is
 * not a TextSticker3, and reopen it through showTextDialog when it is. Only a click replaces the
 * activity's panelView with a new RotateDialog, placed under the sticker's mapped bounds. All
 * dialog state lives in fields of the shared activity.
 */
package com.pelvelix.newprint.editor;

import android.graphics.RectF;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.view.RotateDialog;

import app.sticker.BaseSticker;
import app.sticker.TextSticker3;
import listener.OnStickerCheckListener;
import listener.OnStickerClickListener;

import java.util.LinkedList;

public final class CableEditorCallback implements OnStickerClickListener, OnStickerCheckListener {

    /**
     * Owning editor; its textDialog and panelView fields are read and replaced by both callbacks.
     */
    public final CableLabelEditorActivity activity;

    public CableEditorCallback(CableLabelEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickersChecked(LinkedList elements, boolean canUndo) {
        BaseSticker currentSticker;
        CableLabelEditorActivity activity = this.activity;
        // The last element of the list counts as the current sticker, and an empty list means
        // nothing is selected.
        if (elements.isEmpty()) {
            currentSticker = null;
        } else {
            currentSticker = (BaseSticker) elements.getLast();
        }
        // Dialogs are touched only when canUndo is true; otherwise this callback changes nothing.
        if (canUndo) {
            if (!(currentSticker instanceof TextSticker3) && activity.textDialog != null && activity.textDialog.isShowing()) {
                activity.textDialog.dismiss();
            }
            if(currentSticker instanceof TextSticker3){
                activity.showTextDialog((TextSticker3) currentSticker);
            }
        }
    }

    @Override
    public boolean onStickerClick(BaseSticker sticker) {
        final CableLabelEditorActivity activity = this.activity;

        // Runs before the null check, so a null sticker also closes an open text dialog.
        if (!(sticker instanceof TextSticker3) && activity.textDialog != null && activity.textDialog.isShowing()) {
            activity.textDialog.dismiss();
        }

        if (sticker != null) {
            // The old panel is dismissed before the field is overwritten, so a second click never
            // leaves two RotateDialogs showing.
            if (activity.panelView != null && activity.panelView.isShowing()) {
                activity.panelView.dismiss();
            }

            RectF rect = sticker.getMappedBounds();
            View toolbar = activity.findViewById(R.id.opBar);
            RotateDialog panelView = new RotateDialog(activity);

            activity.panelView = panelView;
            panelView.editor = new CableEditorLoadCallback(activity);
            // The x offset centres a size_44-wide panel on the sticker: with left 100, width 200
            // and size_44 at 88px, x = 100 + 100 - 44 = 156. The y offset is the sticker's bottom
            // less size_12, both relative to the opBar anchor.
            panelView.showAsDropDown(toolbar, (int) (rect.left + rect.width() / 2 - (int) activity.getResources().getDimension(R.dimen.size_44) / 2), (int) (rect.bottom - (int) activity.getResources().getDimension(R.dimen.size_12)));
        }

        if (sticker instanceof TextSticker3) {
            activity.showTextDialog((TextSticker3) sticker);
        }
        return false;
    }
}
