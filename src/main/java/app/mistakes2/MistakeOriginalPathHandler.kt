/*
 * Routes an exported image path by kind. Kind 1 queues a TaskRunnable on the path and kind 0 opens
 * the AI assistant. Any other kind opens the photo editor, whose result returns to a new handler
 * of kind 1.
 */
package app.mistakes2

import ai.assistant.AiAssistantLauncher
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeOriginalFragment

class MistakeOriginalPathHandler(
    val fragment: MistakeOriginalFragment,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(path: String) {
        when (kind) {
            1 -> {
                TaskExecutor.getInstance().execute(TaskRunnable(25, fragment, path))
            }
            0 -> {
                AiAssistantLauncher.start(fragment.context, 1, path)
            }
            else -> {
                MistakePhotoEditActivity.start(fragment, path,
                    MistakeOriginalPathHandler(fragment, 1))
            }
        }
    }
}
