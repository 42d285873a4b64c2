/*
 * Handles two unrelated callbacks through untyped slots. When the sticker panel loads, it posts
 * scene data for the editing activity to the task executor. When an image-to-anime conversion
 * returns, it decodes the Base64 image, hands it to the executor, updates the result activity's
 * state and passes the bitmap to the handler in third. The activity in first is stored as
 * InitActivity and cast to whichever activity the callback serves.
 */
package app.core.helpers

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.util.Base64
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import app.device.callbacks.MultiTaskRunnable
import app.norvanex.NorvaNexResultHandler
import listener.OnStickerPanelLoadListener
import app.callback5.TaskExecutor
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.ImageAnimeResponse
import com.dorvivia.api.bean.SceneData
import com.dorvivia.sticker.panel.view.BasePanelView
import com.dorvivia.sticker.panel.view.StickerPanelView

class NorvaNexCallback : OnStickerPanelLoadListener, OnResultCallback<Any?> {

    // Set by LIDLDatabase_Impl when this instance serves as the portrait table's DAO.
    @JvmField
    var database: LIDLDatabase_Impl? = null

    @JvmField
    var insertionAdapter: EntityInsertionAdapter<*>? = null

    @JvmField
    var deletionAdapter: EntityDeletionOrUpdateAdapter<*>? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(activity: InitActivity, o1: Any?, o2: Any?) {
        first = activity
        second = o1
        third = o2
    }

    override fun onStickerPanelChanged(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
    }

    override fun onStickerPanelLoaded(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
        val panelView = (second as StickerPanelView?)!!
        val sceneData = (third as SceneData?)!!
        val activity = first as EvmeVelEditActivity
        // The panel geometry is ignored; the runnable gets the activity, the scene data and the
        // panel.
        TaskExecutor.getInstance().post(MultiTaskRunnable(activity, 7, sceneData, panelView))
    }

    override fun onError(code: Int, msg: String) {
        val activity = first as NorvaNexResultActivity
        activity.showToast(R.string.anime_erro)
        // 2 marks a failed conversion
        activity.resultState = 2
        activity.updateResultVisibility()
        activity.dismissLoadingDialog()
    }

    override fun onResult(code: Int, result: Any?) {
        val response = result as ImageAnimeResponse?
        val activity = first as NorvaNexResultActivity
        // A null response, a missing image, or bytes that do not decode as an image all leave
        // bitmap null and take the error branch.
        val bytes = response?.getAnime_img()?.let { Base64.decode(it, 0) }
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap != null) {
            // The text in second goes to the executor together with the bitmap before the result
            // view is refreshed.
            TaskExecutor.getInstance().execute(MultiTaskRunnable(second as String?, 13, activity, bitmap))
            // 1 marks a successful conversion
            activity.resultState = 1
            activity.updateResultVisibility()
            val resultHandler = third as NorvaNexResultHandler
            resultHandler.invoke(bitmap!!)
        } else {
            activity.showToast(R.string.anime_erro)
            activity.resultState = 2
            activity.updateResultVisibility()
        }
        // Reached from both branches, so the loading dialog closes whether or not an image was
        // produced.
        activity.dismissLoadingDialog()
    }

    /**
     * Leaves every field null; all of them are var, so they can be assigned afterwards.
     */
    constructor()
}
