/*
 * Keeps the last recording state and posts a kind 13 DispatchRunnable to the main thread only when
 * the state actually changes. onListen stores the sink the dispatch can reach, and onCancel clears
 * it.
 */
package app.flutter.events

import android.os.Handler
import android.os.Looper
import com.pelvelix.newprint.print.DispatchRunnable
import io.flutter.plugin.common.EventChannel
import recorder.RecordState

/**
 * Event channel stream handler; state changes are posted to the main thread.
 */
internal class StateStreamHandler : EventChannel.StreamHandler {
    var eventSink: EventChannel.EventSink? = null
    private var state = RecordState.STOP
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setState(state: RecordState) {
        // Setting the same state again posts nothing, so listeners see only real transitions.
        if (this.state != state) {
            this.state = state
            mainHandler.post(DispatchRunnable(13, this, state))
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }
}
