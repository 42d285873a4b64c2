/*
 * Sends app analytics to Firebase Analytics. Every event is logged under the fixed SELECT_CONTENT
 * name, and the action itself is identified by its item id, item name and content type.
 * logEnumEvent takes the key and title from a TrackEvent constant.
 */
package app.analytics;

import android.os.Bundle;

import com.pelvelix.newprint.base.App;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsLogger {

    public static void logEnumEvent(TrackEvent ev, Bundle b) {
        logEvent(ev.getKey(), ev.getTitle(), b);
    }

    /**
     * 记录事件
     * 内置使用 FirebaseAnalytics
     *
     * @param key    事件唯一标识符
     * @param title  事件标题
     * @param bundle 附加的键值数据
     */
    public static void logEvent(String key, String title, Bundle bundle) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.context);
        Bundle bundle1 = new Bundle();
        bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
        bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "click_content");
        // The caller's entries are copied after the three defaults, so a same-named key replaces
        // them; a null bundle adds nothing.
        if (bundle != null) {
            bundle1.putAll(bundle);
        }
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);
    }
}
