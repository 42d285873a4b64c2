package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

    /** Shows the text recognized so far while the button is held. */
    @JvmField
    val textView: TextView?

    init {
        setContentView(R.layout.dialog_ai_chat_voice)
        voiceButton = requireViewById<ImageView>(R.id.voiceButton)
        textView = findViewById(R.id.tv_voice_content)
        voiceButton.setOnTouchListener(VoiceTouchListener(this, 1))
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
