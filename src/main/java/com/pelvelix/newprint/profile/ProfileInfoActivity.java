/*
 * Profile screen. initData fills the avatar, nickname, account code, email and phone from
 * AppState, then calls ApiHelper.getProfileInfo and finally shows contentLayout. A tap on the
 * avatar requests permissions; taps on the email and phone rows open ProfileEmailActivity or
 * ProfilePhoneActivity for a result. A tap on the nickname opens an input dialog. Each
 * asynchronous result goes to a ProfileInfoCallback built with this activity and a different
 * number; loadAvatar and updateEmailRow are public and can be called again to redraw those parts.
 */
package com.pelvelix.newprint.profile;

import app.account.ProfileInfoCallback;
import app.picker.MediaPicker;


import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.ProfileInfo;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.RoundImageView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProfileInfoActivity extends InitActivity {

    public static final String BIRTHDAY_FORMAT = "yyyy-MM-dd";
    /**
     * Created in initData with this activity.
     */
    public MediaPicker profileHelper;
    public RoundImageView avatarImage;
    public DrawableTextView nicknameView, idView;
    public DrawableTextView extraRow;
    public TextView emailText, phoneText;
    /**
     * hiddenLayout is set GONE in initView; contentLayout is made visible at the end of initData.
     */
    public LinearLayout contentLayout, hiddenLayout;
    public DrawableTextView emailRow, phoneRow;
    /**
     * Created on the first nickname tap and reused after that.
     */
    public MultiTypeDialog nicknameDialog;

    public ProfileInfoActivity() {
        new SimpleDateFormat(BIRTHDAY_FORMAT, Locale.getDefault());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile_info;
    }

    @Override
    public final void initView() {
        avatarImage = findViewById(R.id.avatar_image);
        nicknameView = findViewById(R.id.nickname_view);
        idView = findViewById(R.id.id_view);
        emailText = findViewById(R.id.email_text);
        phoneText = findViewById(R.id.phone_text);
        LinearLayout del = findViewById(R.id.account_delete);
        contentLayout = findViewById(R.id.content_layout);
        hiddenLayout = findViewById(R.id.hidden_layout);
        emailRow = findViewById(R.id.email_row);
        phoneRow = findViewById(R.id.phone_row);
        extraRow = findViewById(R.id.extra_account_row);
        hiddenLayout.setVisibility(View.GONE);
    }

    @Override
    public final void initListener() {
        avatarImage.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
        idView.setOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.email_row).setOnClickListener(this);
        findViewById(R.id.phone_row).setOnClickListener(this);
        extraRow.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        profileHelper = new MediaPicker(this);
        loadAvatar();
        nicknameView.setText(AppState.getNickname());
        // MessageFormat with "{0}" turns the value of AppState.getCode, called with "--", into
        // text.
        idView.setText(MessageFormat.format("{0}", AppState.getCode("--")));
        updateEmailRow();
        String phone = AppState.getPhonenumber();
        // A non-empty phone makes the row offer a change and shows the number; otherwise the row
        // offers to add one and the number text is hidden.
        if (!TextUtils.isEmpty(phone)) {
            phoneRow.setText(R.string.profile_phone_change);
            phoneText.setText(MessageFormat.format("{0}", phone));
            phoneText.setVisibility(View.VISIBLE);
        } else {
            phoneRow.setText(R.string.profile_add_phone);
            phoneText.setVisibility(View.GONE);
        }
        loadProfileInfo();
        // Shown after the local values are filled, while the getProfileInfo request may still be
        // in progress.
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case R.id.avatar_image:
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                // On Android 13 (API 33, TIRAMISU) and newer only the camera is requested; older
                // versions also request storage read access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                }
                // The usage tip appears only when a permission is missing; requestPermission is
                // called either way, with callback number 0.
                if (!hasPermissions(permissions)) {
                    showPermissionUsageTip(R.string.media_permission_title);
                }
                requestPermission(new ProfileInfoCallback(this, 0), permissions);
                break;
            case R.id.back_button:
                finish();
                break;

            case R.id.email_row:
                // The result from the email screen goes to a ProfileInfoCallback built with 1; the
                // phone screen below uses 2.
                startActivityForResult(new Intent(mContext, ProfileEmailActivity.class), new ProfileInfoCallback(this, 1));
                break;
            case R.id.phone_row:
                startActivityForResult(new Intent(mContext, ProfilePhoneActivity.class), new ProfileInfoCallback(this, 2));
                break;
            case R.id.nickname_view:
                // The dialog and its ProfileInfoCallback are created once; each tap loads the
                // current nickname into the input before showing it.
                if (nicknameDialog == null) {
                    nicknameDialog = new MultiTypeDialog(mContext, 4, false);
                    nicknameDialog.textView = new ProfileInfoCallback(this, 3);
                }
                nicknameDialog.setInputText(AppState.getNickname());
                nicknameDialog.show();
                break;
        }
    }

    public final void loadAvatar() {
        // Uses an empty address when no ProfileInfo is held; the same drawable serves as the
        // placeholder while loading and as the error image.
        ProfileInfo pi = AppState.mProfileInfo;
        Glide.with(mContext).load(pi != null ? pi.getAvatar() : "").placeholder(R.drawable.ic_avatar_bg).error(R.drawable.ic_avatar_bg).into(avatarImage);
    }

    public final void loadProfileInfo() {
        // The result is handled by a ProfileInfoCallback built with 5.
        ApiHelper.getInstance().getProfileInfo(mContext, new ProfileInfoCallback(this, 5));
    }

    public final void updateEmailRow() {
        // With an email the row takes the plain email label and shows the address; without one it
        // offers to add an email and hides the address text.
        String email = AppState.getEmail();
        if (!TextUtils.isEmpty(email)) {
            emailRow.setText(R.string.profile_email);
            emailText.setVisibility(View.VISIBLE);
            emailText.setText(MessageFormat.format("{0}", email));
        } else {
            emailRow.setText(R.string.profile_add_email);
            emailText.setVisibility(View.GONE);
        }
    }
}
