/*
 * Handles Flutter's reply to notifyPrintSessionEnd: a success passes the trimmed localLabelId from
 * a map payload to the callback, while a non-map payload, a missing, blank or non-string ID, an
 * error, or a missing handler all pass null.
 */
package app.flutter.print

import android.util.Log
import io.flutter.plugin.common.MethodChannel

internal class SessionEndResult(
    private val callback: (String?) -> Unit,
    private val status: String,
) : MethodChannel.Result {
    override fun success(payload: Any?) {
        val localId = (payload as? Map<*, *>)?.get("localLabelId") as? String
        val normalized = localId?.trim()?.takeIf { it.isNotEmpty() }
        callback(normalized)
    }

    override fun error(code: String, message: String?, details: Any?) {
        Log.e(
            "FlutterPrintBridge",
            "notifyPrintSessionEnd: error status=$status code=$code msg=$message",
        )
        callback(null)
    }

    override fun notImplemented() {
        Log.e("FlutterPrintBridge", "notifyPrintSessionEnd: notImplemented status=$status")
        callback(null)
    }
}
