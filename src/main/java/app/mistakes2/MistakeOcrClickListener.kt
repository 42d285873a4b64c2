/*
 * Handles taps in the OCR mistake view, and each branch checks whether the recognized text in
 * titleText is empty. Non-empty text can be opened in the editor, tagged through the label dialog,
 * or sent to the AI assistant.
 */
package app.mistakes2

import ai.assistant.AiAssistantLauncher
import android.text.TextUtils
import android.view.View
import app.generated.Helpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.editor.EditorActivity
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.mistakes.activity.MistakeEditActivity
import com.pelvelix.newprint.mistakes.fragment.MistakeOcrFragment
import java.text.SimpleDateFormat
import java.util.Locale

class MistakeOcrClickListener(
    val fragment: MistakeOcrFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (!TextUtils.isEmpty(fragment.viewBind.titleText.text)) {
                    // The editor receives a timestamp, built by Helpers.formatNow from this
                    // pattern, along with the text. With empty text the tap is ignored.
                    val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
                    val date = Helpers.formatNow(simpleDateFormat)
                    EditorActivity.start(fragment.context, date,
                        fragment.viewBind.titleText.text.toString(), 50, false)
                }
            }
            1 -> {
                // Tagging needs OCR output, so empty text shows a toast and returns before the
                // activity cast.
                if (TextUtils.isEmpty(fragment.viewBind.titleText.text)) {
                    fragment.showToastById(R.string.paper_reconstruction_no_ocr_result)
                    return
                }
                (fragment.context as MistakeEditActivity).showLabelDialog()
            }
            else -> {
                if (TextUtils.isEmpty(fragment.viewBind.titleText.text)) {
                    // Without text, the assistant page opens with no content instead of going
                    // through AiAssistantLauncher.
                    fragment.navigateTo(AiAssistantActivity::class.java)
                    return
                }

                AiAssistantLauncher.start(fragment.context, 2,
                    fragment.viewBind.titleText.text.toString())
            }
        }
    }
}
