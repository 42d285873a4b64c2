package flutter

import android.os.Handler
import app.flutter.print.PrintEnvironment
import app.flutter.print.PrintImageResult
import app.flutter.print.WarmPrintResult
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

/**
 * The print screen's calls into the Flutter label editor that is still alive behind it: render one
 * page for a serial copy, or render every serial copy ahead. The caller runs its own timeout, so
 * the results here are given no timeout task.
 */
object FlutterPrintBridge {
    private const val CHANNEL_NAME = "com.cyvonor/label_editor"

    val messenger: BinaryMessenger?
        get() = PrintEnvironment.messenger

    val engine: FlutterEngine?
        get() = PrintEnvironment.flutterEngine

    val handler: Handler
        get() = PrintEnvironment.mainHandler

    fun sendPrintImageRequest(messenger: BinaryMessenger, page: Int, serial: Int, callback: (String?) -> Unit) {
        MethodChannel(messenger, CHANNEL_NAME).invokeMethod(
            "renderPrintImage",
            mapOf("pageIndex" to page, "serialIndex" to serial),
            PrintImageResult(Runnable { }, Ref.BooleanRef(), page, serial, callback),
        )
    }

    fun sendSerialCopiesRequest(messenger: BinaryMessenger, copies: Int, callback: (Map<String, String>) -> Unit) {
        MethodChannel(messenger, CHANNEL_NAME).invokeMethod(
            "warmPrintImages",
            mapOf("maxSerial" to copies),
            WarmPrintResult(Runnable { }, Ref.BooleanRef(), callback, copies),
        )
    }
}
