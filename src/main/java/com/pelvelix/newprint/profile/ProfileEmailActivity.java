/*
 * Lets the user add or change the account email in two stages, shown by swapping two view groups.
 * In the view stage emailHint shows the stored address; the send button requests a code for it,
 * and edit_button submits that code through confirmEmail. In the edit stage the send button
 * requests a code for the typed address, and save_button submits the new address and code through
 * changeEmail. setEditMode switches stages and always runs resetVerification, so the code field
 * and timer start fresh.
 */
package com.pelvelix.newprint.profile;

import app.account.ProfileEmailCallback;
import app.preview.CountdownTimerAdapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;
import java.util.Objects;

public class ProfileEmailActivity extends InitActivity {

    public static final int ZERO_VALUE = 0;
    public Group viewGroup, editGroup;
    public DrawableEditTextView codeInput, newEmailInput;
    public StyleTextView sendCodeButton, emailHint;
    /**
     * resetVerification sets it to null, so the first send after a stage switch builds a new
     * timer.
     */
    public CountdownTimerAdapter codeTimer;

    /**
     * True in the edit stage; decides which address and which event name the send button uses.
     */
    public boolean editing = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile_email;
    }

    @Override
    public final void initView() {
        viewGroup = findViewById(R.id.view_group);
        editGroup = findViewById(R.id.edit_group);
        emailHint = findViewById(R.id.email_hint);
        sendCodeButton = findViewById(R.id.email_send_code_button);
        codeInput = findViewById(R.id.code_input);
        newEmailInput = findViewById(R.id.email_input);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.email_send_code_button).setOnClickListener(this);
        findViewById(R.id.edit_button).setOnClickListener(this);
        findViewById(R.id.save_button).setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // MessageFormat puts the stored email into the hint string's first placeholder; with no
        // email stored, the next line enters the edit stage, which hides this hint.
        emailHint.setText(MessageFormat.format(getString(R.string.profile_email_hint), AppState.getEmail()));
        // Start in the edit stage when no email is stored, since there is no address to confirm.
        setEditMode(TextUtils.isEmpty(AppState.getEmail()));
    }


    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case R.id.back_button:
                finish();
                break;

            case R.id.edit_button:
                Editable codeText = codeInput.getText();
                Objects.requireNonNull(codeText);
                String code = codeText.toString();
                // Only emptiness is checked here; whether the code is right is up to confirmEmail
                // and its callback.
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.code_null);
                    return;
                }
                if (!TextUtils.isEmpty(code)) {
                    showLoadingDialog();
                    ApiHelper.getInstance().confirmEmail(mContext, code, new ProfileEmailCallback(this, 1));
                }
                break;
            case R.id.save_button:
                Editable text = codeInput.getText();
                Objects.requireNonNull(text);
                String code1 = text.toString();
                Editable emailInputText = newEmailInput.getText();
                Objects.requireNonNull(emailInputText);
                String newEmail = emailInputText.toString();

                // The address is checked before the code, so a bad address is reported even when
                // the code is empty; an empty address fails this pattern too.
                if (!newEmail.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) {
                    showToast(R.string.invalid_email);
                    return;
                }
                if (TextUtils.isEmpty(code1)) {
                    showToast(R.string.code_null);
                    return;
                }
                if (!TextUtils.isEmpty(code1) && !TextUtils.isEmpty(newEmail)) {
                    showLoadingDialog();
                    ApiHelper.getInstance().changeEmail(mContext, newEmail, code1, new ProfileEmailCallback(this, 2));
                }
                break;
            case R.id.email_send_code_button:
                boolean sendCode = editing;
                // The event name sent with the request depends on the stage: "changeEmailEnd" for
                // a typed new address, "changeEmail" for the stored one.
                String env = sendCode ? "changeEmailEnd" : "changeEmail";
                String email;

                if (sendCode) {
                    Editable emailText = newEmailInput.getText();
                    Objects.requireNonNull(emailText);
                    email = emailText.toString();
                } else {
                    email = AppState.getEmail();
                }

                if (!email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) {
                    showToast(R.string.invalid_email);
                    return;
                }

                if (!TextUtils.isEmpty(email)) {
                    if (codeTimer == null) {
                        // Created with a 60 * 1000 ms argument only when no timer exists, for
                        // example just after a stage switch.
                        codeTimer = new CountdownTimerAdapter(this, 60 * 1000L, 3);
                    }
                    sendCodeButton.setEnabled(false);
                    codeTimer.start();
                    ApiHelper.getInstance().getEmailCode(mContext, email, env, new ProfileEmailCallback(this, 0));
                }
                break;
        }
    }

    /**
     * Shows exactly one of the two groups, and emailHint follows the view group; the flag is
     * stored first so the send button reads the new stage.
     */
    public final void setEditMode(boolean editing) {
        this.editing = editing;
        viewGroup.setVisibility(editing ? View.GONE : View.VISIBLE);
        editGroup.setVisibility(editing ? View.VISIBLE : View.GONE);
        emailHint.setVisibility(editing ? View.GONE : View.VISIBLE);
        resetVerification();
    }

    /**
     * Cancels and drops the timer, empties the code field and restores the send button's label and
     * enabled state, so no countdown or code carries over between stages.
     */
    public final void resetVerification() {
        if (codeTimer != null) codeTimer.cancel();
        codeTimer = null;
        codeInput.setText("");
        sendCodeButton.setText(R.string.profile_email_send_code);
        sendCodeButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // Stops any running countdown before teardown.
        if (codeTimer != null) codeTimer.cancel();
        super.onDestroy();
    }


}
