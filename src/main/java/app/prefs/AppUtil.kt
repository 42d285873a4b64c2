/*
 * Holds app-wide helpers on a companion object that other code calls statically, plus an abstract
 * base whose open members throw unless a subclass overrides them. Every preference helper goes
 * through getPrefs, which chooses the store and falls back to application when no context is
 * passed. decodeBase64Bitmap strips a data-URI prefix, base64-decodes the text and hands the bytes
 * to decodeRasterImage, which stacks printer raster blocks into one bitmap. The other helpers
 * (device string, proxies, sizes, banner index, coroutine context) stand alone.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import app.canvas.CanvasSize
import app.coroutines.ThreadContextSupport
import app.document.ui.DispatchTask
import app.flow.ContextContinuation
import app.layout.LayoutElement
import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.print.newparam.bean.PaperSizeData
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max

abstract class AppUtil {

    // Each subclass serves one of these roles and overrides only its own members; the others are
    // never called on it.

    open fun provideValue(): Any? = throw UnsupportedOperationException()

    open fun setTitle(title: String): Unit = throw UnsupportedOperationException()

    open fun <I, O> registerResultLauncher(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> = throw UnsupportedOperationException()

    open fun getBounds(element: LayoutElement): Rect = throw UnsupportedOperationException()

    companion object {

        // getPrefs falls back to this when a caller passes a null context, so it must be assigned
        // before that happens or the !! there throws.
        @JvmField
        var application: App? = null

        // Only openAssetStream reads this, and it refuses to run while it is null.
        @JvmField
        var context: Context? = null

        // Joins four "label: value" parts, each but the last ending in a comma with no space after
        // it, and ends with, for example, "API Level: 33". The first three labels are fixed
        // escaped strings.
        @JvmStatic
        fun getDeviceInfo(): String {
            val manufacturer = "\u5382\u5546: " + Build.MANUFACTURER + ","
            val model = "\u578b\u53f7: " + Build.MODEL + ","
            val version = "\u7248\u672c: " + Build.VERSION.RELEASE + ","
            val apiLevel = "API Level: " + Build.VERSION.SDK_INT
            val deviceInfo = manufacturer + model + version + apiLevel
            return deviceInfo
        }

        // Throwable.addSuppressed throws IllegalArgumentException when an exception is asked to
        // suppress itself, so the identity check turns that case into a no-op.
        @JvmStatic
        fun addSuppressedSafely(primary: Throwable, exception: Throwable) {
            if (primary === exception) return
            primary.addSuppressed(exception)
        }

        // Returns null instead of a proxy when no handler is given. Otherwise the proxy implements
        // only cls and is defined in AppUtil's class loader, so cls must be an interface that
        // loader can see; every call on the proxy reaches the handler.
        @JvmStatic
        fun <T : Any> createProxy(cls: Class<T>, handler: InvocationHandler?): T? {
            if (handler == null) {
                return null
            }
            val cast: T = cls.cast(
                Proxy.newProxyInstance(
                    AppUtil::class.java.classLoader,
                    arrayOf<Class<*>>(cls),
                    handler
                )
            ) as T
            return cast
        }

        // Passes when both are positive. Otherwise it throws IllegalArgumentException: size 0 with
        // step 0 names only size, while size 0 with step 4 names both.
        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * Parses ESC/POS "GS v 0" raster image blocks and stacks them vertically into one bitmap.
         */
        @JvmStatic
        fun decodeRasterImage(data: ByteArray?): Bitmap? {
            // A header is eight bytes: GS, 'v', '0', a mode byte that is skipped, the width in
            // bytes (low, high) and the height in rows (low, high). The loop condition pos + 7 <
            // size keeps every header read in range.
            if (data == null || data.isEmpty()) return null
            val bitmaps = ArrayList<Bitmap>()
            var pos = 0
            var maxWidth = 0
            var totalHeight = 0
            // Any byte that does not start a usable header just advances pos by one.
            while (pos + 7 < data.size) {
                if ((data[pos].toInt() and 0xff) == 29) {
                    val next = pos + 1
                    if ((data[next].toInt() and 0xff) == 118 && (data[pos + 2].toInt() and 0xff) == 48) {
                        // Example: bytes 02 00 03 00 at pos+4..pos+7 give widthBytes 2 and height
                        // 3, so the image is 16x3 pixels and its 6 data bytes end at header start
                        // + 8 + 6.
                        val widthBytes = (data[pos + 4].toInt() and 0xff) or ((data[pos + 5].toInt() and 0xff) shl 8)
                        val height = ((data[pos + 7].toInt() and 0xff) shl 8) or (data[pos + 6].toInt() and 0xff)
                        pos += 8
                        val end = widthBytes * height + pos
                        // A zero size, or a block that runs past the array, is not decoded. pos
                        // then moves one past the GS byte and scanning resumes there.
                        if (widthBytes > 0 && height > 0 && end <= data.size) {
                            val width = widthBytes * 8
                            var bitmap: Bitmap? = null
                            if (width > 0 && height > 0) {
                                val pixelCount = width * height
                                // Each pixel starts as -1 (opaque white). Only set bits are
                                // overwritten, with 0xFF000000 (opaque black).
                                val pixels = IntArray(pixelCount) { -1 }
                                for (row in 0 until height) {
                                    var column = 0
                                    while (column < widthBytes) {
                                        // Bits are read most significant first: bit 7 is the
                                        // leftmost of a byte's eight pixels, so byte 0x80 in
                                        // column 1 sets only x = 8.
                                        val bits = data[pos].toInt() and 0xff
                                        pos++
                                        for (bit in 0 until 8) {
                                            if (((bits shr (7 - bit)) and 1) == 1) {
                                                val x = column * 8 + bit
                                                if (x < width) {
                                                    pixels[row * width + x] = -16777216
                                                }
                                            }
                                        }
                                        column++
                                    }
                                }
                                bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                            }
                            if (bitmap != null) {
                                bitmaps.add(bitmap)
                                maxWidth = max(maxWidth, bitmap.width)
                                totalHeight += bitmap.height
                            }
                            pos = end
                            continue
                        }
                        pos = next
                        continue
                    }
                }
                pos++
            }
            // Parts are copied top to bottom and left-aligned onto a white canvas, so a part
            // narrower than maxWidth leaves white on its right. If no block decodes, the method
            // returns null.
            if (bitmaps.isNotEmpty() && maxWidth > 0 && totalHeight > 0) {
                val result = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)
                result.eraseColor(-1)
                var top = 0
                for (part in bitmaps) {
                    val pixels = IntArray(part.height * part.width)
                    part.getPixels(pixels, 0, part.width, 0, 0, part.width, part.height)
                    result.setPixels(pixels, 0, part.width, 0, top, part.width, part.height)
                    top += part.height
                }
                return result
            }
            return null
        }

        // For "data:...base64,XYZ" only XYZ is decoded, while a data URI without "base64," is
        // decoded whole. Malformed base64 or any other throwable gives null. The bytes are parsed
        // as raster blocks, not as an encoded image file.
        @JvmStatic
        fun decodeBase64Bitmap(raw: String?): Bitmap? {
            if (raw == null || raw.trim { it <= ' ' }.isEmpty()) return null
            return try {
                var payload = raw.trim { it <= ' ' }
                if (payload.startsWith("data:")) {
                    val comma = payload.indexOf("base64,")
                    if (comma >= 0) payload = payload.substring(comma + "base64,".length)
                }
                decodeRasterImage(Base64.decode(payload, Base64.DEFAULT))
            } catch (ignored: Throwable) {
                null
            }
        }

        // Uses the system display metrics and truncates toward zero: at density 2.75, 10dp is 27.5
        // and returns 27.
        @JvmStatic
        fun dpToPx(value: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().displayMetrics
            ).toInt()
        }

        // Calls ensureLoaded before reading the configuration. If no tattoo canvas sizes are
        // configured, the list holds a single 210 x 297 entry.
        @JvmStatic
        fun getTattooCanvasSizes(): ArrayList<CanvasSize> {
            val result = ArrayList<CanvasSize>()
            printer.PaperConfigLoader.ensureLoaded()
            val tattooCanvasSize = PrinterConfigHelper.getPrinterPaperConfig().getTattooCanvasSize()
            val sizes = tattooCanvasSize ?: listOf(
                PaperSizeData(210, 297)
            )
            for (s in sizes) {
                result.add(CanvasSize(s.width, s.height))
            }
            return result
        }

        @JvmStatic
        fun getPrefBoolean(context: Context?, key: String?): Boolean {
            val prefs = getPrefs(context, null)
            return prefs.getBoolean(key, false)
        }

        // The default comes before the key; putPrefInt likewise puts the value before the key.
        @JvmStatic
        fun getPrefInt(context: Context?, defaultVal: Int, key: String?): Int {
            val prefs = getPrefs(context, null)
            return prefs.getInt(key, defaultVal)
        }

        // Unlike getTattooCanvasSizes, this adds no fallback entry.
        @JvmStatic
        fun getPaperSizes(): ArrayList<CanvasSize> {
            val result = ArrayList<CanvasSize>()
            printer.PaperConfigLoader.ensureLoaded()
            for (s in PrinterConfigHelper.getTattooPaperSizes()) {
                result.add(CanvasSize(s.width, s.height))
            }
            return result
        }

        // With forward false the index is returned unchanged. Otherwise 0 maps to count - 1, count
        // + 1 maps to 0, and anything else maps to index - 1; with count 3, 0 gives 2, 4 gives 0
        // and 2 gives 1.
        @JvmStatic
        fun cycleIndex(index: Int, count: Int, forward: Boolean): Int {
            return if (!forward) {
                index
            } else {
                if (index == 0) {
                    count - 1
                } else if (index == count + 1) {
                    0
                } else {
                    index - 1
                }
            }
        }

        // Opens name under the library's asset folder and rethrows an IOException unchecked. The
        // caller must close the returned stream.
        @JvmStatic
        fun openAssetStream(name: String): InputStream {
            try {
                if (context == null) {
                    throw NullPointerException("Please call `#init(Context)` method to initialize jLatexMath")
                }
                return context!!.getAssets().open("org/scilab/forge/jlatexmath/" + name)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        // A null or empty spName selects the store "app_set", and a null context uses application.
        // Stores are opened in MODE_PRIVATE.
        @JvmStatic
        fun getPrefs(context: Context?, spName: String?): SharedPreferences {
            val name = if (TextUtils.isEmpty(spName)) "app_set" else spName
            val ctx: Context = context ?: application!!
            return if (name == null) {
                PreferenceManager.getDefaultSharedPreferences(ctx)
            } else {
                ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
            }
        }

        @JvmStatic
        fun getPrefString(context: Context?, spName: String?, key: String?, defaultValue: String?): String? {
            val prefs = getPrefs(context, spName)
            return prefs.getString(key, defaultValue)
        }

        // The view and the input method manager are touched only on the main thread. From any
        // other thread it posts a DispatchTask built from context and view to the view's queue
        // instead.
        @JvmStatic
        fun hideKeyboard(context: Context, view: View) {
            val isMainLooper = Looper.myLooper() == Looper.getMainLooper()
            if (isMainLooper) {
                view.clearFocus()
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            } else {
                view.post(DispatchTask(10, context, view))
            }
        }

        // commit() writes synchronously on the calling thread, and its result is ignored, as in
        // the other put helpers.
        @JvmStatic
        fun removePref(context: Context?, key: String?) {
            val editor = getPrefs(context, null).edit()
            editor.remove(key)
            editor.commit()
        }

        @JvmStatic
        fun putPrefBoolean(context: Context?, key: String?, value: Boolean) {
            val editor = getPrefs(context, null).edit()
            editor.putBoolean(key, value)
            editor.commit()
        }

        @JvmStatic
        fun putPrefInt(context: Context?, value: Int, key: String?) {
            val editor = getPrefs(context, null).edit()
            editor.putInt(key, value)
            editor.commit()
        }

        // Unlike the int and boolean writers, this one honours spName, so read the value back with
        // the same spName through getPrefString.
        @JvmStatic
        fun putPrefString(context: Context?, spName: String?, key: String?, value: String?) {
            val editor = getPrefs(context, spName).edit()
            editor.putString(key, value)
            editor.commit()
        }

        // The same preference and error helpers under the names other screens call them by.

        @JvmStatic
        fun getInt(context: Context?, defaultVal: Int, key: String?): Int = getPrefInt(context, defaultVal, key)

        @JvmStatic
        fun putInt(context: Context?, value: Int, key: String?) = putPrefInt(context, value, key)

        @JvmStatic
        fun putValue(context: Context?, value: Int, key: String?) = putPrefInt(context, value, key)

        @JvmStatic
        fun getBoolean(context: Context?, key: String?): Boolean = getPrefBoolean(context, key)

        @JvmStatic
        fun setPrefBoolean(context: Context?, key: String?, value: Boolean) = putPrefBoolean(context, key, value)

        @JvmStatic
        fun getString(context: Context?, spName: String?, key: String?, defaultValue: String?): String? =
            getPrefString(context, spName, key, defaultValue)

        @JvmStatic
        fun putString(context: Context?, spName: String?, key: String?, value: String?) =
            putPrefString(context, spName, key, value)

        @JvmStatic
        fun getPreferences(context: Context?, spName: String?): SharedPreferences = getPrefs(context, spName)

        @JvmStatic
        fun addSuppressed(primary: Throwable, exception: Throwable) = addSuppressedSafely(primary, exception)

        /**
         * The data index of a banner page: an endless banner has a copy of the last page in front
         * and of the first page behind its real pages.
         */
        @JvmStatic
        fun toRealPosition(position: Int, realCount: Int, infiniteLoop: Boolean): Int {
            // With realCount 3 and looping on, positions 0..4 map to 2, 0, 1, 2, 0: the leading
            // copy becomes the last page and the trailing copy the first. A single page or a
            // non-looping banner returns position unchanged.
            if (realCount <= 1 || !infiniteLoop) return position
            return (position - 1 + realCount) % realCount
        }

        /**
         * Runs [block] with the thread context of [ctx] installed, restoring it once the block
         * has completed (also after a suspension).
         */
        @JvmStatic
        suspend fun <T> awaitBlock(
            ctx: CoroutineContext,
            value: T,
            countOrElement: Any?,
            block: suspend (T) -> Any?
        ): Any? {
            // update returns the previous state, which restore takes back in the finally block.
            val oldValue = ThreadContextSupport.update(ctx, countOrElement)
            try {
                // Starts the block on this thread without dispatching, with cont wrapped in a
                // ContextContinuation. If the block completes at once its value is returned;
                // otherwise the suspension marker goes back to the caller.
                return suspendCoroutineUninterceptedOrReturn { cont ->
                    block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(cont, ctx))
                }
            } finally {
                // Runs on every exit from this frame, including a throw or an immediate
                // suspension.
                ThreadContextSupport.restore(ctx, oldValue)
            }
        }
    }
}
