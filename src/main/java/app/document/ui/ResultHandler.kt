/*
 * Adapts one object to several single-method callback interfaces by storing three untyped slots
 * (target, arg, extra) and an int type. Each callback casts the slots to the types it expects, so
 * whoever constructs an instance must fill them for the callback that will actually fire. A wrong
 * slot type fails with ClassCastException only when that callback runs. attachCompleter and
 * onTilesReady branch on type. attachCompleter and execute call private library methods through
 * invokePrivate, and the other callbacks act on the slots directly.
 */
package app.document.ui

import app.callback5.FileUtils2
import app.callback5.TaskExecutor
import app.permission.PrinterConfigHelper
import app.generated.Helpers
import model.Segment
import app.tattoo.ai.TattooEditExportTask
import app.tattoo.tiles.TilesListener
import app.pdf.ConvertListener
import app.login.CallbackAdapter
import app.kotlin.result.BoxedResult
import app.util2.AppUtils
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageProxy
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.pelvelix.newprint.dialog.LoadingDialog
import com.pelvelix.newprint.document.DocumentPreviewActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.room.entity.LocalTattooDocument
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.tattoo.TattooEditPageActivity
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import dev.steenbakker.mobile_scanner.MobileScanner
import java.io.File
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Supplier
import org.apache.commons.io.filefilter.PathVisitorFileFilter
import org.apache.commons.io.function.IOSupplier
import app.auth.AuthSuccess
import app.auth.SignInFailedException

// Shared callback for several call sites; `type` picks the target in attachCompleter and onTilesReady.
class ResultHandler(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?
) : ConvertListener, SynchronizationGuard.CriticalSection<Any?>,
    OnCompleteListener<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnCanceledListener,
    TilesListener,
    IOSupplier<Any?> {
    /**
     * Puts scanTask in target, image in arg and flag in extra, with type 5, which is the slot
     * layout onCanceled casts back.
     */
    constructor(
        flag: AtomicBoolean,
        scanTask: kotlin.jvm.internal.Ref.ObjectRef<*>,
        image: ImageProxy,
    ) : this(scanTask, 5, image, flag)

    /**
     * The output parameter is never read; the page labels come from the activity instead. The
     * dialog is dismissed before the flag check, so it closes even when the flag in extra is set
     * and nothing else happens.
     */
    override fun onConverted(output: List<*>?) {
        val activity = target as DocumentPreviewActivity
        val loadingDialog = arg as LoadingDialog
        loadingDialog.dismiss()
        // The flag is read once here, so setting it after this point does not stop the navigation
        // below.
        if (!(extra as AtomicBoolean).get()) {
            val bitmaps: ArrayList<String> = ArrayList()
            for (img in activity.pages) {
                // Every page must be a Segment or the cast throws, and the list keeps the pages'
                // order. Despite its name, bitmaps holds each segment's label string.
                bitmaps.add((img as Segment).label)
            }
            // 1: print the pages, 2: edit them as a label, 3: keep the document and edit its pages
            when (activity.jumpPageType) {
                // Type 1 starts a print screen without finishing this activity, unlike types 2 and
                // 3. Any jumpPageType other than 1, 2 or 3 leaves the user on the preview with
                // only the dialog closed.
                1 -> if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(
                        activity.mContext,
                        PrintType.DOCUMENT,
                        bitmaps,
                        1,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        1,
                        0,
                        0,
                        activity.buildFileJson()
                    )
                } else {
                    PrintActivity.start(
                        activity.mContext,
                        bitmaps,
                        1,
                        PrintType.DOCUMENT,
                        activity.buildFileJson()
                    )
                }

                2 -> {
                    TattooEditLabelNewActivity.startWithImages(activity.mContext, bitmaps)
                    activity.finish()
                }

                3 -> {
                    val filePath = activity.filePath
                    val file = File(filePath)
                    // getExternalFilesDir can return null, and the !! then throws
                    // NullPointerException. The copy keeps the source file's name inside the app's
                    // "document" folder.
                    val copy = File(activity.getExternalFilesDir("document")!!.absolutePath, file.name)
                    FileUtils2.copyFile(
                        file,
                        copy
                    )
                    // The stored record points at the copy's path, not at the original filePath,
                    // so it stays usable if the source file later moves.
                    val `object` = LocalTattooDocument()
                    `object`.setTimestamp(System.currentTimeMillis())
                    `object`.setPdfPath(copy.absolutePath)
                    `object`.setType("pdf")
                    `object`.setFileName(file.name)
                    // Submitting the record does not wait on the task, so the edit screen below
                    // starts and the activity finishes without knowing whether the record was
                    // stored.
                    TaskExecutor.getInstance().execute(
                        DispatchTask(
                            1,
                            activity,
                            `object`
                        )
                    )
                    TattooEditPageActivity.startWithImages(activity.mContext, bitmaps)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Uses IOSupplier's default adapter, which wraps get() and rethrows an IOException as
     * UncheckedIOException.
     */
    override fun asSupplier(): Supplier<Any?> {
        return super.asSupplier()
    }

    /**
     * Type 3 targets DefaultSurfaceProcessor, and every other type targets DualSurfaceProcessor.
     * In both cases arg, extra and completer are passed as three arguments, so the private method
     * is matched by name and a parameter count of 3. The returned value is handed back to
     * CallbackToFutureAdapter unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (type) {
            3 -> {
                // The processor's own initGlRenderer body is private; it is reached by reflection.
                return invokePrivate(DefaultSurfaceProcessor::class.java, "lambda\$initGlRenderer\$10",
                    target as DefaultSurfaceProcessor, arg as DynamicRange, extra as Map<*, *>?, completer)
            }

            else -> return invokePrivate(DualSurfaceProcessor::class.java, "lambda\$initGlRenderer\$6",
                target as DualSurfaceProcessor, arg as DynamicRange, extra as Map<*, *>?, completer)
        }
    }

    /**
     * Type 7 expects the export task's activity to be a TattooEditLabelNewActivity, and any other
     * type expects a TattooEditPageActivity. Apart from that cast, both branches are identical.
     */
    override fun onTilesReady(tilePaths: ArrayList<String?>?) {
        when (type) {
            7 -> {
                val task = target as TattooEditExportTask
                val activity = task.activity as TattooEditLabelNewActivity
                // The dialog is dismissed before the lifecycle check, so it closes even when the
                // activity is finishing and no print screen opens.
                activity.dismissLoadingDialog()
                if (!activity.isFinishing && !activity.isDestroyed) {
                    PrinterConfigHelper.getInstance()
                    // arg must be an IntArray of at least two entries; for example [w, h] passes w
                    // and h as the seventh and eighth arguments. The count argument is 1 for a
                    // tiny tattoo printer, otherwise 6.
                    CommonPrintActivity.start(
                        activity.mActivity,
                        PrintType.TATTOO,
                        tilePaths as ArrayList<String>?,
                        if ((PrinterConfigHelper.isTinyTattooPrinter())) 1 else 6,
                        "tattoo",
                        false,
                        (arg as IntArray)[0],
                        (arg as IntArray)[1],
                        2,
                        0,
                        null,
                        null,
                        1,
                        0,
                        0,
                        extra as String?
                    )
                }
            }

            else -> {
                val task = target as TattooEditExportTask
                val activity = task.activity as TattooEditPageActivity
                activity.dismissLoadingDialog()
                if (!activity.isFinishing && !activity.isDestroyed) {
                    PrinterConfigHelper.getInstance()
                    CommonPrintActivity.start(
                        activity.mActivity,
                        PrintType.TATTOO,
                        tilePaths as ArrayList<String>?,
                        if ((PrinterConfigHelper.isTinyTattooPrinter())) 1 else 6,
                        "tattoo",
                        false,
                        (arg as IntArray)[0],
                        (arg as IntArray)[1],
                        2,
                        0,
                        null,
                        null,
                        1,
                        0,
                        0,
                        extra as String?
                    )
                }
            }
        }
    }

    /**
     * target is the receiver, and arg and extra are the two arguments, so the lookup needs a
     * parameter count of 2.
     */
    override fun execute(): Any? {
        // The scheduler's critical section (persist the event, schedule its upload) is private.
        return invokePrivate(DefaultScheduler::class.java, "lambda\$schedule\$0",
            target as DefaultScheduler, arg as TransportContext?, extra as EventInternal?)
    }

    /**
     * Returns the FileVisitResult from the filter's Path-based accept, boxed as Any?.
     */
    override fun get(): Any? {
        return (target as PathVisitorFileFilter).accept(arg as Path, extra as BasicFileAttributes?)
    }

    /**
     * Uses IOSupplier's default, which calls get() and converts an IOException into
     * UncheckedIOException.
     */
    override fun getUnchecked(): Any? {
        return super.getUnchecked()
    }

    /** Runs a library's private method on target; the arguments must match its parameters in count. */
    private fun invokePrivate(owner: Class<*>, name: String, target: Any, vararg args: Any?): Any? {
        // first throws NoSuchElementException when nothing matches. declaredMethods has no fixed
        // order, so the name together with the count must identify a single method.
        val method = owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        // Needed because the method is private. An exception thrown inside it reaches the caller
        // wrapped in InvocationTargetException.
        method.isAccessible = true
        return method.invoke(target, *args)
    }

    override fun onCanceled() {
        // Passes the slots in the order extra, target, arg, which undoes the order the secondary
        // constructor stored them in.
        MobileScanner.f(extra as AtomicBoolean, target as kotlin.jvm.internal.Ref.ObjectRef<*>, arg as ImageProxy)
    }

    /**
     * Both outcomes call the same CallbackAdapter exactly once. Success packs the token from arg
     * and the account's email from extra, and the email may be null.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val email = (extra as GoogleSignInAccount).email
            val idToken = arg as String?
            (target as CallbackAdapter).invoke(
                BoxedResult(
                    AuthSuccess(
                        idToken,
                        email
                    )
                )
            )
        } else {
            // The fixed text is used when the task has no exception or the exception has no
            // localized message.
            val errorMsg = task.exception?.localizedMessage ?: "Firebase Google sign in failed"
            val fail = AppUtils.createFailure(SignInFailedException(errorMsg))
            (target as CallbackAdapter).invoke(BoxedResult(fail))
        }
    }
}
