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
                LoginLambda privacyLink = dialog.privacyLink;
                if (privacyLink != null) {
                    privacyLink.invoke();
                }
                break;
            default:
                dialog.dismiss();
                LoginLambda userServiceLink = dialog.userServiceLink;
                if (userServiceLink != null) {
                    userServiceLink.invoke();
                }
                break;
        }
    }
}
