/*
 * Handles clicks for PrivacyDialog. Action 0 toggles the agree check box, action 1 accepts only
 * when the box is ticked, and any other action refuses by finishing the host activity. Acceptance
 * is written as a boolean preference through the host's activity.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.web.WebHomeActivity;
import com.dorvivia.common.view.DrawableTextView;
import app.prefs.AppUtil;
import app.web2.WebHomeCallbacks;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyDialog dialog;

    public PrivacyDialogClickListener(PrivacyDialog privacyDialog, int action) {
        this.action = action;
        this.dialog = privacyDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog privacyDialog = this.dialog;
        switch (this.action) {
            case 0:
                DrawableTextView drawableTextView = privacyDialog.checkBox;
                // Example: a ticked box (true) becomes unticked (false). With no check box,
                // nothing happens.
                boolean z = drawableTextView != null ? drawableTextView.checked : false;
                if (drawableTextView != null) {
                    drawableTextView.setCheck(!z);
                    return;
                }
                return;
            case 1:
                DrawableTextView drawableTextView2 = privacyDialog.checkBox;
                // Agreeing without a ticked box, or with no check box at all, shows a toast and
                // keeps the dialog open.
                if (drawableTextView2 == null || !drawableTextView2.checked) {
                    privacyDialog.showToast(R.string.privacy_check_first);
                    return;
                }
                WebHomeCallbacks webHomeCallbacks = privacyDialog.host;
                if (webHomeCallbacks != null) {
                    WebHomeActivity activity = webHomeCallbacks.activity;
                    // Writes true under agree_web_privacy. With a null host, nothing is stored but
                    // the dialog still closes.
                    AppUtil.putPrefBoolean(activity, "agree_web_privacy", true);
                }
                privacyDialog.dismiss();
                return;
            default:
                // Refusal finishes the host activity before the dialog is dismissed. With a null
                // host, only the dialog closes.
                WebHomeCallbacks webHomeCallbacks2 = privacyDialog.host;
                if (webHomeCallbacks2 != null) {
                    webHomeCallbacks2.activity.finish();
                }
                privacyDialog.dismiss();
                return;
        }
    }
}
