/*
 * Bottom wheel picker for a density value, built like the other wheel dialogs. initViewsOld must
 * run before initDataOld, setData or setItem, because all of them use wheelView. The confirm
 * button hands the selected list value to Callback and then closes.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.zyyoona7.wheel.WheelView;
import com.zyyoona7.wheel.formatter.SimpleTextFormatter;

import java.util.List;

public class SelectDensityDialog extends BaseDialog {

    private WheelView wheelView;

    private Callback callback;

    public SelectDensityDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        wheelView = this.findViewById(R.id.wheel_view);
        wheelView.setTypeface(Typeface.DEFAULT, true);

        this.findViewById(R.id.iv_close).setOnClickListener(v -> {
            this.dismiss();
        });

        this.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                // getSelectedItem is unboxed to int. The listener gets the stored value, for
                // example 2, even though the wheel shows "3".
                callback.onItemSelect((int) wheelView.getSelectedItem());
            }
            this.dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        // Back press and outside taps do not close it, so the close icon and confirm are the only
        // exits.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        wheelView.setTextFormatter(new SimpleTextFormatter<Integer>() {
            @Override
            protected Object text(Integer integer) {
                // Each label is the value plus one. Data [0, 1, 2] appears as 1, 2, 3.
                return integer + 1 + "";
            }});
    }

    public void setData(List<Integer> data) {
        wheelView.setData(data);
    }

    public void setItem(int density) {
        // density is treated as a list index. With 5 items, 0 through 4 are applied and -1 or 5
        // are ignored.
        if (density >= 0 && density < wheelView.getItemCount()) {
            wheelView.setSelectedPosition(density);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_select_density;
    }

    public interface Callback {

        void onItemSelect(int item);

    }

}
