package util

import android.graphics.RectF
import android.view.View
import app.frame.IconClickHandler
import app.callback5.TaskExecutor
import app.evmevel.SceneApplyRunnable
import com.dorvivia.api.bean.EvmeVelEditorDataContent
import com.dorvivia.api.bean.EvmeVelSceneData
import com.dorvivia.api.bean.SceneData
import com.dorvivia.sticker.panel.view.BasePanelView
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import listener.OnStickerPanelLoadListener

/**
 * Two roles, by constructor: a control icon's short-tap handler (the click goes to the listener,
 * as with IconClickHandler), or, kind 17, the continuous editor's panel-load listener that applies a
 * saved label's scene once the panel has laid out its label.
 */
class ActionCallback private constructor(
    listener: View.OnClickListener?,
    private val kind: Int,
    private val activity: ContinuousLabelEditActivity?,
    private val scene: SceneData?
) : IconClickHandler(listener), OnStickerPanelLoadListener {

    constructor(listener: View.OnClickListener) : this(listener, -1, null, null)

    constructor(kind: Int, activity: ContinuousLabelEditActivity, scene: SceneData) :
        this(null, kind, activity, scene)

    override fun onStickerPanelLoaded(view: BasePanelView?, rect: RectF?, rect2: RectF?, size: IntArray?) {
        if (kind == 17 && activity != null && scene != null) {
            // The saved label's scene is applied the way a template's is, off the UI thread.
            val template = EvmeVelSceneData()
            template.content = EvmeVelEditorDataContent().also { it.list = listOf(scene) }
            TaskExecutor.getInstance().execute(SceneApplyRunnable(activity, template, 0))
        }
    }

    override fun onStickerPanelChanged(view: BasePanelView?, rect: RectF?, rect2: RectF?, size: IntArray?) {
    }
}
