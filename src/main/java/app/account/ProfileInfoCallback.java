/*
 * Serves the profile screen as its permission, activity-result, text-input and API callback at
 * once, with the mode picking the API branch. A granted permission configures the activity's media
 * picker and starts a pick whose result comes back through a TaggedCallbackRouter tagged 21. An
 * UploadResponse (any mode but 4 and 5) or typed text is sent through editProfileInfo with a new
 * mode 4 callback, which reloads the profile on success. Mode 5 stores a fetched ProfileInfo and
 * redraws the avatar, nickname, id, e-mail and phone rows.
 */
package app.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.list.PermissionAction;
import app.picker.MediaPicker;
import app.evmevel.TaggedCallbackRouter;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.dialog.TextInputHandler;
import com.pelvelix.newprint.profile.ProfileInfoActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.ProfileInfo;
import com.dorvivia.api.bean.UploadResponse;

import java.text.MessageFormat;
import java.util.List;

import app.result.ActivityResultListener;

public final class ProfileInfoCallback implements PermissionAction, ActivityResultListener, TextInputHandler, OnResultCallback {
    // Selects which profile action this callback handles
    public final int mode;
    /**
     * Target of every branch; the callback writes straight into this activity's views and picker.
     */
    public final ProfileInfoActivity activity;

    public ProfileInfoCallback(ProfileInfoActivity profileInfoActivity, int mode) {
        this.mode = mode;
        this.activity = profileInfoActivity;
    }

    private final void handleEvent(int i, String str) {
    }

    private final void handleIntent(Intent intent) {
    }

    private final void handleIntentExtra(Intent intent) {
    }

    @Override // result.ActivityResultListener
    public final void onResultCanceled(Intent intent) {
    }

    @Override // result.ActivityResultListener
    public final void onResultOK(Intent intent) {
        // Every mode reloads the profile on RESULT_OK, so any OK result refreshes the page; a
        // cancelled result changes nothing.
        switch (this.mode) {
            case 1:
                ProfileInfoActivity profileInfoActivity = this.activity;
                profileInfoActivity.loadProfileInfo();
                return;
            default:
                ProfileInfoActivity profileInfoActivity2 = this.activity;
                profileInfoActivity2.loadProfileInfo();
                return;
        }
    }

    @Override // app.list.PermissionAction
    public final void onGranted(List list) {
        ProfileInfoActivity profileInfoActivity = this.activity;
        MediaPicker mediaPicker = profileInfoActivity.profileHelper;
        mediaPicker.configure(1, true, true);
        // The picked media comes back through the router rather than this method, and a denial
        // does nothing.
        mediaPicker.pick(new TaggedCallbackRouter(this, 21));
    }

    @Override // app.list.PermissionAction
    public final void onDenied(List list) {
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onError(int code, String message) {
        // Mode 5 errors leave the loading dialog showing; every other mode closes it.
        switch (this.mode) {
            case 4:
                this.activity.dismissLoadingDialog();
                return;
            case 5:
                return;
            default:
                this.activity.dismissLoadingDialog();
                return;
        }
    }

    @Override // com.dorvivia.api.OnResultCallback
    public final void onResult(int code, Object result) {
        switch (this.mode) {
            case 4:
                // Mode 4 follows a successful edit: this branch does not close the dialog opened
                // for the edit, it only reloads the profile.
                ProfileInfoActivity profileInfoActivity = this.activity;
                profileInfoActivity.loadProfileInfo();
                return;
            case 5:
                ProfileInfo profileInfo = (ProfileInfo) result;
                ProfileInfoActivity profileInfoActivity2 = this.activity;
                // Stored first so that the AppState getters used below already return the new
                // values.
                AppState.setProfileInfo(profileInfoActivity2.mContext, profileInfo);
                profileInfoActivity2.dismissLoadingDialog();
                profileInfoActivity2.loadAvatar();
                profileInfoActivity2.nicknameView.setText(AppState.getNickname());
                profileInfoActivity2.idView.setText(MessageFormat.format("{0}", AppState.getCode("--")));
                profileInfoActivity2.updateEmailRow();
                String phone = AppState.getPhonenumber();
                // The phone row follows the stored number as in initData, so a number bound or
                // changed on the phone screen shows on return.
                if (!TextUtils.isEmpty(phone)) {
                    profileInfoActivity2.phoneRow.setText(R.string.profile_phone_change);
                    profileInfoActivity2.phoneText.setText(MessageFormat.format("{0}", phone));
                    profileInfoActivity2.phoneText.setVisibility(View.VISIBLE);
                } else {
                    profileInfoActivity2.phoneRow.setText(R.string.profile_add_phone);
                    profileInfoActivity2.phoneText.setVisibility(View.GONE);
                }
                return;
            default:
                // The uploaded file is passed as the first of editProfileInfo's four text fields
                // and the other three stay empty; text input below fills the second field instead.
                String file = ((UploadResponse) result).getFile();
                ProfileInfoActivity profileInfoActivity3 = this.activity;
                profileInfoActivity3.showLoadingDialog();
                // A fresh callback with mode 4 handles the edit's reply, not this instance.
                ApiHelper.getInstance().editProfileInfo(profileInfoActivity3.mContext, file, "", "", "", new ProfileInfoCallback(profileInfoActivity3, 4));
                return;
        }
    }

    @Override // com.pelvelix.newprint.dialog.TextInputHandler
    public final void onTextInput(String text) {
        ProfileInfoActivity profileInfoActivity = this.activity;
        profileInfoActivity.showLoadingDialog();
        ApiHelper.getInstance().editProfileInfo(profileInfoActivity.mContext, "", text, "", "", new ProfileInfoCallback(profileInfoActivity, 4));
    }
}
