/*
 * One touch listener serves three screens, and the action code picks which: 0 runs press-to-talk
 * on VoiceToPatternActivity, 1 hides the keyboard on AiAssistantActivity, and 2 restores an image
 * on TattooAdjustmentsActivity when a touch ends. The target is cast to the screen type for its
 * code, so each code must be paired with the matching activity. Codes 1 and 2 always return false,
 * so the view's own touch handling still runs.
 */
package app.wifi.callbacks

import android.Manifest
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import app.prefs.AppUtil
import app.scan.ScannerCallbacks
import com.pelvelix.newprint.R
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity
import com.pelvelix.newprint.wifi.VoiceToPatternActivity

class VoiceToPatternTouchListener(
    private val target: Any,
    private val action: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // The value starts as consumed. Only branches that pass the event on set it to false, so a
        // code outside 0 to 2 does nothing and returns true.
        var consumed = true
        when (action) {
            0 -> {
                val activity = target as VoiceToPatternActivity
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The press swaps ivVoice for ivVoice2 before the permission check, and a
                        // release or cancel swaps them back.
                        activity.binding.ivVoice.visibility = View.GONE
                        activity.binding.ivVoice2.visibility = View.VISIBLE
                        // Without RECORD_AUDIO the press only asks for it, with
                        // ScannerCallbacks(6) as the handler. Recording can then only start on a
                        // later press.
                        if (!activity.hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                            activity.showPermissionUsageTip(R.string.txt_permission_voice)
                            activity.requestPermission(
                                ScannerCallbacks(6),
                                Manifest.permission.RECORD_AUDIO,
                            )
                        } else {
                            activity.setPanelVisible(false)
                            // Once useServerAsr is set, later presses skip the on-device check and
                            // always go to recorderManager.
                            if (activity.useServerAsr ||
                                !SpeechRecognizer.isRecognitionAvailable(activity)
                            ) {
                                activity.useServerAsr = true
                                activity.recorderManager.startRecording()
                            } else {
                                // Only the on-device recognizer path sets the recording flag here.
                                activity.recording = true
                                activity.startListening()
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        activity.binding.ivVoice.visibility = View.VISIBLE
                        activity.binding.ivVoice2.visibility = View.GONE
                        // stopRecording runs on every release or cancel, including after a press
                        // that only asked for permission.
                        activity.stopRecording()
                    }
                    else -> consumed = false
                }
            }
            1 -> {
                val activity = target as AiAssistantActivity
                // Any touch event, not only a tap, hides the keyboard for keywordInputEdit.
                AppUtil.hideKeyboard(activity.mContext, activity.binding.keywordInputEdit)
                consumed = false
            }
            2 -> {
                // Releasing (or a cancel) shows the preview again, or the source if there is none
                if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    val activity = target as TattooAdjustmentsActivity
                    if (activity.previewBitmap != null) {
                        activity.viewBind.iconRight.setImageBitmap(activity.previewBitmap)
                    } else {
                        activity.viewBind.iconRight.setImageBitmap(activity.sourceBitmap)
                    }
                }
                consumed = false
            }
            // The other actions were BRVAH's drag-module touch lambda merged into this class.
        }
        return consumed
    }
}
