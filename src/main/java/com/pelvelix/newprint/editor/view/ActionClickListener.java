package com.pelvelix.newprint.editor.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

import app.sticker.BaseSticker;

import com.pelvelix.newprint.editor.CableEditorLoadCallback;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.view.StickerPanelView;

/**
 * One click listener for several views. The mode chooses which type the target is cast to, so a
 * mode paired with the wrong target throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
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
                CableEditorLoadCallback cableEditorCallback2 = rotateDialog.editor;
                if (cableEditorCallback2 != null) {
                    StickerPanelView stickerPanelView = cableEditorCallback2.activity.stickerPanel;
                    // A fixed half turn about the sticker's own center, so clicking twice restores
                    // the original orientation.
                    float degrees = 180;
                    BaseSticker baseSticker = stickerPanelView.currentSticker;
                    if (baseSticker != null) {
                        Matrix matrix = baseSticker.matrix;
                        baseSticker.saveMatrixIfNeeded(matrix, true);
                        PointF center = baseSticker.getCenter();
                        // The shared work matrix starts as a copy of the sticker's matrix, so the
                        // rotation is added on top of any existing scale and position instead of
                        // replacing them.
                        android.graphics.Matrix matrix2 = stickerPanelView.tempMatrix;
                        matrix2.set(matrix);
                        matrix2.postRotate(degrees, center.x, center.y);
                        baseSticker.setMatrix(matrix2, false);
                        stickerPanelView.refresh(true);
                        stickerPanelView.addCache(new StickerPanelCache(0, stickerPanelView.currentSticker), false);
                    }
                }
                // The dialog closes even when there is no editor or no current sticker.
                rotateDialog.dismiss();
                return;
            case 2:
                DateTimePopup dateTimePopup = (DateTimePopup) this.target;
                boolean z = dateTimePopup.yesFlag;
                // z and !z always differ, so every click flips the flag and reports it.
                boolean z2 = !z;
                if (z != z2) {
                    dateTimePopup.yesFlag = z2;
                    dateTimePopup.yesToggle.setCheck(z2);
                    DateTimeStyleListener textStyleListener3 = dateTimePopup.listener;
                    if (textStyleListener3 != null) {
                        textStyleListener3.setChecked(z2);
                        return;
                    }
                    return;
                }
                return;
            // Any mode other than 0, 1 or 2 treats the target as a TextFontView.
            default:
                TextFontView textFontView = (TextFontView) this.target;
                ValueListener2 valueListener2 = textFontView.actionListener;
                if (valueListener2 != null) {
                    valueListener2.onValueChanged(textFontView.adapter.selectedFontId);
                    return;
                }
                return;
        }
    }
}
