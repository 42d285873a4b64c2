/*
 * One callback object serves many screens, and kind chooses the behaviour of every override.
 * target holds the object acted on, such as a screen, fragment, listener or Paint, and index holds
 * the value carried with it. Each override casts target to the type its kind expects, so an
 * instance only works in a slot whose callbacks match its kind. Where a kind has no own branch, it
 * falls through to the else branch of that method.
 */
package app.device.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import app.callback5.TaskExecutor
import app.dispatch.DispatchTask
import app.permission.OptionChangeListener
import app.result.ActivityResultListener
import app.tattoo.ai.TattooLabelSaveTask
import canvas.ImageCanvas
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.dialog.TextInputListener
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import com.pelvelix.newprint.exampaper.AiAssistantRecordActivity
import com.pelvelix.newprint.image.A4ScanEditActivity
import com.pelvelix.newprint.image.TakeCertPhotoActivity
import com.pelvelix.newprint.mistakes.activity.MistakeNotebookListActivity
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity
import com.pelvelix.newprint.template.fragment.TemplateFragment
import com.pelvelix.newprint.wifi.WifiPrintSettingActivity
import com.dorvivia.api.OnResultCallback
import com.evrivia.sdk_new.callback.ResultCallback
import com.dorvivia.sticker.panel.impl.OnCustomDrawListener
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

class MultiCallback : ResultCallback<Any?>, OnResultCallback<Any?>, TextInputListener,
    ActivityResultListener, OnCustomDrawListener {
    // Glide's bitmap-to-bytes transcoder had been merged into this class (kind 8 keeps its JPEG
    // 100 setting); Glide runs its own.
    @JvmField
    var target: Any? = null
    /**
     * Depending on kind, index is a list position, volume, version index, render generation or
     * split-line count.
     */
    @JvmField
    var index = 0
    val kind: Int

    /**
     * index is -1 here, and it still reaches DispatchTask in the template-list path of onResult.
     */
    constructor(fragment: InitFragment?, kind: Int) {
        this.kind = kind
        target = fragment
        index = -1
    }

    constructor(target: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.index = index
    }

    /**
     * Kind 13 returns early, leaving target null and index 0, so onDraw draws no lines and never
     * reads target. Other kinds apart from 8 get an empty StringBuilder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                target = Bitmap.CompressFormat.JPEG
                index = 100
            }

            13 -> {
                return
            }

            else -> {
                index = 0
                target = StringBuilder()
            }
        }
    }

    /**
     * Kind 3: index is the render generation that finishLoadingWithToast compares.
     */
    constructor(index: Int, activity: DocumentPreviewActivity?) {
        kind = 3
        this.index = index
        target = activity
    }

    override fun onSuccess(any: Any?) {
        // Kind 0 updates the version text, kind 1 reports success to its listener, and any other
        // kind treats target as the Wi-Fi settings screen.
        when (kind) {
            0 -> {
                val deviceDetailActivity = target as DeviceDetailActivity?
                deviceDetailActivity!!.vb.secondActionButton
                    .setText(deviceDetailActivity.getVersionText(index))
            }

            1 -> {
                // A null listener makes this a no-op.
                val optionChangeListener = target as OptionChangeListener?
                optionChangeListener?.onOptionChanged(index, true)
            }

            else -> {
                (target as WifiPrintSettingActivity).selectedVolume = index
                (target as WifiPrintSettingActivity).showToast(R.string.wifi_setting_saved)
            }
        }
    }

    override fun onFail() {
        when (kind) {
            0 -> {
                // Kind 0 ignores failure.
                Unit
            }

            1 -> {
                val optionChangeListener = target as OptionChangeListener?
                optionChangeListener?.onOptionChanged(index, false)
            }

            else -> {
                (target as WifiPrintSettingActivity).showToast(R.string.wifi_setting_failed)
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        // Kinds 2 and 5 only close their loading dialogs, and the else branch ends the template
        // refresh as failed.
        when (kind) {
            2 -> {
                (target as MistakeNotebookListActivity).dismissLoadingDialog()
            }

            5 -> {
                (target as AiAssistantRecordActivity).dismissLoadingDialog()
            }

            else -> {
                val templateFragment = target as TemplateFragment
                // The refresh is finished only while the fragment still has its root view.
                if (templateFragment.rootView != null) {
                    templateFragment.refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    override fun onResult(code: Int, result: Any?) {
        when (kind) {
            // In kind 2, the loading dialog is dismissed whether or not an adapter exists.
            2 -> {
                val mistakeNotebookListActivity = target as MistakeNotebookListActivity
                val mistakeNotebookAdapter = mistakeNotebookListActivity.adapter
                if (mistakeNotebookAdapter != null) {
                    // The row is removed from the backing data before notifyItemRemoved, so the
                    // adapter's count already matches the notification.
                    mistakeNotebookAdapter.data.removeAt(index)
                    mistakeNotebookAdapter.notifyItemRemoved(index)
                }
                mistakeNotebookListActivity.dismissLoadingDialog()
            }

            5 -> {
                val aiAssistantRecordActivity = target as AiAssistantRecordActivity
                aiAssistantRecordActivity.dismissLoadingDialog()
                aiAssistantRecordActivity.adapter.removeAt(index)
                aiAssistantRecordActivity.showToast(R.string.tips_delete_success)
            }

            else -> {
                val list = result as List<*>?
                val templateFragment = target as TemplateFragment
                if (templateFragment.rootView != null) {
                    templateFragment.adapter.setList(list as List<Nothing>?)
                    // Posting with zero delay runs DispatchTask only after the current message
                    // completes, which is after setList has returned.
                    templateFragment.recyclerView.postDelayed(
                        DispatchTask(
                            this,
                            index,
                            20
                        ), 0
                    )
                    templateFragment.refreshLayout.finishRefresh(true)
                }
            }
        }
    }

    override fun onResultOK(intent: Intent?) {
        when (kind) {
            11 -> {
                val a4ScanEditActivity = target as A4ScanEditActivity
                a4ScanEditActivity.adapter.setList(null)
                // Kind 11 needs a non-null intent. The path extra is stored as it is, even when it
                // is null.
                val stringExtra = intent!!.getStringExtra("path")
                // Removing and re-adding at the same index replaces in place. For example, [a, b,
                // c] with index 1 and path x becomes [a, x, c].
                a4ScanEditActivity.images.removeAt(index)
                a4ScanEditActivity.images.add(index, stringExtra)
                a4ScanEditActivity.adapter.setList(a4ScanEditActivity.images as List<Nothing>)
            }

            else -> if (intent != null) {
                val takeCertPhotoActivity = target as TakeCertPhotoActivity
                val imagePaths = takeCertPhotoActivity.imagePaths
                val stringExtra2 = intent.getStringExtra("path")
                imagePaths[index] = stringExtra2
                takeCertPhotoActivity.paperImageView.setPathList(takeCertPhotoActivity.imagePaths as List<String>)
            }
        }
    }

    override fun onResultCanceled(intent: Intent?) {
        // Cancellation does nothing for every kind.
        when (kind) {
            else -> {
                run {}
            }
        }
    }

    private fun applyResult(intent: Intent?) {
    }

    private fun clearResult(intent: Intent?) {
    }

    override fun onTextInput(fileName: String?) {
        val tattooEditLabelNewActivity = target as TattooEditLabelNewActivity
        // editorData is cleared before any check, so it is null even when the method returns
        // early.
        tattooEditLabelNewActivity.editorData = null
        val tattooFrameImage = tattooEditLabelNewActivity.frameImage
        // checkNotNull is inline, so the return in its message lambda exits onTextInput quietly
        // when frameImage is null, before any exception is built.
        checkNotNull(tattooFrameImage) { return }
        if (fileName == null) {
            Toast.makeText(tattooEditLabelNewActivity.mContext, "文件名为空", Toast.LENGTH_SHORT).show()
        } else {
            // The selected item is released and the view redrawn before the save task starts.
            val editTextItem = tattooFrameImage.selectedItem as ImageCanvas?
            editTextItem?.let {
                tattooFrameImage.touchMode = 0
                it.touched = false
                tattooFrameImage.performClick()
                tattooFrameImage.invalidate()
            }
            // The save runs through TaskExecutor, carrying index and the entered name.
            TaskExecutor.getInstance()
                .execute(TattooLabelSaveTask(tattooEditLabelNewActivity, index, fileName))
        }
    }

    private fun reset() {
    }

    fun finishLoadingWithToast() {
        val documentPreviewActivity = target as DocumentPreviewActivity
        // Failures from an older render are ignored. For example, index 3 against generation 4
        // returns without a toast.
        if (index != documentPreviewActivity.renderGeneration) {
            return
        }
        documentPreviewActivity.dismissLoadingDialog()
        documentPreviewActivity.showToast(R.string.processing_failed)
    }

    /**
     * Kind 13 is the image home's split overlay: index lines split the sticker bound into equal
     * columns, in the sticker's own coordinates, with the Paint held in target.
     */
    override fun onDraw(canvas: Canvas, matrix: Matrix, bound: RectF) {
        // Every kind other than 13 draws nothing here.
        if (kind != 13) return
        // setMatrix replaces the canvas matrix; restore puts back the caller's.
        canvas.save()
        canvas.setMatrix(matrix)
        if (index > 0) {
            // The width is split into index + 1 equal columns. With index 2 and a width of 300,
            // step is 100 and lines fall at left + 100 and left + 200.
            val step = bound.width() / (index + 1)
            for (i in 0 until index) {
                val x = bound.left + (i + 1) * step
                canvas.drawLine(x, bound.top, x, bound.bottom, target as Paint)
            }
        }
        canvas.restore()
    }
}
