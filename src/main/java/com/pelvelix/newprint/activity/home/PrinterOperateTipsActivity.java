/*
 * Shows printer operation tips: initData sets the title text, onViewClicked closes the screen, and
 * PrinterOperateTipsActivity_ViewBinding assigns textTitle.
 */
package com.pelvelix.newprint.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;

/**
 * 打印机操作说明
 */
public class PrinterOperateTipsActivity extends ParentActivity {

    TextView textTitle;

    /**
     * Takes no View argument, because closing is its only action.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_printer_operate;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textTitle.setText(R.string.printer_tips);
    }
}
