/*
 * Shows a centered text-entry prompt with cancel and confirm buttons, and reports what was typed
 * through up to two callbacks. initViewsOld binds the views and wires the buttons. initDataOld
 * makes the dialog ignore back presses and outside taps, so the buttons are the only way out. The
 * text, title, hint, input-type and button-label setters write straight into the bound views, so
 * they need initViewsOld to have run first. The callback and tag setters only store references
 * that are read at click time.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.util.DigitsLengthInputFilter;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;
import java.util.Objects;

public class BaseConfirmDialog extends BaseDialog {

    private TextView etInput;
    private StyleTextView tvTitle, tvCancel, tvConfirm;

    private Callback callback;
    /**
     * Opaque value handed back unchanged to objectCallback alongside the typed text, so one
     * callback can tell several callers apart.
     */
    private Object dataTag;
    private ObjectCallback objectCallback;

    private CancelCallback cancelCallback;

    public BaseConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etInput = findViewById(R.id.et_input);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        // The cancel listener runs before dismiss, so it still sees the dialog open; nothing about
        // the input is reported.
        tvCancel.setOnClickListener(view -> {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(view -> {
            // The keyboard is hidden on every confirm tap, even when the empty check below keeps
            // the dialog open.
            hideSoftInput();
            String inputString = Objects.requireNonNull(etInput.getText()).toString();
            // Empty input is ignored: no callback fires and the dialog stays open. Non-empty input
            // goes to callback first and then to objectCallback; either or both may be set.
            if (!TextUtils.isEmpty(inputString)) {
                if (callback != null) {
                    callback.onTextInput(inputString);
                }
                if (objectCallback != null) {
                    objectCallback.onTextInput(inputString, dataTag);
                }
                dismiss();
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setText(String text) {
        // MessageFormat with a single placeholder yields the string itself; a null argument comes
        // out as the text "null".
        etInput.setText(MessageFormat.format("{0}", text));
    }

    public void setTitle(String title) {
        tvTitle.setText(MessageFormat.format("{0}", title));
    }

    public void setHint(String hint) {
        etInput.setHint(MessageFormat.format("{0}", hint));
    }

    public void setInputType(int type, int maxLength) {
        // Replaces any filters already on the field with this single filter.
        etInput.setFilters(new InputFilter[]{new DigitsLengthInputFilter(type, maxLength)});
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setCancelButtonText(String text) {
        tvCancel.setText(text);
    }

    public void setConfirmButtonText(String text) {
        tvConfirm.setText(text);
    }

    public void setDataTag(Object dataTag) {
        this.dataTag = dataTag;
    }

    public void setObjectCallback(ObjectCallback objectCallback) {
        this.objectCallback = objectCallback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_base_confirm;
    }

    public interface Callback {

        void onTextInput(String inputString);
    }

    public interface ObjectCallback {

        void onTextInput(String inputString, Object data);
    }

    public interface CancelCallback {
        void onCancel();
    }
}
