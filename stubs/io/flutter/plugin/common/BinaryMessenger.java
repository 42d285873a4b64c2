// Stand-in for the Flutter engine's BinaryMessenger (the engine is not served here). Messages stay
// in the JVM as objects: the app's channels register their handlers here, and whoever plays the
// Dart side (a test, the launcher) calls them through DartExecutor.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** A call from the app to the Dart side. */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback);
}
