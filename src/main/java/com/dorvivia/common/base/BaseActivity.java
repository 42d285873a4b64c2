/*
 * Base for the app's screens: onCreate calls overridable hooks in a fixed order, from
 * beforeContentView and the layout through insets, back handling, status bar, initView,
 * onNewIntent with the launch intent, initData and initListener, to afterContentView. Each
 * instance is added to ActivityStack's activities on creation, and on destroy it is removed from
 * that list and from trackedActivities and its context fields are cleared. Permission requests go
 * through EasyPermissions to one stored PermissionAction, and results of started activities return
 * through the single launcher registered in the constructor, paired with the listener kept in
 * intentCallBack.
 */
package com.dorvivia.common.base;

import app.list.PermissionAction;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.dorvivia.common.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.result.ActivityResultListener;
import app.device.callbacks.BackPressCallback;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.util.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    public static final String TAG = "BaseActivity";
    private final ActivityResultLauncher<Intent> startActivityForResultLaunCher;
    @SuppressLint("StaticFieldLeak")
    public Context mContext;
    public BaseActivity mActivity;
    public ActivityResultListener intentCallBack;
    /**
     * Holds the caller's PermissionAction only when a system request was actually made; it is not
     * cleared after a result, only at the next requestPermission call.
     */
    private  PermissionAction callbacks;
    /**
     * Non-null only when the layout came from getBindingLayoutId; a nonzero getLayoutId takes the
     * plain setContentView path and leaves this null.
     */
    protected ViewBinding viewBind = null;
    public static final int REQUEST_CODE = 1000;

    /**
     * registerForActivityResult must run before the activity reaches STARTED, and registering in
     * the constructor meets that for every subclass. This one launcher serves every
     * startActivityForResult(Intent, ActivityResultListener) call.
     */
    public BaseActivity(){
        this.startActivityForResultLaunCher = registerForActivityResult(new IntentActivityResultContract(), new LannoRexCallback(this, 18));
    }
    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * 返回通过 DataBinding 设置布局时得到的绑定对象
     */
    public <T extends ViewBinding> T getViewBind() {
        // Unchecked cast: T is inferred from the assignment target, so asking for the wrong
        // binding class fails with a ClassCastException at the caller, and the result is null when
        // no binding layout was used.
        return (T) this.viewBind;
    }

    /**
     * Does nothing by default; onClick(View) forwards the clicked view's id here, so a subclass
     * that registers this activity as a click listener overrides this and switches on the id.
     */
    public void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        this.onClick(v.getId());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Forcing fontScale to 1.0 keeps sp-sized text from following the system font size
        // setting; it is applied here because applyOverrideConfiguration must run before the
        // activity's resources are first used.
        super.attachBaseContext(newBase);
        if (newBase != null) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = 1.0f;
            applyOverrideConfiguration(configuration);
        }
    }

    /**
     * 用于页面布局通过{@link DataBindingUtil}实现 需要重写对应方法，返回布局(含有DataBinding包裹标签<layout></>)
     *
     * @return 布局id
     */
    @LayoutRes
    public int getBindingLayoutId() {
        return 0;
    }
    /**
     * 在设置布局之前调用
     */
    public void beforeContentView() {
    }
    /**
     * 在页面初始化完成之后调用
     */
    public void afterContentView() {
    }
    /**
     * 布局文件
     */
    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        beforeContentView();
        // getLayoutId wins when it is nonzero, and only otherwise is getBindingLayoutId tried; if
        // both return 0, this method sets no content view.
        int layoutId = this.getLayoutId();
        if (layoutId != 0)
            setContentView(layoutId);
        else {
            int bindLayoutId = getBindingLayoutId();
            if (bindLayoutId != 0) {
                viewBind = DataBindingUtil.setContentView(this, bindLayoutId);
            }
        }
        // Runs after the layout is set because applySystemBarInsets pads the content frame;
        // shouldApplySystemBarInsets is read only here, once per creation.
        if (shouldApplySystemBarInsets()) {
            applySystemBarInsets();
        }
        // Screens that register their own back callback turn this off.
        if (useLegacyBackHandler()) {
            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
        }
        ((ArrayList) ActivityStack.getInstance().activities).add(this);
        // Runs after applySystemBarInsets, so its setNavigationBarColor call replaces the
        // navigation colour set there with the status bar colour.
        setStatusBar();
        initView();
        // The launch intent goes through onNewIntent before initData, so a subclass can read
        // extras in one place for the first start and for later intents.
        if (getIntent() != null)
            onNewIntent(getIntent());
        initData();
        initListener();
        afterContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack app = ActivityStack.getInstance();
        ((ArrayList) app.activities).remove(this);
        ((ArrayList) app.trackedActivities).remove(this);

        intentCallBack = null;

        mActivity = null;
        mContext = null;
    }

    public void startActivity(@NonNull Class<?> cls) {
        // Silently ignored before onCreate or after onDestroy, when mContext is null; the toast
        // helpers below behave the same way.
        if (mContext == null) return;

        startActivity(new Intent(mContext, cls));
    }

    /**
     * Toast
     */
    public void showToast(String msg) {
        // A null or empty message shows nothing, and runOnUiThread lets this be called from any
        // thread.
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            runOnUiThread(new ToastRunnable(this, msg, 0));
        }
    }

    /**
     * 长Toast
     */
    public void showLongToast(String msg) {
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            runOnUiThread(new ToastRunnable(this, msg, 1));
        }
    }

    /**
     * Toast
     *
     * @param resId string resource id
     */
    public void showToast(@StringRes int resId) {
        // getString throws Resources.NotFoundException for an unknown id, before the empty check
        // is reached.
        String msg = getString(resId);
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            runOnUiThread(new ToastRunnable(this, msg, 2));
        }
    }

    /**
     * 记录 View 原有的 padding，并监听 WindowInsets 的分发
     */
    public void applyWindowInsets(View paddingView) {
        applyWindowInsets(paddingView, WindowInsetsCompat.Type.systemBars());
    }

    private void applyWindowInsets(View paddingView, int types) {
        InsetsHandler insetsHandler = new InsetsHandler(types);
        // Start and end are read through ViewCompat so they follow layout direction; all four
        // values are captured once, now, and handed to the listener as the base padding.
        int paddingStart = ViewCompat.getPaddingStart(paddingView);
        int paddingTop = paddingView.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(paddingView);
        int paddingBottom = paddingView.getPaddingBottom();
        InitialPadding initialPadding = new InitialPadding();
        initialPadding.start = paddingStart;
        initialPadding.top = paddingTop;
        initialPadding.end = paddingEnd;
        initialPadding.bottom = paddingBottom;
        ViewCompat.setOnApplyWindowInsetsListener(paddingView, insetsHandler.listener(initialPadding));
        // 未附加到窗口时，等附加后再请求分发 insets
        if (ViewCompat.isAttachedToWindow(paddingView)) {
            ViewCompat.requestApplyInsets(paddingView);
        } else {
            paddingView.addOnAttachStateChangeListener(new RequestInsetsOnAttachListener());
        }
    }

    /**
     * The window draws edge to edge (target SDK 35), so the content frame is padded by the bars
     * a screen leaves to the base class, and those bands take the resolved colours.
     */
    private void applySystemBarInsets() {
        View content = findViewById(Window.ID_ANDROID_CONTENT);
        // The two flags are ORed: with status bar insets on and navigation off, only statusBars()
        // is requested; with both off, types is 0 and the method returns before touching colours
        // or listeners.
        int types = (shouldApplyStatusBarInsets() ? WindowInsetsCompat.Type.statusBars() : 0)
                | (shouldApplyNavigationBarInsets() ? WindowInsetsCompat.Type.navigationBars() : 0);
        if (content == null || types == 0) {
            return;
        }
        // The decor view's background is what shows through the padded band at the top, so it
        // takes the status bar inset colour.
        getWindow().getDecorView().setBackgroundColor(resolveStatusBarInsetColor());
        getWindow().setNavigationBarColor(resolveNavigationBarInsetColor());
        applyWindowInsets(content, types);
    }

    /**
     * Read once in onCreate; returning false skips the whole edge-to-edge padding path, and the
     * two per-bar hooks below are then never consulted.
     */
    public boolean shouldApplySystemBarInsets() {
        return true;
    }

    public boolean shouldApplyStatusBarInsets() {
        return true;
    }

    public boolean shouldApplyNavigationBarInsets() {
        return true;
    }

    @ColorInt
    public int resolveStatusBarInsetColor() {
        return Color.WHITE;
    }

    @ColorInt
    public int resolveNavigationBarInsetColor() {
        return Color.WHITE;
    }

    /**
     * True: the base class handles back presses through onBackPressedCompat and finishByBack.
     */
    public boolean useLegacyBackHandler() {
        return true;
    }

    /**
     * Returns true when the screen consumed the back press; false lets finishByBack close it.
     */
    public boolean onBackPressedCompat() {
        return false;
    }

    /**
     * The default way to leave the screen when onBackPressedCompat returns false; override it to
     * change how the screen closes.
     */
    public void finishByBack() {
        finish();
    }

    /**
     * 设置状态栏、导航栏颜色及状态栏文字图标颜色
     */
    public void setStatusBar() {
        //设置状态栏颜色
        int statusBarColor = Color.WHITE;
        //设置状态栏文字图标为黑色
        boolean statusBarDarkFont = true;
        // Called from onCreate; a subclass overrides this to pick other colours, and whatever
        // colour it passes also becomes the navigation bar colour.
        setStatusBarColor(statusBarColor, statusBarDarkFont);
    }

    /**
     * 设置状态栏颜色，并把NavigationBar设置为相同颜色
     *
     * @param statusBarColor      状态栏颜色
     * @param statusBarDarkFont 状态栏文字图标是否设置为暗色
     */
    public void setStatusBarColor(@ColorInt int statusBarColor, boolean statusBarDarkFont) {
        StatusBarUtil.setStatusBarDarkFont(this, statusBarDarkFont);
        Window window = getWindow();
        /*
         * 设置状态栏颜色
         */
        window.setStatusBarColor(statusBarColor);

        /*
         * 设置导航栏颜色
         *
         * 当前导航栏颜色与状态栏颜色相同。
         */
        window.setNavigationBarColor(statusBarColor);
    }

    /**
     * 设置根View fitsSystemWindows 和 顶部状态栏透明，状态栏前景色设置
     *
     * @param statusBarDarkFont 状态栏文字图标颜色, true : 暗色; false : 亮白色
     * @param fullScreen      是否为全屏, 影响 fitsSystemWindows 是否设置
     */
    public void setRootViewFitsSystemWindows(boolean statusBarDarkFont, boolean fullScreen) {

        // With fullScreen true the root view does not fit system windows, so its content is drawn
        // under the status bar.
        boolean fitsSystemWindows = !fullScreen;

        ViewGroup contentFrameLayout = findViewById(Window.ID_ANDROID_CONTENT);
        if (contentFrameLayout.getChildCount() > 0) {
            // The content frame's first child must be a ViewGroup or this cast throws; with no
            // child the fitsSystemWindows step is skipped, but the window flags below still apply.
            ViewGroup parentView = (ViewGroup) contentFrameLayout.getChildAt(0);

            if (parentView != null) {
                parentView.setFitsSystemWindows(fitsSystemWindows);
            }
        }

        Window window = getWindow();

        // 让布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏为透明
        window.setStatusBarColor(Color.TRANSPARENT);

        // 设置状态栏前景色
        StatusBarUtil.setStatusBarDarkFont(this, statusBarDarkFont);
    }

    /**
     * 处理顶部 View 上移和 顶部状态栏透明嵌入问题。
     *
     * @param statusBarDarkFont    状态栏文字设置暗色
     * @param topViewID            顶部上移的View id
     * @param offsetTopViewID      偏移的顶部View id
     */
    public void setStatusBarViewFitsSystemWindows(boolean statusBarDarkFont, @IdRes int topViewID, @IdRes int offsetTopViewID) {

        ViewGroup contentFrameLayout = findViewById(Window.ID_ANDROID_CONTENT);
        if (contentFrameLayout.getChildCount() > 0) {
            ViewGroup parentView = (ViewGroup) contentFrameLayout.getChildAt(0);

            if (parentView != null) {

                /*
                 * 状态栏高度
                 */
                int statusBarHeight = 0;
                // Looked up from the platform dimension; if the resource is absent the height
                // stays 0 and both views below are left unchanged.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }

                // 上拉顶部View
                View fillOffsetTopView = parentView.findViewById(topViewID);
                if (fillOffsetTopView != null) {
                    ViewGroup.LayoutParams layoutParams = fillOffsetTopView.getLayoutParams();
                    // Expects a fixed pixel height: with a 63px bar a 100px view becomes 163px,
                    // while WRAP_CONTENT (-2) would turn into a fixed 61px.
                    layoutParams.height += statusBarHeight;
                    fillOffsetTopView.setLayoutParams(layoutParams);
                }

                // 被上移顶部View
                View offsetTopView = parentView.findViewById(offsetTopViewID);
                if (offsetTopView != null) {
                    ViewGroup.LayoutParams layoutParams = offsetTopView.getLayoutParams();
                    layoutParams.height += statusBarHeight;

                    // The extra top padding equals the extra height, so the content area keeps its
                    // old size, shifted below the status bar, while the background fills the band;
                    // calling the method twice adds the bar height twice.
                    offsetTopView.setPadding(offsetTopView.getPaddingLeft(), offsetTopView.getPaddingTop() + statusBarHeight, offsetTopView.getPaddingRight(), offsetTopView.getPaddingBottom());
                    offsetTopView.setLayoutParams(layoutParams);
                }
            }
        }

        Window window = getWindow();

        // 让布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏为透明
        window.setStatusBarColor(Color.TRANSPARENT);

        // 设置状态栏文字以及 Icon 颜色
        StatusBarUtil.setStatusBarDarkFont(this, statusBarDarkFont);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver is what routes the results into onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public boolean hasPermissions(@NonNull String... permissions){
        return EasyPermissions.hasPermissions(this, permissions);
    }

    public void requestPermission(@Nullable PermissionAction callbacks, @NonNull String... permissions){
        requestPermission(callbacks, REQUEST_CODE, permissions);
    }

    public void requestPermission(@Nullable PermissionAction callbacks, int requestCode, @NonNull String... permissions){
        // Cleared first so that a callback from an earlier, unanswered request is not fired for
        // this one.
        this.callbacks = null;
        // If every permission is already granted, onGranted runs at once with the full list and no
        // system dialog appears; a null callbacks makes this a no-op.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (callbacks != null) {
                callbacks.onGranted(Arrays.asList(permissions));
            }
        } else {
            this.callbacks = callbacks;
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    public void startActivityForResult(Intent intent, ActivityResultListener callBack) {
        // Only one listener is held, so launching again before the first result comes back
        // replaces the first listener.
        this.intentCallBack = callBack;
        startActivityForResultLaunCher.launch(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Nothing happens when no system request was made through requestPermission or when the
        // caller passed null.
        if (callbacks != null){
            callbacks.onGranted(perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (callbacks != null){
            callbacks.onDenied(perms);
        }
    }
}
