/*
 * Bottom sheet with one wheel for picking a label width. initData finds the wheel and sets its
 * typeface, and wires cancel to LabelWidthClickListener code 0 and confirm to code 1. initViews
 * sets the wheel's WheelTextFormatter with code 3, so it needs widthWheel already assigned.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.graphics.Typeface;

import app.evmevel.ContinuousLabelEditListener;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;
import com.zyyoona7.wheel.WheelView;

public class SelectLabelWidthDialog extends BaseBottomSheetDialog {

    public WheelView widthWheel;
    public ContinuousLabelEditListener sizeOptions;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_label_width_choose;
    }

    @Override
    public void initViews() {
        widthWheel.setTextFormatter(new WheelTextFormatter(3));
    }

    @Override
    public void initData() {
        widthWheel = findViewById(R.id.width_view);
        widthWheel.setTypeface(Typeface.DEFAULT, true);
        // DEFAULT_FLAG is 0, the cancel code; confirm uses 1.
        findViewById(R.id.cancel).setOnClickListener(new LabelWidthClickListener(this, DEFAULT_FLAG));
        findViewById(R.id.confirm).setOnClickListener(new LabelWidthClickListener(this, 1));
    }

    public SelectLabelWidthDialog(Context context) {
        super(context);
    }
}
