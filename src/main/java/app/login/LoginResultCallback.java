/*
 * Completes a login attempt reported through LoginResultListener. It clears the view model's agree
 * flag first. On a null exception it records the account, saves the login info and calls the
 * finish callback with true; otherwise it posts the exception message as the error and calls the
 * finish callback with false. Mode 0 records the email from the stored LoginInfo as the account,
 * and every other mode records its phone number.
 */
package app.login;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.profile.login.LJLoginViewModel;

import app.auth.AuthException;

public final class LoginResultCallback implements LoginResultListener {
    public final int mode;
    public final LJLoginViewModel viewModel;
    public final LoginInfo successCallback;

    public final LoginEventHandler finishCallback;

    public LoginResultCallback(
            LJLoginViewModel viewModel,
            LoginInfo successCallback,
            LoginEventHandler finishCallback,
            int mode
    ) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.successCallback = successCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public final void onResult(AuthException exception) {
        switch (mode) {
            case 0: {
                // The flag is reset before the outcome is checked, so it is false after both
                // success and failure.
                viewModel.getAgreeFlag().setValue(false);
                if (exception == null) {
                    AppState.setLoginAccount(viewModel.getApplication(), successCallback.getEmail());
                    viewModel.saveLoginInfo();
                    finishCallback.invoke(true);
                } else {
                    viewModel.getErrorMessage().setValue(exception.getMessage());
                    finishCallback.invoke(false);
                }
            }
            break;
            default: {
                viewModel.getAgreeFlag().setValue(false);
                if (exception == null) {
                    AppState.setLoginAccount(viewModel.getApplication(), successCallback.getPhone());
                    viewModel.saveLoginInfo();
                    finishCallback.invoke(true);
                } else {
                    viewModel.getErrorMessage().setValue(exception.getMessage());
                    finishCallback.invoke(false);
                }
            }
            break;
        }
    }
}
