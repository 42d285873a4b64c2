/*
 * Shows a centred text-entry dialog that neither a back press nor an outside touch can close.
 * Confirm reads the typed text and hands it to the callback without dismissing, which leaves
 * closing to the caller. The setters change the title, text, hint and input filter, and they need
 * the views made by initViewsOld.
 */
package com.pelvelix.newprint.tattoo.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.dorvivia.common.util.DigitsLengthInputFilter;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;
import java.util.Objects;

public class TattooPrintDialog extends BaseDialog {

    private TextView etInput;
    private StyleTextView tvTitle;
    private StyleTextView tvCancel;
    private StyleTextView tvConfirm;

    private Object dataTag;

    private Callback callback;

    public TattooPrintDialog(Context context) {
        super(context);
    }

    public TattooPrintDialog(Context context, boolean flag) {
        super(context, flag);
    }

    public TattooPrintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.tattoo_dialog_print;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etInput = findViewById(R.id.et_input);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view -> {
            // requireNonNull throws NullPointerException if the field returns null text, rather
            // than passing on a missing value.
            String text = Objects.requireNonNull(etInput.getText()).toString();
            if (callback != null) {
                callback.onTextInput(text);
            }
        });
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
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

    public void setEnable(boolean enable) {
        // Calls made before initViewsOld has created the confirm button are ignored.
        if (tvConfirm != null) {
            tvConfirm.setEnabled(enable);
        }
    }

    public void setClickable(boolean clickable){
        tvConfirm.setClickable(clickable);
    }

    public void setText(String text) {
        // MessageFormat with {0} and a String argument returns the string unchanged, and a null
        // argument gives the text "null".
        etInput.setText(MessageFormat.format("{0}", text));
    }

    public void setTitle(String title) {
        tvTitle.setText(MessageFormat.format("{0}", title));
    }

    public void setHint(String hint) {
        etInput.setHint(MessageFormat.format("{0}", hint));
    }

    public void setInputType(int type, int count) {
        // Replaces every existing input filter on the field with this single one.
        etInput.setFilters(new InputFilter[]{new DigitsLengthInputFilter(type, count)});
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDataTag(Object object) {
        this.dataTag = object;
    }

    /**
     * onTextInput is sent by confirm with the raw field text, and onCancel by the cancel button.
     */
    public interface Callback {
        void onTextInput(String text);

        void onCancel();
    }
}
