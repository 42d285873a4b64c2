/*
 * Bottom sheet with three density choices plus cancel. Each choice closes the dialog and reports a
 * fixed code to the callback, while cancel closes it without reporting anything.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class DensityDialog extends BaseDialog {

    private Callback callback;

    public DensityDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // The codes are 0, 1 and 2 for the light, medium and thick buttons, in that order. dismiss
        // runs first, so the callback runs with this dialog already closing. If no callback is
        // set, a tap only closes the dialog.
        findViewById(R.id.tv_light).setOnClickListener(view -> {
            dismiss();
            if (null != callback) {
                callback.onDensity(0);
            }
        });
        findViewById(R.id.tv_medium).setOnClickListener(view -> {
            dismiss();
            if (null != callback) {
                callback.onDensity(1);
            }
        });
        findViewById(R.id.tv_thick).setOnClickListener(view -> {
            dismiss();
            if (null != callback) {
                callback.onDensity(2);
            }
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

    public interface Callback {
        void onDensity(int type);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_density;
    }
}
