/*
 * Shows a bottom-anchored input sheet as tall as the display, which only the close icon or the
 * done button can close, because back and outside taps are disabled. Both exits dismiss first and
 * then call Callback.onDismiss. A done tap with non-empty text also calls onTextInput just before
 * onDismiss, so a listener always sees the text before the dismiss notice.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelvelix.newprint.R;
import com.dorvivia.common.util.DigitsLengthInputFilter;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;
import java.util.Objects;

/**
 * 输入对话框
 */
public class InputTextDialog extends BaseDialog {
    private Callback callback;
    private DrawableEditTextView etInput;

    public InputTextDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_input_text;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etInput = findViewById(R.id.et_input);

        findViewById(R.id.cl_item).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onDismiss();
            }
        });

        findViewById(R.id.tv_done).setOnClickListener(v -> {
            String value = Objects.requireNonNull(etInput.getText()).toString();
            // Empty text keeps the sheet open and runs no callback.
            if (!TextUtils.isEmpty(value)) {
                dismiss();
                if (callback != null) {
                    callback.onTextInput(value);
                    callback.onDismiss();
                }
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // The width matches the parent and the height equals the display height in pixels, so the
        // sheet fills the screen from the bottom.
        setGravity(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().heightPixels, Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setText(String text) {
        etInput.setText(MessageFormat.format("{0}", text));
        // The selection uses the argument's length and is skipped for null or empty text, when the
        // field shows "null" or nothing.
        if(!TextUtils.isEmpty(text)){
            etInput.setSelection(text.length());
        }
    }

    public void setInputType(int inputType, int digitCount) {
        etInput.setFilters(new InputFilter[]{new DigitsLengthInputFilter(inputType, digitCount)});
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onTextInput(String text);

        void onDismiss();
    }

}
