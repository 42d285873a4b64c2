/*
 * Bottom wheel picker for DeviceMachine entries: setData fills the wheel, setItem preselects a
 * position, and confirm reports the selected item before closing. The close icon is the only way
 * out, because back and outside touches are disabled. setData and setItem both use wheelView,
 * which is bound only in initViewsOld, so they must run after the views are set up.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.zyyoona7.wheel.WheelView;
import com.zyyoona7.wheel.formatter.SimpleTextFormatter;

import java.util.List;

public class DeviceMachineDialog extends BaseDialog {

    private WheelView wheelView;
    private Callback callback;

    public DeviceMachineDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        wheelView = findViewById(R.id.wheel_view);
        wheelView.setTypeface(Typeface.DEFAULT, true);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (null != callback) {
                // The selected item is cast to DeviceMachine, which holds as long as only setData
                // fills the wheel.
                callback.onItemSelect((DeviceMachine) wheelView.getSelectedItem());
            }
            dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Each item is shown by its getName value, and every format call also writes the item's
        // toString to the error log.
        wheelView.setTextFormatter(new SimpleTextFormatter<DeviceMachine>() {
            @Override
            protected Object text(DeviceMachine item) {
                Log.e("machine", item.toString());
                return item.getName();
            }
        });
    }

    public void setData(List<DeviceMachine> list) {
        wheelView.setData(list);
    }

    /**
     * Out-of-range positions are ignored: with three items, 0 to 2 select a row, while 3 or -1
     * leave the selection unchanged.
     */
    public void setItem(int position) {
        if (position >= 0 && position < wheelView.getItemCount()) {
            wheelView.setSelectedPosition(position);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onItemSelect(DeviceMachine item);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_device_machine;
    }
}
