/*
 * Lets the user bind a phone number or change the bound one, using the same two-stage layout as
 * the email screen. In the view stage the send button requests a code for the stored number, and
 * edit_button submits it through confirmPhone with a MultiCallback that also receives the code. In
 * the edit stage the send button requests a code for the typed number. save_button then calls
 * bindPhone when boundPhone is empty, or changePhone with boundPhone as its first value.
 * updateCodeState and setPhone are public, so the stage and boundPhone can be set from outside the
 * click handling.
 */
package com.pelvelix.newprint.profile;

import app.callback3.MultiCallback;
import app.account.ProfilePhoneCallback;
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

public class ProfilePhoneActivity extends InitActivity {

    public static final int ZERO_VALUE = 0;
    public Group viewGroup, editGroup;
    public DrawableEditTextView codeInput, newPhoneInput;
    public StyleTextView sendCodeButton, phoneHint;
    public CountdownTimerAdapter codeTimer;

    public boolean editing = false;
    /**
     * Null until setPhone is called; in save_button an empty value leads to bindPhone and a set
     * value to changePhone.
     */
    public String boundPhone = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile_phone;
    }

    @Override
    public final void initView() {
        viewGroup = findViewById(R.id.view_group);
        editGroup = findViewById(R.id.edit_group);
        // The layout's email_hint and email_input ids hold this screen's hint and its new-number
        // field.
        phoneHint = findViewById(R.id.email_hint);
        sendCodeButton = findViewById(R.id.email_send_code_button);
        codeInput = findViewById(R.id.code_input);
        newPhoneInput = findViewById(R.id.email_input);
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
        // MessageFormat places the stored number in the hint's first placeholder; with no number,
        // the next line enters the edit stage, which hides the hint.
        phoneHint.setText(MessageFormat.format(getString(R.string.profile_phone_hint), AppState.getPhonenumber()));
        setEditMode(TextUtils.isEmpty(AppState.getPhonenumber()));
    }


    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case R.id.back_button:
                finish();
                break;

            case R.id.edit_button:
                // An empty code stops here with code_null; otherwise the code goes to
                // confirmPhone, and the MultiCallback carries the same code.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    showToast(R.string.code_null);
                    return;
                }

                Editable text = codeInput.getText();
                Objects.requireNonNull(text);
                String verifyCode = text.toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast(R.string.code_null);
                    return;
                }
                if (!TextUtils.isEmpty(verifyCode)) {
                    showLoadingDialog();
                    ApiHelper.getInstance().confirmPhone(mContext, verifyCode, new MultiCallback(7, this, false, verifyCode));
                }
                break;
            case R.id.email_send_code_button:
                String phone1;
                // The view stage sends to the stored number, the edit stage to the typed one;
                // unlike the email screen, no event name tells the two apart.
                if (editing) {
                    phone1 = newPhoneInput.getText().toString();
                } else {
                    phone1 = AppState.getPhonenumber();
                }
                // Empty input also fails this 11-digit pattern, so only a well-formed number gets
                // past here.
                if (!phone1.matches("^1[3-9]\\d{9}$")) {
                    showToast(R.string.invalid_phone);
                    return;
                }
                if (!TextUtils.isEmpty(phone1)) {
                    if (codeTimer == null) {
                        // Created with a 60 * 1000 ms argument only when none exists, which is
                        // true again after each stage switch.
                        codeTimer = new CountdownTimerAdapter(this, 60 * 1000L, 4);
                    }
                    sendCodeButton.setEnabled(false);
                    codeTimer.start();
                    ApiHelper.getInstance().getPhoneCode(mContext, phone1, new ProfilePhoneCallback(this, 0));
                }
                break;
            case R.id.save_button:
                Editable ps = newPhoneInput.getText();
                assert ps != null;
                String phone = ps.toString();
                // The new number is checked before the code, so a malformed number is reported
                // even when the code is empty.
                if (!phone.matches("^1[3-9]\\d{9}$")) {
                    showToast(R.string.invalid_phone);
                    return;
                }
                Editable text2 = codeInput.getText();
                Objects.requireNonNull(text2);
                String code = text2.toString();
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.code_null);
                    return;
                }
                // The choice rests only on boundPhone: empty binds the typed number with its code,
                // while a set value sends boundPhone, the new number and the code to changePhone.
                if (TextUtils.isEmpty(this.boundPhone)) {
                    showLoadingDialog();
                    ApiHelper.getInstance().bindPhone(mContext, phone, code, new ProfilePhoneCallback(this, 1));
                } else {
                    showLoadingDialog();
                    ApiHelper.getInstance().changePhone(mContext, this.boundPhone, phone, code, new ProfilePhoneCallback(this, 2));
                }
                break;
        }
    }
    /**
     * The code that confirmed the stored number (MultiCallback kind 7 sets it after
     * confirmPhone); kept in boundPhone, which changePhone sends as oldCode.
     */
    public final String getPhone() {
        return boundPhone;
    }

    public final void setPhone(String phone) {
        this.boundPhone = phone;
    }

    /**
     * Once the stored number's code is confirmed, the screen moves on to the new number and its own
     * code.
     */
    public final void updateCodeState(boolean confirmed) {
        setEditMode(confirmed);
    }

    /**
     * Shows one group at a time, with phoneHint following the view group; the flag is stored first
     * so the send button uses the new stage.
     */
    public final void setEditMode(boolean editing) {
        this.editing = editing;
        viewGroup.setVisibility(editing ? View.GONE : View.VISIBLE);
        editGroup.setVisibility(editing ? View.VISIBLE : View.GONE);
        phoneHint.setVisibility(editing ? View.GONE : View.VISIBLE);
        resetVerification();
    }

    /**
     * Cancels and drops the timer, empties the code field and restores the send button's label and
     * enabled state, so nothing carries over between stages.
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
        // Cancels and clears the reference, as resetVerification does, before teardown.
        if (codeTimer != null) codeTimer.cancel();
        codeTimer = null;
        super.onDestroy();
    }
}
