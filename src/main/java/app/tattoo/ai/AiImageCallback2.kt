/*
 * Handles the voice and generation callbacks of TattooAiImageActivity. As a PermissionAction, once
 * permissions are granted it opens the speech editor dialog and chooses on-device or server speech
 * recognition. As an OnResultCallback it routes by requestCode: code 1 carries an AsrResultBean
 * whose text is appended to one of two inputs, and every other code carries a generated image
 * result string that opens the result screen. All state lives on the activity, which this callback
 * reads and writes directly.
 */
package app.tattoo.ai

import android.speech.SpeechRecognizer
import app.list.PermissionAction
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AsrResultBean
import lannorex.dialog.EditorDialog

class AiImageCallback2(
    val activity: TattooAiImageActivity,
    val requestCode: Int
) : PermissionAction, OnResultCallback<Any?> {

    override fun onDenied(perms: MutableList<String>) {
    }

    override fun onGranted(perms: MutableList<String>) {
        // The dialog is created once and stored on the activity, so later grants reuse and re-show
        // the same dialog.
        if (activity.speechHelper == null) {
            val dialog = EditorDialog(activity.mContext, 10, true)
            activity.speechHelper = dialog
            dialog.host = AiImageAdapterListener(activity, 1)
        }
        activity.speechHelper?.show()
        activity.viewBinding.imageFirst.setImageResource(R.drawable.icon_ai_image_voice_checked)
        activity.viewBinding.imageFourth.setImageResource(R.drawable.icon_ai_image_voice_checked)

        // Local recognition runs only while the server flag is off and the device offers a
        // recognizer. Otherwise the server flag is set, so every later grant goes straight to the
        // server path.
        if (!activity.serverAsrEnabled && SpeechRecognizer.isRecognitionAvailable(activity)) {
            activity.isRecording = true
            activity.startSpeechRecognition()
        } else {
            activity.serverAsrEnabled = true
            activity.recorderManager.stopRecording()
        }
    }

    override fun onError(code: Int, msg: String) {
        when (requestCode) {
            1 -> {
                // 云端语音识别错误
                if (activity.mActivity != null && !activity.mActivity!!.isFinishing() && !activity.mActivity!!.isDestroyed()) {
                    activity.dismissLoadingDialog()
                    activity.showToast(activity.getString(R.string.tip_speech_error))
                }
            }
            else -> {
                activity.dismissLoadingDialog()
            }
        }
    }

    override fun onResult(code: Int, o: Any?) {
        when (requestCode) {
            1 -> {
                // 云端语音识别结果
                val d = o as AsrResultBean?
                if (activity.mActivity != null && !activity.mActivity!!.isFinishing() && !activity.mActivity!!.isDestroyed()) {
                    activity.dismissLoadingDialog()
                    val text = d?.text
                    if (text != null) {
                        // inputMode 0 appends to inputFirst, and null or any other value appends
                        // to inputSecond. For example, existing "cat" plus recognized "dog" gives
                        // "catdog".
                        if (activity.inputMode == null || activity.inputMode != 0) {
                            activity.viewBinding.inputSecond.setText(activity.viewBinding.inputSecond.text.toString() + text)
                        } else {
                            // 追加到forPIc输入框
                            activity.viewBinding.inputFirst.setText(activity.viewBinding.inputFirst.text.toString() + text)
                        }
                    }
                }
            }
            else -> {
                // AI图像生成结果
                val result = o as String?
                activity.dismissLoadingDialog()
                if (result != null) {
                    // 启动AI结果页面
                    AiResultLauncher.launch(
                        activity.mContext,
                        3,
                        activity.viewBinding.inputFirst.getText().toString(),
                        result,
                        activity.selectedStyle,
                        activity.selectedProportion,
                        activity.fromSource
                    )
                    // Finishing after the launch leaves the result screen in this one's place. A
                    // null result only dismisses the loading dialog and stays here.
                    activity.finish()
                }
            }
        }
    }
}
