/*
 * Sends analytics events through Firebase Analytics: select-content events for clicks and
 * screen-view events for pages, each built as a Bundle. Every overload that takes an Event reads
 * its key and title and hands them to the matching string overload. That overload checks isValid,
 * gets the FirebaseAnalytics instance for the application context, fills in its default parameters
 * and logs the event. Caller extras are merged last, so an extras entry with the same name
 * replaces a default parameter. The class keeps no state between calls.
 */
package com.pelvelix.newprint.firebase;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelvelix.newprint.base.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.annotation.Nullable;

public class FirebaseHelper {

    /**
     * Calls getInstance only for its side effect and discards the instance it returns.
     */
    public static void init() {
        if (!isValid()) {
            return;
        }
        FirebaseAnalytics.getInstance(App.getContext());
    }

    public static void onRecordClick(Event event, @Nullable Bundle extras) {
        onRecordClick(event.getKey(), event.getTitle(), extras);
    }

    public static void onRecordClick(String key, String title, @Nullable Bundle extras) {
        if (!isValid()) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
        // The content type is a fixed string, so every click event carries the same value unless
        // extras override it.
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "click_content");
        if (extras != null) {
            params.putAll(extras);
        }

        // log button click
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    public static void onRecordPage(Activity activity, Event event, @Nullable Bundle extras) {
        onRecordPage(activity, event.getKey(), event.getTitle(), extras);
    }

    public static void onRecordPage(Activity activity,
                                    String key,
                                    String screenName,
                                    @Nullable Bundle extras) {
        if (!isValid()) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
        Class<? extends Activity> activityClass = activity.getClass();
        Bundle params = new Bundle();
        // "screen_key" is a custom parameter name, logged next to the standard screen name and
        // class parameters.
        params.putString("screen_key", key);
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        // getSimpleName gives the class name without its package, so two screens with the same
        // simple name in different packages log the same class.
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activityClass.getSimpleName());
        if (extras != null) {
            params.putAll(extras);
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public static void onRecordPage(Fragment fragment,
                                    Event event,
                                    @Nullable Bundle extras) {
        onRecordPage(fragment, event.getKey(), event.getTitle(), extras);
    }

    /**
     * Matches the Activity overload step for step; only the class recorded as the screen class
     * differs.
     */
    public static void onRecordPage(Fragment fragment,
                                    String key,
                                    String screenName,
                                    @Nullable Bundle extras) {
        if (!isValid()) {
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.getContext());
        Class<? extends Fragment> fragmentClass = fragment.getClass();
        Bundle params = new Bundle();
        params.putString("screen_key", key);
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentClass.getSimpleName());
        if (extras != null) {
            params.putAll(extras);
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Returns true unconditionally, so each logging method always goes on to log.
     */
    private static boolean isValid() {
        return true;
    }

}
