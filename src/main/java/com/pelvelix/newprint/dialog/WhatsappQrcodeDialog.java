/*
 * Shows a centred dialog with download and open actions and a close icon, set up in initViews and
 * initData. Download and open only forward to the Callback and leave the dialog showing. Of the
 * three controls, only the close icon dismisses it.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

/**
 * 二维码信息对话框
 */

public class WhatsappQrcodeDialog extends BaseDialog {
    private Callback callback = null;

    public WhatsappQrcodeDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_whatsapp_qrcode;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_download)).setOnClickListener(view -> {
            // With no callback set, the download and open taps do nothing.
            if (callback != null) {
                callback.onDownload();
            }
        });
        ((TextView) findViewById(R.id.tv_open)).setOnClickListener(view -> {
            if (callback != null) {
                callback.onOpen();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void onDownload();
        void onOpen();
    }
}
