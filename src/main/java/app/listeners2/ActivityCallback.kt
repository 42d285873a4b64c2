/*
 * Serves several listener interfaces through one object built with a target. Each callback casts
 * target to the single type it serves: FilterDialog for slider touches, CloudRecordCallback for
 * activity results, PdfAssetsActivity for SDK results and InboxListActivity for load-more. A
 * callback that fires on a target of another type throws ClassCastException.
 */
package app.listeners2

import android.content.Intent
import app.imageview.ProgressListener
import app.labelui.CloudRecordCallback
import app.result.ActivityResultListener
import com.pelvelix.newprint.inbox.InboxListActivity
import com.pelvelix.newprint.template.PdfAssetsActivity
import com.evrivia.sdk_new.callback.ResultCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class ActivityCallback(
    val target: Any,
) : ProgressListener,
    ActivityResultListener,
    ResultCallback<Any?>,
    OnLoadMoreListener {

    override fun onStartTouch(position: Int) {
        // Values are applied in onStopTouch.
    }

    override fun onProgressChanged(progress: Int, max: Int) {
        // Values are applied in onStopTouch.
    }

    /**
     * Only the option currently selected takes the new progress. Then, if a listener is set, all
     * three stored values become speed, ink strength and preheat temperature.
     */
    override fun onStopTouch(progress: Int) {
        val dialog = target as FilterDialog
        when (dialog.selectedOption) {
            0 -> dialog.value0 = progress
            1 -> dialog.value1 = progress
            2 -> dialog.value2 = progress
        }

        dialog.listener?.let { l ->
            val inkStrength = if (dialog.value1 >= 0) {
                // A value1 of 0 or more passes 3.0f as the second argument, and a negative value1
                // passes 1.0f.
                app.generated.PixelMath.scaled(dialog.value1, 3.0f, 50.0f, 1.0f)
            } else {
                app.generated.PixelMath.scaled(dialog.value1, 1.0f, 50.0f, 1.0f)
            }
            // For example, an inkStrength of 0.5 and a value2 of 10 give (1 − 0.5) × 127 + 10 =
            // 73.5.
            val preHeatTemperature = (1.0f - inkStrength) * 127.0f + dialog.value2
            val speed = app.generated.PixelMath.scaled(dialog.value0, 1.0f, 50.0f, 1.0f)

            l.onAdjust(speed, inkStrength, preHeatTemperature)
        }
    }

    override fun onResultOK(data: Intent?) {
        if (data != null) {
            val callback = target as CloudRecordCallback
            // Both reads of currentData use !!, so a null currentData throws here.
            val folderId = data.getIntExtra(
                "folderId",
                callback.activity.currentData!!.getFolder_id(),
            )

            // A missing extra defaults to the current document's folder, so the document moves
            // only when the result names a different folder.
            if (folderId != callback.activity.currentData!!.getFolder_id()) {
                callback.activity.editDocument(folderId, "")
            }
        }
    }

    override fun onResultCanceled(data: Intent?) {
    }

    override fun onSuccess(resultJson: Any?) {
        // The result must be a String; null or any other value fails the cast.
        val resp = resultJson as String

        (target as PdfAssetsActivity).loadAssets(resp)
    }

    /**
     * Failure takes the same loading path as success, with an empty string.
     */
    override fun onFail() {
        (target as PdfAssetsActivity).loadAssets("")
    }

    override fun onLoadMore(
        refreshLayout: RefreshLayout,
    ) {
        (target as InboxListActivity).loadNotices(false)
    }
}
