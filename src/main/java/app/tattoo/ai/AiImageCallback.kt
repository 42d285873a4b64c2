/*
 * Holds the action that AiImageClickListener hands to IxvaLiaHelper.runIfAffordable for the
 * generate button, chosen by mode. Mode 0 hides the keyboard for inputFirst and queues the sketch
 * upload on TaskExecutor. Any other mode reports a text-to-image click and opens the result screen
 * with the typed prompt, selected style and proportion.
 */
package app.tattoo.ai

import app.callback5.TaskExecutor
import app.prefs.AppUtil
import com.pelvelix.newprint.tattoo.TattooAiImageActivity

class AiImageCallback(private val activity: TattooAiImageActivity, private val mode: Int) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                AppUtil.hideKeyboard(activity.mContext, activity.viewBinding.inputFirst)
                TaskExecutor.getInstance().execute(AiImageUploadTask(activity, 1))
            }
            else -> {
                GenerateClickReporter.reportGenerateClick(
                    activity.fromSource,
                    ImageGenerationMode.TEXT_TO_IMAGE,
                )
                AiResultLauncher.launch(
                    activity.mContext,
                    2,
                    activity.viewBinding.inputSecond.text.toString(),
                    "",
                    activity.selectedStyle,
                    activity.selectedProportion,
                    activity.fromSource,
                )
                // Finishing the editor after the launch means going back from the result screen
                // does not return here.
                activity.finish()
            }
        }
    }
}
