/*
 * Handles clicks on MistakeRemoveNoteFragment's controls by mode. Mode 0 queues a 90-degree
 * rotation, mode 1 toggles the scale slider, mode 3 opens the label dialog, and mode 2 and every
 * other mode hand the fragment's bitmap to a MultiTaskRunnable with a RemoveNoteCallback whose
 * mode decides where the resulting path goes.
 */
package app.mistakes2

import android.view.View
import app.callback5.TaskExecutor
import app.device.callbacks.MultiTaskRunnable
import app.evmevel.TaggedCallbackRouter
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment

class MistakeNoteClickListener(val fragment: MistakeRemoveNoteFragment,
                               val mode: Int) : View.OnClickListener {


    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                TaskExecutor.getInstance().execute(RemoveNoteRefreshTask(fragment, 1))
            }

            1 -> {
                // The pending flag attaches the TaggedCallbackRouter only on the first click;
                // later clicks just toggle visibility.
                if (!fragment.pending) {
                    fragment.viewBind.scaleSizeView.callback = TaggedCallbackRouter(fragment, 6)
                    fragment.pending = true
                }
                if (fragment.viewBind.scaleSizeView.visibility == View.VISIBLE) {
                    fragment.viewBind.scaleSizeView.visibility = View.INVISIBLE
                } else {
                    fragment.viewBind.scaleSizeView.visibility = View.VISIBLE
                }
            }

            2 -> {
                // With callback mode 2 a returned path opens MistakePhotoEditActivity; with mode
                // 0, as below, it starts the AI assistant.
                val f = RemoveNoteCallback(fragment, 2)
                var bitmap = fragment.bitmap
                if (bitmap != null) {
                    TaskExecutor.getInstance().execute(MultiTaskRunnable(bitmap, 10, fragment, f))
                }
            }

            // Requires the fragment's context to be a MistakeEditActivity; otherwise the cast
            // throws.
            3 -> {
                (fragment.context as MistakeEditActivity).showLabelDialog()
            }

            else -> {
                val f = RemoveNoteCallback(fragment, 0)
                var bitmap = fragment.bitmap
                if (bitmap != null) {
                    TaskExecutor.getInstance().execute(MultiTaskRunnable(bitmap, 10, fragment, f))
                }
            }
        }
    }
}
