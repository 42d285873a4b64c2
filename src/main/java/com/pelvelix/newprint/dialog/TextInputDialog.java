/*
 * Shows a centred dialog with a text field and cancel and confirm buttons, built from
 * dialog_base_confirm through the Old init hooks. The buttons get TextInputDialogClickListener
 * actions 0 and 1. Those actions report to cancelListener or inputListener, then close the dialog.
 */
package com.pelvelix.newprint.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.popup.BaseDialog;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;

public final class TextInputDialog extends BaseDialog {
    public TextView inputView;
    public StyleTextView cancelButton;
    public StyleTextView confirmButton;
    public OnTextInputListener inputListener;
    public OnCancelCallback cancelListener;

    public TextInputDialog(Context context) {
        super(context);
    }

    public final void setMessage(String message) {
        // Needs initViewsOld to have set inputView first. The "{0}" pattern inserts the argument's
        // string form, so a String passes through unchanged and null shows as "null".
        this.inputView.setText(MessageFormat.format("{0}", message));
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches are disabled, leaving the two buttons as the way to
        // close.
        setCancelable(false);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.inputView = findViewById(R.id.et_input);
        StyleTextView styleTextView = findViewById(R.id.tv_title);
        this.cancelButton = findViewById(R.id.tv_cancel);
        this.confirmButton = findViewById(R.id.tv_confirm);
        // Cancel uses action 0 and confirm uses action 1 in TextInputDialogClickListener.
        this.cancelButton.setOnClickListener(new TextInputDialogClickListener(this, 0));
        this.confirmButton.setOnClickListener(new TextInputDialogClickListener(this, 1));
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_base_confirm;
    }
}
