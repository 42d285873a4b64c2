/*
 * Shows a bottom-anchored, cancelable sheet of paper widths, reports the tapped width to one
 * registered Callback and then closes. Each size row passes its own literal number (56, 77, 107,
 * 210 or 216) to onResult, while cancel and the 211 row close without a result.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class PrintPaperSizeDialog extends BaseDialog {
    /**
     * Set by setCallback and may stay null, in which case tapping a size only dismisses the
     * dialog.
     */
    private Callback callback;

    public PrintPaperSizeDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_size_56).setOnClickListener(v -> {
            if (callback != null) callback.onResult(56);
            dismiss();
        });
        findViewById(R.id.tv_size_77).setOnClickListener(v -> {
            if (callback != null) callback.onResult(77);
            dismiss();
        });
        findViewById(R.id.tv_size_107).setOnClickListener(v -> {
            if (callback != null) callback.onResult(107);
            dismiss();
        });
        findViewById(R.id.tv_size_210).setOnClickListener(v -> {
            if (callback != null) callback.onResult(210);
            dismiss();
        });
        // 211 纸张不可选择，仅关闭对话框
        findViewById(R.id.tv_size_211).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_size_216).setOnClickListener(v -> {
            if (callback != null) callback.onResult(216);
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_print_paper_size;
    }

    /**
     * Receives the chosen width as the same integer the tapped row is wired to, e.g. 107 for the
     * 107 row.
     */
    public interface Callback {
        void onResult(int paperSize);
    }

}
