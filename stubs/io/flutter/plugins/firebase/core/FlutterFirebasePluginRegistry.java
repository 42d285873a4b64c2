// Stand-in for the firebase_core Flutter plugin's registry (not served): no plugins to ask, so the
// constants come back empty at once.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;

public class FlutterFirebasePluginRegistry {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(FirebaseApp app, TaskCompletionSource source) {
        source.trySetResult(new HashMap<>());
    }
}
