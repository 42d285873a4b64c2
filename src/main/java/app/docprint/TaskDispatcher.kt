/*
 * Packs several unrelated deferred calls into one Runnable. The mode picks the call, and the int
 * and three object fields are cast to the types that call needs when run executes. Mode 0 counts
 * down completed page renders before printing, and mode 1 shrinks an image that exceeds a size
 * limit. Modes 2 and 3 reach private camera library methods through invokePrivate, modes 4 to 6
 * ask a print module for a page image, and any other mode calls Uploader.upload. Mode 1 and modes
 * 3 to 6 have no dedicated constructor and are built through the primary one.
 */
package app.docprint

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.camera2.impl.CameraCallbackMap
import androidx.camera.camera2.pipe.RequestMetadata
import androidx.camera.core.CameraSelector
import androidx.camera.core.SessionConfig
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.view.CameraController
import app.norvanex.NorvaNexResultHandler
import app.norvanex.StringCallbackRunnable
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Runs one of several small tasks selected by [mode], each taking an int and three objects.
 */
class TaskDispatcher(
    val value: Int,
    val mode: Int,
    val target: Any,
    val first: Any,
    val second: Any
) : Runnable {

    /**
     * For mode 0, pending is a counter shared by a batch of these tasks, and pages is the list
     * handed to printCachedPages.
     */
    constructor(value: Int, activity: DocumentPreviewActivity, pending: Ref.IntRef, pages: ArrayList<*>) :
        this(value, 0, activity, pending, pages)

    constructor(callback: CameraCaptureCallback, callbackMap: CameraCallbackMap, metadata: RequestMetadata, value: Int) :
        this(value, 2, callback, callbackMap, metadata)

    constructor(uploader: Uploader, transportContext: TransportContext, value: Int, runnable: Runnable) :
        this(value, 7, uploader, transportContext, runnable)

    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as DocumentPreviewActivity
                // A task from an older generation returns before decrementing, so it cannot
                // trigger printing for the current batch. With pending at 3, the third current
                // completion takes it to 0 and prints; a count that goes below zero never prints.
                if (value != activity.renderGeneration) {
                    return
                }
                val pending = first as Ref.IntRef
                pending.element -= 1
                if (pending.element == 0) {
                    activity.dismissLoadingDialog()
                    activity.printCachedPages(second as ArrayList<Number>)
                }
            }

            1 -> {
                val path = target as String
                // A file that cannot be decoded ends the task with no callback.
                val bitmap = BitmapFactory.decodeFile(path) ?: return
                val width = bitmap.width
                val callback = second as NorvaNexResultHandler
                val activity = first as NorvaNexResultActivity
                // An image within value on both sides is passed on by its own path with flag 1. A
                // larger one is written as a new JPEG and passed on with flag 0.
                if (width <= value && bitmap.height <= value) {
                    activity.runOnUiThread(StringCallbackRunnable(callback, path, 1))
                } else {
                    // Scale down so that neither side exceeds the limit
                    val scale = min(
                        value.toFloat() / bitmap.width.toFloat(),
                        value.toFloat() / bitmap.height.toFloat()
                    )
                    // The smaller ratio bounds both sides. A 4000 by 3000 image with value 2000
                    // gives min(0.5, 0.667) = 0.5 and a 2000 by 1500 result.
                    val scaled = Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width.toFloat() * scale).toInt(),
                        (bitmap.height.toFloat() * scale).toInt(),
                        true
                    )
                    // The output path is the cache directory string joined directly to the current
                    // time in milliseconds and .jpg, with no separator added.
                    val output = "${CachePathProvider.instance.getNorvaNexDir()}${System.currentTimeMillis()}.jpg"
                    com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(scaled, output)
                    activity.runOnUiThread(StringCallbackRunnable(callback, output, 0))
                }
            }

            2 -> {
                // Modes 2 to 7 forward the fields unchanged. Each field must match its cast, or a
                // ClassCastException is thrown.
                // The camera's progress report: the map's private config-id lookup is reached by
                // reflection.
                val configId = invokePrivate(CameraCallbackMap::class.java, "getCaptureConfigId",
                    first as CameraCallbackMap, second as RequestMetadata) as Int
                (target as CameraCaptureCallback).onCaptureProcessProgressed(configId, value)
            }

            3 -> {
                // Calls the controller's private generated lambda with value, the session config
                // and the selector, in that order. The lambda must keep three parameters for
                // invokePrivate to find it.
                invokePrivate(CameraController::class.java, "lambda\$setSessionConfig\$3",
                    target as CameraController, value, first as SessionConfig, second as CameraSelector)
            }

            4 -> {
                // The module renders page value and hands its path to the callback.
                (first as CommonPrintActivity.ContinuousLabelModule).getPrintImage(value, second as (String?) -> Unit)
            }

            // This is the same call as mode 4, made on a LabelModule.
            5 -> {
                (first as CommonPrintActivity.LabelModule).getPrintImage(value, second as (String?) -> Unit)
            }

            6 -> {
                (first as CommonPrintActivity.EvmeVelModule).getPrintImage(value, second as (String?) -> Unit)
            }

            else -> {
                (target as Uploader).upload(first as TransportContext, value, second as Runnable)
            }
        }
    }

    /** Runs a library's private method on target; the arguments must match its parameters in count. */
    private fun invokePrivate(owner: Class<*>, name: String, target: Any, vararg args: Any?): Any? {
        // first throws NoSuchElementException when no declared method matches. Among overloads
        // with the same parameter count, whichever getDeclaredMethods lists first is taken, and
        // that order is not guaranteed.
        val method = owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        // setAccessible lifts the private access check. An exception thrown inside the method
        // reaches the caller wrapped in InvocationTargetException.
        method.isAccessible = true
        return method.invoke(target, *args)
    }
}
