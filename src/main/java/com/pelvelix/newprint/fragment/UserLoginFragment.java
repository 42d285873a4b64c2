/*
 * Login screen that offers Facebook and Line sign-in through ShareSDK, plus buttons that open a
 * privacy web page, the home screen, or go back. A login button calls loginWithPlatform, which
 * attaches a PlatformLoginListener and shows a loading dialog. handleLoginSuccess dismisses that
 * dialog, reads the account data from the platform's PlatformDb and sends it to CategoryRepository
 * with a LoginResultCallback. The activity field set in a(Activity) is used by c, initData,
 * loginWithPlatform and onPrivacy, so it must be set before they run.
 */
package com.pelvelix.newprint.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.HomeActivity;
import com.pelvelix.newprint.activity.MyApplication;
import com.pelvelix.newprint.activity.WebActivity;
import com.pelvelix.newprint.data.CategoryRepository;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.LoadingDialog;
import com.idhardmory.baselibrary.tool.StatusBarTool;
import com.idhardmory.baselibrary.tool.ThemeTool;

import java.util.HashMap;

public class UserLoginFragment extends BaseFragment {
   TextView textAgreement;
    TextView tvPrivacy;

    Activity activity;
    private Unbinder unbinder;
    /**
     * Set only when the launching intent's TYPE is 1, from its TYPE_CLASS extra. Otherwise it
     * stays null.
     */
    Class<? extends Activity> targetActivityClass;
    private LayoutInflater layoutInflater;
    private LoadingDialog loadingDialog;
    protected View rootView;
    private boolean isDataLoaded;
    private int statusBarHeight;
    private int[] bounds = new int[4];
    /**
     * Defaults to 2 and is overwritten in c from the intent's TYPE extra, which also defaults to
     * 2.
     */
    int loginType = 2;


    /**
     * The category is stored under the key "currentCategory" in a new Bundle, and that Bundle is
     * passed to m.
     */
    public static UserLoginFragment newInstance(int category){
        UserLoginFragment fragment = new UserLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentCategory",category);
        fragment.m(bundle);
        return fragment;
    }

    // 3: Facebook, 4: Line
    private void loginWithPlatform(int type) {
        Platform plat = null;
        switch (type) {
            case 3:
                plat = ShareSDK.getPlatform(Facebook.NAME);
                break;
            case 4:
                plat = ShareSDK.getPlatform(Line.NAME);
                break;
            default:
                break;

        }
        // Any saved account on the chosen platform is removed before the listener is attached, so
        // each press starts a fresh sign-in for that platform.
        plat.removeAccount(false);
        plat.SSOSetting(false);//设置false表示使用SSO授权方式
        // The listener is given both this fragment and the type code, so it can tell which
        // platform the result came from.
        plat.setPlatformActionListener(new PlatformLoginListener(this, type));
        plat.showUser(null);

        // Each call creates a new LoadingDialog and replaces the field. dismissLoading only closes
        // the most recent one.
        loadingDialog = new LoadingDialog(activity);
        if (loadingDialog != null) loadingDialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is already hidden.
     */
    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_login;
    }

    @Override
    protected void initData() {
        // Reads the status bar height from activity, so a(Activity) must have run first.
        statusBarHeight = StatusBarTool.getStatusBarHeight(activity);
    }

    @Override
    public void aa() {
        super.aa();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void fa() {
        super.fa();
        LogUtils.log("===LookFragment==onResume=");
        MyApplication.getDebugMode();
        if (isFirstResume){
            if (!isDataLoaded) {
                initData();
            }
            isFirstResume = false;
        }

    }

    //FB登录
    public void onLoginFBClicked() {
        loginWithPlatform(3);
    }

    //Line登录
    public void onLineLoginClicked() {
        loginWithPlatform(4);
    }

    public void onTvTraderModelClicked() {
        //跳转到主页面
        com.blankj.utilcode.util.a_2.b(HomeActivity.class);
        xa();
    }

    /**
     * Puts the privacy page address in KEY_URL and sets KEY_TITLE to true on an intent for
     * WebActivity, then passes the intent to a_2.a.
     */
    public void onPrivacy() {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("KEY_URL", "https://www.app.example/privacyEn");
        intent.putExtra("KEY_TITLE", true);
        com.blankj.utilcode.util.a_2.a(intent);

    }
  /**
   * Starts true and is set to false by the first call to fa.
   */
  boolean isFirstResume = true;
    public void onViewBackClicked() {
        xa();
    }

    private void handleLoginSuccess(int loginType, PlatformDb db) {
        // The loading dialog is dismissed before the profile is read, so it closes on this path no
        // matter what the repository call later does.
        dismissLoading();

        final String token = db.getToken();
        final String userId = db.getUserId();
        String userIcon = db.getUserIcon();
        String userName = db.getUserName();
        String userGender = db.getUserGender();
        LogUtils.log("UserId:" + userId +
                "UserName:" + userName +
                "UserIcon:" + userIcon +
                "UserGender:" + userGender);


        // Gender is 0 when the value is empty or "m", and 1 for any other non-empty value. For
        // example, "f" gives 1 and null gives 0. It is sent as the string "0" or "1".
        int gender = !TextUtils.isEmpty(userGender) && !userGender.equals("m") ? 1 : 0;

        saveLoginType(loginType, db);
        // Sends the user id, name, gender string and icon to CategoryRepository. The outcome goes
        // to a LoginResultCallback built on this fragment.
        CategoryRepository.getInstance().login(userId, userName, gender + "", userIcon, new LoginResultCallback(this));
    }

    private void saveLoginType(int loginType, PlatformDb db) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", loginType + "");
    }

    @Override
    public void c(Bundle savedInstanceState) {

        // The status bar style and the TYPE extra are handled before super.c, so this state is in
        // place before the base implementation runs.
        StatusBarTool.setStatusBarStyle(activity, ThemeTool.getStatusBarStyle(activity));
        loginType = activity.getIntent().getIntExtra("TYPE", 2);
        if (loginType == 1) {
            // The cast is unchecked because of generic erasure. A TYPE_CLASS value that is not an
            // Activity class would only fail later, where the class is used.
            targetActivityClass = (Class<? extends Activity>) this.activity.getIntent().getSerializableExtra("TYPE_CLASS");
        }
        super.c(savedInstanceState);
    }



    @Override
    public void a(Activity activity) {
        super.a(activity);
        // Other methods read this field, so the activity and inflater are stored here, right after
        // super.a.
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. ButterKnife then binds it,
        // and the returned Unbinder is kept for release in aa.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // After super, d_2.a is called with the activity and true. The initView and onAfterViews
        // hooks run next, in that order.
        com.blankj.utilcode.util.d_2.a(activity, true);
        initView();
        onAfterViews(savedInstanceState);
    }


    /**
     * Empty hook for subclasses, called from a(View, Bundle) before onAfterViews.
     */
    protected void initView() {
    }
    /**
     * Empty hook for subclasses, called last in a(View, Bundle) with the saved state.
     */
    protected void onAfterViews(Bundle savedInstanceState) {
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        LogUtils.log("=LookFragment=onActivityResult=");
        super.a(requestCode, resultCode, data);
    }
}
