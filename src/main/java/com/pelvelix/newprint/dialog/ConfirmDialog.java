/*
 * Shows a centred confirmation dialog with a check box and agree and disagree buttons, laid out
 * from dialog_ai_label_prompt. initViews binds the three views and attaches a
 * ConfirmDialogClickListener to each one. That listener toggles the box, or reports its state to
 * the OnSureListener when the user agrees.
 */
package com.pelvelix.newprint.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import com.dorvivia.common.view.DrawableTextView;

public final class ConfirmDialog extends BaseDialog {
    public DrawableTextView cancelButton;
    public DrawableTextView checkBox;
    public DrawableTextView confirmButton;
    /**
     * Receives the check box state when the agree button is pressed. It may stay null, and then
     * agreeing just closes the dialog.
     */
    public OnSureListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        // Back presses and outside touches cannot cancel it, so the user closes it through the
        // agree or disagree button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.checkBox = findViewById(R.id.tv_check_agree);
        this.confirmButton = findViewById(R.id.tv_agree);
        this.cancelButton = findViewById(R.id.tv_disagree);
        // Action codes 0, 1 and 2 select toggle, confirm and cancel in ConfirmDialogClickListener.
        // A view missing from the layout gets no listener.
        DrawableTextView drawableTextView = this.checkBox;
        if (drawableTextView != null) {
            drawableTextView.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        }
        DrawableTextView drawableTextView2 = this.confirmButton;
        if (drawableTextView2 != null) {
            drawableTextView2.setOnClickListener(new ConfirmDialogClickListener(this, 1));
        }
        DrawableTextView drawableTextView3 = this.cancelButton;
        if (drawableTextView3 != null) {
            drawableTextView3.setOnClickListener(new ConfirmDialogClickListener(this, 2));
        }
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_ai_label_prompt;
    }
}
