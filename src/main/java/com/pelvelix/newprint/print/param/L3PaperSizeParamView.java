/*
 * Shows a paper size in millimetres and lets the user choose from a wheel listing 56 and 77.
 * Tapping the label builds a new dialog each time. The dialog's listener passes the picked row
 * index to setPaperSizeValue, which stores it, redraws the label and, if asked, notifies the
 * parameter callback. Before the dialog is shown, the wheel is moved to the row whose value equals
 * the stored size.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.device.bean.WheelItemSelectListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class L3PaperSizeParamView extends BaseParamView<Integer> {
    private TextView tvPaperSize = null;
    /**
     * Starts at 0 until setPaperSizeValue is called.
     */
    private int printPaperSize = 0;

    public L3PaperSizeParamView(@NonNull Context context) {
        super(context);
    }

    public L3PaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public L3PaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public L3PaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_l3_size_param;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvPaperSize = findViewById(R.id.tv_paper_size);
        tvPaperSize.setOnClickListener(v -> showPaperSizeDialog());
    }

    /**
     * 显示当前纸张大小
     */
    private void showCurrentPaperSize() {
        // Skipped before initView binds the label; the stored value is still kept.
        if (tvPaperSize != null) {
            tvPaperSize.setText(printPaperSize + "mm");
        }
    }

    /**
     * 设置纸张大小
     *
     * @param value 纸张大小
     */
    public void setPaperSizeValue(int value, boolean notify) {
        // The value is stored and shown as given, with no check against the wheel's list. notify
        // controls only the callback, not the redraw.
        printPaperSize = value;

        showCurrentPaperSize();

        if (notify && getParamCallback() != null) {
            getParamCallback().onParamChange(printPaperSize);
        }
    }

    /**
     * 选择纸张大小
     */
    private void showPaperSizeDialog() {
        List<Integer> list = new ArrayList<>();
        list.add(56);
        list.add(77);
        MultiTypeDialog dialog = new MultiTypeDialog(getContext(), 0);
        ((WheelView) dialog.view).setData(list);
        dialog.textView = new WheelItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                setPaperSizeValue(index, true);
            }
        };
        // Selects the first row whose list value equals printPaperSize. With no match, such as the
        // initial 0, no row is selected here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == printPaperSize) {
                if (i >= 0 && i < ((WheelView) dialog.view).getItemCount()) {
                    ((WheelView) dialog.view).setSelectedPosition(i);
                }
                break;
            }
        }
        dialog.show();
    }

    @Override
    public Integer getCurrentValue() {
        return printPaperSize;
    }
}
