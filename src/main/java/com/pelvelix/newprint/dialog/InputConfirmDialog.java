/*
 * Shows a centred prompt with a title, one input field, cancel and confirm, which the back key and
 * outside taps cannot close. A confirm with non-empty text goes first to Callback, then to
 * ObjectCallback along with dataTag, and then the dialog dismisses. Cancel notifies CancelCallback
 * and dismisses. The setters use views looked up in initViewsOld, so they work only after it has
 * run.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.util.DigitsLengthInputFilter;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;
import java.util.Objects;

/**
 * 输入对话框
 */
public class InputConfirmDialog extends BaseDialog {
    private CancelCallback cancelCallback;
    private Callback callback;
    private ObjectCallback objectCallback;
    private StyleTextView tvTitle;
    private DrawableEditTextView etInput;
    /**
     * Handed back unchanged as the second argument of ObjectCallback.onTextInput, and null unless
     * setDataTag was called.
     */
    private Object dataTag;

    public InputConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_input_confirm;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etInput = findViewById(R.id.et_input);
        tvTitle = findViewById(R.id.tv_title);

        // Cancel notifies before dismissing and passes no text.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
            dismiss();
        });

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The keyboard is hidden on every confirm tap, even when the field is empty and the
            // dialog stays open.
            hideSoftInput();
            String value = Objects.requireNonNull(etInput.getText()).toString();
            // Empty input runs no callback and keeps the dialog showing, so confirm closes it only
            // once something has been typed.
            if (!TextUtils.isEmpty(value)) {
                if (callback != null) {
                    callback.onTextInput(value);
                }
                if (objectCallback != null) {
                    objectCallback.onTextInput(value, dataTag);
                }
                dismiss();
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        // With both flags off, only the two buttons let the user leave.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // If the field is not bound yet, no keyboard is requested; otherwise the request waits 100
        // ms after super.show() returns.
        if (etInput != null) {
            etInput.postDelayed(() -> {
                showSoftInput(etInput);
            }, 100);
        }
    }

    public void setText(String text) {
        // MessageFormat inserts a String argument unchanged, but a null argument becomes the text
        // "null". The caret then moves to the end of whatever the field holds.
        etInput.setText(MessageFormat.format("{0}", text));
        etInput.setSelection(Objects.requireNonNull(etInput.getText()).toString().length());
    }

    public void setTitle(String title) {
        tvTitle.setText(MessageFormat.format("{0}", title));
    }

    public void setHint(String text) {
        etInput.setHint(MessageFormat.format("{0}", text));
    }

    public void setInputType(int inputType, int digitCount) {
        // Replaces any earlier filters with a single DigitsLengthInputFilter built from both
        // arguments.
        etInput.setFilters(new InputFilter[]{new DigitsLengthInputFilter(inputType, digitCount)});
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDataTag(Object dataTag) {
        this.dataTag = dataTag;
    }

    public void setObjectCallback(ObjectCallback objectCallback) {
        this.objectCallback = objectCallback;
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public interface CancelCallback {
        void onCancel();
    }

    public interface Callback {
        void onTextInput(String text);
    }

    public interface ObjectCallback {
        void onTextInput(String text, Object data);
    }
}
