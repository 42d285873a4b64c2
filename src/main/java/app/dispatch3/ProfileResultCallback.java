/*
 * Handles two server results for the profile fragment, chosen by type. With type 0 the data is
 * read as update info and used to show or hide a label. With any other type the data is read as
 * profile info, stored through AppState and the user section is redrawn. onError ignores every
 * failure.
 */
package app.dispatch3;

import android.view.View;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.fragment.ProfileFragment;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.AppUpdateInfo;
import com.dorvivia.api.bean.ProfileInfo;

public final class ProfileResultCallback implements OnResultCallback {
    /**
     * Must match the request this callback is attached to, because onResult casts the data to
     * AppUpdateInfo for 0 and to ProfileInfo otherwise.
     */
    public final int type;
    public final ProfileFragment fragment;

    public ProfileResultCallback(ProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onError(int code, String message) {
        int type = this.type;
    }

    @Override
    public final void onResult(int code, Object data) {
        switch (type) {
            case 0: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) data;
                // Null update data leaves the label's visibility as it was.
                if (appUpdateInfo != null) {
                    int versionNum = appUpdateInfo.getVersionNum();
                    ProfileFragment fragment = this.fragment;
                    // The label shows only for version numbers above 707. For example, 708 makes
                    // it visible and 707 hides it.
                    if (versionNum > 707) {
                        fragment.labelText.setVisibility(View.VISIBLE);
                    } else {
                        fragment.labelText.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default: {
                ProfileInfo profileInfo = (ProfileInfo) data;
                ProfileFragment fragment = this.fragment;
                // Flags the fragment for refresh, then saves the new profile and redraws the user
                // info in that order.
                fragment.needRefresh = true;
                AppState.setProfileInfo(fragment.context, profileInfo);
                fragment.refreshUserInfo();
                break;
            }
        }
    }
}
