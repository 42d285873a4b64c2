package app.core.helpers

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import app.account.LoginType
import app.db.EntityDao
import app.login.LoginCompletion
import app.login.LoginResultCallback
import app.login.LoginSuccessHandler
import app.login.TokenLoginHelper
import app.pdf.ConvertProgressListener
import app.sticker.OnStickerPanelLoadListener
import com.bumptech.glide.load.`ImageHeaderParser$ImageType` as ImageType
import com.bumptech.glide.load.data.i_2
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
import j0.B_2
import j0.z_2
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.I_2

/**
 * Three untyped slots whose meaning depends on the constructor used; each callback casts them, so
 * calling one on an instance built by another constructor throws ClassCastException.
 */
class ImageSourceWrapper : OnStickerPanelLoadListener, ConvertProgressListener, OnResultCallback<Any?>, EntityDao,
    z_2 {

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

    override fun onPanelPrepared(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
    }

    override fun onPanelLoaded(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
        ContinuousLabelEditActivity.onSceneLoaded(
            first as I_2,
            second as ContinuousLabelEditActivity,
            third as EvmeVelSceneData,
        )
    }

    override fun onProgress(i: Int, i1: Int) {
        // Progress updates are skipped once the flag in first is set; i and i1 fill the format
        // string in that order.
        if (!(first as AtomicBoolean).get()) {
            // The owner is the shipping-label fragment or the document preview activity.
            val owner = third
            val message = String.format(
                if (owner is PdfTtlProductFragment) owner.getString(R.string.convert_progress_tip)
                else (owner as android.content.Context).getString(R.string.convert_progress_tip),
                i,
                i1,
            )
            (second as LoadingDialog).setMessage(message)
        }
    }

    override fun b(options: BitmapFactory.Options?): Bitmap? {
        return BitmapFactory.decodeFileDescriptor((third as i_2).e().fileDescriptor, null, options)
    }

    override fun c() {
    }

    @Throws(IOException::class)
    override fun d(): Int {
        // Each parser reads a fresh stream over the same descriptor, and the first result other
        // than -1 wins; an empty parser list gives -1.
        val rewinder = third as i_2
        val arrayPool = first as d0.g_2
        val parsers = second as ArrayList<*>
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as a0.g_2
            var stream: B_2? = null
            // The stream is released and the descriptor rewound whether parsing succeeds or throws.
            val orientation = try {
                stream = B_2(FileInputStream(rewinder.e().fileDescriptor), arrayPool)
                parser.b(stream, arrayPool)
            } finally {
                stream?.release()
                rewinder.e()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    @Throws(IOException::class)
    override fun e(): ImageType {
        val rewinder = third as i_2
        val arrayPool = first as d0.g_2
        val parsers = second as ArrayList<*>
        val size = parsers.size
        // Same pattern as d(): the first type other than UNKNOWN wins, and an empty list or no
        // match gives UNKNOWN.
        for (i in 0 until size) {
            val parser = parsers[i] as a0.g_2
            var stream: B_2? = null
            val type = try {
                stream = B_2(FileInputStream(rewinder.e().fileDescriptor), arrayPool)
                parser.d(stream)
            } finally {
                stream?.release()
                rewinder.e()
            }
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    override fun onError(i: Int, msg: String) {
        val viewModel = first as LJLoginViewModel
        // Loading is cleared before the message is published, then failure is reported to the
        // completion.
        viewModel.loading.value = false
        viewModel.errorMessage.value = msg
        (third as LoginCompletion).invoke(false)
    }

    override fun onResult(i: Int, o1: Any?) {
        val result = o1 as LoginResult?
        val viewModel = first as LJLoginViewModel
        // A null result passes a null token to the login.
        TokenLoginHelper.login(
            viewModel.getApplication<Application>(),
            result?.token,
            LoginType.PHONE,
            LoginResultCallback(viewModel, second as LoginSuccessHandler, third as LoginCompletion, 1),
        )
    }

    /**
     * The Boolean only selects this overload; the arguments are stored rotated: o1 in third, o2 in
     * first, o3 in second.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, z: Boolean) {
        third = o1
        first = o2
        second = o3
    }

    constructor(db: LIDLDatabase_Impl) {
        first = db
        second = MultiEntityInsertionAdapter(db, 5)
        third = EntityDeleteUpdateAdapter(db, 10)
    }

    /**
     * Both arguments are null-checked before storing; the descriptor is wrapped once and reused by
     * every decode and parse.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: d0.g_2) {
        w0.e_2.c(arrayPool, "Argument must not be null")
        first = arrayPool
        w0.e_2.c(parsers, "Argument must not be null")
        second = parsers
        third = i_2(descriptor)
    }
}
