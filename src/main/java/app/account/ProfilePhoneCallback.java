/*
 * Applies the outcome of a profile phone request to ProfilePhoneActivity, with the mode picking
 * the branch. Mode 0 ignores success, and on failure it shows a send-code error and resets
 * verification. On success, mode 1 and any other mode both leave edit mode, close the dialog and
 * finish with RESULT_OK; they differ only in their error messages.
 */
package app.account;

import android.app.Activity;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.profile.ProfilePhoneActivity;
import com.dorvivia.api.OnResultCallback;

public final class ProfilePhoneCallback implements OnResultCallback {
    // Selects which phone request this callback handles
    public final int mode;
    public final ProfilePhoneActivity activity;

    public ProfilePhoneCallback(ProfilePhoneActivity profilePhoneActivity, int mode) {
        this.mode = mode;
        this.activity = profilePhoneActivity;
    }

    private final void handleEvent(int i, Object obj) {
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onError(int code, String message) {
        switch (this.mode) {
            case 0:
                ProfilePhoneActivity profilePhoneActivity = this.activity;
                profilePhoneActivity.showToast(R.string.send_code_fail);
                profilePhoneActivity.resetVerification();
                return;
            case 1:
                ProfilePhoneActivity profilePhoneActivity2 = this.activity;
                // Mode 1 failure shows a single fixed message, whatever the code.
                profilePhoneActivity2.showToast(R.string.set_phone_fail);
                profilePhoneActivity2.dismissLoadingDialog();
                return;
            default:
                ProfilePhoneActivity profilePhoneActivity3 = this.activity;
                // Only 701, 702 and 703 have their own messages; any other code, including 0 or
                // negative values, gets the general one before the dialog closes.
                if (code == 701) {
                    profilePhoneActivity3.showToast(R.string.code_invalid);
                } else if (code == 702) {
                    profilePhoneActivity3.showToast(R.string.code_error_702);
                } else if (code == 703) {
                    profilePhoneActivity3.showToast(R.string.code_error_703);
                } else {
                    profilePhoneActivity3.showToast(R.string.code_error_other);
                }
                profilePhoneActivity3.dismissLoadingDialog();
                return;
        }
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onResult(int code, Object result) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                ProfilePhoneActivity profilePhoneActivity = this.activity;
                // Unlike the e-mail screen's mode 1, success here closes the screen rather than
                // entering edit mode.
                profilePhoneActivity.setEditMode(false);
                profilePhoneActivity.dismissLoadingDialog();
                // RESULT_OK is set before finish so that it reaches the launching screen.
                profilePhoneActivity.setResult(Activity.RESULT_OK);
                profilePhoneActivity.finish();
                return;
            default:
                ProfilePhoneActivity profilePhoneActivity2 = this.activity;
                profilePhoneActivity2.setEditMode(false);
                profilePhoneActivity2.dismissLoadingDialog();
                profilePhoneActivity2.setResult(Activity.RESULT_OK);
                profilePhoneActivity2.finish();
                return;
        }
    }
}
