/*
 * A Runnable that sends a renderPrintImage call with the page and serial indexes and routes the
 * reply through PrintImageResult, handing on the same timeout runnable and completion flag so the
 * reply and the timeout share state.
 */
package app.flutter.print

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

/**
 * 请求 Flutter 渲染指定页与序号的打印图片。
 */
internal class RenderPrintImageTask(
    private val binaryMessenger: BinaryMessenger,
    private val pageIndex: Int,
    private val serialIndex: Int,
    private val timeoutRunnable: Runnable,
    private val resultCompleted: Ref.BooleanRef,
    private val onImageReady: (String?) -> Unit,
) : Runnable {
    override fun run() {
        MethodChannel(binaryMessenger, "com.cyvonor/label_editor").invokeMethod(
            "renderPrintImage",
            mapOf("pageIndex" to pageIndex, "serialIndex" to serialIndex),
            PrintImageResult(timeoutRunnable, resultCompleted, pageIndex, serialIndex, onImageReady),
        )
    }
}
