/*
 * Centered dialog that shows a firmware version as its title and release notes as its content,
 * with buttons handled by FirmWareClickListener. setFirmWare may run before or after the views
 * exist: found views are updated at once, otherwise initDataOld applies the stored values.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import app.popup.BaseDialog;

import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.FirmWare;

public final class FirmWareDialog extends BaseDialog {
    public String version, content, mediaFiles;
    public TextView versionView, contentView;
    public FirmWareConfirmListener listener;

    public final void setFirmWare(FirmWare firmWare) {
        // A null argument leaves any earlier values untouched.
        if (firmWare != null) {
            version = firmWare.getVersion();
            String temp = firmWare.getLang_content();
            if (!TextUtils.isEmpty(temp)) {
                // Turns each literal backslash followed by n into a real line break, so notes
                // stored as one line show as several.
                content = temp.replace("\\n", "\n");
            } else {
                content = "";
            }
            mediaFiles = firmWare.getMedia().getFiles();
            if (versionView != null) versionView.setText(version);
            if (contentView != null) contentView.setText(content);
        }

    }

    public FirmWareDialog(Context context) {
        super(context);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        // Empty values leave the layout's own text in place.
        if (!TextUtils.isEmpty(version)) versionView.setText(version);
        if (!TextUtils.isEmpty(content)) contentView.setText(content);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_firm_ware;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        versionView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);

        findViewById(R.id.cancel).setOnClickListener(new FirmWareClickListener(this, 0));
        findViewById(R.id.text).setOnClickListener(new FirmWareClickListener(this, 1));
    }
}
