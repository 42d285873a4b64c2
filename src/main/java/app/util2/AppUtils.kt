/*
 * Collects static helpers used across the app: pointer lookup in touch events, mapping a file
 * extension to a type string or icon, stream copying, a media-store scan for document files,
 * SQLite table checks, Glide image loading and registry setup, popup placement, read-only
 * collection copies and result unwrapping. The object's only shared state is contentResolver,
 * which must be assigned before queryDocuments runs. Reading that lateinit property earlier
 * throws. queryDocuments calls getFileIconRes for each row it keeps. Most other members stand
 * alone and take everything they need as parameters.
 */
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
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.SerializationException
import app.kotlin.result.Failure
import app.common.ThrottledClickListener
import holder.ValueHolder
import app.core.helpers.NetworkMonitor
import app.pdf.ConversionRecord
import app.pdf.PdfFileCheck
import android.widget.PopupWindow as AnchorPopup
import app.span.LayoutRefSpan
import app.span.ViewRefSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.GlideContext
import com.bumptech.glide.GlideExperiments
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.profile.login.LJLoginActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

object AppUtils {

    /** Where the pointer with this id is in the event, as {x, y}; null when it is not in it. */
    @JvmStatic
    fun getPointerPosition(event: android.view.MotionEvent, pointerId: Int): FloatArray? {
        // findPointerIndex returns -1 when no pointer in this event carries the id. A pointer's
        // index can change between events as other fingers lift, while its id stays fixed, so the
        // index is looked up fresh each time.
        val index = event.findPointerIndex(pointerId)
        return if (index < 0) null else floatArrayOf(event.getX(index), event.getY(index))
    }

    /**
     * Maps a path to a type string by its lowercased suffix, so "Report.PDF" gives "pdf" and
     * "a.DOCX" gives "word". Only the final suffix counts, so "notes.txt.bak" falls through to the
     * empty string. Uses the same suffix rules as getFileIconRes.
     */
    @JvmStatic
    fun getFileType(filePath: String): String {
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
        // The loop reads at most 8192 bytes per pass and writes exactly the count read. read
        // returns -1 at end of stream, which ends the loop. Neither stream is closed or flushed
        // here, so the caller keeps ownership of both.
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (stream.read(buffer).also { bytesRead = it } >= 0) {
            stream2.write(buffer, 0, bytesRead)
        }
    }

    /**
     * Read by queryDocuments and never set in this object, so the caller must assign it first. An
     * unassigned read throws UninitializedPropertyAccessException. The local of the same name
     * inside buildGlideRegistry shadows it.
     */
    lateinit var contentResolver: ContentResolver

    /**
     * Builds a Glide Registry of header parsers, encoders, decoders, model loaders and
     * transcoders, each keyed by source and target class. For a given pair and bucket, Glide tries
     * appended entries in registration order, so the sequence of calls sets which component wins
     * when several can handle the same input.
     */
    @JvmStatic
    fun buildGlideRegistry(glideComponents: Glide, glideModules: ArrayList<*>): Registry {
        // Despite its name, registry holds the BitmapPool, not the Registry. It is handed to every
        // decoder and encoder below that reuses or recycles bitmaps. registry2 is the Registry
        // being built.
        val registry: BitmapPool = glideComponents.bitmapPool
        val arrayPool: ArrayPool = glideComponents.arrayPool
        val application = glideComponents.context.applicationContext
        // The cast requires Glide's context to be a GlideContext and throws ClassCastException
        // otherwise. The experiments it yields are consulted once, for the bitmap decoder choice
        // below.
        val buildGlideRegistry: GlideExperiments = (glideComponents.context as GlideContext).experiments
        // The experiment's class is package-private in Glide, so it is named here.
        @Suppress("UNCHECKED_CAST")
        val imageDecoderForBitmaps = Class.forName("com.bumptech.glide.GlideBuilder\$EnableImageDecoderForBitmaps") as Class<Nothing>
        val registry2 = Registry()
        // The default parser is registered first, so it is tried before the Exif-based parser
        // added on API 27 and above.
        registry2.register(DefaultImageHeaderParser())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            registry2.register(ExifInterfaceImageHeaderParser())
        }

        val resources: Resources = application.getResources()
        // This one parser list is shared by the GIF, stream GIF and animated-image decoders, so
        // all of them read headers the same way.
        val imageHeaderParsers = registry2.imageHeaderParsers

        val byteGifDecoder = ByteBufferGifDecoder(application, imageHeaderParsers, registry, arrayPool)
        // Decodes a video frame from a ParcelFileDescriptor using the bitmap pool. It is kept
        // under this name and reused for both the Bitmap and the BitmapDrawable entries on file
        // descriptors.
        val giftStreamDecoder = VideoDecoder.parcel(registry)

        // The downsampler scales decoded images using the display metrics and draws on both pools.
        // It backs every bitmap decoder on the older path and the file-descriptor bitmap decoder.
        val downsampler = Downsampler(registry2.imageHeaderParsers, resources.displayMetrics, registry, arrayPool)

        val bitmapByteBufferDecoder: ResourceDecoder<ByteBuffer, Bitmap>
        val bitmapStreamDecoder: ResourceDecoder<InputStream, Bitmap>
        // Below SDK 28, or when the experiment for ImageDecoder bitmaps is off, bitmaps are
        // decoded through the downsampler. Otherwise the ImageDecoder pair is used for both
        // inputs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !buildGlideRegistry.isEnabled(imageDecoderForBitmaps)) {
            bitmapByteBufferDecoder = ByteBufferBitmapDecoder(downsampler)
            bitmapStreamDecoder = StreamBitmapDecoder(downsampler, arrayPool)
        } else {
            bitmapStreamDecoder = InputStreamBitmapImageDecoderResourceDecoder()
            bitmapByteBufferDecoder = ByteBufferBitmapImageDecoderResourceDecoder()
        }

        // On API 28 and above, the animated decoders go into the "Animation" bucket before the GIF
        // decoders appended later. For InputStream or ByteBuffer to Drawable they are therefore
        // tried first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registry2.append("Animation", InputStream::class.java, Drawable::class.java, AnimatedImageDecoder.streamDecoder(imageHeaderParsers, arrayPool))
            registry2.append("Animation", ByteBuffer::class.java, Drawable::class.java, AnimatedImageDecoder.byteBufferDecoder(imageHeaderParsers, arrayPool))
        }

        val uriLoader = ResourceDrawableDecoder(application)
        val buildGlideRegistry2 = ResourceLoader.StreamFactory(resources)
        val buildGlideRegistry3 = ResourceLoader.UriFactory(resources)
        val buildGlideRegistry4 = ResourceLoader.FileDescriptorFactory(resources)
        val buildGlideRegistry5 = ResourceLoader.AssetFileDescriptorFactory(resources)
        val byteArrayEncoder = BitmapEncoder(arrayPool)
        val byteBufferBitmapTranscoder = BitmapBytesTranscoder()
        val gifDrawableBytesTranscoder = GifDrawableBytesTranscoder()
        val contentResolver: ContentResolver = application.getContentResolver()

        registry2.append(ByteBuffer::class.java, ByteBufferEncoder())
        registry2.append(InputStream::class.java, StreamEncoder(arrayPool))

        registry2.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bitmapByteBufferDecoder)
        registry2.append("Bitmap", InputStream::class.java, Bitmap::class.java, bitmapStreamDecoder)

        // Build.FINGERPRINT equals "robolectric" under Robolectric tests, so the file-descriptor
        // bitmap decoder is left out there. The same check guards the file-descriptor rewinder
        // below.
        if ("robolectric" != Build.FINGERPRINT) {
            registry2.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, ParcelFileDescriptorBitmapDecoder(downsampler))
        }

        // Appended after the downsampler-based entry, so for a ParcelFileDescriptor the
        // still-image decoder is tried before video frame extraction.
        registry2.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, giftStreamDecoder)

        val giftStreamDecoder2 = VideoDecoder.asset(registry)
        registry2.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, giftStreamDecoder2)

        // UnitModelLoader hands the model through unchanged. This lets a Bitmap model reach
        // UnitBitmapDecoder, and the later unit loaders do the same for GifDecoder, File, Uri and
        // Drawable.
        registry2.append(Bitmap::class.java, Bitmap::class.java, UnitModelLoader.Factory.getInstance<Bitmap>())

        registry2.append("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitBitmapDecoder())
        registry2.append(Bitmap::class.java, byteArrayEncoder)
        registry2.append("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, bitmapByteBufferDecoder))
        registry2.append("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, bitmapStreamDecoder))
        registry2.append("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, giftStreamDecoder))
        registry2.append(BitmapDrawable::class.java, BitmapDrawableEncoder(registry, byteArrayEncoder))
        registry2.append("Animation", InputStream::class.java, GifDrawable::class.java, StreamGifDecoder(imageHeaderParsers, byteGifDecoder, arrayPool))
        registry2.append("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteGifDecoder)
        registry2.append(GifDrawable::class.java, GifDrawableEncoder())
        registry2.append(GifDecoder::class.java, GifDecoder::class.java, UnitModelLoader.Factory.getInstance<GifDecoder>())
        registry2.append("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameResourceDecoder(registry))
        registry2.append("legacy_append", Uri::class.java, Drawable::class.java, uriLoader)
        registry2.append("legacy_append", Uri::class.java, Bitmap::class.java, ResourceBitmapDecoder(uriLoader, registry))
        // Rewinders let a source be reset, so a later decoder in the list can re-read input that
        // an earlier one already consumed.
        registry2.register(ByteBufferRewinder.Factory())
        registry2.append(File::class.java, ByteBuffer::class.java, ByteBufferFileLoader.Factory())
        registry2.append(File::class.java, InputStream::class.java, FileLoader.StreamFactory())
        registry2.append("legacy_append", File::class.java, File::class.java, FileDecoder())
        registry2.append(File::class.java, ParcelFileDescriptor::class.java, FileLoader.FileDescriptorFactory())
        registry2.append(File::class.java, File::class.java, UnitModelLoader.Factory.getInstance<File>())
        registry2.register(InputStreamRewinder.Factory(arrayPool))

        if ("robolectric" != Build.FINGERPRINT) {
            registry2.register(ParcelFileDescriptorRewinder.Factory())
        }

        // Int::class.java is the primitive int class and javaObjectType is java.lang.Integer.
        // Registering both lets a resource id match whether it arrives boxed or unboxed.
        val integerClass = Int::class.java
        registry2.append(integerClass, InputStream::class.java, buildGlideRegistry2)
        registry2.append(integerClass, ParcelFileDescriptor::class.java, buildGlideRegistry4)
        registry2.append(Int::class.javaObjectType, InputStream::class.java, buildGlideRegistry2)
        registry2.append(Int::class.javaObjectType, ParcelFileDescriptor::class.java, buildGlideRegistry4)
        registry2.append(Int::class.javaObjectType, Uri::class.java, buildGlideRegistry3)
        registry2.append(integerClass, AssetFileDescriptor::class.java, buildGlideRegistry5)
        registry2.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, buildGlideRegistry5)
        registry2.append(integerClass, Uri::class.java, buildGlideRegistry3)
        // The DataUrlLoader factories come ahead of StringLoader and the content loaders, so an
        // inline data URL is tried by them first.
        registry2.append(String::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<String>())
        registry2.append(Uri::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<Uri>())
        registry2.append(String::class.java, InputStream::class.java, StringLoader.StreamFactory())
        registry2.append(String::class.java, ParcelFileDescriptor::class.java, StringLoader.FileDescriptorFactory())
        registry2.append(String::class.java, AssetFileDescriptor::class.java, StringLoader.AssetFileDescriptorFactory())
        registry2.append(Uri::class.java, InputStream::class.java, AssetUriLoader.StreamFactory(application.getAssets()))
        registry2.append(Uri::class.java, AssetFileDescriptor::class.java, AssetUriLoader.FileDescriptorFactory(application.getAssets()))
        registry2.append(Uri::class.java, InputStream::class.java, MediaStoreImageThumbLoader.Factory(application))
        registry2.append(Uri::class.java, InputStream::class.java, MediaStoreVideoThumbLoader.Factory(application))

        // The Q media-store loaders exist only from API 29. They are appended before the generic
        // UriLoader factories, so content URIs try them first on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registry2.append(Uri::class.java, InputStream::class.java, QMediaStoreUriLoader.InputStreamFactory(application))
            registry2.append(Uri::class.java, ParcelFileDescriptor::class.java, QMediaStoreUriLoader.FileDescriptorFactory(application))
        }

        registry2.append(Uri::class.java, InputStream::class.java, UriLoader.StreamFactory(contentResolver))
        registry2.append(Uri::class.java, ParcelFileDescriptor::class.java, UriLoader.FileDescriptorFactory(contentResolver))
        registry2.append(Uri::class.java, AssetFileDescriptor::class.java, UriLoader.AssetFileDescriptorFactory(contentResolver))
        registry2.append(Uri::class.java, InputStream::class.java, UrlUriLoader.StreamFactory())
        registry2.append(URL::class.java, InputStream::class.java, UrlLoader.StreamFactory())
        registry2.append(Uri::class.java, File::class.java, MediaStoreFileLoader.Factory(application))
        registry2.append(GlideUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())
        registry2.append(ByteArray::class.java, ByteBuffer::class.java, ByteArrayLoader.ByteBufferFactory())
        registry2.append(ByteArray::class.java, InputStream::class.java, ByteArrayLoader.StreamFactory())
        registry2.append(Uri::class.java, Uri::class.java, UnitModelLoader.Factory.getInstance<Uri>())
        registry2.append(Drawable::class.java, Drawable::class.java, UnitModelLoader.Factory.getInstance<Drawable>())
        registry2.append("legacy_append", Drawable::class.java, Drawable::class.java, UnitDrawableDecoder())
        registry2.register(Bitmap::class.java, BitmapDrawable::class.java, BitmapDrawableTranscoder(resources))
        registry2.register(Bitmap::class.java, ByteArray::class.java, byteBufferBitmapTranscoder)
        // Drawable to byte[] is handled by NetworkMonitor, built from the bitmap pool and the two
        // byte transcoders created above.
        registry2.register(Drawable::class.java, ByteArray::class.java, NetworkMonitor(registry, byteBufferBitmapTranscoder, gifDrawableBytesTranscoder))
        registry2.register(GifDrawable::class.java, ByteArray::class.java, gifDrawableBytesTranscoder)

        // A third VideoDecoder variant reads ByteBuffer input. It is appended last, so every
        // earlier ByteBuffer decoder is tried before it.
        val giftStreamDecoder3 = VideoDecoder.byteBuffer(registry)
        registry2.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, giftStreamDecoder3)
        registry2.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, giftStreamDecoder3))

        // Extra modules are not supported: the first one fails with ClassCastException.
        val it = glideModules.iterator()
        // With an empty list, the registry is returned as built.
        if (it.hasNext()) {
            it.next()!!.javaClass
            throw ClassCastException()
        }
        return registry2
    }

    /**
     * Wraps any throwable in a Failure. throwOnFailure rethrows the stored exception from such a
     * value.
     */
    @JvmStatic
    fun createFailure(exception: Throwable): Failure = Failure(exception)

    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(serialContext: CompositeDecoder, className: String?): DeserializationStrategy<T> {
        // Looks up the serializer registered in the decoder's module for this class name under
        // baseClass. The name may be null, and the module then decides whether a default
        // deserializer applies.
        val polymorphicSerializer = serialContext.serializersModule.getPolymorphic(baseClass, className)
        if (polymorphicSerializer != null) {
            return polymorphicSerializer
        }
        // Reached when the module has no match. The message names the requested class and the
        // simple name of the base class.
        throw SerializationException("Serializer for subclass '$className' is not found in the polymorphic scope of '${baseClass.simpleName}'.")
    }

    @JvmStatic
    fun getFileIconRes(filePath: String): Int {
        val lower = filePath.lowercase()
        return when {
            lower.endsWith(".txt") -> R.drawable.op_icon_txt
            lower.endsWith(".doc") || lower.endsWith(".docx") -> R.drawable.op_icon_word
            lower.endsWith(".xls") || lower.endsWith(".xlsx") -> R.drawable.op_icon_excel
            lower.endsWith(".ppt") || lower.endsWith(".pptx") -> R.drawable.op_icon_ppt
            lower.endsWith(".pdf") -> R.drawable.op_icon_pdf
            else -> R.mipmap.ic_launcher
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
            // If the query returns null, the !! throws here, and the catch turns that into an
            // empty result.
            val dataIndex = cursor!!.getColumnIndex("_data")
            val sizeIndex = cursor.getColumnIndex("_size")
            Log.e("filelist_document_data", dataIndex.toString() + "")
            Log.e("filelist_document_sizeindex", sizeIndex.toString() + "")
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex)
                // The null check comes first, so PdfFileCheck.checkType never gets null. A row is
                // kept only when checkType returns 0 and the file still exists on disk.
                if (path != null && PdfFileCheck.checkType(path) == 0 && File(path).exists()) {
                    val size = cursor.getLong(sizeIndex)
                    // Rows with zero or negative size are skipped, even when the file exists.
                    if (size > 0) {
                        val iconResId = getFileIconRes(path)
                        // name gets the full path, pageCount gets the icon resource id from
                        // getFileIconRes, and sizeBytes gets the size column.
                        val document = ConversionRecord()
                        document.name = path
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
            // Closes the cursor on every path, including after an exception.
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

    // Returns true only when the database is open and holds a table of that name.
    @JvmStatic
    fun isTableExists(sQLiteDatabase: SQLiteDatabase?, tableName: String): Boolean {
        // exists stays false for a null or closed database, and when the count query throws.
        var exists = false
        if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
            var cursor: Cursor? = null
            try {
                // The table name is bound as a parameter against sqlite_master, so it is not
                // spliced into this query. A count above zero means the table is listed.
                cursor = sQLiteDatabase.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", arrayOf(
                    "table",
                    tableName
                ))
                if (cursor!!.moveToFirst()) {
                    val count = cursor.getInt(0)
                    exists = count > 0
                } else {
                    exists = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        // Once the count confirms the table, a select over it is opened and then closed. A null
        // cursor returns false, and otherwise the result is true.
        if (!exists) {
            return false
        }
        val cursorRawQuery = sQLiteDatabase!!.rawQuery(("select * from " as java.lang.String).concat(tableName), null) ?: return false
        return try {
            true
        } finally {
            cursorRawQuery.close()
        }
    }

    @JvmStatic
    fun createValueHolder(block: (Any?, Any?) -> Any?): ValueHolder {
        // The holder's value is a lambda, so nothing in block runs until that value is invoked.
        val holder = ValueHolder()
        // The block runs later with the holder as both its receiver and its completion.
        holder.value = { block(holder, holder) }
        return holder
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, path: String) {
        if (path.startsWith("http://", true) || path.startsWith("https://", true)) {
            (Glide.with(imageView).load(path).centerCrop() as RequestBuilder<*>).into(imageView)
        } else if (path.isNotEmpty()) {
            (Glide.with(imageView).`as`(Drawable::class.java).load(File(path)).centerCrop() as RequestBuilder<*>).into(imageView)
        } else {
            imageView.setImageResource(R.drawable.op_icon_image_default)
        }
    }

    @JvmStatic
    fun applyFakeBold(textView: TextView) {
        // FILL_AND_STROKE with a 0.7 pixel stroke thickens every glyph outline. The paint belongs
        // to the whole TextView, so all of its text is affected on the next draw.
        val paint = textView.getPaint()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.7f
    }

    @JvmStatic
    fun setThrottledClickListener(view: View, listener: View.OnClickListener) {
        // The flag starts true and is shared by reference with ThrottledClickListener, which also
        // receives 0, the wrapped listener and the view.
        val enabled = Ref.BooleanRef()
        enabled.element = true
        view.setOnClickListener(ThrottledClickListener(enabled, 0, listener, view))
    }

    @JvmStatic
    fun showPopupAtAnchor(popup: AnchorPopup, anchor: View) {
        // A detached anchor has no valid window position, so nothing is shown.
        if (!anchor.isAttachedToWindow) {
            return
        }
        var context = anchor.getContext()
        // Only a context that is itself an Activity passes. Any other context, including a wrapper
        // around an Activity, ends the call.
        if (context !is Activity) {
            context = null
        }
        val activity = context as? Activity ?: return
        val decorView = activity.getWindow().getDecorView()
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Example: the anchor's top is at window y 300 and its height is 100, so the bottom is
        // 400. With a decor view 2000 tall, the popup height becomes 1600 and it is placed at x 0,
        // y 400.
        val windowAnchorBottom = location[1] + anchor.getHeight()
        val availableHeight = decorView.getHeight() - windowAnchorBottom
        // When there is no room below the anchor, the popup keeps whatever height it already had.
        if (availableHeight > 0) {
            popup.setHeight(availableHeight)
        }
        // -1 is MATCH_PARENT, so the popup spans the window's width. Disabling clipping allows it
        // to extend past the screen edges.
        popup.setWidth(-1)
        popup.setClippingEnabled(false)
        popup.showAtLocation(decorView, Gravity.START or Gravity.TOP, 0, windowAnchorBottom)
    }

    @JvmStatic
    fun throwOnFailure(value: Any?) {
        // Values other than Failure pass through silently.
        if (value is Failure) {
            // Rethrows the exact exception stored in the Failure, not a wrapped one.
            throw value.exception
        }
    }

    @JvmStatic
    fun <T> readOnlyList(list: ArrayList<T>): List<T> {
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("isGoHome", true)
        context.startActivity(intent)
    }

    @JvmStatic
    fun measureTextWidth(canvas: Canvas, text: CharSequence?): Int {
        if (text is Spanned) {
            val refSpans = text.getSpans(0, text.length, LayoutRefSpan::class.java)
            val layout = refSpans?.firstOrNull()?.ref?.get() as Layout?
            if (layout != null) {
                return layout.width
            }
            val viewSpans = text.getSpans(0, text.length, ViewRefSpan::class.java)
            val textView = viewSpans?.firstOrNull()?.ref?.get() as TextView?
            if (textView != null) {
                return textView.width - textView.paddingLeft - textView.paddingRight
            }
        }
        return canvas.width
    }
}
