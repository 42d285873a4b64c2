/*
 * Applies the outcome of a profile e-mail request to ProfileEmailActivity, with the mode picking
 * one of three branches. Mode 0 ignores success, and on failure it shows a send-code error and
 * resets verification. Mode 1 turns edit mode on when it succeeds. Any other mode maps error codes
 * to messages, and on success it turns edit mode off and finishes the screen with RESULT_OK.
 */
package app.account;

import android.app.Activity;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.profile.ProfileEmailActivity;
import com.dorvivia.api.OnResultCallback;

public final class ProfileEmailCallback implements OnResultCallback {
    // Selects which e-mail request this callback handles
    public final int mode;
    public final ProfileEmailActivity activity;

    public ProfileEmailCallback(ProfileEmailActivity profileEmailActivity, int mode) {
        this.mode = mode;
        this.activity = profileEmailActivity;
    }

    private final void handleEvent(int i, Object obj) {
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onError(int code, String message) {
        switch (this.mode) {
            case 0:
                ProfileEmailActivity profileEmailActivity = this.activity;
                profileEmailActivity.showToast(R.string.send_code_fail);
                profileEmailActivity.resetVerification();
                return;
            case 1:
                ProfileEmailActivity profileEmailActivity2 = this.activity;
                profileEmailActivity2.showToast(R.string.set_email_fail);
                profileEmailActivity2.dismissLoadingDialog();
                return;
            default:
                ProfileEmailActivity profileEmailActivity3 = this.activity;
                // Error codes 701, 702 and 703 each get their own message and any other code a
                // general one; the dialog closes afterwards in every case.
                if (code == 701) {
                    profileEmailActivity3.showToast(R.string.code_invalid);
                } else if (code == 702) {
                    profileEmailActivity3.showToast(R.string.code_error_702);
                } else if (code == 703) {
                    profileEmailActivity3.showToast(R.string.code_error_703);
                } else {
                    profileEmailActivity3.showToast(R.string.code_error_other);
                }
                profileEmailActivity3.dismissLoadingDialog();
                return;
        }
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onResult(int code, Object result) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                ProfileEmailActivity profileEmailActivity = this.activity;
                // Success here keeps the screen open and only switches edit mode on.
                profileEmailActivity.setEditMode(true);
                profileEmailActivity.dismissLoadingDialog();
                return;
            default:
                ProfileEmailActivity profileEmailActivity2 = this.activity;
                profileEmailActivity2.setEditMode(false);
                profileEmailActivity2.dismissLoadingDialog();
                // RESULT_OK is set before finish so that the screen that launched this one
                // receives it.
                profileEmailActivity2.setResult(Activity.RESULT_OK);
                profileEmailActivity2.finish();
                return;
        }
    }
}
