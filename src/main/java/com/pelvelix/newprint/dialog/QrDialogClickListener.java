/*
 * Handles the QR code dialog's buttons by action code: 0 starts a picture pick, 1 resets the
 * dialog to its empty state, 2 closes it, and any other code turns the stored qrContent into a QR
 * sticker on the label editor. The dialog's qrContent field is the shared state: code 1 clears it
 * and the default branch requires it.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.callback3.MultiCallback;
import app.sticker.QrCodeSticker;
import app.util.CallbackDispatcher;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.editor.LabelEditorListener2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.QRCodeHelper;

public final class QrDialogClickListener implements View.OnClickListener {
    public final int action;
    public final QrCodeDialog dialog;

    public QrDialogClickListener(QrCodeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                QrCodeDialog dialog = this.dialog;
                InitActivity initActivity = null;
                Context context = dialog.context;
                // The pick needs the activity's picture selection model, so nothing happens when
                // the dialog was built on any other context.
                if (context instanceof InitActivity) {
                    initActivity = (InitActivity) context;
                }
                if (initActivity != null) {
                    initActivity.getPictureSelectionModel().pick(new MultiCallback(22, initActivity, dialog));
                }
                return;
            }
            case 1: {
                QrCodeDialog dialog = this.dialog;
                // Clearing the content makes a later confirm show the select_path_error toast
                // until new content is set.
                dialog.qrContent = null;
                ImageView imageView = dialog.confirmButton;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                imageView = dialog.closeButton;
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.ico_black_close);
                }
                imageView = dialog.backButton;
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.ico_editor_zoom);
                }
                return;
            }
            case 2: {
                this.dialog.dismiss();
                return;
            }
            default: {
                QrCodeDialog dialog = this.dialog;
                String str = dialog.qrContent;
                if (str != null) {
                    CallbackDispatcher controller = dialog.loadingController;
                    if (controller != null) {
                        // Passed to QrCodeSticker as 400.0f, next to the code 11, the encoded text
                        // and the boolean matrix.
                        int size = 400;
                        QRCodeHelper helper = new QRCodeHelper();
                        BarcodeFormat format = BarcodeFormat.QR_CODE;
                        // The text from getContents is both the input to encode and the text
                        // stored in the sticker.
                        String result = helper.getContents(str, format);
                        boolean[][] array = helper.encode(result, format);
                        QrCodeSticker sticker = new QrCodeSticker(11, result, array, ((float)size));
                        // The controller's observer must be a LabelEditorListener2 or this cast
                        // throws; its activity owns the sticker panel and shows the QR dialog for
                        // the new sticker.
                        LabelEditorListener2 editor = (LabelEditorListener2) controller.getObserver();
                        editor.activity.stickerPanel.addSticker(sticker);
                        editor.activity.showQrCodeDialog(sticker);
                    }
                    // The dialog closes whenever content exists, even without a controller to add
                    // the sticker to.
                    dialog.dismiss();
                } else {
                    int code = R.string.select_path_error;
                    dialog.showToast(code);
                }
                return;
            }
        }
    }
}
