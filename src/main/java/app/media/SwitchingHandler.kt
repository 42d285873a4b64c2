/*
 * Implements several unrelated callback and factory interfaces in one object. Most callbacks are
 * empty. The barcode methods map the code format through PrintUtils.codeToLinearFormat and
 * delegate to a new BarCodeHelper on each call. Only toString reads mode.
 */
package app.media

import android.graphics.Bitmap
import app.codec.PrintUtils
import app.doodle.DoodleListener
import app.doodle.DoodleSaveRunnable
import app.doodle.DoodleBase
import app.executor.UncaughtThrowableHandler
import app.permission.RefreshListener
import com.google.zxing.helper.BarCodeHelper
import image.core.KeyUpdater
import load.core.LockedResource
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import codec.BarCodeEncoder
import java.security.MessageDigest

open class SwitchingHandler(
    @JvmField val mode: Int
) : DoodleListener,
    KeyUpdater,
    BarCodeEncoder,
    UncaughtThrowableHandler,
    RefreshListener,
    ILoggerFactory {
    // The bitmap-pool, video-frame, font-metric and path branches were library code merged in by the shrinker; nothing in the app builds them.

    override fun update(bArr: ByteArray, bitmap: Any, messageDigest: MessageDigest) {

    }

    /** Mode 8 is LockedResource.POOL's factory: each call makes a new wrapper. */
    fun create(): Any = LockedResource()

    override fun onRefresh() {

    }

    /**
     * Every name gets the no-op logger, so messages sent through this factory are dropped.
     */
    override fun getLogger(app_version: String): Logger = NOPLogger.NOP_LOGGER

    override fun encodeBits(codeFormat: Int, content: String): BooleanArray =
        BarCodeHelper().encode(content, PrintUtils.codeToLinearFormat(codeFormat))

    override fun formatContent(codeFormat: Int, content: String): String =
        BarCodeHelper().getContents(content, PrintUtils.codeToLinearFormat(codeFormat))

    override fun onReady(base: DoodleBase) {
        // The size becomes ten units; for example, unitSize 4 gives setSize(40).
        base.setSize(base.unitSize * 10)
    }

    override fun onSaved(doodle: DoodleBase, doodleBitmap: Bitmap, runnable: Runnable?) {
        (runnable as DoodleSaveRunnable).run()
        print(doodleBitmap)
    }

    override fun handle(th: Throwable) {

    }

    override fun toString(): String = when (mode) {
        3 -> "SharingStarted.Lazily"
        else -> super.toString()
    }

}
