/*
 * Dispatches taps in the original-image mistake view by kind, working on the shared
 * MistakeOriginalFragment. Rotation goes to MistakeOriginalRunnable. The scale slider gets a
 * TaggedCallbackRouter once and after that is only toggled. Both export branches run
 * MultiTaskRunnable with a MistakeOriginalPathHandler, whose kinds are swapped relative to the
 * graphic view: here 2 opens the photo editor and 0 the AI assistant.
 */
package app.mistakes2

import android.view.View
import app.callback5.TaskExecutor
import app.device.callbacks.MultiTaskRunnable
import app.evmevel.TaggedCallbackRouter
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment

class MistakeOriginalClickListener(
    val fragment: MistakeOriginalFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // MistakeOriginalRunnable kind 2 lands in its else branch and rotates the bitmap
                // 90 degrees.
                TaskExecutor.getInstance().execute(MistakeOriginalRunnable(fragment, 2))
            }
            1 -> {
                // The pending flag keeps the router from being attached again on later taps.
                if (!fragment.pending) {
                    val loaderCallback = TaggedCallbackRouter(
                        fragment,
                        5
                    )
                    fragment.viewBind.scaleSizeView.callback = loaderCallback
                    fragment.pending = true
                }
                if (fragment.viewBind.scaleSizeView.visibility == View.VISIBLE) {
                    fragment.viewBind.scaleSizeView.visibility = View.INVISIBLE
                } else {
                    fragment.viewBind.scaleSizeView.visibility = View.VISIBLE
                }
            }
            2 -> {
                // 图片编辑回调
                val callback = MistakeOriginalPathHandler(fragment, 2)
                fragment.bitmap?.let { bitmap ->
                    TaskExecutor.getInstance().execute(MultiTaskRunnable(bitmap,
                        9, fragment, callback))
                }
            }
            // The fragment must be hosted by MistakeEditActivity, or the cast throws.
            3 -> {
                (fragment.context as MistakeEditActivity).showLabelDialog()
            }
            else -> {
                val callback = MistakeOriginalPathHandler(fragment, 0)
                fragment.bitmap?.let { bitmap ->
                    TaskExecutor.getInstance().execute(MultiTaskRunnable(bitmap,
                        9, fragment, callback))
                }
            }
        }
    }
}
