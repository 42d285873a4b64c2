/*
 * Shows a roll width in millimetres and lets the user pick another from a fixed list on a wheel in
 * a MultiTypeDialog. initPaperSizeList builds the list and applies the given width silently, and a
 * tap opens the dialog with that width preselected when it is in the list. The static bridges let
 * outside listener classes reach the private handlers, and setPaperSizeValue with notify true
 * stores the width, redraws the text and passes the boxed width to the param callback.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.print.newparam.item.DispatchCallback;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class A4RollPaperSizeParamView extends BaseParamView<Integer> {
    /**
     * 0 until a width is set, so getCurrentValue returns 0 before initPaperSizeList runs.
     */
    private int printPaperSize;
    private List<Integer> sizeList;
    private TextView tvPaperSize;

    public A4RollPaperSizeParamView(@NonNull Context context) {
        super(context);
        this.tvPaperSize = null;
        this.printPaperSize = 0;
        this.sizeList = new ArrayList();
    }

    public static void onPaperSizeClick(A4RollPaperSizeParamView a4RollPaperSizeParamView, View view) {
        a4RollPaperSizeParamView.onPaperSizeClick(view);
    }

    public static void onPaperSizeSelected(A4RollPaperSizeParamView a4RollPaperSizeParamView, int width) {
        a4RollPaperSizeParamView.onPaperSizeSelected(width);
    }

    private void onPaperSizeClick(View view) {
        showPaperSizeDialog();
    }

    private void onPaperSizeSelected(int width) {
        setPaperSizeValue(width, true);
    }

    private void showPaperSize() {
        // Does nothing before initView binds the text view; otherwise shows the number with an mm
        // suffix, so 148 reads 148mm.
        if (this.tvPaperSize != null) {
            this.tvPaperSize.setText(this.printPaperSize + "mm");
        }
    }

    private void showPaperSizeDialog() {
        MultiTypeDialog multiTypeDialog = new MultiTypeDialog(getContext(), 0);
        ((WheelView) multiTypeDialog.view).setData(this.sizeList);
        multiTypeDialog.textView = new DispatchCallback(this, 6);
        for (int i = 0; i < this.sizeList.size(); i++) {
            // Compares unboxed ints; == on the Integer objects could miss 148, 210 and 216, which
            // lie outside the small-value cache of Integer.valueOf.
            if (this.sizeList.get(i).intValue() == this.printPaperSize) {
                // A matched index is preselected only when the wheel holds that many items, and
                // the loop stops at the first match either way. A width not in the list, such as
                // 216 when with216 was false, leaves the wheel at its default position while the
                // text still reads 216mm.
                if (i >= 0 && i < ((WheelView) multiTypeDialog.view).getItemCount()) {
                    ((WheelView) multiTypeDialog.view).setSelectedPosition(i);
                    break;
                } else {
                    break;
                }
            }
        }
        multiTypeDialog.show();
    }

    /**
     * Builds the fixed choices 56, 77, 107, 148 and 210, adding 216 only when with216 is true. The width
     * is applied as given, without checking it against the list and without notifying the
     * callback.
     */
    public void initPaperSizeList(int width, boolean with216) {
        this.sizeList.clear();
        this.sizeList.add(56);
        this.sizeList.add(77);
        this.sizeList.add(107);
        this.sizeList.add(148);
        this.sizeList.add(210);
        if (with216) {
            this.sizeList.add(216);
        }
        setPaperSizeValue(width, false);
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public int getLayoutId() {
        return R.layout.view_a4_roll_printsize;
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initData() {
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initView() {
        // Binding happens here, so widths set before doInit are stored but not displayed until the
        // next set.
        this.tvPaperSize = findViewById(R.id.tv_print_size);
        this.tvPaperSize.setOnClickListener(new ActionClickListener(this, 18));
    }

    public void setPaperSizeValue(int width, boolean notify) {
        this.printPaperSize = width;
        showPaperSize();
        if (notify && getParamCallback() != null) {
            getParamCallback().onParamChange(Integer.valueOf(width));
        }
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public Integer getCurrentValue() {
        // Boxes the current width, so this is never null.
        return Integer.valueOf(this.printPaperSize);
    }

    public A4RollPaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tvPaperSize = null;
        this.printPaperSize = 0;
        this.sizeList = new ArrayList();
    }

    public A4RollPaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tvPaperSize = null;
        this.printPaperSize = 0;
        this.sizeList = new ArrayList();
    }

    public A4RollPaperSizeParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.tvPaperSize = null;
        this.printPaperSize = 0;
        this.sizeList = new ArrayList();
    }
}
