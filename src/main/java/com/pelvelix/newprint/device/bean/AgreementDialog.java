/*
 * Centered dialog that shows a usage label followed by a tappable privacy-policy link, and routes
 * taps on its text button to an ActionClickListener with code 1. BaseDialog builds it through
 * setLayoutResId, initViewsOld and initDataOld.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import app.account.ThemeLinkSpan;
import app.popup.BaseDialog;

import com.pelvelix.newprint.R;

import java.lang.ref.WeakReference;

public final class AgreementDialog extends BaseDialog {
    public TextView agreementView;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        agreementView = findViewById(R.id.agreement);
        // The leading space belongs to privacy, so the link span also covers it: with a
        // 3-character label and " Policy", the span runs from index 3 to 10.
        String source = getString(R.string.label_use_text), privacy = " " + getString(R.string.privacy_policy_title);
        String array = source + privacy;
        SpannableStringBuilder builder = new SpannableStringBuilder(array);
        ThemeLinkSpan linkSpan2 = new ThemeLinkSpan();
        linkSpan2.setTarget(new WeakReference<>(getContext()));
        linkSpan2.setPayload(privacy);
        builder.setSpan(linkSpan2, source.length(), array.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(builder);
        // Without LinkMovementMethod the ThemeLinkSpan is drawn but taps never reach it.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setHintTextColor(getContext().getColor(android.R.color.transparent));
        findViewById(R.id.text).setOnClickListener(new ActionClickListener(this, 1));
    }
}
