// Stand-in for the firebase_core Flutter plugin's generated Pigeon API (not served): the two
// result callbacks the app's dispatchers complete.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public interface VoidResult {
        void success();

        void error(Throwable error);
    }
}
