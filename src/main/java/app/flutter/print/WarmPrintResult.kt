/*
 * Receives Flutter's reply to warmPrintImages and gives onResult a map of keys to disk paths, or
 * an empty map on error or a missing handler. As with the single-image result, each reply cancels
 * the timeout first, and the shared completion flag stops a second delivery.
 */
package app.flutter.print

import android.util.Log
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

/**
 * warmPrintImages 行为层 impl。
 */
internal class WarmPrintResult(
    private val timeoutRunnable: Runnable,
    private val resultCompleted: Ref.BooleanRef,
    private val onResult: (Map<String, String>) -> Unit,
    private val maxSerial: Int,
) : MethodChannel.Result {
    override fun success(payload: Any?) {
        PrintEnvironment.mainHandler.removeCallbacks(timeoutRunnable)
        if (resultCompleted.element) return
        resultCompleted.element = true
        val root = payload as? Map<*, *>
        // A missing or non-map diskPaths value becomes an empty map, so a success can still give
        // an empty result.
        val diskPathsRaw = root?.get("diskPaths") as? Map<*, *> ?: emptyMap<String, String>()
        val normalized = mutableMapOf<String, String>()
        for ((k, v) in diskPathsRaw) {
            // Keys and values are converted to strings and trimmed, and pairs where either ends up
            // empty are dropped, e.g. {" k ": " p ", "x": ""} gives {"k": "p"}.
            val key = k?.toString()?.trim().orEmpty()
            val path = v?.toString()?.trim().orEmpty()
            if (key.isNotEmpty() && path.isNotEmpty()) {
                normalized[key] = path
            }
        }
        onResult(normalized)
    }

    override fun error(code: String, message: String?, details: Any?) {
        PrintEnvironment.mainHandler.removeCallbacks(timeoutRunnable)
        if (resultCompleted.element) return
        resultCompleted.element = true
        Log.e(
            "FlutterPrintBridge",
            "warmPrintImages: error maxSerial=$maxSerial code=$code msg=$message",
        )
        onResult(emptyMap())
    }

    override fun notImplemented() {
        PrintEnvironment.mainHandler.removeCallbacks(timeoutRunnable)
        if (resultCompleted.element) return
        resultCompleted.element = true
        Log.e("FlutterPrintBridge", "warmPrintImages: notImplemented")
        onResult(emptyMap())
    }
}
