/*
 * Bottom dialog with a wheel of DeviceMachine entries, labelled by WheelTextFormatter type 0, plus
 * cancel and confirm buttons handled by DeviceSelectClickListener. The wheel's items and the
 * listener are set from outside the class.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import app.popup.BaseDialog;

import com.pelvelix.newprint.R;
import com.zyyoona7.wheel.WheelView;

public final class DeviceSelectDialog extends BaseDialog {

    public WheelView wheelView;
    public DeviceSelectListener listener;

    public DeviceSelectDialog(Context context) {
        super(context);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        // Outside touches and the back key are both ignored, so the dialog closes only through its
        // two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // wheelView is assigned in initViewsOld, which must run before this method.
        wheelView.setTextFormatter(new WheelTextFormatter(0));
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_wheel_device;
    }

    @Override
    public final void initViewsOld() {
        wheelView = findViewById(R.id.wheel);
        wheelView.setTypeface(Typeface.DEFAULT, true);
        findViewById(R.id.cancel).setOnClickListener(new DeviceSelectClickListener(this, 0));
        findViewById(R.id.text).setOnClickListener(new DeviceSelectClickListener(this, 1));
    }
}
