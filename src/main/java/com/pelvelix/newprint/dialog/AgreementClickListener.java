/*
 * Handles the two buttons of the privacy agreement dialog shown over the connect guide. Mode 0
 * stores agree_privacy as true in the preferences of the guide activity, then closes the dialog.
 * Any other mode finishes that activity, then closes the dialog. In both paths the dialog is
 * dismissed even when it has no listener.
 */
package com.pelvelix.newprint.dialog;

import android.view.View;

import app.generated.ConnectGuideCallback;
import app.prefs.AppUtil;
import com.pelvelix.newprint.ConnectGuideActivity;

public final class AgreementClickListener implements View.OnClickListener {
    public final int mode;
    public final AgreementDialog dialog;

    public AgreementClickListener(AgreementDialog agreementDialog, int mode) {
        this.mode = mode;
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: agree to the privacy terms, otherwise: close the guide
        AgreementDialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                ConnectGuideCallback callback = dialog.getAgreementDialogListener();
                if (callback != null) {
                    ConnectGuideActivity activity = callback.activity;
                    // The flag is written against the guide activity held by the callback, so a
                    // dialog with no listener closes without recording consent.
                    AppUtil.setPrefBoolean(activity, "agree_privacy", true);
                }
                dialog.dismiss();
                return;
            }
            default: {
                ConnectGuideCallback callback = dialog.getAgreementDialogListener();
                if (callback != null) {
                    // Finishing the guide activity comes before the dismiss, and the dialog is
                    // still closed when no listener is set.
                    callback.activity.finish();
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
