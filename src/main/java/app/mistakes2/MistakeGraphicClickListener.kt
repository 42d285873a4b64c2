/*
 * Dispatches taps in the graphic mistake view according to the kind given at construction, and
 * every branch reads or changes state on the shared MistakeGraphicFragment. Rotation goes to
 * MistakeGraphicRunnable and the scale slider is wired and toggled in place. Image export runs a
 * MultiTaskRunnable, and its result path reaches a MistakeGraphicPathHandler.
 */
package app.mistakes2

import android.view.View
import app.callback5.TaskExecutor
import app.device.callbacks.MultiTaskRunnable
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment

class MistakeGraphicClickListener(
    val fragment: MistakeGraphicFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 3 of MistakeGraphicRunnable falls into its else branch, which rotates the
                // bitmap 90 degrees and refreshes the preview.
                TaskExecutor.getInstance().execute(MistakeGraphicRunnable(fragment, 3))
            }
            1 -> {
                // The pending flag keeps the slider listener from being attached again, so later
                // taps only toggle visibility.
                if (!fragment.pending) {
                    val loaderCallback = MistakeGraphicLoaderCallback(fragment)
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
                val callback = MistakeGraphicPathHandler(fragment, 1)
                // Handler kind 1 opens the photo editor with the path. With no bitmap the tap does
                // nothing.
                fragment.bitmap?.let { bitmap ->
                    TaskExecutor.getInstance().execute(MultiTaskRunnable(bitmap,
                        8, fragment, callback))
                }
            }
            // The fragment must be hosted by MistakeEditActivity, or the cast throws
            // ClassCastException.
            3 -> {
                (fragment.context as MistakeEditActivity).showLabelDialog()
            }
            else -> {
                // Every other kind, negatives included, sends the path to handler kind 2, which
                // opens the AI assistant.
                val callback = MistakeGraphicPathHandler(fragment, 2)
                fragment.bitmap?.let { bitmap ->
                    TaskExecutor.getInstance().execute(MultiTaskRunnable(bitmap,
                        8, fragment, callback))
                }
            }
        }
    }
}
