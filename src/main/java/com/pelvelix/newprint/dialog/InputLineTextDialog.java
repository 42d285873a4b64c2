/*
 * Shows a bottom-anchored single-line input with a done button, which the back key or a tap
 * outside can also close. When done is tapped with non-empty text, the text goes to
 * Callback.onTextInput and then the dialog dismisses. setText and setInputType need the field
 * looked up in initViewsOld.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.util.DigitsLengthInputFilter;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;
import java.util.Objects;

/**
 * 输入对话框
 */
public class InputLineTextDialog extends BaseDialog {
    private Callback callback;
    private DrawableEditTextView etInput;

    public InputLineTextDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_input_line_text;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etInput = findViewById(R.id.et_input);

        findViewById(R.id.tv_done).setOnClickListener(v -> {
            // The keyboard is hidden on every done tap, but empty text leaves the dialog open and
            // runs no callback.
            hideSoftInput();
            String value = Objects.requireNonNull(etInput.getText()).toString();
            if (!TextUtils.isEmpty(value)) {
                if (callback != null) {
                    callback.onTextInput(value);
                }
                dismiss();
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        // Back and outside taps close it without any callback, so a caller cannot tell that exit
        // from a dialog still waiting.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        if (etInput != null) {
            // Waits 100 ms after super.show() before requesting the keyboard, and skips the
            // request when the field is not bound.
            etInput.postDelayed(() -> {
                showSoftInput(etInput);
            }, 100);
        }
    }

    public void setText(String text) {
        // A null argument shows as "null", because MessageFormat renders null that way.
        etInput.setText(MessageFormat.format("{0}", text));
        // The caret goes to the end of the text the field actually holds.
        etInput.setSelection(Objects.requireNonNull(etInput.getText()).toString().length());
    }

    public void setInputType(int inputType, int digitCount) {
        etInput.setFilters(new InputFilter[]{new DigitsLengthInputFilter(inputType, digitCount)});
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onTextInput(String text);
    }

}
