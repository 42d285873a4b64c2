/*
 * Bottom sheet offering two paper sizes. Each button reports PrintPaperSize.SIZE_56 or SIZE_77
 * through the callback and then closes the sheet. The click handlers are attached in initDataOld
 * rather than initViewsOld, so they exist only after that step has run.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class L3PaperSizeDialog extends BaseDialog {

    private Callback callback;

    public L3PaperSizeDialog(@NonNull Context context) {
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
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_size_56).setOnClickListener(view -> {
            // The callback runs before dismiss, and the reported int is the constant's own value,
            // 56 or 77. If no callback is set, the tap just closes the sheet.
            if(null != callback) {
                callback.onResult(PrintPaperSize.SIZE_56);
            }
            dismiss();
        });
        findViewById(R.id.tv_size_77).setOnClickListener(view -> {
            if(null != callback) {
                callback.onResult(PrintPaperSize.SIZE_77);
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_l3_paper_size;
    }

    public interface Callback {
        void onResult(int size);
    }
}
