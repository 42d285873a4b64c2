package app.flutter.print

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.audio3.AudioRecorder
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
