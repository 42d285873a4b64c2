// Stand-in for the Flutter engine's FlutterJNI (not served; no native engine here): the log call
// the app makes, written to logcat instead of the engine.
package io.flutter.embedding.engine;

import android.util.Log;

public class FlutterJNI {
    public static void a(String message) {
        Log.d("FlutterJNI", message);
    }
}
