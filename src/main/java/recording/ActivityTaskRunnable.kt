package recording

import android.os.Handler
import android.os.Looper
import app.flutter.events.FlutterEventStreamHandler
import app.flutter.events.StateStreamHandler
import com.pelvelix.newprint.print.DispatchRunnable
import recorder.RecordState

/**
 * Stands in for the recorder plugin's part: what a recording session reports to the Flutter side.
 * State changes go to the state stream ([eventCallback]); errors go to it as stream errors
 * (DispatchRunnable task 14) on the main thread; [notifier] is the stream of recorded data.
 */
internal class ActivityTaskRunnable(
    @JvmField val eventCallback: StateStreamHandler,
    @JvmField val notifier: FlutterEventStreamHandler
) {
    fun interface StateListener {
        fun onStateChanged(state: RecordState)
    }

    @JvmField
    val stateListener = StateListener { eventCallback.setState(it) }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun onError(e: Exception) {
        mainHandler.post(DispatchRunnable(14, eventCallback, e))
    }

    /** The session's name for [onError]. */
    fun reportError(e: Exception) = onError(e)

    /** The capture thread has ended and everything is released. */
    fun finishRecording() {
        eventCallback.setState(RecordState.STOP)
    }
}
