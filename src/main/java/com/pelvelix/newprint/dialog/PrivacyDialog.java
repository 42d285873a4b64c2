/*
 * Shows a centred privacy consent dialog laid out from dialog_agree_web_privacy, with an agree
 * check box and agree and disagree buttons. initViews binds the three views and gives each one a
 * PrivacyDialogClickListener. That listener records consent through host when the box is ticked,
 * and finishes the host activity when the user refuses.
 */
package com.pelvelix.newprint.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import app.web2.WebHomeCallbacks;
import com.dorvivia.common.view.DrawableTextView;

public final class PrivacyDialog extends BaseDialog {
    public DrawableTextView cancelButton;
    public DrawableTextView checkBox;
    public DrawableTextView confirmButton;
    /**
     * Gives the click listener the WebHomeActivity whose preferences store consent and which is
     * finished on refusal. It may be null.
     */
    public WebHomeCallbacks host;

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public final void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        // Back presses and outside touches are disabled, so the user must answer through the
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.checkBox = findViewById(R.id.tv_check_agree);
        this.confirmButton = findViewById(R.id.tv_agree);
        this.cancelButton = findViewById(R.id.tv_disagree);
        // Action codes 0, 1 and 2 mean toggle, agree and disagree in PrivacyDialogClickListener. A
        // view missing from the layout gets no listener.
        DrawableTextView drawableTextView = this.checkBox;
        if (drawableTextView != null) {
            drawableTextView.setOnClickListener(new PrivacyDialogClickListener(this, 0));
        }
        DrawableTextView drawableTextView2 = this.confirmButton;
        if (drawableTextView2 != null) {
            drawableTextView2.setOnClickListener(new PrivacyDialogClickListener(this, 1));
        }
        DrawableTextView drawableTextView3 = this.cancelButton;
        if (drawableTextView3 != null) {
            drawableTextView3.setOnClickListener(new PrivacyDialogClickListener(this, 2));
        }
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_agree_web_privacy;
    }
}
