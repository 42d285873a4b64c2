/*
 * Handles the two buttons of an AgreementDialog: kind 0 acts as agree and every other kind as
 * cancel. Either way the dialog is dismissed first and then the matching callback from the dialog
 * runs, so the callback runs with the dialog already closed. A null callback is skipped.
 */
package app.login;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AgreementDialog dialog;

    public DialogClickListener(AgreementDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> onAgree = dialog.getOnAgree();
                if (onAgree != null) {
                    onAgree.invoke();
                }
                break;
            default:
                dialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> onCancel = dialog.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                break;
        }
    }
}
