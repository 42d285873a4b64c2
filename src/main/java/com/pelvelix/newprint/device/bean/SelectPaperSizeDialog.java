/*
 * Bottom wheel picker for paper sizes whose labels come from Constants.PRINTER_PAPER_SIZE_TEXT,
 * looked up by each item value. Data arrives as a List or an int array. setItem preselects by
 * position, while confirm reports the selected value, so callers must not mix the two.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.Constants;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.zyyoona7.wheel.WheelView;
import com.zyyoona7.wheel.formatter.SimpleTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class SelectPaperSizeDialog extends BaseDialog {

    private WheelView wheelView;

    private Callback callback;

    public SelectPaperSizeDialog(Context context) {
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
                // Reports the stored size value, not its index in the wheel.
                callback.onItemSelect((int) wheelView.getSelectedItem());
            }
            this.dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        // The dialog is not cancelable, so only the close icon or confirm ends it.
        setCancelable(false);

        wheelView.setTextFormatter(new SimpleTextFormatter<Integer>() {
            @Override
            protected Object text(Integer integer) {
                // Looks up the label by the item's value, not its position in the wheel.
                return Constants.PRINTER_PAPER_SIZE_TEXT.get(integer) + "";
            }});
    }

    public void setData(List<Integer> data) {
        wheelView.setData(data);
    }

    /**
     * Boxes each int in order, so {2, 5} becomes [2, 5]. An empty array gives an empty wheel.
     */
    public void setData(int[] paperSize) {
        List<Integer> list = new ArrayList<>();
        for (int i : paperSize) {
            list.add(i);
        }

        wheelView.setData(list);
    }

    public void setItem(int density) {
        // Out-of-range positions are ignored, so an unknown index keeps the previous selection.
        if (density >= 0 && density < wheelView.getItemCount()) {
            wheelView.setSelectedPosition(density);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_select_paper_size;
    }

    public interface Callback {

        void onItemSelect(int item);

    }

}
