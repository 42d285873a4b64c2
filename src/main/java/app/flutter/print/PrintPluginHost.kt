package app.flutter.print

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.audio3.AudioRecorder
import com.pelvelix.newprint.print.DispatchRunnable
import com.pelvelix.newprint.print.SoundLevelRunnable
import com.pelvelix.newprint.print.newparam.item.DispatchCallback
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.io.File

internal class PrintPluginHost(val activity: Activity) {
    var result: MethodChannel.Result? = null
    var eventSink: EventChannel.EventSink? = null
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val deviceHelper: AudioRecorder = AudioRecorder(activity.applicationContext)
    val paperParamItem: DispatchCallback = DispatchCallback(this, 19)

    /** Tells the Dart side the microphone level is back at 0. */
    fun resetLevel() = SoundLevelRunnable(this, 0f, 1).run()

    /** Answers the pending stopHoldSpeech call with the transcribed text. */
    fun finishTranscription(text: String) = DispatchRunnable(15, this, text).run()

    companion object {
        @JvmStatic
        fun deleteTempFile(filePath: String?) {
            // Null or blank paths are skipped. runCatching swallows any exception from delete and
            // the boolean is ignored, so a missing file is not an error.
            if (filePath != null && !filePath.isBlank()) {
                runCatching { File(filePath).delete() }
            }
        }
    }
}
