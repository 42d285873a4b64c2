/*
 * Offers two exclusive choices for the paper type, coded 0 and 1 and shown on the coil and fold
 * text views. Taps call setPrintPaperType, which redraws both checks every time. It stores and
 * reports a value only when it differs from the current one.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

public class PaperTypeParamView extends BaseParamView<Integer> {

    private DrawableTextView tvPrintPaperCoil;
    private DrawableTextView tvPrintPaperFold;

    /**
     * Starts at 0, with no check drawn until setPrintPaperType is first called.
     */
    private int printPaperType = 0;

    public PaperTypeParamView(@NonNull Context context) {
        super(context);
    }

    public PaperTypeParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperTypeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperTypeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_paper_type_param;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvPrintPaperCoil = findViewById(R.id.tv_print_paper_coil);
        tvPrintPaperFold = findViewById(R.id.tv_print_paper_fold);
        tvPrintPaperCoil.setOnClickListener(v -> setPrintPaperType(0, true));
        tvPrintPaperFold.setOnClickListener(v -> setPrintPaperType(1, true));
    }

    /**
     * 显示卷纸、折叠纸
     */
    private void showPrintPaperType(int paperType) {
        // One check is set for code 0 or 1 and none for any other code. Both views must already be
        // bound by initView.
        tvPrintPaperCoil.setCheck(paperType == 0);
        tvPrintPaperFold.setCheck(paperType == 1);
    }

    /**
     * 设置纸张类型
     *
     * @param paperType 纸张类型
     */
    public void setPrintPaperType(int paperType, boolean notify) {
        showPrintPaperType(paperType);

        // Because this comparison guards the callback, setPrintPaperType(0, true) on a fresh view
        // only redraws.
        if (printPaperType != paperType) {
            printPaperType = paperType;

            if (notify && getParamCallback() != null) {
                getParamCallback().onParamChange(printPaperType);
            }
        }
    }

    @Override
    public Integer getCurrentValue() {
        return printPaperType;
    }
}
