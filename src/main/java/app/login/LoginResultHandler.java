/*
 * Holds an activity-result launcher for LJLoginActivity that starts activities with the
 * StartActivityForResult contract and routes their results to a CallbackDispatcher built with this
 * handler and index 0.
 */
package app.login;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pelvelix.newprint.profile.login.LJLoginActivity;

public final class LoginResultHandler {
    public final LJLoginActivity activity;
    public final ActivityResultLauncher launcher;

    public CallbackAdapter resultHandler;
    public static final int $stable = 8;

    public LoginResultHandler(LJLoginActivity activity) {
        this.activity = activity;
        // registerForActivityResult must run before the activity is started, so this handler has
        // to be constructed while the activity is still being created.
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (androidx.activity.result.ActivityResultCallback) new CallbackDispatcher(this, 0)
        );
    }
}
