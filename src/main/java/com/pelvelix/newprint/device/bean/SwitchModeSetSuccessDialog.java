/*
 * Centered confirmation dialog that shows a remark naming the mode just applied. setMode fills
 * tv_warm, so it needs initViewsOld to have assigned tvWarm first. Confirm dismisses, then
 * notifies Callback.onResult.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class SwitchModeSetSuccessDialog extends BaseDialog {

    private TextView tvWarm;

    private Callback callback;

    public SwitchModeSetSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        // Kept as a field because setMode writes to it after the views are set up.
        tvWarm = findViewById(R.id.tv_warm);

        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            dismiss();
            // Fires after dismiss. Without a callback, confirm simply closes.
            if (callback != null) callback.onResult();
        });
    }

    public void setMode(int mode) {
        // Stays empty for any code other than 0, 1 or 3, so the remark is then formatted with a
        // blank mode name.
        String text = "";
        switch (mode) {
            case 0:
                text = getString(R.string.txt_switch_mode_default);
                break;
            case 1:
                text = getString(R.string.txt_switch_mode_jt_kerry);
                break;
            // There is no case 2, matching the codes SwitchModeDialog sends.
            case 3:
                text = getString(R.string.txt_switch_mode_flash);
                break;
        }
        
        // The mode name is passed as argument 0 to MessageFormat. Single quotes in the remark
        // string act as MessageFormat quoting, not as literal text.
        tvWarm.setText(MessageFormat.format(getString(R.string.txt_switch_mode_success_remark), text));
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // Centered, unlike the bottom-anchored choice dialogs.
        setGravity(Gravity.CENTER);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_switch_mode_set_success;
    }

    public interface Callback {

        void onResult();

    }

}
