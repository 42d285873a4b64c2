/*
 * Routes an image path by mode: mode 1 runs TaskRunnable(27, …) with it on the TaskExecutor, mode
 * 0 opens the AI assistant with it, and any other mode opens MistakePhotoEditActivity, whose
 * result comes back through a new mode-1 callback.
 */
package app.mistakes2

import ai.assistant.AiAssistantLauncher
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeRemoveNoteFragment

class RemoveNoteCallback(val fragment: MistakeRemoveNoteFragment,
                         val mode: Int): Function1<String, Unit> {

    override fun invoke(path: String) {
        when (mode) {
            1 -> {
                TaskExecutor.getInstance().execute(TaskRunnable(27, fragment, path))
            }

            0 -> {
                AiAssistantLauncher.start(fragment.context, 1, path)
            }

            else -> {
                MistakePhotoEditActivity.start(fragment, path, RemoveNoteCallback(fragment, 1))
            }
        }
    }
}
