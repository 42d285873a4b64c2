/*
 * Maps each click on the voice-to-pattern screen to one activity call, chosen by the code given at
 * construction: back, mode 0 or 1, show or hide the panel, or clear the text. Any code outside 0
 * to 5 submits the typed text.
 */
package app.wifi.callbacks

import android.view.View
import com.pelvelix.newprint.wifi.VoiceToPatternActivity

class VoiceToPatternClickListener(
    private val activity: VoiceToPatternActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
                return
            }
            1 -> {
                activity.switchMode(0)
                return
            }
            2 -> {
                activity.switchMode(1)
                return
            }
            3 -> {
                activity.setPanelVisible(true)
                return
            }
            4 -> {
                activity.setPanelVisible(false)
                return
            }
            5 -> {
                activity.binding.etVoiceContent.setText("")
                return
            }
            else -> {
                // The text is passed as it is, even when empty.
                activity.navigateToResult(activity.binding.etVoiceContent.text.toString())
            }
        }
    }
}
