/*
 * Receives an exported image path and sends it on by kind. Kind 1 opens the photo editor, and its
 * result comes back to a new handler of kind 0, which queues a TaskRunnable. Any other kind opens
 * the AI assistant with the path.
 */
package app.mistakes2

import ai.assistant.AiAssistantLauncher
import app.callback5.TaskExecutor
import app.device.TaskRunnable
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeGraphicFragment

class MistakeGraphicPathHandler(
    val fragment: MistakeGraphicFragment,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(path: String) {
        when (kind) {
            0 -> {
                TaskExecutor.getInstance().execute(TaskRunnable(23, fragment, path))
            }
            1 -> {
                MistakePhotoEditActivity.start(fragment, path,
                    MistakeGraphicPathHandler(fragment, 0))
            }
            else -> {
                // 跳转到AI对话页面
                AiAssistantLauncher.start(fragment.context, 1, path)
            }
        }
    }
}
