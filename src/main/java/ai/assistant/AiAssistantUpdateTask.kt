/*
 * Wraps several unrelated deferred jobs in one Runnable. Each public constructor picks a mode and
 * puts its arguments into the first, second and third slots. The stream-text mode adds an answer
 * chunk to the last chat item, and the sticker mode places a scaled bitmap sticker in the editor.
 * Two modes call private lambda bodies in CameraX and the futures library by reflection, and any
 * other mode number passes its slots to WebViewClientProxyApi.WebViewClientImpl.j. Because run
 * casts the slots back by position, the mode must match the constructor used.
 */
package ai.assistant

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.webkit.WebView
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.video.Recorder
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.sticker.DrawableSticker
import chat.message.ChatMessageItem
import com.pelvelix.newprint.R
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity
import com.google.common.util.concurrent.ListenableFuture
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

/**
 * 按 mode 执行不同的延迟任务
 */
class AiAssistantUpdateTask private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Runnable {
    /**
     * Stream chunk: first is the text, second is the image path and third is the activity.
     */
    constructor(text: String?, flag: Boolean, activity: AiAssistantActivity?, imagePath: String?) : this(
        MODE_STREAM_TEXT, flag, text, imagePath, activity
    )

    constructor(
        completer: CallbackToFutureAdapter.Completer<*>?,
        value: Any?,
        flag: Boolean,
        future: ListenableFuture<*>?
    ) : this(
        MODE_FUTURE, flag, completer, value, future
    )

    constructor(recorder: Recorder?, request: SurfaceRequest?, timebase: Timebase?, flag: Boolean) : this(
        MODE_RECORD_CALLBACK, flag, recorder, request, timebase
    )

    /**
     * The mode comes from the caller, and the slot order is text, target, arg. For the sticker
     * mode these are the picture path, the editor activity and the bitmap.
     */
    constructor(target: Any?, arg: Any?, text: String?, flag: Boolean, mode: Int) : this(
        mode, flag, text, target, arg
    )

    override fun run() {
        when (mode) {
            MODE_STREAM_TEXT -> {
                // Null or empty text leaves the items unchanged, but the screen still scrolls
                // while recording.
                if (!TextUtils.isEmpty(first as String?)) {
                    val path: String = (second as String?).orEmpty()
                    // When flag is true, the R.string.txt_render text is appended instead of the
                    // chunk. In both cases the image path, or an empty string if it is null,
                    // replaces the item's path.
                    if (flag) {
                        val adapter = (third as AiAssistantActivity).chatAdapter
                        val renderText = (third as AiAssistantActivity).getString(R.string.txt_render)
                        // Expects the stream-open item to exist. For example, the chunks "Hel" and
                        // "lo" turn an empty id into "Hello", and payload "1" rebinds only that
                        // row.
                        val lastIndex = adapter.data.size - 1
                        val lastItem = adapter.data[lastIndex] as ChatMessageItem
                        lastItem.id = lastItem.id + renderText
                        (adapter.data[lastIndex] as ChatMessageItem).imagePath = path
                        adapter.notifyItemChanged(adapter.data.size - 1, "1")
                    } else {
                        val adapter = (third as AiAssistantActivity).chatAdapter
                        val lastIndex = adapter.data.size - 1
                        val lastItem = adapter.data[lastIndex] as ChatMessageItem
                        lastItem.id = lastItem.id + (first as String)
                        (adapter.data[lastIndex] as ChatMessageItem).imagePath = path
                        adapter.notifyItemChanged(adapter.data.size - 1, "1")
                    }
                }
                // The screen follows new text only while isRecording is set.
                if ((third as AiAssistantActivity).isRecording) third.scrollToBottom()
            }

            // The bodies of these two library lambdas are private; they are reached by reflection.
            MODE_FUTURE -> invokePrivate(Futures::class.java, "lambda\$makeTimeoutFuture\$4", null,
                first as CallbackToFutureAdapter.Completer<*>, second, flag, third as ListenableFuture<*>)

            MODE_RECORD_CALLBACK -> invokePrivate(Recorder::class.java, "lambda\$onSurfaceRequested\$1",
                first as Recorder, second as SurfaceRequest, third as Timebase, flag)

            MODE_STICKER_URL -> {
                val activity = second as LannoRexEditorActivity
                val sticker = DrawableSticker(
                    BitmapDrawable(
                        activity.resources,
                        third as Bitmap
                    )
                )
                // Scales the sticker to 80% of the panel width. A 1000-px panel and a 400-px
                // sticker give 1000*8/10.0/400 = 2.0, applied about the origin.
                val f =
                    activity.panel.width * 8 / 10.0f / sticker.width
                val matrix = Matrix()
                matrix.postScale(f, f, 0f, 0f)
                sticker.setMatrix(matrix, false)
                sticker.picPath = first as String?
                // The editor adds the sticker and brings it into view; the flag tells it whether the
                // user asked for it.
                activity.addStickerAndScroll(sticker, flag)
            }

            else -> WebViewClientProxyApi.WebViewClientImpl.j(
                second as WebViewClientProxyApi.WebViewClientImpl,
                third as WebView,
                first as String,
                flag
            )
        }
    }

    companion object {
        const val MODE_STREAM_TEXT = 0
        const val MODE_FUTURE = 1
        const val MODE_RECORD_CALLBACK = 2
        const val MODE_STICKER_URL = 3
    }

    /** Runs a library's private method (static when target is null); the arguments must match its parameters in count. */
    private fun invokePrivate(owner: Class<*>, name: String, target: Any?, vararg args: Any?): Any? {
        // Takes the first declared method with a matching name and argument count. If none
        // matches, first throws NoSuchElementException.
        val method = owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        return method.invoke(target, *args)
    }
}
