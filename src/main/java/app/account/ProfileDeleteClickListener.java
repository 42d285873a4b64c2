/*
 * Handles taps on the account-deletion screen: mode 0 simply finishes the activity, and any other
 * mode calls ApiHelper's cancellation request with a TaggedCallbackRouter built from the activity
 * and tag 20 to receive the response.
 */
package app.account;

import android.view.View;

import app.evmevel.TaggedCallbackRouter;

import com.pelvelix.newprint.profile.ProfileDeleteActivity;
import com.dorvivia.api.ApiHelper;

public final class ProfileDeleteClickListener implements View.OnClickListener {
    // 0 closes the screen, anything else requests account deletion
    public final int mode;
    public final ProfileDeleteActivity activity;

    public ProfileDeleteClickListener(ProfileDeleteActivity profileDeleteActivity, int mode) {
        this.mode = mode;
        this.activity = profileDeleteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final ProfileDeleteActivity profileDeleteActivity = this.activity;
        switch (this.mode) {
            case 0:
                profileDeleteActivity.finish();
                return;
            default:
                // getClass() throws NullPointerException right away if the activity is null,
                // before the request is made.
                profileDeleteActivity.getClass();
                ApiHelper.getInstance().cancellation(profileDeleteActivity.mContext, new TaggedCallbackRouter(profileDeleteActivity, 20));
                return;
        }
    }
}
