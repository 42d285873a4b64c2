/*
 * Email login screen. initView binds the fields and makes the agreement HTML tappable.
 * initListener sends taps on five views to onClick. initData prefills the last account when the
 * saved login way is EMAIL. For login, onClick checks the email (non-empty, then pattern), the
 * password field and the agreement flag in that order, and stops at the first failure with a
 * message before calling ApiHelper.emailLogin. Other branches request a code behind a countdown,
 * log in as a tourist, or swap to the phone login screen. The countdown lives in codeTimer, which
 * onDestroy cancels.
 */
package com.pelvelix.newprint.profile;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.account.LoginCallback;
import app.account.LoginType;
import app.callback.CallbackDispatcher;
import app.callback3.MultiCallback;
import html.LinkTagHandler;
import app.preview.CountdownTimerAdapter;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

import java.util.Objects;

public class LoginActivity extends InitActivity {

    /**
     * Passed to setHighlightColor; a colour int of 0 is fully transparent, so a tapped agreement
     * link gets no highlight background.
     */
    public static final int ZERO_VALUE = 0;
    public DrawableEditTextView emailInput;
    public DrawableEditTextView passwordInput;
    public StyleTextView sendCodeButton;
    /**
     * Null until the first code request; after that the same instance is restarted, and onDestroy
     * checks it for null before cancelling.
     */
    public CountdownTimerAdapter codeTimer;
    /**
     * Its public checked flag is read at login and flipped on each tap of agreement_check.
     */
    public DrawableTextView agreementCheck;
    public StyleTextView phoneLoginButton;
    /**
     * Set from the "type" extra of each intent passed to onNewIntent, false when the extra is
     * absent.
     */
    public boolean typeExtra = false;
    public String savedText;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_login, null);
    }

    @Override
    public final void initView() {
        sendCodeButton = findViewById(R.id.email_send_code_button);
        passwordInput = findViewById(R.id.verify_code_input);
        emailInput = findViewById(R.id.email_input);
        agreementCheck = findViewById(R.id.agreement_check);
        phoneLoginButton = findViewById(R.id.login_phone_button);
        TextView textView = findViewById(R.id.agreement_view);
        textView.setHighlightColor(ZERO_VALUE);
        String userAgreement = getString(R.string.user_agreement);
        // Html.fromHtml passes tags it does not recognise to the LinkTagHandler, built here around
        // a CallbackDispatcher for this activity; LinkMovementMethod below is what lets the
        // resulting link spans react to taps.
        CharSequence charSequence = Html.fromHtml(userAgreement, null, new LinkTagHandler(new CallbackDispatcher(LoginActivity.this, 27)));
        textView.setText(charSequence);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void initListener() {
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.tourist_button).setOnClickListener(this);
        findViewById(R.id.email_send_code_button).setOnClickListener(this);
        findViewById(R.id.agreement_check).setOnClickListener(this);
        findViewById(R.id.login_phone_button).setOnClickListener(this);
    }

    @Override
    public final void initData() {
        String phoneNumber = AppState.getLoginAccount(this);
        LoginType loginWay = AppState.getLoginWay(this);
        // Prefill only when an account is saved and the saved login way is EMAIL, so an account
        // saved by a phone login never lands in the email field.
        if (!TextUtils.isEmpty(phoneNumber) && loginWay == LoginType.EMAIL) {
            emailInput.setText(phoneNumber);
            // Cursor goes to the end of the prefilled text and focus moves to the password field.
            emailInput.setSelection(phoneNumber.length());
            passwordInput.requestFocus();
        }
        // The switch to phone login is made visible on every load, with no condition.
        phoneLoginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(int viewId) {
        // Called with the id of a view registered in initListener; each early return shows a
        // message and sends no request.
        switch (viewId) {
            case R.id.login_button:
                onRecordClick(TrackEvent.clk_login, null);
                String email = emailInput.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    showToast(R.string.account_null);
                    return;
                }
                if (!email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) {
                    showToast(R.string.invalid_email);
                    return;
                }
                String password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, R.string.password_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checked last, so a user with empty fields sees those messages before the
                // agreement tip.
                boolean checked = agreementCheck.checked;
                if (!checked) {
                    Toast.makeText(this, R.string.agreement_tip, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only when none of the returns above fired; the loading dialog is shown
                // before the asynchronous call, and the MultiCallback is also given the entered
                // email.
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && checked) {
                    showLoadingDialog();
                    ApiHelper.getInstance().emailLogin(mContext, email, password, new MultiCallback(5, this, false, email));
                }
                break;
            case R.id.login_phone_button:
                startActivity(new Intent(this, LoginPhoneActivity.class));
                // Finishing here makes the two login screens replace each other rather than stack
                // up on the back stack.
                finish();
                break;
            case R.id.tourist_button:
                showLoadingDialog();
                ApiHelper.getInstance().touristLogin(mContext, new LoginCallback(this, 2));
                break;
            case R.id.email_send_code_button:
                Editable text = emailInput.getText();
                // Throws NullPointerException at once if the field has no Editable, instead of
                // later in toString.
                Objects.requireNonNull(text);
                String emailText = text.toString();
                if (TextUtils.isEmpty(emailText)) {
                    showToast(R.string.account_null);
                    return;
                }
                if (!emailText.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")) {
                    showToast(R.string.invalid_email);
                    return;
                }
                if (!TextUtils.isEmpty(emailText)) {
                    // Built once with a 60 * 1000 ms argument and restarted on later taps.
                    if (codeTimer == null) {
                        codeTimer = new CountdownTimerAdapter(this, 60 * 1000L, 1);
                    }
                    // The button is disabled before the countdown starts and the request is sent,
                    // so taps during the wait do nothing.
                    sendCodeButton.setEnabled(false);
                    codeTimer.start();
                    ApiHelper.getInstance().getEmailCode(mContext, emailText, new LoginCallback(this, 1));
                }
                break;
            case R.id.agreement_check:
                agreementCheck.setCheck(!agreementCheck.checked);
                break;
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            typeExtra = intent.getBooleanExtra("type", false);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps the countdown from running after the screen is
        // gone.
        if (codeTimer != null) codeTimer.cancel();
        super.onDestroy();
    }
}
