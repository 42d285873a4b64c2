/*
 * Bottom sheet with a wheel of speed levels from 1 up to a count, sending the pick to a callback
 * as a zero-based index. Only setSpeedLevelCount gives the list to the wheel, so it must follow
 * initViews. setSelectIndex must precede it to preselect a level.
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

public class SpeedSelectDialog extends BaseDialog {
    private Callback callback;
    private int selectIndex = -1;
    private List<Integer> valueList = new ArrayList<>();
    private WheelView wheelView;

    public interface Callback {
        void onResult(Integer num);
    }

    public SpeedSelectDialog(@NonNull Context context) {
        super(context);
    }

    public static void handleCancel(SpeedSelectDialog speedSelectDialog, View view) {
        speedSelectDialog.dismiss();
    }

    public static void handleConfirm(SpeedSelectDialog speedSelectDialog, View view) {
        if (speedSelectDialog.callback != null) {
            // Levels start at 1 on the wheel, so 1 is taken off: choosing 5 reports 4, the same
            // base setSelectIndex uses.
            speedSelectDialog.callback.onResult(Integer.valueOf(((Integer) speedSelectDialog.wheelView.getSelectedItem()).intValue() - 1));
        }
        // Dismisses even when no callback is set.
        speedSelectDialog.dismiss();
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
                // Labels each level with its plain number.
                return "" + num;
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new SpeedSelectClickListener(this, 0));
        findViewById(R.id.dialog_sure).setOnClickListener(new SpeedSelectClickListener(this, 1));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSpeedLevelCount(int count) {
        List<Integer> list = this.valueList;
        if (list == null) {
            this.valueList = new ArrayList<>();
        } else {
            list.clear();
            // A count of 3 gives 1, 2, 3; zero or a negative count leaves the wheel empty.
            for (int level = 0; level < count; level++) {
                this.valueList.add(Integer.valueOf(level + 1));
            }
        }
        WheelView wheel = this.wheelView;
        if (wheel != null) {
            wheel.setData(this.valueList);
            int index = this.selectIndex;
            // The default -1, or any index past the new list, keeps the wheel's current position.
            if (index >= 0 && index < this.valueList.size()) {
                this.wheelView.setSelectedPosition(this.selectIndex);
            }
        }
    }

    @Override // app.popup.BaseDialog
    public int setLayoutResId() {
        return R.layout.dialog_speed_select;
    }
}
