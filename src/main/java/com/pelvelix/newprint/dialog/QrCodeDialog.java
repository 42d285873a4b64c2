package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.pelvelix.newprint.R;

import app.popup.BaseDialog;
import app.util.CallbackDispatcher;

/**
 * Adds a QR code to the label from a picture: the picture is picked, its code read into
 * qrContent, and confirming adds a QR sticker through loadingController's editor.
 */
public final class QrCodeDialog extends BaseDialog {
    public static final int $stable = 0;

    public final Context context;
    public String qrContent;
    public ImageView backButton;
    public ImageView closeButton;
    public ImageView confirmButton;
    public ImageView imageView;
    public CallbackDispatcher loadingController;

    public QrCodeDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_generate_image_qrcode;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        backButton = findViewById(R.id.iv_back);
        closeButton = findViewById(R.id.iv_close);
        confirmButton = findViewById(R.id.iv_confirm);
        imageView = findViewById(R.id.iv_image);
        imageView.setOnClickListener(new QrDialogClickListener(this, 0));
        closeButton.setOnClickListener(new QrDialogClickListener(this, 1));
        backButton.setOnClickListener(new QrDialogClickListener(this, 2));
        confirmButton.setOnClickListener(new QrDialogClickListener(this, 3));
    }
}
