package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.helper.DecodeHelper;

import com.pelvelix.newprint.R;

import app.popup.BaseDialog;
import app.util.CallbackDispatcher;

/**
 * Adds a QR code to the label from a picture: the picture is picked, its code read into
 * qrContent, and confirming adds a QR sticker through loadingController's editor.
 */
public final class QrCodeDialog extends BaseDialog implements CropResultListener {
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

    /**
     * The cropped picture is read for a code; the confirm button shows only once one is found
     * (the picker reaches here through MultiCallback kind 22 and the crop screen).
     */
    @Override
    public void onCropResult(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        qrContent = DecodeHelper.syncDecodeQRCode(bitmap);
        if (qrContent == null) {
            showToast(R.string.qr_image_no_code);
            return;
        }
        imageView.setImageBitmap(bitmap);
        confirmButton.setVisibility(View.VISIBLE);
    }
}
