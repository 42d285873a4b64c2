/*
 * Shows a bottom-anchored menu for adding a sticker or starting a scan. Each entry calls the
 * matching Callback method, when a callback is set, and then closes the dialog. The entries are
 * text, QR code, barcode, shape, line, date and scan.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class StickerPluginDialog extends BaseDialog {

    private Callback callback;

    public StickerPluginDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        // The callback runs before dismiss, so the receiver acts while the menu is still open.
        // Every entry below follows the same pattern.
        findViewById(R.id.tv_add_text).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAddText();
            }
            dismiss();
        });
        findViewById(R.id.tv_add_qrcode).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAddQrCode();
            }
            dismiss();
        });
        findViewById(R.id.tv_add_barcode).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAddBarCode();
            }
            dismiss();
        });
        findViewById(R.id.tv_add_shape).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAddShape();
            }
            dismiss();
        });
        findViewById(R.id.tv_add_line).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAddLine();
            }
            dismiss();
        });
        findViewById(R.id.tv_add_date).setOnClickListener(v -> {
            if (callback != null) {
                callback.onAddDate();
            }
            dismiss();
        });
        findViewById(R.id.tv_scan).setOnClickListener(v -> {
            if (callback != null) {
                callback.onScan();
            }
            dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // The menu sits at the bottom of the screen and closes on back or on a touch outside it.
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_sticker_plugin;
    }

    /**
     * Without a callback the entries still close the menu but do nothing else.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onAddText();

        void onAddQrCode();

        void onAddBarCode();

        void onAddShape();

        void onAddLine();

        void onAddDate();

        void onScan();
    }
}
