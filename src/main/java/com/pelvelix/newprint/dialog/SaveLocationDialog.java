/*
 * Shows a bottom sheet that asks where to save. Local reports onSaveLocation(false), cloud reports
 * onSaveLocation(true), and cancel just closes. Each of the three buttons dismisses before any
 * callback runs, so with no callback set the choice buttons only close the sheet.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class SaveLocationDialog extends BaseDialog {
    private Callback callback;

    public SaveLocationDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_save_location;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        // Cancel closes the sheet without telling the callback.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_save_local).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onSaveLocation(false);
            }
        });

        findViewById(R.id.tv_save_cloud).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onSaveLocation(true);
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    public void setCallback(Callback cloud) {
        this.callback = cloud;
    }

    public interface Callback {
        void onSaveLocation(boolean cloud);
    }

}
