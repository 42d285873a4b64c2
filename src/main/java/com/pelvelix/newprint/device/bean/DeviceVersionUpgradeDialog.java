/*
 * Dialog offering a firmware upgrade. setData copies the version, notes and download address from
 * a FirmWare record into fields, and onto the views if they already exist. initDataOld applies the
 * stored text again once the views are bound. Confirm closes the dialog and hands the url and
 * version to the callback, while the close icon only dismisses it.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.FirmWare;
import com.dorvivia.common.view.dialog.BaseDialog;

public class DeviceVersionUpgradeDialog extends BaseDialog {

    private TextView tvVersion, tvContent;
    private String version;
    private String content;
    private String url;
    private Callback callback;

    public DeviceVersionUpgradeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvVersion = findViewById(R.id.tv_version);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            dismiss();
            if (null != callback) {
                callback.onResult(url, version);
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        // Empty values are skipped, so the layout's own text stays in place when setData has not
        // run.
        if (!TextUtils.isEmpty(version)) {
            tvVersion.setText(version);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    public void setData(FirmWare firmWare) {
        if (null != firmWare) {
            version = firmWare.getVersion();
            String c = firmWare.getLang_content();
            // Replaces each two-character sequence of a backslash followed by n with a real line
            // break, so notes stored that way show on separate lines. Empty or null notes become
            // an empty string.
            if (!TextUtils.isEmpty(c)) {
                content = c.replace("\\n", "\n");
            } else {
                content = "";
            }
            url = firmWare.getMedia().getFiles();
            if (null != tvVersion) {
                tvVersion.setText(version);
            }
            if (null != tvContent) {
                tvContent.setText(content);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(String url, String version);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_device_version_upgrade;
    }
}
