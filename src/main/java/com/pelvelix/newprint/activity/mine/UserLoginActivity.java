/*
 * Signs the user in with a third-party account through ShareSDK. A click handler passes a platform
 * number to loginWithPlatform, which clears the saved account, requests the user profile and shows
 * a loading dialog. PlatformLoginListener receives the platform's answer. handleLoginResult takes
 * the platform's account data, closes the dialog and sends the profile to
 * CategoryRepository.login, whose reply goes to LoginResultCallback. Other handlers open the home
 * screen or the privacy page, or close this screen.
 */
package com.pelvelix.newprint.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.line.Line;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.HomeActivity;
import com.pelvelix.newprint.activity.MyApplication;
import com.pelvelix.newprint.activity.WebActivity;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.repository.CategoryRepository;
import com.pelvelix.newprint.util.LogUtils;

import java.util.HashMap;

public class UserLoginActivity extends ParentActivity {

    TextView textAgreement;
    TextView tvPrivacy;


    /**
     * 埋点
     */
    private void trackLoginType(int type, PlatformDb data) {

        HashMap<String, String> props = new HashMap<>();
        props.put("type", "" + type);
    }


    /**
     * The number selects the platform: 1 WeChat, 2 Google, 3 Facebook, 4 Line. Each login click
     * handler below passes one of these.
     */
    private void loginWithPlatform(int type) {
        Platform platform = null;

        if (type == 1) {//wx

            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else if (type == 2) {
            platform = ShareSDK.getPlatform(GooglePlus.NAME);
        } else if (type == 3) {
            platform = ShareSDK.getPlatform(Facebook.NAME);

        } else if (type == 4) {
            platform = ShareSDK.getPlatform(Line.NAME);
        }


        // Removing the stored account first makes each login ask the platform again instead of
        // reusing saved authorization.
        platform.removeAccount(false);
        platform.SSOSetting(false);


        platform.setPlatformActionListener(new PlatformLoginListener(this, type));

        //获取用户信息
        platform.showUser(null);
        // The dialog is shown after the request starts and is dismissed at the start of
        // handleLoginResult.
        showLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("=LookFragment=onActivityResult=");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public void onTvTraderModelClicked() {
        ActivityUtils.startActivity(HomeActivity.class);
    }

    public void onViewBackClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("===LookFragment==onResume=");

        MyApplication.getDebugMode();
    }

    /**
     * Reads id, icon, name and gender from the platform data. Gender becomes a server code: empty
     * or "m" gives 0, anything else gives 1 ("f" gives 1). The code is sent as a string.
     */
    private void handleLoginResult(int loginMode, PlatformDb data) {
        dismissLoadingDialog();

        String openId = data.getUserId();
        String avatar = data.getUserIcon();
        String name = data.getUserName();
        String userGender = data.getUserGender();

        LogUtils.log("UserId:" + openId + "UserName:" + name + "UserIcon:" + avatar + "UserGender:" + userGender);
        int gender = 0;
        if (!TextUtils.isEmpty(userGender) && !userGender.equals("m")) {
            gender = 1;
        }
        trackLoginType(loginMode, data);

        CategoryRepository.getInstance().login(openId, name, "" + gender, avatar,
                new LoginResultCallback(this));
    }

    public void onLoginGooglelicked() {
        loginWithPlatform(2);
    }

    public void onLoginFBClicked() {
        loginWithPlatform(3);
    }

    public void onLoginWXClicked() {
        loginWithPlatform(1);
    }

    public void onLineLoginClicked() {
        loginWithPlatform(4);
    }

    public void onPrivacy() {
        Intent intent = new Intent(activity, WebActivity.class);

        intent.putExtra("KEY_URL", "https://app.example/privacy-en");

        intent.putExtra("KEY_TITLE", true);
        ActivityUtils.startActivity(intent);
    }
}
