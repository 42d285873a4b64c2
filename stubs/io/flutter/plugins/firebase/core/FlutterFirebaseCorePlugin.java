// Stand-in for the firebase_core Flutter plugin (not served; the Flutter host is not run here):
// the static entry points the app's dispatchers call, each completing at once with nothing.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseCorePlugin {
    public static void g(String appName, TaskCompletionSource<?> source) {
        source.trySetResult(null);
    }

    public static void b(GeneratedAndroidFirebaseCore.VoidResult result, Task<?> task) {
        result.success();
    }

    public static void i(GeneratedAndroidFirebaseCore.Result<?> result, Task<?> task) {
        result.success(null);
    }
}
