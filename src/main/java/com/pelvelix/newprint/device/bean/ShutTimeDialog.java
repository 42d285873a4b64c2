/*
 * Bottom sheet of fixed shut-time choices. Each choice button first dismisses the dialog and then,
 * if a Callback is set, reports a whole number through onShutTime. Cancel only dismisses. Button
 * ids map to 0, 5, 10, 20, 30 and 60.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class ShutTimeDialog extends BaseDialog {

    private Callback callback;

    public ShutTimeDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        // Closes without calling the callback, so no value is reported.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.tv_time_never).setOnClickListener(view -> {
            dismiss();
            // The never option reports 0, so a listener must treat 0 as a distinct choice rather
            // than as a short time.
            if (callback != null) callback.onShutTime(0);
        });

        findViewById(R.id.tv_time_5).setOnClickListener(view -> {
            dismiss();
            // The dismiss comes before the callback here, the opposite order from the wheel
            // dialogs' confirm.
            if (callback != null) callback.onShutTime(5);
        });

        findViewById(R.id.tv_time_10).setOnClickListener(view -> {
            dismiss();
            if (callback != null) callback.onShutTime(10);
        });

        findViewById(R.id.tv_time_20).setOnClickListener(view -> {
            dismiss();
            if (callback != null) callback.onShutTime(20);
        });

        findViewById(R.id.tv_time_30).setOnClickListener(view -> {
            dismiss();
            if (callback != null) callback.onShutTime(30);
        });

        findViewById(R.id.tv_time_60).setOnClickListener(view -> {
            dismiss();
            if (callback != null) callback.onShutTime(60);
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // Unlike the wheel dialogs, cancelable and outside-touch settings are not changed here.
        setGravity(Gravity.BOTTOM);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_shut_time;
    }

    public interface Callback {

        /**
         * Receives 0, 5, 10, 20, 30 or 60, and no other value.
         */
        void onShutTime(int minutes);

    }

}
