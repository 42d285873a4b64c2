/*
 * Bottom wheel dialog listing Integer items, each shown one higher than stored through
 * WheelTextFormatter type 2, with cancel and confirm buttons handled by IndexWheelClickListener.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import app.popup.BaseDialog;

import com.pelvelix.newprint.R;
import com.zyyoona7.wheel.WheelView;

public final class IndexWheelDialog extends BaseDialog {
    public WheelView wheelView;
    public ItemPickListener listener;

    /**
     * Out-of-range indexes are ignored: with 5 items, 0 to 4 move the wheel while -1 or 5 do
     * nothing. It needs wheelView, so call it after initViewsOld.
     */
    public final void selectIndex(int index) {
        if (index >= 0 && index < wheelView.getItemCount()) {
            wheelView.setSelectedPosition(index);
        }
    }

    public IndexWheelDialog(Context context) {
        super(context);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        // Outside touches and the back key are ignored; only the buttons close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        wheelView.setTextFormatter(new WheelTextFormatter(2));
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_wheel_index;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        wheelView = findViewById(R.id.wheel);
        wheelView.setTypeface(Typeface.DEFAULT, true);
        findViewById(R.id.cancel).setOnClickListener(new IndexWheelClickListener(this, 0));
        findViewById(R.id.text).setOnClickListener(new IndexWheelClickListener(this, 1));
    }
}
