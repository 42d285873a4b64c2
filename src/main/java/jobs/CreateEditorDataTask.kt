package jobs

import app.evmevel.EvmeVelEditAction
import app.evmevel.EvmeVelExporter
import app.evmevel.EvmeVelThumbnailEncoder
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.EvmeVelEditorData
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity

/**
 * Saves the half-inch editor's pages as a new cloud record: the panels' content and the first
 * page's cover go to the add call, and the callback hears true on success, false otherwise (also
 * when an image upload fails or anything throws). Runs off the UI thread; the callback runs on it.
 * The callers pass kind 2, the only save this task makes.
 */
class CreateEditorDataTask(
    private val activity: EvmeVelEditActivity,
    private val name: String?,
    private val encoder: EvmeVelThumbnailEncoder,
    private val callback: EvmeVelEditAction?,
    private val kind: Int
) : Runnable {

    override fun run() {
        try {
            val content = EvmeVelExporter.serializeStickers(activity.panelLayout.getPanelViews())
            if (content == null) {
                report(false)
                return
            }
            val editorData = EvmeVelEditorData()
            editorData.name = name
            editorData.coverImage = encoder.encodeFirstPanel()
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
