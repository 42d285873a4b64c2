package com.pelvelix.newprint.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dorvivia.api.Api;
import com.dorvivia.api.ApiUtil;
import com.dorvivia.api.bean.ProfileInfo;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.generated.AppConfig;
import app.login.CallbackDispatcher;
import app.prefs.AppUtil;

/**
 * The Application named in the manifest: holds the process-wide context, restores the saved login
 * and points the API at its server.
 */
public class App extends Application {

    /**
     * System property that replaces the server's base URL (e.g. a stand-in server on this machine
     * in runs and tests); AppConfig's URLs stay the default.
     */
    public static final String SERVER_URL_PROPERTY = "newprint.server.url";

    public static App context;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The activity in front, for dialogs shown from outside a screen (e.g. the printer manager). */
    public Reference<Activity> topActivityRef;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppUtil.application = this;
        AppUtil.context = this;
        // the cache path getters read their Context from here; nothing else sets it
        CachePathProvider.instance.context = this;
        registerActivityLifecycleCallbacks(new TopActivityTracker());
        // The lists that open with autoRefresh() (portraits, half-inch records) set no header of
        // their own; without one the refresh never reaches their listener.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new MaterialHeader(ctx));
        restoreLogin();
        // The language screen and the locale lookups read this list; nothing else fills it.
        com.pelvelix.newprint.language.LanguageUtil.initLanguages();
        String url = serverUrl();
        Api.initUrl(url, url);
        // A token-invalid answer from any call clears the login (see CallbackDispatcher).
        ApiUtil.setTokenInvalidCallback(new CallbackDispatcher(this, 0));
    }

    /**
     * Picks the production or the test server again (pref is_test_url, flipped on the about
     * screens), unless the system property names another, and rebuilds the API client on it.
     */
    public static void reloadServerConfig() {
        String url = serverUrl();
        Api.resetUrl(url, url);
    }

    private static String serverUrl() {
        String override = System.getProperty(SERVER_URL_PROPERTY);
        if (!TextUtils.isEmpty(override)) {
            return override.endsWith("/") ? override : override + "/";
        }
        return context != null && AppState.isTestUrl(context) ? AppConfig.URL_BASE_HTTP_TEST : AppConfig.URL_BASE_HTTP;
    }

    // The token and profile saved by the last login come back on every start.
    private void restoreLogin() {
        String token = AppUtil.getPrefString(this, null, AppConstants.SP_KEY_TOKEN, "");
        AppState.mToken = token;
        AppState.isLogin = !TextUtils.isEmpty(token);
        Api.TOKEN = token == null ? "" : token;
        String profile = AppUtil.getPrefString(this, null, AppConstants.SP_KEY_PROFILE, "");
        if (!TextUtils.isEmpty(profile)) {
            AppState.mProfileInfo = JSON.parseObject(profile, ProfileInfo.class);
        }
    }

    private final class TopActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (topActivityRef != null && topActivityRef.get() == activity) {
                topActivityRef = null;
            }
        }
    }
}
