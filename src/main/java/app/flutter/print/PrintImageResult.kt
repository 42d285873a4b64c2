/*
 * Receives Flutter's reply to one renderPrintImage request and turns it into a single image path
 * or null for the caller. Each reply first cancels the pending timeout; the completion flag,
 * shared through a Ref so other code can also set it, stops onResult from running once it is
 * already set.
 */
package app.flutter.print

import android.util.Log
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

/**
 * 单个 renderPrintImage 调用的结果处理。
 */
internal class PrintImageResult(
    private val timeoutRunnable: Runnable,
    private val resultCompleted: Ref.BooleanRef,
    private val page: Int,
    private val serial: Int,
    private val onResult: (String?) -> Unit,
) : MethodChannel.Result {
    override fun success(payload: Any?) {
        // The timeout is removed before the flag check, so even a reply that is ignored still
        // cancels a timer that has not fired yet.
        PrintEnvironment.mainHandler.removeCallbacks(timeoutRunnable)
        if (resultCompleted.element) return
        resultCompleted.element = true
        val map = payload as? Map<*, *>
        // filePath wins over dataUri and an empty string counts as missing, so a reply with
        // neither gives null, which is still passed on after logging.
        var path = (map?.get("filePath") as? String)?.takeIf { it.isNotEmpty() }
        if (path == null) {
            path = (map?.get("dataUri") as? String)?.takeIf { it.isNotEmpty() }
        }
        if (path == null) {
            Log.e(
                "FlutterPrintBridge",
                "requestPrintImage: empty path page=$page serial=$serial result=$payload",
            )
        }
        onResult(path)
    }

    override fun error(code: String, message: String?, details: Any?) {
        PrintEnvironment.mainHandler.removeCallbacks(timeoutRunnable)
        if (resultCompleted.element) return
        resultCompleted.element = true
        Log.e(
            "FlutterPrintBridge",
            "requestPrintImage: error page=$page serial=$serial code=$code msg=$message",
        )
        onResult(null)
    }

    override fun notImplemented() {
        PrintEnvironment.mainHandler.removeCallbacks(timeoutRunnable)
        if (resultCompleted.element) return
        resultCompleted.element = true
        Log.e(
            "FlutterPrintBridge",
            "requestPrintImage: notImplemented page=$page serial=$serial",
        )
        onResult(null)
    }
}
