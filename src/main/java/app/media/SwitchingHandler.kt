package app.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import app.codec.PrintUtils
import app.doodle.DoodleListener
import app.doodle.DoodleSaveRunnable
import app.doodle.DoodleBase
import app.executor.UncaughtThrowableHandler
import app.permission.RefreshListener
import app.video.FilterBinder
import com.google.zxing.helper.BarCodeHelper
import image.core.KeyUpdater
import io.forward.CachePath
import load.core.LockedResource
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import app.util2.F0_2
import app.util2.K0_2
import app.util2.M0_2
import codec.BarCodeEncoder
import java.security.MessageDigest

/**
 * Many interfaces share one class; mode only changes what r and toString return.
 */
open class SwitchingHandler(
    @JvmField val mode: Int
) : G5.f0_2,
    DoodleListener,
    KeyUpdater,
    x0.c_2,
    BarCodeEncoder,
    d0.b_2,
    UncaughtThrowableHandler,
    j0.r,
    FilterBinder,
    RefreshListener,
    ILoggerFactory,
    p0.f_2,
    F0_2,
    x0.f_2 {
    override fun a(localDevices: Int) {

    }

    override fun b(bitmap: Bitmap, urlConnection: d0.b_2) {

    }

    override fun update(bArr: ByteArray, bitmap: Any, messageDigest: MessageDigest) {

    }

    /**
     * Creates a new bitmap on every call; nothing is reused.
     */
    override fun d(i: Int, i2: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(i, i2, config)

    /**
     * After recycle the bitmap must not be drawn or read.
     */
    override fun e(localDevice: Bitmap) {
        localDevice.recycle()
    }

    override fun f(): Any = LockedResource()

    override fun onRefresh() {

    }

    /**
     * Always returns the no-op logger, whatever the argument.
     */
    override fun getLogger(app_version: String): Logger = NOPLogger.NOP_LOGGER

    /**
     * encode and l map the code through the same linear format, so both sides use one barcode
     * type.
     */
    override fun encodeBits(str: Int, localDevices: String): BooleanArray =
        BarCodeHelper().encode(localDevices, PrintUtils.codeToLinearFormat(str))

    override fun j(value: Any) {

    }

    override fun k() {

    }

    override fun formatContent(objects: Int, localDevices: String): String =
        BarCodeHelper().getContents(localDevices, PrintUtils.codeToLinearFormat(objects))

    override fun m() {

    }

    override fun n(mmr: MediaMetadataRetriever, value: Any) {
        // value must be a ParcelFileDescriptor; any other type throws ClassCastException.
        mmr.setDataSource((value as ParcelFileDescriptor).fileDescriptor)
    }

    override fun o(i: Int, i2: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(i, i2, config)

    override fun onReady(base: DoodleBase) {
        base.setSize(base.unitSize * 10)
    }

    /**
     * runnable must be a non-null DoodleSaveRunnable, or the cast throws before anything is
     * printed.
     */
    override fun onSaved(doodle: DoodleBase, doodleBitmap: Bitmap, runnable: Runnable?) {
        (runnable as DoodleSaveRunnable).run()
        print(doodleBitmap)
    }

    override fun handle(th: Throwable) {

    }

    /**
     * Modes 19 and 20 have their own formulas; every other mode goes through the r6.r table.
     */
    override fun r(frame: K0_2): Float = when (mode) {
        19 -> M0_2.PIXELS_PER_POINT * 1.0660349f / frame.d.f
        20 -> frame.d.n(frame.c, frame.d.run {
            val selectOptimalHdrVideoFormat = frame.e
            // An e of -1 falls back to d.j(); any other value is passed through unchanged.
            when (selectOptimalHdrVideoFormat) {
                -1 -> j()
                else -> selectOptimalHdrVideoFormat
            }
        })
        else -> {
            val font = frame.d
            val fontInfo = r6.r.j[font.j()]
            val size = r6.r.m(frame.c) * M0_2.PIXELS_PER_POINT
            // Scales the table entry by size relative to 18.
            fontInfo.n * size / 18.0f
        }
    }

    override fun toString(): String = when (mode) {
        // Only mode 3 gives a fixed label; other modes keep the default Object text.
        3 -> "SharingStarted.Lazily"
        else -> super.toString()
    }

    companion object {
        @JvmStatic
        fun isNotClassFile(path: CachePath): Boolean = !path.b().endsWith(".class", true)

        @JvmStatic
        fun CachePath.relativeTo(base: CachePath): CachePath {
            val basePath = base.a.q()
            return W5.i_2.b.e(z5.s.U(z5.l.q0(a.q(), basePath), '\\', '/'))
        }
    }
}
