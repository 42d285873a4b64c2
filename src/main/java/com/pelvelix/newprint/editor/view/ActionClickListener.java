/*
 * Routes clicks from several editor widgets through one listener class. The constructor stores a
 * target and a mode, and onClick casts the target to the type that mode expects, then runs that
 * widget's action. Mode 0 confirms text input. Mode 1 turns the current sticker half a turn and
 * closes the rotate dialog. Mode 2 flips the date-time popup's yes flag. Any other mode reports
 * the selected font. A target whose type does not match its mode throws a ClassCastException when
 * clicked.
 */
package com.pelvelix.newprint.editor.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

import app.sticker.BaseSticker;

import com.pelvelix.newprint.editor.CableEditorLoadCallback;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.view.StickerPanelView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0, 1 and 2 are matched, and every other value goes to
     * the font branch.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                InputTextCallback inputTextCallback = ((InputTextView) this.target).callback;
                if (inputTextCallback != null) {
                    inputTextCallback.onConfirm();
                    return;
                }
                return;
            case 1:
                RotateDialog rotateDialog = (RotateDialog) this.target;
                CableEditorLoadCallback editor = rotateDialog.editor;
                // With no editor the rotation is skipped, but the dialog below is still dismissed.
                if (editor != null) {
                    StickerPanelView stickerPanelView = editor.activity.stickerPanel;
                    float degrees = 180;
                    BaseSticker baseSticker = stickerPanelView.currentSticker;
                    if (baseSticker != null) {
                        Matrix matrix = baseSticker.matrix;
                        baseSticker.saveMatrixIfNeeded(matrix, true);
                        PointF center = baseSticker.getCenter();
                        // Matrix.set copies the sticker's values into the shared temp matrix, so
                        // the sticker's own matrix stays unchanged until setMatrix.
                        android.graphics.Matrix workMatrix = stickerPanelView.tempMatrix;
                        workMatrix.set(matrix);
                        // Turning 180 degrees about the sticker's own centre keeps it in place; a
                        // sticker centred at (100, 50) stays centred there.
                        workMatrix.postRotate(degrees, center.x, center.y);
                        baseSticker.setMatrix(workMatrix, false);
                        stickerPanelView.refresh(true);
                        stickerPanelView.addCache(new StickerPanelCache(0, stickerPanelView.currentSticker), false);
                    }
                }
                rotateDialog.dismiss();
                return;
            case 2:
                DateTimePopup dateTimePopup = (DateTimePopup) this.target;
                boolean wasChecked = dateTimePopup.yesFlag;
                // wasChecked and !wasChecked always differ, so every click flips the flag and reports it.
                boolean checked = !wasChecked;
                if (wasChecked != checked) {
                    dateTimePopup.yesFlag = checked;
                    dateTimePopup.yesToggle.setCheck(checked);
                    DateTimeStyleListener listener = dateTimePopup.listener;
                    if (listener != null) {
                        listener.setChecked(checked);
                        return;
                    }
                    return;
                }
                return;
            default:
                TextFontView textFontView = (TextFontView) this.target;
                ValueListener2 actionListener = textFontView.actionListener;
                if (actionListener != null) {
                    // Sends the id the font adapter currently holds as selected.
                    actionListener.onValueChanged(textFontView.adapter.selectedFontId);
                    return;
                }
                return;
        }
    }
}
