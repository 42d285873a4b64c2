// Stand-in for a Flutter plugin's generated Pigeon API FirebaseAnalyticsHostApi (not served; the Flutter host is not
// run here): the Companion's codec getter the app's lambda table calls, with no codec behind it.
package io.flutter.plugins.firebase.analytics;

public interface FirebaseAnalyticsHostApi {
    Companion Companion = new Companion();

    final class Companion {
        public Object w() {
            return null;
        }
    }
}
