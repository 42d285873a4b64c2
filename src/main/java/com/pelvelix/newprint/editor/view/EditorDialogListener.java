/*
 * Shared listener that is cast to the owning dialog's concrete type inside each callback. Only
 * onItemSelected checks kind: kind 2 treats the owner as a BarcodeDialog, and every other kind
 * treats it as a BarcodeTypeDialog. The wheel, graffiti, size-list and number-input callbacks cast
 * the owner to GraffitiDialog, LabelSizeDialog and TextStyleDialog regardless of kind, so an
 * instance must only be registered where its owner has that type.
 */
package com.pelvelix.newprint.editor.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorvivia.common.view.DrawableEditTextView;
import com.pelvelix.newprint.dialog.MultiModeDialog;
import com.pelvelix.newprint.dialog.WheelSelectListener;

import callback.EditCallback;
import app.canvas.CanvasSize;
import app.model.IdTitleItem;
import app.model.TitleProvider;
import app.popup.BaseDialog;

public final class EditorDialogListener implements OnItemClickListener, WheelSelectListener, EditCallback, StyleSelectListener {
    public final int kind;
    public final BaseDialog owner;

    public EditorDialogListener(BaseDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(TitleProvider item) {
        IdTitleItem idItem = (IdTitleItem) item;
        switch (kind) {
            // Picking a barcode type stores its id, shows its title, reapplies the dialog's
            // current alignment and reports the type with the current text.
            case 2:
                BarcodeDialog dialog1 = (BarcodeDialog) owner;
                dialog1.type = idItem.id;
                dialog1.typeButton.setText(idItem.title);
                dialog1.setAlign(dialog1.align);
                BarcodeListener listener = dialog1.listener;
                if (listener != null) {
                    listener.onInputConfirmed(dialog1.type, dialog1.text);
                }
                break;
            default:
                BarcodeTypeDialog dialog = (BarcodeTypeDialog) owner;
                dialog.type = idItem.id;
                dialog.typeButton.setText(idItem.title);
                BarcodeInputCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onInputConfirmed(dialog.type, dialog.text);
                }
                break;
        }
    }

    /**
     * Mirrors the two flags onto the clear and undo buttons of the graffiti dialog.
     */
    @Override
    public void onCheckChanged(boolean clear, boolean undo) {
        GraffitiDialog dialog = (GraffitiDialog) owner;
        dialog.clearButton.setCheck(clear);
        dialog.undoButton.setCheck(undo);
    }

    /**
     * The tapped size is reported, and then the dialog is dismissed, even when no listener is set.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        LabelSizeDialog dialog = (LabelSizeDialog) owner;
        CanvasSize size = (CanvasSize) dialog.adapter.getItem(i);
        SizeSelectListener listener = dialog.listener;
        if (listener != null) {
            listener.onSizeSelected(size);
        }
        dialog.dismiss();
    }

    /**
     * The index picks the field to focus in the number dialog: 0 first, 1 second, 2 third,
     * anything else firstText. The number dialog is shown before focusing, and the style dialog is
     * closed afterwards.
     */
    public void showEditorInput(int index) {
        TextStyleDialog dialog = (TextStyleDialog) owner;
        MultiModeDialog numberDialog = dialog.numberDialog;
        numberDialog.show();
        if (index == 0) {
            numberDialog.focusViewDelayed((DrawableEditTextView) numberDialog.firstView);
        } else if (index == 1) {
            numberDialog.focusViewDelayed((DrawableEditTextView) numberDialog.secondView);
        } else if (index == 2) {
            numberDialog.focusViewDelayed((DrawableEditTextView) numberDialog.thirdView);
        } else {
            numberDialog.focusViewDelayed((DrawableEditTextView) numberDialog.firstText);
        }
        dialog.dismiss();
    }
}
