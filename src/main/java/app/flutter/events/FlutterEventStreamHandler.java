package app.flutter.events;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;

/**
 * Holds the active {@link io.flutter.plugin.common.EventChannel.EventSink} of one
 * EventChannel while a Flutter listener is attached.
 */
public final class FlutterEventStreamHandler implements EventChannel.StreamHandler {

    /**
     * Null while no Flutter listener is attached, so check it before each send.
     */
    public EventChannel.EventSink eventSink;
    /**
     * Lets background threads post sink calls to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
