/*
 * Presents two mutually exclusive checkable options, coded 0 and 1, for the label paper type. Both
 * click listeners go through setPrintPaperType. That method always redraws the checks, but it
 * stores the type, and notifies the parameter callback when asked, only if the type actually
 * changed.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

public class LabelPaperTypeParamView extends BaseParamView<Integer> {

    private DrawableTextView tvPrintPaperNormalTag;
    private DrawableTextView tvPrintPaperBlackTag;

    /**
     * Starts at 0, but initView draws no checks, so nothing appears selected until
     * setPrintPaperType runs.
     */
    private int printPaperType = 0;

    public LabelPaperTypeParamView(@NonNull Context context) {
        super(context);
    }

    public LabelPaperTypeParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelPaperTypeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LabelPaperTypeParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_label_paper_type_param;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvPrintPaperNormalTag = findViewById(R.id.tv_print_paper_normal_tag);
        tvPrintPaperBlackTag = findViewById(R.id.tv_print_paper_black_tag);
        tvPrintPaperNormalTag.setOnClickListener(v -> setPrintPaperType(0, true));
        tvPrintPaperBlackTag.setOnClickListener(v -> setPrintPaperType(1, true));
    }

    /**
     * 显示普通标签、黑标
     */
    private void showPrintPaperType(int paperType) {
        // Any code other than 0 or 1 clears both checks. Both views are used without null checks,
        // so initView must have run first.
        tvPrintPaperNormalTag.setCheck(paperType == 0);
        tvPrintPaperBlackTag.setCheck(paperType == 1);
    }

    /**
     * 设置纸张类型
     *
     * @param paperType 纸张类型
     */
    public void setPrintPaperType(int paperType, boolean notify) {
        showPrintPaperType(paperType);

        // Repeating the stored type, such as tapping 0 while 0 is stored, redraws the checks but
        // sends no callback.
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
