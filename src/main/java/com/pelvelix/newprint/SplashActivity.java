/*
 * Shows a first-launch consent dialog and then hands off to WelcomeActivity. initView calls
 * showProtocol: if the stored "ProtocolAgree" flag is true, it opens WelcomeActivity at once and
 * finishes. Otherwise it shows a full-screen dialog that cannot be cancelled. The dialog text has
 * two tappable, coloured ranges that open the privacy policy and the service agreement in
 * WebViewActivity. Agreeing stores the flag and, after a 1200 ms delay, opens WelcomeActivity
 * unless this activity was destroyed first; disagreeing exits the process.
 */
package com.pelvelix.newprint;

import android.app.Dialog;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelvelix.newprint.dialog.PickDialog;
import com.pelvelix.newprint.dialog.WindowParams;
import com.pelvelix.newprint.util.Pref;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.common.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    /**
     * The span offsets in showProtocol index into this text by UTF-16 character, so any edit here
     * requires recomputing them.
     */
    private final String TEXT_AGREEMENT_SPLASH = "我们非常重视您的个人信息及隐私保护,为了更好地保障您的个人权益在您使用叮当标签APP服务前,请务必认真阅读《叮当标签用户隐私政策》和《叮当标签用户服务协议》的全部条款以便您了解我们如何向您提供服务、保障您的合法权益,如何收集、使用、存储、共享您的相关个人信息如何管理您的相关个人信息,以及我们对您提供的相关信息的保护方式等。";
    private final String privacyPolicyUrl = "http://h5.agreements.example/?agreementName=%E5%8F%AE%E5%BD%93%E6%A0%87%E7%AD%BE-%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE";
    private final String userPolicyUrl = "http://h5.agreements.example/?agreementName=%E5%8F%AE%E5%BD%93%E6%A0%87%E7%AD%BE%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE";
    ImageView ic_logo;
    LinearLayout layoutForeign;
    /**
     * Written by onDestroy and read by the delayed runnable in start, so a destroyed splash screen
     * never launches WelcomeActivity.
     */
    private boolean isFinish = false;

    @Override
    public void setStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_ff006ba0), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // When showProtocol calls finish, this lookup still runs, because finish does not stop the
        // current method.
        showProtocol();
        ic_logo = findViewById(R.id.ic_logo);
    }

    @Override
    public void initListener() {

    }

    /**
     * 展示服务协议
     */
    public void showProtocol() {
        // With a default of false, the first launch always shows the dialog until the agree button
        // saves true.
        if (Pref.getBoolean("ProtocolAgree", mContext, false)) {
            startActivity(WelcomeActivity.class);
            finish();
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_protocol, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView disagree = view.findViewById(R.id.bt_disagree);
        TextView agree = view.findViewById(R.id.bt_agree);
        // Ends the whole process, not just this activity.
        disagree.setOnClickListener(v -> System.exit(0));
        // Saving the flag first makes the next launch skip the dialog even if the activity dies
        // before the delayed navigation.
        agree.setOnClickListener(view1 -> {
            Pref.saveBoolean("ProtocolAgree", true, mContext);
            dismiss();
            start();
        });

        SpannableString string = new SpannableString(TEXT_AGREEMENT_SPLASH);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff006ba0));
        ForegroundColorSpan span01 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff006ba0));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(mContext, privacyPolicyUrl, getString(R.string.txt_privacy_policy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default underline; the link colour comes from the separate
                // ForegroundColorSpan on the same range.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan01 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(mContext, userPolicyUrl, getString(R.string.txt_service_policy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The ranges are half-open, so 53..65 and 66..78 each cover 12 characters with one
        // character between them; each click span shares its range with one colour span.
        string.setSpan(clickableSpan, 53, 65, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(clickableSpan01, 66, 78, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(span, 53, 65, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(span01, 66, 78, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on ClickableSpan ranges are never dispatched.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(string);

        createDialog(view);
    }

    public void createDialog(View view) {
        // Dismisses a dialog that is already showing before the field is replaced, so two dialogs
        // are not stacked.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Neither the back key nor an outside touch closes it, so one of the two buttons must be
        // used.
        dialog = new PickDialog.Builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setLayoutView(view)
            .setWindowParams(new WindowParams.Builder()
                .setWidth(ScreenUtils.getScreenWidth())
                .setHeight(ScreenUtils.getScreenHeight())
                .build())
            .builder()
            .create(mContext);
    }

    private Dialog dialog;

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private void start() {
        // The no-argument Handler binds to the calling thread's Looper, here the UI thread of the
        // click listener.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (!isFinish) {
                loadFinish();
            }
        }, 1200);
    }

    private void loadFinish() {
        finishSplash();
    }

    private void finishSplash() {
        // WelcomeActivity is started before this activity finishes.
        toMain();
        finish();
    }

    private void toMain() {
        startActivity(WelcomeActivity.class);
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy so a still-pending delayed runnable sees it and does nothing.
        isFinish = true;
        super.onDestroy();
    }
}
