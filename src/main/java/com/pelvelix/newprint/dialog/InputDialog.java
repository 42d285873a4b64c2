/*
 * Centered text input dialog with a title and one edit field. Back presses and outside touches
 * cannot close it. Cancel and OK are wired to InputDialogClickListener modes 0 and 1. On confirm,
 * that listener reads inputView and reports to inputListener and resultListener, passing target
 * along with the text.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;

public final class InputDialog extends BaseDialog {
    public DrawableEditTextView inputView;
    public InputResultListener resultListener;
    public TextInputListener inputListener;
    /**
     * Opaque object that the confirm button passes back unchanged to resultListener.onResult3 with
     * the entered text.
     */
    public Object target;
    public StyleTextView titleView;

    public final void setInputText(String text) {
        // Formatting through MessageFormat with the text as the only argument gives that text back
        // unchanged, and a null argument becomes the string "null".
        this.inputView.setText(MessageFormat.format("{0}", text));
        DrawableEditTextView drawableEditTextView = this.inputView;
        // The cursor is placed after the last character so typing continues at the end. For "abc"
        // the selection is 3.
        drawableEditTextView.setSelection(drawableEditTextView.getText().toString().length());
    }

    public final void setTitle(String title) {
        this.titleView.setText(MessageFormat.format("{0}", title));
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        // The dialog is centered and cannot be canceled, so only the cancel and OK buttons close
        // it.
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_input_confirm;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.inputView = findViewById(R.id.input);
        this.titleView = findViewById(R.id.title);
        // Index 0 dismisses. Index 1 validates the text and reports it.
        findViewById(R.id.cancel).setOnClickListener(new InputDialogClickListener(this, 0));
        findViewById(R.id.ok).setOnClickListener(new InputDialogClickListener(this, 1));
    }

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    public final void show() {
        super.show();
        if (this.inputView != null) {
            // The keyboard is opened 100 ms after showing, once the window can take focus. It is
            // skipped when the views were never bound.
            this.inputView.postDelayed(() -> showSoftInput(this.inputView), 100L);
        }
    }
}
