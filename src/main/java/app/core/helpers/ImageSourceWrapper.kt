/*
 * Holds three untyped slots, first, second and third, whose meaning depends on which constructor
 * filled them and which callback is then invoked. The roles are a sticker-panel load handler, a
 * progress reporter for a loading dialog, a login result callback, a database helper, and an image
 * reader over a file descriptor. Each callback casts the slots to the types it expects, so an
 * instance must only receive the callbacks that match its constructor. As an image reader, a
 * rewinder around the descriptor lets every decode and every header parser read from the start of
 * the file, with an array pool supplying stream buffers.
 */
package app.core.helpers

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import app.account.LoginType
import app.db.EntityDao
import app.login.LoginEventHandler
import app.login.LoginInfo
import app.login.LoginResultCallback
import app.login.TokenLoginHelper
import app.pdf.ConvertProgressListener
import listener.OnStickerPanelLoadListener
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.Preconditions
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.LoadingDialog
import com.pelvelix.newprint.profile.login.LJLoginViewModel
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.shippingpdf.PdfTtlProductFragment
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.LoginResult
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.sticker.panel.view.BasePanelView
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class ImageSourceWrapper : OnStickerPanelLoadListener, ConvertProgressListener, OnResultCallback<Any?>, EntityDao,
    ImageReader {

    /**
     * The slots are set once in a constructor and their types vary by role; casting a slot to the
     * wrong type throws ClassCastException at the call site.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(o1: Any?, o2: Any?, o3: Any?) {
        first = o1
        second = o2
        third = o3
    }

    override fun onStickerPanelChanged(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
    }

    /**
     * Hands the boolean holder in first and the scene data in third to the activity in second,
     * ignoring the panel geometry.
     */
    override fun onStickerPanelLoaded(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
        (second as ContinuousLabelEditActivity).applyTemplateWhenReady(
            first as Ref.BooleanRef,
            third as EvmeVelSceneData,
        )
    }

    override fun onProgress(current: Int, total: Int) {
        // Progress updates are skipped once the flag in first is set; current and total fill the format
        // string in that order.
        if (!(first as AtomicBoolean).get()) {
            // The owner is the shipping-label fragment or the document preview activity.
            val owner = third
            // The fragment resolves the tip string itself; any other owner must be a Context, or
            // the cast fails.
            val message = String.format(
                if (owner is PdfTtlProductFragment) owner.getString(R.string.convert_progress_tip)
                else (owner as android.content.Context).getString(R.string.convert_progress_tip),
                current,
                total,
            )
            (second as LoadingDialog).setMessage(message)
        }
    }

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        // Rewinds the descriptor to its start before decoding, so earlier header parsing cannot
        // leave the decoder mid-file; options pass straight through to BitmapFactory.
        return BitmapFactory.decodeFileDescriptor((third as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options)
    }

    override fun stopGrowingBuffers() {
    }

    /**
     * Asks each parser in turn and returns the first orientation other than -1; with no parsers or
     * no answer it returns -1. For example, if the first parser reports -1 and the second 6, the
     * result is 6.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val rewinder = third as ParcelFileDescriptorRewinder
        val arrayPool = first as ArrayPool
        val parsers = second as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            // The stream is released and the descriptor rewound whether parsing succeeds or throws.
            val orientation = try {
                // Each parser gets a fresh buffered stream over the descriptor, starting at offset
                // zero and backed by pooled byte arrays.
                stream = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                parser.getOrientation(stream, arrayPool)
            } finally {
                stream?.release()
                // Rewinding again leaves the descriptor at its start for the next parser or a
                // later decode.
                rewinder.rewindAndGet()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        val rewinder = third as ParcelFileDescriptorRewinder
        val arrayPool = first as ArrayPool
        val parsers = second as ArrayList<*>
        val size = parsers.size
        // Same pattern as getImageOrientation(): the first type other than UNKNOWN wins, and an empty list or no
        // match gives UNKNOWN.
        for (i in 0 until size) {
            val parser = parsers[i] as ImageHeaderParser
            var stream: RecyclableBufferedInputStream? = null
            val type = try {
                stream = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                parser.getType(stream)
            } finally {
                stream?.release()
                rewinder.rewindAndGet()
            }
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    override fun onError(code: Int, msg: String) {
        val viewModel = first as LJLoginViewModel
        // Loading (shown by agreeFlag) is cleared before the message is published, then failure is reported to the
        // completion.
        viewModel.agreeFlag.value = false
        viewModel.errorMessage.value = msg
        (third as LoginEventHandler).invoke(false)
    }

    override fun onResult(code: Int, data: Any?) {
        // A null result passes a null token on. The login is a phone login, and its outcome goes
        // to a callback built from the view model, the login info in second and the completion
        // handler in third.
        val result = data as LoginResult?
        val viewModel = first as LJLoginViewModel
        TokenLoginHelper.login(
            viewModel.getApplication<Application>(),
            result?.token,
            LoginType.PHONE,
            LoginResultCallback(viewModel, second as LoginInfo, third as LoginEventHandler, 1),
        )
    }

    /**
     * The Boolean only selects this overload; it stores the arguments rotated, so o1 lands in
     * third, o2 in first and o3 in second.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, z: Boolean) {
        third = o1
        first = o2
        second = o3
    }

    /**
     * Database role: first keeps the database, second an insertion adapter and third a
     * delete-or-update adapter, both bound to that database.
     */
    constructor(db: LIDLDatabase_Impl) {
        first = db
        second = MultiEntityInsertionAdapter(db, 5)
        third = EntityDeleteUpdateAdapter(db, 10)
    }

    /**
     * Image-reader role: the pool and the parser list are checked for null before being stored,
     * and the descriptor is wrapped in a rewinder so every read can start over.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        first = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        second = parsers
        third = ParcelFileDescriptorRewinder(descriptor)
    }
}
