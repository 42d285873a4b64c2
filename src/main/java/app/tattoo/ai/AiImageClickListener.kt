/*
 * Maps each click on TattooAiImageActivity's controls to one activity call through the action code
 * fixed at construction. Most codes switch brush size, tab, input mode or paint mode, or drive the
 * drawing's undo and reundo. Code 5 is the generate button: it checks the input for the current
 * input mode and then hands an AiImageCallback to IxvaLiaHelper.runIfAffordable.
 */
package app.tattoo.ai

import android.text.TextUtils
import android.view.View
import app.ixvalia.IxvaLiaHelper
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooGalleryActivity
import com.dorvivia.common.view.graffiti.DrawPath

class AiImageClickListener(private val activity: TattooAiImageActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Brush codes are not in order: 18, 19 and any unlisted code give sizes 0, 1 and 2,
            // while 0, 1 and 2 give sizes 3, 4 and 5.
            0 -> activity.updateBrushSize(3)
            1 -> activity.updateBrushSize(4)
            2 -> activity.updateBrushSize(5)
            3 -> activity.updateTabState(0)
            4 -> activity.updateTabState(1)
            5 -> when (activity.inputMode) {
                0 -> {
                    if (TextUtils.isEmpty(activity.viewBinding.inputSecond.text)) {
                        activity.showToast(R.string.select_need_generate_image)
                    } else {
                        // With text present, the feature code for type 0 guards AiImageCallback
                        // mode 1, which opens the text-to-image result.
                        IxvaLiaHelper.runIfAffordable(activity, IxvaLiaHelper.featureCodeForType(0), AiImageCallback(activity, 1))
                    }
                }
                else -> if (TextUtils.isEmpty(activity.viewBinding.inputFirst.text)) {
                    activity.showToast(R.string.select_need_generate_image)
                } else {
                    val drawPathList = activity.viewBinding.viewGraffiti.drawPathList
                    if (drawPathList.isNotEmpty()) {
                        val size = activity.viewBinding.viewGraffiti.drawPathList.size
                        for (i in 0 until size) {
                            val drawPath = activity.viewBinding.viewGraffiti.drawPathList[i] as DrawPath
                            if (drawPath.type == 0) {
                                // The first path of type 0 is enough, and the return ends the loop
                                // so runIfAffordable is called at most once per click.
                                IxvaLiaHelper.runIfAffordable(activity, IxvaLiaHelper.featureCodeForType(1), AiImageCallback(activity, 0))
                                return
                            }
                        }
                    }
                    // Reached when nothing is drawn or no path has type 0.
                    activity.showToast(R.string.ai_hint)
                }
            }
            // Codes 6 and 8 both toggle recording: stop a running one, else ask for the microphone.
            6 -> if (activity.isRecording) activity.stopVoiceRecording() else activity.requestRecordAudioPermission()
            7 -> activity.startActivity(TattooGalleryActivity::class.java)
            8 -> if (activity.isRecording) activity.stopVoiceRecording() else activity.requestRecordAudioPermission()
            // Codes 9 and 10 both select input mode 0, and codes 11 and 12 both select mode 1.
            9 -> activity.updateInputMode(0)
            10 -> activity.updateInputMode(0)
            11 -> activity.updateInputMode(1)
            12 -> activity.updateInputMode(1)
            13 -> activity.updatePaintMode(0)
            14 -> activity.updatePaintMode(1)
            15 -> activity.viewBinding.viewGraffiti.undo()
            16 -> activity.viewBinding.viewGraffiti.reundo()
            17 -> activity.finish()
            18 -> activity.updateBrushSize(0)
            19 -> activity.updateBrushSize(1)
            else -> activity.updateBrushSize(2)
        }
    }
}
