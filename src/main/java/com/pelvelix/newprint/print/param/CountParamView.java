/*
 * Edits a print count between 1 and maxPrintNum, shown as text with increase and decrease buttons
 * and a dialog for typing a number. Button taps move the count by one within the bounds, and typed
 * input is clamped before it is applied. Both paths go through setPrintNum with notify true, so
 * the param callback hears only real changes. setMaxPrintNum can later lower the ceiling, trimming
 * the count silently.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.dialog.TextInputCallback;
import com.dorvivia.common.view.DrawableEditTextView;

import app.dispatch2.DispatchTask;
import app.callback5.DigitsInputFilter;

import java.text.MessageFormat;

public class CountParamView extends BaseParamView<Integer> {
    /**
     * Defaults to 500. It is read when input arrives, through getMaxPrintNum, so a limit changed
     * while the dialog is open still applies.
     */
    private int maxPrintNum;
    private int printNum;
    private TextView tvPrintNum;

    public CountParamView(@NonNull Context context) {
        super(context);
        this.printNum = 1;
        this.maxPrintNum = 500;
    }

    public static void onDecreaseClick(CountParamView countParamView, View view) {
        countParamView.onDecreaseClick(view);
    }

    public static void onIncreaseClick(CountParamView countParamView, View view) {
        countParamView.onIncreaseClick(view);
    }

    /**
     * Static accessor used by the anonymous input callback below.
     */
    public static int getMaxPrintNum(CountParamView countParamView) {
        return countParamView.maxPrintNum;
    }

    public static void openInputCountDialog(CountParamView countParamView) {
        countParamView.showInputCountDialog();
    }

    private void onIncreaseClick(View view) {
        // At the ceiling the tap is ignored: with max 500, a count of 500 stays 500 and nothing is
        // reported.
        if (this.printNum < this.maxPrintNum) {
            setPrintNum(this.printNum + 1, true);
        }
    }

    private void onDecreaseClick(View view) {
        // The floor is 1, so a count of 1 ignores further decrease taps.
        if (this.printNum > 1) {
            setPrintNum(this.printNum - 1, true);
        }
    }

    private void showInputCountDialog() {
        String string = getContext().getString(R.string.num_input_hint);
        MultiTypeDialog multiTypeDialog = new MultiTypeDialog(getContext(), 3, false);
        ((DrawableEditTextView) multiTypeDialog.view).setHint(string);
        // The current count prefills the field as a plain string, so no digit grouping is applied
        // here.
        String valueOf = String.valueOf(this.printNum);
        ((DrawableEditTextView) multiTypeDialog.view).setText(MessageFormat.format("{0}", valueOf));
        ((DrawableEditTextView) multiTypeDialog.view).postDelayed(new DispatchTask(multiTypeDialog, 16), 0L);
        ((DrawableEditTextView) multiTypeDialog.view).setInputType(2);
        ((DrawableEditTextView) multiTypeDialog.view).setFilters(new InputFilter[]{new DigitsInputFilter()});
        multiTypeDialog.textView = new TextInputCallback() { // from class: com.pelvelix.newprint.print.param.CountParamView.1
            @Override // com.pelvelix.newprint.dialog.TextInputCallback
            public void onTextInput(String text) {
                try {
                    // Empty text or a number too large for an int throws NumberFormatException,
                    // which is logged and leaves the count unchanged.
                    int count = Integer.parseInt(text);
                    // Positive input is capped at the limit, e.g. 900 with max 500 becomes 500; 0
                    // or a negative value becomes 1.
                    if (count >= 1) {
                        if (count > CountParamView.getMaxPrintNum(CountParamView.this)) {
                            count = CountParamView.getMaxPrintNum(CountParamView.this);
                        }
                        CountParamView.this.setPrintNum(count, true);
                        return;
                    }
                    CountParamView.this.setPrintNum(1, true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        multiTypeDialog.show();
    }

    private void showPrintNum(int count) {
        if (this.tvPrintNum != null) {
            // MessageFormat formats an Integer with the locale's number format, so counts of 1000
            // or more can gain grouping separators such as 1,000.
            this.tvPrintNum.setText(MessageFormat.format("{0}", Integer.valueOf(count)));
        }
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public int getLayoutId() {
        return R.layout.view_count_param;
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initData() {
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initView() {
        this.tvPrintNum = findViewById(R.id.tv_print_num);
        findViewById(R.id.img_increase).setOnClickListener(new CountParamClickListener(this, 0));
        findViewById(R.id.img_decrease).setOnClickListener(new CountParamClickListener(this, 1));
        // Tapping the number itself opens the typing dialog.
        this.tvPrintNum.setOnClickListener(new View.OnClickListener() { // from class: com.pelvelix.newprint.print.param.CountParamView.2
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                CountParamView.openInputCountDialog(CountParamView.this);
            }
        });
    }

    /**
     * Lowering the limit below the count trims it without a callback: a count of 300 with max 200
     * leaves 200 and reports nothing. Raising the limit leaves the count as it is.
     */
    public void setMaxPrintNum(int max) {
        this.maxPrintNum = max;
        if (this.printNum > max) {
            this.printNum = max;
            showPrintNum(this.printNum);
        }
    }

    /**
     * Notifies only when notify is true and the value actually changed, but always refreshes the text.
     * There is no range check here, so callers clamp first.
     */
    public void setPrintNum(int count, boolean notify) {
        // Re-entering the current number, e.g. typing 5 when the count is already 5, reports
        // nothing.
        if (this.printNum != count) {
            this.printNum = count;
            if (notify && getParamCallback() != null) {
                getParamCallback().onParamChange(Integer.valueOf(this.printNum));
            }
        }
        showPrintNum(this.printNum);
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public Integer getCurrentValue() {
        return Integer.valueOf(this.printNum);
    }

    public CountParamView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.printNum = 1;
        this.maxPrintNum = 500;
    }

    public CountParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.printNum = 1;
        this.maxPrintNum = 500;
    }

    public CountParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.printNum = 1;
        this.maxPrintNum = 500;
    }
}
