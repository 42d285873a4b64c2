// Stand-in for the firebase_analytics Flutter plugin (not served; the Flutter host is not run
// here): the entry points the app's dispatchers call, completing at once without analytics.
package io.flutter.plugins.firebase.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseAnalyticsPlugin {
    public static void q(FlutterFirebaseAnalyticsPlugin plugin, boolean enabled, TaskCompletionSource<Void> source) {
        source.trySetResult(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void n(FlutterFirebaseAnalyticsPlugin plugin, long milliseconds, TaskCompletionSource source) {
        source.trySetResult(null);
    }
}
