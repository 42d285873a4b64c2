/*
 * Bottom sheet offering three mode options. Each option dismisses and then passes a mode code
 * through Callback. Cancel dismisses without a code.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class SwitchModeDialog extends BaseDialog {

    private Callback callback;

    public SwitchModeDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.tv_default).setOnClickListener(view -> {
            dismiss();
            // Code 0 is the tv_default option.
            if (callback != null) callback.onMode(0);
        });

        findViewById(R.id.tv_jt_kerry).setOnClickListener(view -> {
            dismiss();
            // Code 1 comes from the tv_jt_kerry button.
            if (callback != null) callback.onMode(1);
        });

        findViewById(R.id.tv_flash).setOnClickListener(view -> {
            dismiss();
            // The tv_flash option reports 3. Code 2 is never sent, and these codes match the cases
            // handled by SwitchModeSetSuccessDialog.setMode.
            if (callback != null) callback.onMode(3);
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_switch_mode;
    }

    public interface Callback {

        /**
         * Receives only 0, 1 or 3.
         */
        void onMode(int mode);

    }

}
