/*
 * Sends clicks on the assistant screen's controls to the activity, with one listener per control
 * and the action number fixed at construction. Actions that start a question check isRequesting
 * first and show a wait toast while a request is in progress. Actions 5 and 6 switch between text
 * and image input and redraw the tabs only when the mode really changes. The default action
 * requests the microphone permission with a mode-9 callback.
 */
package ai.assistant

import android.Manifest
import android.content.Intent
import android.view.View
import app.analytics.TrackEvent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.exampaper.AiAssistantRecordActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooGraffitiToImgActivity

class AiAssistantClickListener(
    private val activity: AiAssistantActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Action 0 asks for camera permission, but not while a request is running.
            0 -> if (activity.isRequesting) activity.showToast(R.string.tip_wait)
            else activity.requestCameraPermission()

            1 -> if (activity.isRequesting) activity.showToast(R.string.tip_wait)
            else {
                // The text is read before the field is cleared. draftText keeps it for the answer
                // item that the stream-open runnable builds.
                activity.sendTextQuestion(activity.binding.keywordInputEdit.text.toString())
                activity.draftText = activity.binding.keywordInputEdit.text.toString()
                activity.binding.keywordInputEdit.setText("")
            }

            2 -> activity.startActivity(AiAssistantRecordActivity::class.java)

            3 -> {
                // Logged-out users go to login. Logged-in users get two tracking events, and the
                // graffiti screen is opened with type 1.
                if (AppState.isLogin) {
                    activity.onRecordClick(TrackEvent.clk_tattoo_ai_graffiti, null)
                    activity.onRecordClick(TrackEvent.clk_ai_text_to_image_enterpage, null)
                    activity.mContext.startActivity(
                        Intent(
                            activity.mContext,
                            TattooGraffitiToImgActivity::class.java
                        ).also { it.putExtra("type", 1) }
                    )
                } else {
                    LJLoginActivity.start(activity.mContext)
                }
            }

            // In text mode, action 4 does nothing.
            4 -> if (activity.isRequesting) activity.showToast(R.string.tip_wait)
            else if (activity.inputMode == MODE_IMAGE) activity.requestCameraPermission()

            5 -> if (activity.inputMode != MODE_TEXT) {
                activity.inputMode = MODE_TEXT
                activity.updateModeTabs()
            }

            6 -> if (activity.inputMode != MODE_IMAGE) {
                activity.inputMode = MODE_IMAGE
                activity.updateModeTabs()
            }

            else -> {
                // The usage tip appears only when RECORD_AUDIO has not been granted yet, but the
                // permission request is made every time.
                val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
                if (!activity.hasPermissions(*perms)) {
                    activity.showPermissionUsageTip(R.string.txt_permission_voice)
                }
                // Mode 9: opens the voice input dialog once permission handling completes
                activity.requestPermission(
                    AiAssistantCallback(activity, 9),
                    *perms
                )
            }
        }
    }

    companion object {
        const val MODE_TEXT = 0
        const val MODE_IMAGE = 1
    }
}
