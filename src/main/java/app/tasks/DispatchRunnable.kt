package app.tasks

import app.evmevel.EvmeVelExporter
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.EvmeVelEditorData
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import labeledit.ContinuousLabelViewModel
import labeledit.SaveResultCallback

/**
 * Saves the continuous label editor's panel as a new cloud record of type 1 (continuous), with the
 * panel's picture as cover. The callback hears true on success, false otherwise (also when an image
 * upload fails or anything throws). Runs off the UI thread; the callback runs on it. The caller
 * passes kind 1, the only save this task makes.
 */
class DispatchRunnable(
    private val activity: ContinuousLabelEditActivity,
    private val name: String?,
    private val viewModel: ContinuousLabelViewModel,
    private val callback: SaveResultCallback?,
    private val kind: Int
) : Runnable {

    override fun run() {
        try {
            val panel = viewModel.activity.stickerPanel
            val content = EvmeVelExporter.serializeStickers(listOf(panel))
            if (content == null) {
                report(false)
                return
            }
            val editorData = EvmeVelEditorData()
            editorData.type = 1
            editorData.name = name
            editorData.coverImage = EvmeVelExporter.uploadBitmap(panel.createStickerBitmap(false)!!)
            editorData.content = content
            ApiHelper.getInstance().halfInchUserTemplateAdd(activity.mContext, editorData, object : OnResultCallback<Any?> {
                override fun onResult(code: Int, data: Any?) = report(true)

                override fun onError(code: Int, msg: String?) = report(false)
            })
        } catch (e: Exception) {
            e.printStackTrace()
            report(false)
        }
    }

    private fun report(success: Boolean) {
        activity.runOnUiThread { callback?.invoke(success) }
    }
}
