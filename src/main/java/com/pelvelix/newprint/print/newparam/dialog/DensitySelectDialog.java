/*
 * Bottom sheet with a wheel of density levels numbered from 1 to a given count, returning the
 * chosen level to a callback as a zero-based index. Only setDensityLevelCount hands the list to
 * the wheel, so it has to run after initViews has found the wheel. setSelectIndex must come before
 * it for the preselection to apply.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.zyyoona7.wheel.formatter.SimpleTextFormatter;
import app.popup.BaseDialog;
import com.pelvelix.newprint.R;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DensitySelectDialog extends BaseDialog {
    private Callback callback;
    private int selectIndex = -1;
    private List<Integer> valueList = new ArrayList<>();
    private WheelView wheelView;

    public interface Callback {
        void onResult(Integer num);
    }

    public DensitySelectDialog(@NonNull Context context) {
        super(context);
    }

    public static void handleCancel(DensitySelectDialog densitySelectDialog, View view) {
        densitySelectDialog.dismiss();
    }

    public static void handleConfirm(DensitySelectDialog densitySelectDialog, View view) {
        if (densitySelectDialog.callback != null) {
            // The wheel shows levels starting at 1, so subtracting 1 reports a zero-based index:
            // picking 3 sends 2, matching the index setSelectIndex takes.
            densitySelectDialog.callback.onResult(Integer.valueOf(((Integer) densitySelectDialog.wheelView.getSelectedItem()).intValue() - 1));
        }
        // Dismisses whether or not a callback is set.
        densitySelectDialog.dismiss();
    }

    @Override // app.popup.BaseDialog
    public void initData() {
        super.initData();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override // app.popup.BaseDialog
    public void initViews() {
        super.initViews();
        this.wheelView = findViewById(R.id.wheel_view);
        this.wheelView.setTypeface(Typeface.DEFAULT, true);
        this.wheelView.setTextFormatter(new SimpleTextFormatter<Integer>() {

            @Override
            @NonNull
            public Object text(Integer num) {
                // Shows each level as its plain number.
                return "" + num;
            }
        });
        // Mode 0 cancels and mode 1 confirms, through DensitySelectClickListener.
        findViewById(R.id.dialog_cancel).setOnClickListener(new DensitySelectClickListener(this, 0));
        findViewById(R.id.dialog_sure).setOnClickListener(new DensitySelectClickListener(this, 1));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDensityLevelCount(int count) {
        List<Integer> list = this.valueList;
        if (list == null) {
            this.valueList = new ArrayList<>();
        } else {
            list.clear();
            // A count of 4 yields 1, 2, 3, 4; a count of zero or less leaves the list empty.
            for (int level = 0; level < count; level++) {
                this.valueList.add(Integer.valueOf(level + 1));
            }
        }
        WheelView wheel = this.wheelView;
        if (wheel != null) {
            wheel.setData(this.valueList);
            int index = this.selectIndex;
            // An index outside the new list, including the default -1, leaves the wheel's
            // selection unchanged.
            if (index >= 0 && index < this.valueList.size()) {
                this.wheelView.setSelectedPosition(this.selectIndex);
            }
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override // app.popup.BaseDialog
    public int setLayoutResId() {
        return R.layout.dialog_density_select;
    }
}
