/*
 * Shows a bottom sheet that chooses how to save. Save-as reports onSaveType(true), plain save
 * reports onSaveType(false), and cancel closes with no callback. Each button dismisses before the
 * callback runs, and with no callback set a choice only closes the sheet.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class SaveTypeDialog extends BaseDialog {
    private Callback callback;

    public SaveTypeDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_save_type;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        // Cancel closes the sheet without telling the callback.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_save_as).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onSaveType(true);
            }
        });

        findViewById(R.id.tv_save).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onSaveType(false);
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
        void onSaveType(boolean saveAs);
    }

}
