/*
 * Phone login screen, laid out like the email screen but checking an 11-digit mobile number and
 * logging in through ApiHelper.phoneLogin with that number and the entered code. initView binds
 * the views and makes the agreement HTML tappable. initListener sends five views to onClick.
 * initData prefills the last account only when the saved login way is PHONE. The send button
 * checks the number, disables itself, starts a countdown and calls getPhoneCode; mail_login_button
 * swaps back to LoginActivity. codeTimer is created on first use and cancelled in onDestroy.
 */
package com.pelvelix.newprint.profile;

import app.account.LoginPhoneCallback;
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

public class LoginPhoneActivity extends InitActivity {

    /**
     * Colour 0 is transparent, so tapped agreement links show no highlight.
     */
    public static final int ZERO_VALUE = 0;
    public DrawableEditTextView phoneInput;
    /**
     * Its text is sent as the second argument of phoneLogin.
     */
    public DrawableEditTextView codeInput;
    public StyleTextView sendCodeButton;
    /**
     * Null until the first code request; reused after that and cancelled in onDestroy.
     */
    public CountdownTimerAdapter codeTimer;
    public DrawableTextView agreementCheck;
    public boolean typeExtra = false;
    public String savedText;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public final void initView() {
        // The layout reuses the email_send_code_button id for this screen's code button.
        sendCodeButton = findViewById(R.id.email_send_code_button);
        codeInput = findViewById(R.id.verify_code_input);
        phoneInput = findViewById(R.id.phone_input);
        agreementCheck = findViewById(R.id.agreement_check);
        TextView textView = findViewById(R.id.agreement_view);
        textView.setHighlightColor(ZERO_VALUE);
        String userAgreement = getString(R.string.user_agreement);
        // Same agreement rendering as the email screen, with a different number given to
        // CallbackDispatcher.
        CharSequence charSequence = Html.fromHtml(userAgreement, null, new LinkTagHandler(new CallbackDispatcher(LoginPhoneActivity.this, 28)));
        textView.setText(charSequence);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void initListener() {
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.tourist_button).setOnClickListener(this);
        findViewById(R.id.email_send_code_button).setOnClickListener(this);
        findViewById(R.id.agreement_check).setOnClickListener(this);
        findViewById(R.id.mail_login_button).setOnClickListener(this);
    }

    @Override
    public final void initData() {
        String phoneNumber = AppState.getLoginAccount(this);
        LoginType loginWay = AppState.getLoginWay(this);
        // Prefill only for a saved account whose login way is PHONE; the cursor then goes to the
        // end and focus moves to the code field.
        if (!TextUtils.isEmpty(phoneNumber) && loginWay == LoginType.PHONE) {
            phoneInput.setText(phoneNumber);
            phoneInput.setSelection(phoneNumber.length());
            codeInput.requestFocus();
        }
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case R.id.login_button:
                Editable ps = phoneInput.getText();
                assert ps != null;
                String phoneNumber = ps.toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(R.string.phone_null);
                    return;
                }
                // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. A
                // value starting 13 or 19 with nine digits after passes; one starting 12, or only
                // 10 digits long, fails.
                if (!phoneNumber.matches("^1[3-9]\\d{9}$")) {
                    showToast(R.string.invalid_phone);
                    return;
                }
                String password = codeInput.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, R.string.password_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Read after the field checks, so the agreement tip appears only once both fields
                // hold text.
                boolean checked = agreementCheck.checked;
                if (!checked) {
                    Toast.makeText(this, R.string.agreement_tip, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only when every check above passed; the MultiCallback also receives the
                // phone number.
                if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(password) && checked) {
                    showLoadingDialog();
                    ApiHelper.getInstance().phoneLogin(mContext, phoneNumber, password, new MultiCallback(6, this, false, phoneNumber));
                }
                break;
            case R.id.tourist_button:
                showLoadingDialog();
                // The tourist login here uses a LoginPhoneCallback rather than the LoginCallback
                // used on the email screen.
                ApiHelper.getInstance().touristLogin(mContext, new LoginPhoneCallback(this, 2));
                break;
            case R.id.email_send_code_button:
                Editable text = phoneInput.getText();
                Objects.requireNonNull(text);
                String phone = text.toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.phone_null);
                    return;
                }
                // Same 11-digit rule as the login branch, so an empty or malformed number never
                // starts the countdown.
                if (!phone.matches("^1[3-9]\\d{9}$")) {
                    showToast(R.string.invalid_phone);
                    return;
                }
                if (!TextUtils.isEmpty(phone)) {
                    if (codeTimer == null) {
                        // Built once with a 60 * 1000 ms argument; later taps restart the same
                        // instance.
                        codeTimer = new CountdownTimerAdapter(this, 60 * 1000L, 2);
                    }
                    // Disabled before the countdown and the request, so repeated taps during the
                    // wait do nothing.
                    sendCodeButton.setEnabled(false);
                    codeTimer.start();
                    ApiHelper.getInstance().getPhoneCode(mContext, phone, new LoginPhoneCallback(this, 1));
                }
                break;
            case R.id.mail_login_button:
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing makes this screen and LoginActivity replace each other instead of
                // stacking.
                finish();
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
        // Stops the countdown before the activity is torn down.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }


}
