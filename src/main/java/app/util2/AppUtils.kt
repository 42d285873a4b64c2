package app.util2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.Layout
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.anim.AnimationLoader
import app.bitmap.ArrayDecoder
import app.bitmap.BitmapDecoderAdapter
import app.bitmap.DefaultDecoder
import app.bitmap.DownsampledDecoder
import app.bitmap.HardwareDecoder
import app.bitmap.MarkerBitmapDecoder
import app.bitmap.Passthrough
import app.callback3.ModuleRegistry
import app.callback3.SerialContext
import app.kotlin.result.ParseFailure
import app.codec.PrintUtils
import app.common.ThrottledClickListener
import app.content.ContentUriLoader
import app.device.callbacks.MultiCallback
import app.gif.GifContext
import app.gif.GifStreamDecoder
import app.flutter.print.MultiCallbackHandler
import app.holder.ValueHolder
import app.loader.AssetLoader
import app.loader.CachedLoader
import app.loader.ModelWrapper
import app.loader.ResolverLoader
import app.loader.ResourceIdLoader
import app.loader.ResourcePool
import app.marker.Marker
import app.media.AppendBitmapFactory
import app.media.PrintHandler
import app.media.ResourceBitmap
import app.core.helpers.NetworkMonitor
import app.pdf.ConversionRecord
import app.pdf.PdfFileCheck
import android.widget.PopupWindow as AnchorPopup
import app.qualified.QualifiedUriLoader
import app.scan.ScannerCallbacks
import app.serial.Deserializer
import app.serial.PolymorphicDescriptor
import app.span.LayoutRefSpan
import app.span.ViewRefSpan
import app.transform.GifTransformer
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.pelvelix.newprint.R
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.lannorex.LannoRexCallback
import serial.internal.DescriptorFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

object AppUtils {

    @JvmStatic
    fun getFileType(filePath: String): String {
        // Kotlin's lowercase() is locale-independent, so "Report.PDF" maps to "pdf" on every
        // device. Unknown extensions give an empty string.
        val lower = filePath.lowercase()
        return when {
            lower.endsWith(".txt") -> "txt"
            lower.endsWith(".doc") || lower.endsWith(".docx") -> "word"
            lower.endsWith(".xls") || lower.endsWith(".xlsx") -> "excel"
            lower.endsWith(".ppt") || lower.endsWith(".pptx") -> "ppt"
            lower.endsWith(".pdf") -> "pdf"
            else -> ""
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(stream: InputStream, stream2: OutputStream) {
        // The loop stops only when read() returns a negative value (end of stream), so a
        // zero-length read just repeats. Neither stream is closed or flushed here; the caller owns
        // both.
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (stream.read(buffer).also { bytesRead = it } >= 0) {
            stream2.write(buffer, 0, bytesRead)
        }
    }

    lateinit var contentResolver: ContentResolver

    @JvmStatic
    fun buildGlideRegistry(glideComponents: Glide, glideModules: ArrayList<*>): Registry {
        val registry: d0.b_2 = glideComponents.a
        val arrayPool: d0.g_2 = glideComponents.d
        val application = glideComponents.c.applicationContext
        val buildGlideRegistry: ModuleRegistry = glideComponents.c.h
        val registry2 = Registry()
        val parserRegistry = registry2.g
        // The parser list is changed only while holding its owner's lock.
        synchronized(parserRegistry) {
            parserRegistry.parsers.add(DefaultDecoder())
        }

        if (Build.VERSION.SDK_INT >= 27) {
            registry2.i(HardwareDecoder())
        }

        val resources: Resources = application.getResources()
        val imageHeaderParsers = registry2.f()

        val byteGifDecoder = GifContext(application, imageHeaderParsers, registry, arrayPool)
        val giftStreamDecoder = j0.K_2(registry, ResourceBitmap(13))

        val downsampler = DownsampledDecoder(registry2.f(), resources.displayMetrics, registry, arrayPool)

        val bitmapByteBufferDecoder: a0.n
        val bitmapStreamDecoder: a0.n
        // Below SDK 28, or when the module registry has no entry for that class, bitmaps are
        // decoded through the downsampler. Otherwise the ArrayDecoder pair is used for both
        // inputs.
        if (Build.VERSION.SDK_INT < 28 || !buildGlideRegistry.entries.containsKey(com.bumptech.glide.c_2::class.java)) {
            bitmapByteBufferDecoder = j0.g_2(downsampler, 0)
            bitmapStreamDecoder = BitmapDecoderAdapter(2, downsampler, arrayPool)
        } else {
            bitmapStreamDecoder = ArrayDecoder(1)
            bitmapByteBufferDecoder = ArrayDecoder(0)
        }

        if (Build.VERSION.SDK_INT >= 28) {
            registry2.d("Animation", InputStream::class.java, Drawable::class.java, AnimationLoader(MultiCallbackHandler(5, imageHeaderParsers, arrayPool), 1))
            registry2.d("Animation", ByteBuffer::class.java, Drawable::class.java, AnimationLoader(MultiCallbackHandler(5, imageHeaderParsers, arrayPool), 0))
        }

        val uriLoader = l0.c_2(application)
        val buildGlideRegistry2 = ResourceIdLoader(resources, 2)
        val buildGlideRegistry3 = ResourceIdLoader(resources, 3)
        val buildGlideRegistry4 = ResourceIdLoader(resources, 1)
        val buildGlideRegistry5 = ResourceIdLoader(resources, 0)
        val byteArrayEncoder = j0.b_2(arrayPool)
        val byteBufferBitmapTranscoder = MultiCallback(8)
        val gifDrawableBytesTranscoder = GifTransformer(1)
        val contentResolver: ContentResolver = application.getContentResolver()

        registry2.a(ByteBuffer::class.java, ResourcePool(5))
        registry2.a(InputStream::class.java, LannoRexCallback(arrayPool, 11))

        registry2.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bitmapByteBufferDecoder)
        registry2.d("Bitmap", InputStream::class.java, Bitmap::class.java, bitmapStreamDecoder)

        // Under the Robolectric test environment the fingerprint is exactly "robolectric", so the
        // ParcelFileDescriptor downsampling decoder is not registered there.
        if ("robolectric" != Build.FINGERPRINT) {
            registry2.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, j0.g_2(downsampler, 1))
        }

        registry2.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, giftStreamDecoder)

        val giftStreamDecoder2 = j0.K_2(registry, ScannerCallbacks(12))
        registry2.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, giftStreamDecoder2)

        val identityResourceTranscoder = ResourcePool.identity
        registry2.c(Bitmap::class.java, Bitmap::class.java, identityResourceTranscoder)

        registry2.d("Bitmap", Bitmap::class.java, Bitmap::class.java, Passthrough(0))
        registry2.b(Bitmap::class.java, byteArrayEncoder)
        registry2.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDecoderAdapter(resources, bitmapByteBufferDecoder))
        registry2.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, BitmapDecoderAdapter(resources, bitmapStreamDecoder))
        registry2.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDecoderAdapter(resources, giftStreamDecoder))
        registry2.b(BitmapDrawable::class.java, MultiCallbackHandler(2, registry, byteArrayEncoder))
        registry2.d("Animation", InputStream::class.java, GifDrawable::class.java, GifStreamDecoder(imageHeaderParsers, byteGifDecoder, arrayPool))
        registry2.d("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteGifDecoder)
        registry2.b(GifDrawable::class.java, ScannerCallbacks(14))
        registry2.c(Marker::class.java, Marker::class.java, identityResourceTranscoder)
        registry2.d("Bitmap", Marker::class.java, Bitmap::class.java, MarkerBitmapDecoder(registry))
        registry2.d("legacy_append", Uri::class.java, Drawable::class.java, uriLoader)
        registry2.d("legacy_append", Uri::class.java, Bitmap::class.java, BitmapDecoderAdapter(1, uriLoader, registry))
        registry2.j(com.bumptech.glide.load.data.h(2))
        registry2.c(File::class.java, ByteBuffer::class.java, ResourcePool(6))
        registry2.c(File::class.java, InputStream::class.java, CachedLoader(ResourcePool(9)))
        registry2.d("legacy_append", File::class.java, File::class.java, Passthrough(2))
        registry2.c(File::class.java, ParcelFileDescriptor::class.java, CachedLoader(ResourcePool(8)))
        registry2.c(File::class.java, File::class.java, identityResourceTranscoder)
        registry2.j(com.bumptech.glide.load.data.m(arrayPool))

        if ("robolectric" != Build.FINGERPRINT) {
            registry2.j(com.bumptech.glide.load.data.h(1))
        }

        // Int::class.java is the primitive int class, so each resource-id loader is registered for
        // both int and Integer. That way a model of either form finds a match.
        val integerClass = Int::class.java
        registry2.c(integerClass, InputStream::class.java, buildGlideRegistry2)
        registry2.c(integerClass, ParcelFileDescriptor::class.java, buildGlideRegistry4)
        registry2.c(Integer::class.java, InputStream::class.java, buildGlideRegistry2)
        registry2.c(Integer::class.java, ParcelFileDescriptor::class.java, buildGlideRegistry4)
        registry2.c(Integer::class.java, Uri::class.java, buildGlideRegistry3)
        registry2.c(integerClass, AssetFileDescriptor::class.java, buildGlideRegistry5)
        registry2.c(Integer::class.java, AssetFileDescriptor::class.java, buildGlideRegistry5)
        registry2.c(integerClass, Uri::class.java, buildGlideRegistry3)
        registry2.c(String::class.java, InputStream::class.java, LannoRexCallback(9))
        registry2.c(Uri::class.java, InputStream::class.java, LannoRexCallback(9))
        registry2.c(String::class.java, InputStream::class.java, ResourcePool(13))
        registry2.c(String::class.java, ParcelFileDescriptor::class.java, ResourcePool(12))
        registry2.c(String::class.java, AssetFileDescriptor::class.java, ResourcePool(11))
        registry2.c(Uri::class.java, InputStream::class.java, AssetLoader(application.getAssets(), 1))
        registry2.c(Uri::class.java, AssetFileDescriptor::class.java, AssetLoader(application.getAssets(), 0))
        registry2.c(Uri::class.java, InputStream::class.java, ContentUriLoader(application, 2))
        registry2.c(Uri::class.java, InputStream::class.java, ContentUriLoader(application, 3))

        // These qualified-URI loaders exist only on SDK 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            registry2.c(Uri::class.java, InputStream::class.java, QualifiedUriLoader(application, InputStream::class.java))
            registry2.c(Uri::class.java, ParcelFileDescriptor::class.java, QualifiedUriLoader(application, ParcelFileDescriptor::class.java))
        }

        registry2.c(Uri::class.java, InputStream::class.java, ResolverLoader(contentResolver, 2))
        registry2.c(Uri::class.java, ParcelFileDescriptor::class.java, ResolverLoader(contentResolver, 1))
        registry2.c(Uri::class.java, AssetFileDescriptor::class.java, ResolverLoader(contentResolver, 0))
        registry2.c(Uri::class.java, InputStream::class.java, ResourcePool(14))
        registry2.c(URL::class.java, InputStream::class.java, PrintHandler(12))
        registry2.c(Uri::class.java, File::class.java, ContentUriLoader(application, 1))
        registry2.c(ModelWrapper::class.java, InputStream::class.java, LannoRexCallback(13))
        registry2.c(ByteArray::class.java, ByteBuffer::class.java, ResourcePool(2))
        registry2.c(ByteArray::class.java, InputStream::class.java, ResourcePool(4))
        registry2.c(Uri::class.java, Uri::class.java, identityResourceTranscoder)
        registry2.c(Drawable::class.java, Drawable::class.java, identityResourceTranscoder)
        registry2.d("legacy_append", Drawable::class.java, Drawable::class.java, Passthrough(1))
        registry2.k(Bitmap::class.java, BitmapDrawable::class.java, ResourceIdLoader(resources, 4))
        registry2.k(Bitmap::class.java, ByteArray::class.java, byteBufferBitmapTranscoder)
        registry2.k(Drawable::class.java, ByteArray::class.java, NetworkMonitor(registry, byteBufferBitmapTranscoder, gifDrawableBytesTranscoder))
        registry2.k(GifDrawable::class.java, ByteArray::class.java, gifDrawableBytesTranscoder)

        val giftStreamDecoder3 = j0.K_2(registry, AppendBitmapFactory(13))
        registry2.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, giftStreamDecoder3)
        registry2.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDecoderAdapter(resources, giftStreamDecoder3))

        // Extra modules are not supported: the first one fails with ClassCastException.
        val it = glideModules.iterator()
        if (it.hasNext()) {
            it.next()!!.javaClass
            throw ClassCastException()
        }
        return registry2
    }

    @JvmStatic
    fun createFailure(exception: Throwable): ParseFailure = ParseFailure(exception)

    @JvmStatic
    fun PolymorphicDescriptor.findPolymorphicSerializer(serialContext: SerialContext, className: String?): Deserializer {
        // Lookup order: a subclass registered under className for this base class, then the base
        // class's default provider called with className. Only if both give nothing does it report
        // an unregistered subtype.
        val serializersModule = serialContext.serializersModule as S5.d_2
        val baseClass = this.baseClass as x5.c_2
        val classMap = serializersModule.polymorphicSerializers as Map<*, *>
        val objectSerializer = (classMap.get(baseClass) as Map<*, *>?)?.get(className) as? N5.b_2
        val polymorphicSerializer = objectSerializer as Deserializer?
        if (polymorphicSerializer != null) {
            return polymorphicSerializer
        }
        val defaultSerializerProvider = (serializersModule.polymorphicDefaults as Map<*, *>).get(baseClass)
        val deserializer = (defaultSerializerProvider as? (String?) -> Any?)?.invoke(className) as Deserializer?
        if (deserializer != null) {
            return deserializer
        }
        DescriptorFactory.throwSubtypeNotRegistered(className, baseClass)
        throw NullPointerException()
    }

    @JvmStatic
    fun getFileIconRes(filePath: String): Int {
        // The same suffix order as getFileType, so the icon and type always agree. Other
        // extensions fall back to a fixed resource id.
        val lower = filePath.lowercase()
        return when {
            lower.endsWith(".txt") -> R.drawable.op_icon_txt
            lower.endsWith(".doc") || lower.endsWith(".docx") -> R.drawable.op_icon_word
            lower.endsWith(".xls") || lower.endsWith(".xlsx") -> R.drawable.op_icon_excel
            lower.endsWith(".ppt") || lower.endsWith(".pptx") -> R.drawable.op_icon_ppt
            lower.endsWith(".pdf") -> R.drawable.op_icon_pdf
            else -> 2131623936
        }
    }

    @JvmStatic
    fun queryDocuments(sortDirection: String?): ArrayList<ConversionRecord> {
        val documents = ArrayList<ConversionRecord>()
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf("_id", "_data", "_size"),
                null,
                null,
                "_id$sortDirection"
            )
            val dataIndex = cursor!!.getColumnIndex("_data")
            val sizeIndex = cursor.getColumnIndex("_size")
            Log.e("filelist_document_data", dataIndex.toString() + "")
            Log.e("filelist_document_sizeindex", sizeIndex.toString() + "")
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex)
                // A row is kept only when checkType returns 0, the file still exists on disk, and
                // its recorded size is above zero.
                if (PdfFileCheck.checkType(path) == 0 && File(path).exists()) {
                    val size = cursor.getLong(sizeIndex)
                    if (size > 0) {
                        val iconResId = getFileIconRes(path)
                        val document = ConversionRecord()
                        document.name = path
                        // pageCount carries the icon resource id from getFileIconRes, not a page
                        // count.
                        document.pageCount = iconResId
                        document.sizeBytes = size
                        documents.add(document)
                        Log.e("filelist ", size.toString() + "_" + path)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return documents
    }

    @JvmStatic
    fun getPointerCoords(motionEvent: MotionEvent, pointerId: Int): FloatArray? {
        val pointerCount = motionEvent.getPointerCount()
        for (i in 0 until pointerCount) {
            if (motionEvent.getPointerId(i) == pointerId) {
                return floatArrayOf(motionEvent.getX(i), motionEvent.getY(i))
            }
        }
        return null
    }

    // Returns true when the database is closed or the table lookup finds nothing.
    @JvmStatic
    fun isTableExists(sQLiteDatabase: SQLiteDatabase?, printUtils: PrintUtils): Boolean {
        var exists = false
        if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
            var cursor: Cursor? = null
            try {
                cursor = sQLiteDatabase.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", arrayOf(
                    "table",
                    null
                ))
                // A count above zero means a matching row exists. An empty cursor or an exception
                // leaves exists false.
                if (cursor!!.moveToFirst()) {
                    val i = cursor.getInt(0)
                    exists = i > 0
                } else {
                    exists = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        if (!exists) {
            return true
        }
        val cursorRawQuery = sQLiteDatabase!!.rawQuery(("select * from " as java.lang.String).concat(null), null) ?: return false
        return try {
            throw NullPointerException()
        } finally {
            cursorRawQuery.close()
        }
    }

    @JvmStatic
    fun createValueHolder(block: (Any?, Any?) -> Any?): ValueHolder {
        val holder = ValueHolder()
        holder.value = com.bumptech.glide.e_2.n(holder, holder, block)
        return holder
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, path: String) {
        if (path.startsWith("http://", true) || path.startsWith("https://", true)) {
            (Glide.with(imageView).load(path).b() as RequestBuilder<*>).into(imageView)
        } else if (path.isNotEmpty()) {
            (Glide.with(imageView).`as`(Drawable::class.java).load(File(path)).b() as RequestBuilder<*>).into(imageView)
        } else {
            // An empty path shows the default image instead of starting a load.
            imageView.setImageResource(R.drawable.op_icon_image_default)
        }
    }

    @JvmStatic
    fun applyFakeBold(textView: TextView) {
        // Stroking the glyph outline as well as filling it thickens the text by 0.7px per stroke.
        // Nothing here requests a redraw or relayout, so call it before the view is drawn.
        val paint = textView.getPaint()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.7f
    }

    @JvmStatic
    fun setThrottledClickListener(view: View, listener: View.OnClickListener) {
        // Each view gets its own flag, starting enabled, so throttling one view never blocks
        // another.
        val enabled = Ref.BooleanRef()
        enabled.element = true
        view.setOnClickListener(ThrottledClickListener(enabled, 0, listener, view))
    }

    @JvmStatic
    fun showPopupAtAnchor(popup: AnchorPopup, anchor: View) {
        // A detached anchor has no valid window position.
        if (!anchor.isAttachedToWindow) {
            return
        }
        var context = anchor.getContext()
        // Only a direct Activity context is accepted; a wrapped context is not unwrapped, so the
        // popup is simply not shown.
        if (context !is Activity) {
            context = null
        }
        val activity = context as? Activity ?: return
        val decorView = activity.getWindow().getDecorView()
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Example: anchor top at 300 in the window and height 100 gives a bottom of 400. With a
        // decor height of 2000, the popup height becomes 1600.
        val windowAnchorBottom = location[1] + anchor.getHeight()
        val availableHeight = decorView.getHeight() - windowAnchorBottom
        // When the anchor reaches the bottom of the window, the popup keeps its previous height.
        if (availableHeight > 0) {
            popup.setHeight(availableHeight)
        }
        // -1 is MATCH_PARENT, so the popup spans the full width. Clipping is turned off so it may
        // extend to the window edge.
        popup.setWidth(-1)
        popup.setClippingEnabled(false)
        popup.showAtLocation(decorView, Gravity.START or Gravity.TOP, 0, windowAnchorBottom)
    }

    @JvmStatic
    fun throwOnFailure(value: Any?) {
        // Values other than ParseFailure pass through silently.
        if (value is ParseFailure) {
            throw value.exception
        }
    }

    @JvmStatic
    fun <T> readOnlyList(list: ArrayList<T>): List<T> {
        // The empty and one-element cases avoid a copy. Larger lists are copied first, so later
        // changes to the argument do not show through the returned view.
        return when (list.size) {
            0 -> emptyList()
            1 -> java.util.Collections.singletonList(list.single())
            else -> java.util.Collections.unmodifiableList(list.toMutableList())
        }
    }

    @JvmStatic
    fun <K, V> readOnlyMap(map: Map<K, V>): Map<K, V> {
        return when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.first()
                java.util.Collections.singletonMap(entry.key, entry.value)
            }
            else -> java.util.Collections.unmodifiableMap(LinkedHashMap(map))
        }
    }

    @JvmStatic
    fun startLoginActivity(context: Context) {
        val intent = Intent(context, LJLoginActivity::class.java)
        // NEW_TASK is required when the context is not an Activity, for example the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isGoHome", true)
        context.startActivity(intent)
    }

    @JvmStatic
    fun measureTextWidth(canvas: Canvas, text: CharSequence?): Int {
        // Width comes from the first referenced Layout, then from the first referenced TextView.
        // When neither reference yields an object, the canvas width is used.
        if (text is Spanned) {
            val refSpans = text.getSpans(0, text.length, LayoutRefSpan::class.java)
            val layout = refSpans?.firstOrNull()?.ref?.get() as Layout?
            if (layout != null) {
                return layout.width
            }
            val viewSpans = text.getSpans(0, text.length, ViewRefSpan::class.java)
            val textView = viewSpans?.firstOrNull()?.ref?.get() as TextView?
            if (textView != null) {
                // This is the content width. Example: width 300 with 16 padding on each side gives
                // 268.
                return textView.width - textView.paddingLeft - textView.paddingRight
            }
        }
        return canvas.width
    }
}
