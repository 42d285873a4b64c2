// Stand-in for the Flutter engine's lifecycle channel (a host program no registry here serves):
// it tells the Dart side the app is in front; no Dart code runs here, so there is no one to tell.
package io.flutter.embedding.engine.systemchannels;

public class LifecycleChannel {
    public void appIsResumed() {
    }
}
