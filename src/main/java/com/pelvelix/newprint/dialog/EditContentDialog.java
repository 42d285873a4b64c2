/*
 * Bottom sheet with one text field whose content is returned through Callback on confirm.
 * initViewsOld applies the input type, wires the button, and focuses the field and opens the
 * keyboard after a short delay. It also hides the keyboard on any dismissal. The chainable setters
 * act on the bound field, so they need initViewsOld to have run first.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class EditContentDialog extends BaseDialog {

    /**
     * Accepted by setInputType; any other value falls back to plain text.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_NUMBER = 2;
    public static final int TYPE_NUMBER_DECIMAL = 3;
    private EditText etContent;
    private TextView btnSure;
    private Callback callback;
    /**
     * Applied once in initViewsOld; later setInputType calls change the field directly.
     */
    private int inputType = TYPE_TEXT;

    public EditContentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etContent = findViewById(R.id.et_content);
        btnSure = findViewById(R.id.btn_sure);
        setInputType(inputType);
        btnSure.setOnClickListener(view -> {
            // Without a callback, the button closes the dialog even when the text is empty. With a
            // callback, empty text shows a hint toast and keeps the dialog open.
            if (callback != null) {
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast(R.string.hint_text_input);
                    return;
                }
                callback.onResult(content);
            }
            dismiss();
        });
        // Focus and the keyboard are requested 100 ms later through the field's message queue
        // rather than at once.
        etContent.postDelayed(() -> {
            etContent.requestFocus();
            showSoftInput(etContent);
        }, 100);
        // Covers every way out, including the back press and outside taps that initDataOld allows.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoftInput();
            }
        });
    }

    public EditContentDialog setMaxInputLength(int length) {
        // Replaces all existing filters. A length of 10 cuts longer input short, including text
        // passed to setContent afterwards.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        return this;
    }

    public EditContentDialog setInputType(int type) {
        switch (type) {
            case TYPE_NUMBER:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_NUMBER_DECIMAL:
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        return this;
    }

    public EditContentDialog setContent(String content) {
        etContent.setText(content);
        // Places the cursor after the last character: for "abc" it goes to position 3.
        etContent.setSelection(etContent.getText().toString().length());
        return this;
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public EditContentDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_edit_content;
    }

    public interface Callback {

        void onResult(String content);
    }
}
