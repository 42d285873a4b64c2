package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import ai.assistant.AiAssistantCallback
import com.pelvelix.newprint.R
import voice.VoiceTouchListener

/**
 * The hold-to-talk sheet of the AI assistant: pressing the button starts the activity's speech
 * recognizer, releasing it stops it (VoiceTouchListener type 1); the recognized text reaches the
 * callback.
 */
class VoiceHolder(context: Context) : Dialog(context) {

    @JvmField
    var callback: AiAssistantCallback? = null

    @JvmField
    val voiceButton: ImageView

    init {
        setContentView(R.layout.dialog_ai_chat_voice)
        voiceButton = requireViewById<ImageView>(R.id.voiceButton)
        voiceButton.setOnTouchListener(VoiceTouchListener(this, 1))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
