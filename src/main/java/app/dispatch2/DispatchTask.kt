/*
 * Runs one deferred action picked by kind on target, which run() casts to the type that kind
 * expects. Kinds 0 to 3 and 11 to 14 zero a click or tap counter, and kinds 0 to 3 also report the
 * panel's chosen sticker to its listener. Kind 20 holds its banner weakly through the secondary
 * constructor and keeps auto-scrolling by reposting banner.scrollTask. Kind 23 polls a server
 * result and reposts this same task every 3000 ms. Kinds 25 and up drive a TaskRunner through
 * onStart, execute and then complete or onError, while kinds 10 and 15 throw
 * UnsupportedOperationException.
 */
package app.dispatch2

import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import app.callback3.MultiCallback
import app.core.helpers.WheelListenerHolder
import app.dispatch3.TemplateCategoryCallback
import app.errors.ErrorInfo
import app.mistakes2.RefactorCallback
import app.runner.TaskRunner
import speech.VoiceRecognizer
import app.sticker.BaseSticker
import app.sticker.TextSticker3
import app.evmevel.TaskRunnable
import app.tattoo.ai.TattooEditExportTask
import app.tattoo.ai.GraffitiPollCallback
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.pelvelix.newprint.R
import com.pelvelix.newprint.device.bean.MultiTypeDialog
import com.pelvelix.newprint.document.AddDocuments
import com.pelvelix.newprint.document.FileHomeActivity
import com.pelvelix.newprint.editor.CableLabelEditorActivity
import com.pelvelix.newprint.editor.LabelEditorSizeActivity
import com.pelvelix.newprint.editor.SizeUpdateRunnable
import com.pelvelix.newprint.home.fragment.LabelPrinterTemplateFragment
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment
import com.pelvelix.newprint.setting.AboutUSActivity
import com.pelvelix.newprint.setting.AboutUSActivitySYZ
import com.pelvelix.newprint.setting.AboutUSOfCustomerActivity
import com.pelvelix.newprint.setting.AboutUsActivityWT
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity
import com.dorvivia.api.ApiHelper
import com.dorvivia.banber.Banner
import com.dorvivia.common.view.DrawableEditTextView
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView
import com.dorvivia.sticker.panel.view.AutoSizeStickerPanelView
import com.dorvivia.sticker.panel.view.EditTextPanelView
import com.dorvivia.sticker.panel.view.StickerPanelView
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Runs one of several deferred actions on [target], chosen by [kind].
 */
class DispatchTask(val target: Any, val kind: Int) : Runnable {

    /**
     * The banner is wrapped in a WeakReference, so a queued task does not keep it strongly
     * reachable; kind 20 unwraps it and stops once get() returns null.
     */
    constructor(banner: Banner) : this(kind = 20, target = WeakReference(banner))

    /**
     * Each branch casts target with as, so a target of the wrong type for its kind throws
     * ClassCastException before any work is done. A kind not matched by a branch, including a
     * negative one, goes to the else branch and is treated as a TaskRunner.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val target = target as AutoHeightStickerPanelView
                // The counter is zeroed before the listener runs, so a listener that reads it sees
                // 0; with no listener set, only the reset happens. Kinds 1 to 3 follow the same
                // order on their own panel types.
                target.tapCount = 0
                target.clickListener?.onStickerClick(target.selectedSticker)
            }
            1 -> {
                val target = target as AutoSizeStickerPanelView
                target.clickCount = 0
                target.clickListener?.onStickerClick(target.currentSticker)
            }
            2 -> {
                val target = target as EditTextPanelView
                target.doubleTapCount = 0
                target.stickerClickListener?.onStickerClick(target.selectedSticker)
            }
            3 -> {
                val target = target as StickerPanelView
                target.clickCount = 0
                target.onStickerClickListener?.onStickerClick(target.currentSticker)
            }
            4 -> {
                val target = target as MistakeRefactoringFragment
                // The fragment itself is wrapped in a RefactorCallback and handed to its edit
                // panel.
                target.viewBind.editPanel.dispatchEditorCallback(RefactorCallback(target))
            }
            5 -> {
                val target = target as DefaultScrollHandle
                target.visibility = View.INVISIBLE
            }
            6 -> {
                val target = target as FileHomeActivity
                // Request code 2 is the value FileHomeActivity receives back in its activity
                // result for this launch.
                target.startActivityForResult(Intent(
target, AddDocuments::class.java), 2)
            }
            7 -> {
                val target = target as MultiCallback
                // The callback's context must itself be a TextView here, or the cast throws.
                val textView = target.context as TextView
                // Assigning the text to itself makes the TextView apply the same content again, so
                // it is laid out and drawn anew; kind 8 does the same on a TextView target.
                textView.text = textView.text
            }
            8 -> {
                val target = target as TextView
                target.text = target.text
            }
            9 -> {
                // Android priorities run the other way round from their numbers, so 10 is lower
                // than the default 0. The new priority stays on the thread that runs this task
                // after target.run() returns.
                Process.setThreadPriority(10)
                val target = target as Runnable
                target.run()
            }
            10 -> {
                // The image loader drains its own reference queue of collected resources; the
                // library keeps that queue and its cache private, so this kind can't run here.
                throw UnsupportedOperationException(
                    "reference queue drain is private to the image loader: $target")
            }
            11 -> {
                val target = target as AboutUSActivity
                // Kinds 11 to 14 only zero the click counter of the screen they are given.
                target.clickCount = 0
            }
            12 -> {
                val target = target as AboutUSActivitySYZ
                target.clickCount = 0
            }
            13 -> {
                val target = target as AboutUSOfCustomerActivity
                target.clickCount = 0
            }
            14 -> {
                val target = target as AboutUsActivityWT
                target.clickCount = 0
            }
            15 -> {
                // A library-internal callback that the image loader runs itself; it has no public
                // entry point to call from here.
                throw UnsupportedOperationException("image loader internal callback: $target")
            }
            16 -> {
                val target = target as MultiTypeDialog
                // The !! throws NullPointerException when the field's text is null. With text
                // "abc" the length is 3, so setSelection puts the cursor after the last character.
                val length = (target.view as DrawableEditTextView).text!!
           .toString().length
                (target.view as DrawableEditTextView).setSelection(length)
            }
            17 -> {
                val target = target as CableLabelEditorActivity
                // Clearing first leaves the undo stack holding exactly the panel's current
                // stickers, with no entries left over from an earlier run.
                target.undoStack.clear()
                target.undoStack.addAll(target.stickerPanel.stickers)
                // The cast to List<BaseSticker> is not checked per element; each sticker's mode
                // goes back to 0, and text stickers also take their textSize as baseScale and get
                // their two drawables set again.
                for (tattooSticker in target.stickerPanel.stickers as List<BaseSticker>) {
                    tattooSticker.mode = 0
                    if (tattooSticker is TextSticker3) {
                        tattooSticker.baseScale = tattooSticker.textSize
                        tattooSticker.backgroundDrawable = target.getDrawable(
                  R.drawable.ic_sticker_delete)
                        tattooSticker.selectedDrawable = target.getDrawable(
                   R.drawable.ic_sticker_rotate)
                    }
                }
                // Invalidating after the loop redraws the panel once with all the new modes and
                // drawables.
                target.stickerPanel.invalidate()
            }
            18 -> {
                val target = target as LabelEditorSizeActivity
                // runOnUiThread runs SizeUpdateRunnable with 0 at once when already on the UI
                // thread and posts it otherwise.
                target.runOnUiThread(SizeUpdateRunnable(target, 0))
            }
            19 -> {
                val target = target as LannoRexEditorActivity
                target.applyPicture(target.imagePath, false)
            }
            20 -> {
                // A target that is not a WeakReference throws ClassCastException here; a collected
                // banner ends the task without doing anything.
                val banner = (target as WeakReference<Banner?>).get() ?: return
                if (banner.autoLoop) {
                    val itemCount = banner.itemCount
                    // With no items nothing is posted either, so the loop also stops. Otherwise,
                    // with itemCount 5 and currentItem 4, (4 + 1) % 5 = 0 scrolls back to the
                    // first page with animation.
                    if (itemCount != 0) {
                        banner.viewPager2.setCurrentItem(
                                (banner.currentItem + 1) % itemCount, true)
                        // Each run queues the next one after loopTime milliseconds. The chain ends
                        // at the first run that finds auto-play off or the banner collected.
                        banner.postDelayed(banner.scrollTask, banner.loopTime)
                    }
                }
            }
            21 -> {
                val target = target as VoiceRecognizer
                // The callback is read once into a local before the null check. Either way
                // currentText is cleared and listening stops, so a text is reported at most once.
                val onResultCallback = target.callback
                if (onResultCallback != null) {
                    onResultCallback.onResult(target.currentText)
                    target.logMessage("callback.onResult: " + target.currentText)
                }
                target.currentText = ""
                target.logMessage("stop listening")
                target.stopListening()
            }
            22 -> {
                val target = target as TattooEditLabelNewActivity
                // Touch stays off even when the method returns early below.
                target.frameImage.setImageTouch(false)
                val boundRect = target.frameImage.boundRect
                if (boundRect == null) {
                    target.showToast(R.string.error_parameter)
                    return
                }
                // toInt() cuts off the fraction, so 49.8 mm becomes 49.
                val canvasSize = intArrayOf(
                        target.canvasWidth.millimeters.toInt(),
                        target.canvasHeight.millimeters.toInt())
                val paperSize = intArrayOf(
                        target.paperWidth.millimeters.toInt(),
                        target.paperHeight.millimeters.toInt())
                // The dialog is shown and dismissed around createPrintBitmap on the same thread,
                // so it is already gone when a null bitmap leads to the error toast.
                target.showLoadingDialog()
                val bitmap = TattooEditLabelNewActivity
                        .createPrintBitmap(target, boundRect)
                target.dismissLoadingDialog()
                if (bitmap == null) {
                    target.showToast(R.string.error_parameter)
                    return
                }
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise.
                // The print step is the one the label export posts, here without editor data.
                target.runOnUiThread(TaskRunnable(
                    TattooEditExportTask(target, boundRect, canvasSize, paperSize, 0),
                    bitmap, canvasSize, paperSize, null, 6))
            }
            23 -> {
                val target = target as TattooGraffitiImgActivity
                val url = target.uploadedUrl
                // The poll result goes to GraffitiPollCallback built from the activity.
                ApiHelper.getInstance().getTattooGraffitiResult(target.mContext, url, GraffitiPollCallback(target))
                // The repost is unconditional, so this branch never stops the polling on its own;
                // it ends only when the task is removed from target.handler.
                target.handler.postDelayed(this, 3000L)
            }
            24 -> {
                val target = target as LabelPrinterTemplateFragment
                // The loading dialog is shown before the request goes out, and
                // TemplateCategoryCallback receives the category list.
                target.showLoadingDialog()
                ApiHelper.getInstance().getTemplateCategoryList(target.context, TemplateCategoryCallback(target))
            }
            25 -> {
                val target = target as TaskRunner
                // onStart is always reported first. Any Throwable from execute() becomes onError
                // and skips complete(). The error is built from target.source and carries the caught
                // exception as its cause. Kinds 26 to 28 and the else branch repeat these
                // steps.
                target.listener.onStart(target.request)
                try {
                    target.execute()
                } catch (e: Throwable) {
                    val error = ErrorInfo.of(target.source, e)
                    target.listener.onError(error)
                    return
                }
                target.complete()
            }
            26 -> {
                val target = target as TaskRunner
                target.listener.onStart(target.request)
                try {
                    target.execute()
                } catch (e: Throwable) {
                    val error = ErrorInfo.of(target.source, e)
                    target.listener.onError(error)
                    return
                }
                target.complete()
            }
            27 -> {
                val target = target as TaskRunner
                target.listener.onStart(target.request)
                try {
                    target.execute()
                } catch (e: Throwable) {
                    val error = ErrorInfo.of(target.source, e)
                    target.listener.onError(error)
                    return
                }
                target.complete()
            }
            28 -> {
                val target = target as TaskRunner
                target.listener.onStart(target.request)
                try {
                    target.execute()
                } catch (e: Throwable) {
                    val error = ErrorInfo.of(target.source, e)
                    target.listener.onError(error)
                    return
                }
                target.complete()
            }
            else -> {
                // A kind not matched above, including a negative one, lands here and must be a
                // TaskRunner.
                val target = target as TaskRunner
                target.listener.onStart(target.request)
                try {
                    target.execute()
                } catch (e: Throwable) {
                    val error = ErrorInfo.of(target.source, e)
                    target.listener.onError(error)
                    return
                }
                target.complete()
            }
        }
    }
}
