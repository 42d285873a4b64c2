/*
 * Sends the input text as a question when the keyboard's send action fires with non-empty text,
 * just as click action 1 does.
 */
package ai.assistant

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pelvelix.newprint.R
import com.pelvelix.newprint.exampaper.AiAssistantActivity

class AiAssistantEditorActionListener(
    private val activity: AiAssistantActivity,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND && !TextUtils.isEmpty(
                activity.binding.keywordInputEdit.text
            )
        ) {
            // Returning true consumes the send action even while busy. Other actions, or empty
            // input, return false so the default handling runs.
            if (activity.isRequesting) {
                activity.showToast(R.string.tip_wait)
                return true
            }
            activity.sendTextQuestion(activity.binding.keywordInputEdit.text.toString())
            activity.draftText = activity.binding.keywordInputEdit.text.toString()
            activity.binding.keywordInputEdit.setText("")
            return true
        }
        return false
    }
}
