/*
 * Wraps one target object and an integer selector so that a single Runnable class can carry many
 * small, unrelated jobs that callers post to threads, handlers or views. run() casts target to the
 * class the selected branch expects and then does that branch's work. Several branches query the
 * Room database and then hand their result to the main thread with runOnUiThread, while others
 * work on views, animators or activities directly. Branch 14 stays in a blocking read loop until
 * its stream throws, and any selector outside 0 to 28 throws UnsupportedOperationException.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import printer.bluetooth.BtLogger
import printer.bluetooth.PrinterInfo
import app.device.callbacks.DispatchFunction
import app.device.callbacks.TicketClickAction
import app.common.PreviewRetryScheduler
import app.common.TopBanner
import app.common.TopMarginAnimationListener
import app.core.helpers.MultiCallbackHandler
import app.document.ui.DispatchTask
import app.editor.style.TextPanelView
import app.generated.Helpers
import app.mistakes.MistakeLabelDialog
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import app.permission.StatusRefresher
import app.preview.VideoPreviewDialog
import results.ResultTask
import stream.LoopReader
import tasks.ReadTaskHelper
import app.web2.WebViewJsBridge
import app.wifi.callbacks.WifiConfigCallback
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.exampaper.PaperRestorationActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.mistakes.activity.MistakeDetailActivity
import com.pelvelix.newprint.operation.GuideOperationPlayActivity
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.room.database.LIDLDatabase
import com.pelvelix.newprint.room.entity.ExamPaperRestorationData
import com.pelvelix.newprint.tattoo.util.DisplayUtils
import com.pelvelix.newprint.text.BannerTextListActivity
import com.pelvelix.newprint.ticket.ServiceTicketListActivity
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.fragment.EvmeVelPanelFragment
import com.pelvelix.newprint.title.TitleListActivity
import com.pelvelix.newprint.wifi.ConfigureNetworkStartActivity
import com.pelvelix.newprint.wifi.VoiceToPatternActivity
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.evrivia.sdk_new.PrinterUtil
import com.evrivia.sdk_new.callback.IReceiveDataClaud
import com.evrivia.sdk_new.device.PrinterHelper

import java.io.IOException

// Runs the action selected by [type] on [target].
class RunnableDispatcher(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Runnable {
    /**
     * Each branch depends on whoever built this object pairing type with the right target class. A
     * mismatched target fails with ClassCastException, and a null target fails on the non-null
     * casts. Branch 4 is the exception: it casts to a nullable type and simply does nothing for
     * null.
     */
    override fun run() {
        when (type) {
            0 -> {
                val bannerActivity = target as BannerTextListActivity
                // The query runs on whichever thread executes run(). The loading dialog is
                // dismissed next, and only then is the list carried to the main thread inside a
                // ResultTask together with the activity.
                val list = LIDLDatabase.getDatabase(bannerActivity.mContext).getBannerTextDao().findTextsByType(2)
                bannerActivity.dismissLoadingDialog()
                bannerActivity.runOnUiThread(ResultTask(2, bannerActivity, list))
            }
            1 -> (target as DispatchFunction).invoke(false, null)
            2 -> (target as StickerPanelView).invalidate()
            // The safe call skips the forbidden notification when the printer info has no device
            // attached.
            3 -> (target as PrinterInfo).device?.onDeviceForbidden()
            // The cast is nullable, so a null refresher is tolerated here, including one passed
            // through the secondary constructor below.
            4 -> (target as StatusRefresher?)?.refresh()
            // For this branch the target is the message text itself. It is shown against the
            // application context, so showing it does not depend on any activity still being
            // alive.
            5 -> Toast.makeText(App.context, target as String, Toast.LENGTH_SHORT).show()
            // Drops the cached span assignments so the next layout pass computes them again.
            6 -> (target as StaggeredGridLayoutManager).invalidateSpanAssignments()
            7 -> {
                val activity = target as MistakeDetailActivity
                activity.showLoadingDialog()
                // Takes a snapshot of the content view at its current laid-out size. A width or
                // height of 0, which is what a view that has not been measured reports, makes
                // createBitmap throw IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(
                    activity.viewBind.llContent.getWidth(),
                    activity.viewBind.llContent.getHeight(),
                    Bitmap.Config.RGB_565,
                )
                val canvas = Canvas(bitmap)
                // RGB_565 has no alpha channel, so the canvas is painted white before the view
                // draws into it; transparent parts of the view then come out white in the saved
                // image.
                canvas.drawColor(Color.WHITE)
                activity.viewBind.llContent.draw(canvas)
                // The file name is the current time in milliseconds followed by .jpg inside the
                // print directory, for example printDir + "123456789.jpg".
                val path = CachePathProvider.instance.getPrintDir() + System.currentTimeMillis() + ".jpg"
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(bitmap, path)
                // The flag check chooses between two print screens; both receive the same saved
                // path and the same trailing argument.
                if (Helpers.checkFlags(PrinterConfigHelper.`Companion`)) {
                    CommonPrintActivity.`Companion`.start(activity.mContext, PrintType.IMAGE, path, 1)
                } else {
                    PrintActivity.start(activity.mContext, path, 1)
                }
                // The dialog is dismissed only after the file has been written and the print
                // screen requested, so an exception in any earlier step leaves it showing.
                activity.dismissLoadingDialog()
            }
            8 -> (target as TicketClickAction).invoke()
            9 -> {
                val player = target as VideoPreviewDialog
                // Playback starts only if the dialog is still on screen and its source is a video.
                // A post that arrives after dismissal, or one for a non-video source, does
                // nothing.
                if (player.isShowing() && player.isVideoSource) {
                    player.startPlayback()
                }
            }
            10 -> (target as MultiCallbackHandler).loadConnectedDevice()
            11 -> {
                val dialog = target as MistakeLabelDialog
                // Each of the four id blocks follows one rule. If the dialog has no id yet, it
                // takes the first entry of the label's matching list, selects it in the adapter
                // and stores its id; otherwise it re-applies the stored id. For example, an empty
                // notebookId with notebooks [A, B] selects and stores A's id.
                if (TextUtils.isEmpty(dialog.notebookId)) {
                    val label = dialog.label
                    if (label != null) {
                        val notebooks = label.getNotebook()
                        if (notebooks != null) {
                            // Indexing an empty list or array throws here rather than giving null.
                            // The surrounding null checks only cover a null list, a null first
                            // element or a null id.
                            val notebook = notebooks[0]
                            if (notebook != null) {
                                val notebookId = notebook.getId()
                                if (notebookId != null) {
                                    dialog.notebookAdapter?.updateSelectedId(notebookId)
                                    dialog.notebookId = notebookId
                                }
                            }
                        }
                    }
                } else {
                    // The adapter may be null, in which case the stored id is kept but nothing is
                    // selected on screen.
                    dialog.notebookAdapter?.updateSelectedId(dialog.notebookId)
                }
                // Same defaulting rule as the notebook block above, applied to the grade list and
                // gradeAdapter.
                if (TextUtils.isEmpty(dialog.gradeId)) {
                    val label = dialog.label
                    if (label != null) {
                        val grades = label.getGrade()
                        if (grades != null) {
                            val grade = grades[0]
                            if (grade != null) {
                                val gradeId = grade.getId()
                                if (gradeId != null) {
                                    dialog.gradeAdapter?.updateSelectedId(gradeId)
                                    dialog.gradeId = gradeId
                                }
                            }
                        }
                    }
                } else {
                    dialog.gradeAdapter?.updateSelectedId(dialog.gradeId)
                }
                // Same defaulting rule, applied to the error-source list and its adapter.
                if (TextUtils.isEmpty(dialog.errorSourceId)) {
                    val label = dialog.label
                    if (label != null) {
                        val errorSources = label.getErrorSource()
                        if (errorSources != null) {
                            val errorSource = errorSources[0]
                            if (errorSource != null) {
                                val errorSourceId = errorSource.getId()
                                if (errorSourceId != null) {
                                    dialog.errorSourceAdapter?.updateSelectedId(errorSourceId)
                                    dialog.errorSourceId = errorSourceId
                                }
                            }
                        }
                    }
                } else {
                    dialog.errorSourceAdapter?.updateSelectedId(dialog.errorSourceId)
                }
                // Same defaulting rule, applied to the proficiency list and its adapter.
                if (TextUtils.isEmpty(dialog.proficiencyId)) {
                    val label = dialog.label
                    if (label != null) {
                        val proficiencies = label.getProficiency()
                        if (proficiencies != null) {
                            val proficiency = proficiencies[0]
                            if (proficiency != null) {
                                val proficiencyId = proficiency.getId()
                                if (proficiencyId != null) {
                                    dialog.proficiencyAdapter?.updateSelectedId(proficiencyId)
                                    dialog.proficiencyId = proficiencyId
                                }
                            }
                        }
                    }
                } else {
                    dialog.proficiencyAdapter?.updateSelectedId(dialog.proficiencyId)
                }
                // The field is written only when a name exists, so an empty or null name leaves
                // whatever text the field already holds.
                if (!TextUtils.isEmpty(dialog.notebookName)) {
                    dialog.getBinding().inputEditText.setText(dialog.notebookName)
                }
            }
            12 -> {
                val activity2 = target as ContinuousLabelEditActivity
                val lengthDialog = activity2.lengthDialog
                if (lengthDialog != null) {
                    val width = activity2.paperWidth
                    // The binding field is checked directly before getBinding() is used, so the
                    // number view is updated only once the dialog's binding exists. The selected
                    // index below is set whenever the dialog is non-null, whether or not that
                    // binding exists.
                    if (lengthDialog.binding != null) {
                        lengthDialog.getBinding().lock.numberView.updateValue(width.toFloat(), true, false)
                    }
                }
                activity2.lengthDialog?.setSelectedIndex(activity2.lengthType)
            }
            13 -> {
                val activity3 = target as EvmeVelEditActivity
                // The scene is loaded only while isActivityAlive() reports true; otherwise the
                // posted call does nothing.
                if (activity3.isActivityAlive()) {
                    activity3.loadScene(activity3.templateData)
                }
            }
            14 -> {
                // This loop leaves only through the return in the IOException handler, after the
                // error is logged and reported. A null input skips the loop entirely.
                val reader = target as LoopReader
                if (reader.input != null) {
                    while (true) {
                        var received: ByteArray? = null
                        // A new 8192-byte buffer is allocated on every pass, and each read fills
                        // at most that many bytes, so a longer message arrives over several
                        // passes.
                        val bArr = ByteArray(8192)
                        val bytesRead = try {
                            reader.input!!.read(bArr)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            val message = e.getLocalizedMessage()
                            BtLogger.log("loopRead end. >> $message")
                            ReadTaskHelper.report(17, message)
                            return
                        }
                        // read returns -1 at end of stream and may also return 0. In both cases
                        // received stays null, and that null is still passed to isValid below.
                        if (bytesRead > 0) {
                            received = ByteArray(bytesRead)
                            // Copies only the bytes actually read, so 12 bytes read give a
                            // 12-element array and no stale bytes from the buffer's tail reach the
                            // consumers.
                            System.arraycopy(bArr, 0, received, 0, bytesRead)
                            // Logs the bytes both as text and in hex, since binary replies may not
                            // be printable as text.
                            val content = "read content:<<<  " + String(received) + ", byte: " + PrinterUtil.getHexString(received)
                            BtLogger.log(content)
                        }
                        // Data that isValid accepts goes straight to handleData. Any other data is
                        // offered to a thread waiting on reader.lock, but only while running is
                        // set.
                        if (ReadTaskHelper.isValid(received)) {
                            reader.handleData(received)
                        } else if (reader.running.get()) {
                            // Hand the data to a waiting reader if the filter accepts it
                            synchronized(reader.lock) {
                                // running is checked again inside the lock, so a waiter that
                                // stopped between the outer check and this lock being taken is not
                                // handed data.
                                if (reader.running.get()) {
                                    val filterData = reader.filterRef.get() as IReceiveDataClaud?
                                    if (filterData == null || filterData.isFilter(received)) {
                                        reader.lastData.set(received)
                                        (reader.lock as java.lang.Object).notify()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            15 -> {
                val fragment = target as EvmeVelPanelFragment
                // Both the provider and the sticker panel must be present; if either one is null,
                // nothing is set up.
                val provider = fragment.cacheProvider
                if (provider != null) {
                    val panel = fragment.stickerPanel
                    if (panel != null) {
                        provider.setupPanel(false, panel)
                    }
                }
            }
            // Locks the screen to landscape while still letting the sensor choose between normal
            // and reversed landscape.
            16 -> (target as GuideOperationPlayActivity).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            17 -> {
                val titleActivity = target as TitleListActivity
                // The item names are the local files PrintTitleActivity saves (type 3), the rows the list adapter binds
                val list = LIDLDatabase.getDatabase(titleActivity.mContext).localFileDao().findFilesByType(3)
                // Follows the same pattern as branch 0: query, dismiss the dialog, then pass the
                // list to the main thread, here inside a DispatchTask.
                titleActivity.dismissLoadingDialog()
                titleActivity.runOnUiThread(DispatchTask(6, titleActivity, list))
            }
            18 -> (target as NorvaNexListActivity).binding.refreshLayout.autoRefresh()
            // Resets the scheduler's retry counter to zero so that counting starts over.
            19 -> (target as PreviewRetryScheduler).retryCount = 0
            20 -> {
                // The view's layout params must be FrameLayout.LayoutParams, or the cast throws.
                val view = target as View
                val layoutParams = view.getLayoutParams() as FrameLayout.LayoutParams
                val animator = ValueAnimator()
                animator.setInterpolator(DecelerateInterpolator())
                // Slides the view in from above over 800 ms with deceleration. The value runs from
                // minus the measured height to 0, so a 120 px view starts at -120. An unmeasured
                // view animates from 0 to 0.
                animator.setFloatValues(-view.getMeasuredHeight().toFloat(), 0f)
                animator.setDuration(800)
                animator.addUpdateListener(TopMarginAnimationListener(view, layoutParams, 0))
                animator.start()
            }
            21 -> {
                val banner = target as TopBanner
                // Runs only while the banner still has an activity, a banner view and a container;
                // otherwise nothing happens.
                if (banner.activity != null) {
                    val bannerView = banner.bannerView
                    if (bannerView != null && banner.container != null) {
                        val layoutParams2 = bannerView.getLayoutParams() as FrameLayout.LayoutParams
                        val animator2 = ValueAnimator()
                        animator2.setInterpolator(DecelerateInterpolator())
                        // This is the reverse of branch 20: the value runs from 0 to minus the
                        // height, so a 120 px banner ends at -120. The listener here receives the
                        // banner object rather than the view, along with mode 1.
                        animator2.setFloatValues(0f, -banner.bannerView!!.getMeasuredHeight().toFloat())
                        animator2.setDuration(800)
                        animator2.addUpdateListener(TopMarginAnimationListener(banner, layoutParams2, 1))
                        animator2.start()
                    }
                }
            }
            // A shared once-flag (a captured boolean) is raised.
            22 -> (target as kotlin.jvm.internal.Ref.BooleanRef).element = true
            23 -> {
                val activity4 = (target as WebViewJsBridge).activity
                // The ticket list opens only while the bridge's activity is neither finishing nor
                // destroyed, so a call that arrives after it closes is ignored.
                if (!activity4.isFinishing() && !activity4.isDestroyed()) {
                    activity4.startActivity(Intent(activity4, ServiceTicketListActivity::class.java))
                }
            }
            24 -> {
                val panel = target as TextPanelView
                // The edit text is given focus before the keyboard is requested, because the soft
                // keyboard attaches to the focused editor.
                panel.inputView.focusEditText()
                DisplayUtils.showKeyboard(panel.inputView)
            }
            25 -> {
                val activity5 = target as ConfigureNetworkStartActivity
                // Skipped once a result has been shown or the activity is finishing. Otherwise the
                // Wi-Fi state query reports back through a WifiConfigCallback bound to this
                // activity.
                if (!activity5.resultShown && !activity5.isFinishing()) {
                    PrinterManager.getInstance()
                    val config = WifiConfigCallback(activity5, 1)
                    PrinterHelper.getInstance().getWifiState(config)
                }
            }
            26 -> {
                val activity6 = target as VoiceToPatternActivity
                // Listening restarts only while the recording flag is set, so a post that arrives
                // after recording stops does nothing.
                if (activity6.recording) {
                    activity6.startListening()
                }
            }
            27 -> {
                val activity7 = target as PaperRestorationActivity
                // pending decides which doodle view supplies the bitmap. The chosen view must be
                // non-null, or !! throws before the dialog is dismissed.
                if (activity7.pending) {
                    activity7.uploadBitmap(activity7.changeDoodleView!!.getDoodleBitmap())
                } else {
                    activity7.uploadBitmap(activity7.doodleView!!.getDoodleBitmap())
                }
                activity7.dismissLoadingDialog()
            }
            28 -> {
                val listActivity = target as PaperRestorationListActivity
                // Ends the pull-to-refresh indicator first, then reads the rows synchronously on
                // the current thread.
                listActivity.viewBind.refreshLayout.finishRefresh()
                val dao = LIDLDatabase.getDatabase(listActivity.mContext).getDocumentTattooDao()
                // The query is built by hand with no bind arguments, hence the 0. It reads six
                // columns of the restoration table with the highest id first, and their order
                // matches the indexes 0 to 5 used below.
                val query = RoomSQLiteQuery.acquire(
                    "Select `lidl_portrait_exam_paper_restoration_data`.`id` AS `id`, `lidl_portrait_exam_paper_restoration_data`.`name` AS `name`, `lidl_portrait_exam_paper_restoration_data`.`image` AS `image`, `lidl_portrait_exam_paper_restoration_data`.`changeImage` AS `changeImage`, `lidl_portrait_exam_paper_restoration_data`.`originalPath` AS `originalPath`, `lidl_portrait_exam_paper_restoration_data`.`timestamp` AS `timestamp` from lidl_portrait_exam_paper_restoration_data order by id desc",
                    0,
                )
                val database: RoomDatabase = dao.database as RoomDatabase
                // Room's check throws if this blocking query is made inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                // Passes false for maybeCopy, so the cursor is not copied into memory first, and
                // passes no cancellation signal.
                val cursor = androidx.room.util.query(database, query, false, null)
                val data = try {
                    // The list's capacity is set to the cursor's row count up front, so adding the
                    // rows does not need to grow it.
                    val rows = ArrayList<ExamPaperRestorationData>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val item = ExamPaperRestorationData()
                        item.id = cursor.getInt(0)
                        // Each text column maps SQL NULL to a null field. Only id and timestamp
                        // are read without an isNull check.
                        item.name = if (cursor.isNull(1)) null else cursor.getString(1)
                        item.image = if (cursor.isNull(2)) null else cursor.getString(2)
                        item.changeImage = if (cursor.isNull(3)) null else cursor.getString(3)
                        item.originalPath = if (cursor.isNull(4)) null else cursor.getString(4)
                        item.timestamp = cursor.getLong(5)
                        rows.add(item)
                    }
                    rows
                } finally {
                    // Closes the cursor and releases the query back to Room's pool even when
                    // mapping a row throws.
                    cursor.close()
                    query.release()
                }
                listActivity.dismissLoadingDialog()
                // As in branches 0 and 17, the rows reach the main thread inside a task, this time
                // a DispatchTask with its own selector.
                listActivity.runOnUiThread(DispatchTask(17, listActivity, data))
            }
            // The camera's audio-restriction listeners are notified by the camera library itself;
            // its controller is internal to that library.
            else -> throw UnsupportedOperationException("camera audio restriction update: $target")
        }
    }

    /**
     * The Boolean argument is ignored: this constructor always selects branch 4, which refreshes
     * the given refresher only if it is not null.
     */
    constructor(refresher: StatusRefresher?, flag: Boolean) : this(refresher, 4)
}
