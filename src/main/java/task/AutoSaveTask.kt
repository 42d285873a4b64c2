package task

import app.speech.SpeechRecognitionListener
import app.sticker.TextSticker3
import com.pelvelix.newprint.R
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.speech.SpeechRecognizerHelperFix

/**
 * The half-inch editor's helper, chosen by kind. Kind 19 is the voice-input holder: payload is the
 * editor, target its speech recognizer (results land here) and timer the editor's timer. Kind 18
 * is the timer's listener.
 */
class AutoSaveTask(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable, SpeechRecognitionListener {
    @JvmField
    var target: Any? = null

    @JvmField
    var timer: Any? = null

    init {
        if (kind == 19) {
            val recorder = SpeechRecognizerHelperFix()
            recorder.setSpeechResultCallback(this)
            target = recorder
        }
    }

    /** Nothing schedules the timer yet, so its listener has no work of its own. */
    override fun run() {}

    /** A recognized phrase becomes a new text sticker on the current panel. */
    override fun onResult(text: String?) {
        if (text.isNullOrEmpty()) return
        val activity = payload as EvmeVelEditActivity
        val panel = activity.stickerPanelView ?: return
        activity.addSticker(
            TextSticker3(text, activity.getString(R.string.double_click), panel.defaultTextSize, panel.measuredWidth * 2.0f / 3.0f, 0)
        )
    }

    /** Maps the -80..0 dB input level to the voice view's 1..100 signal. */
    override fun onRmsChanged(rmsdB: Float) {
        val db = rmsdB.coerceIn(-80.0f, 0.0f)
        val signal = ((db + 80.0f) / 80.0f * 99.0f + 1.0f).toInt()
        (payload as EvmeVelEditActivity).voiceControlView?.setSignal(signal.toFloat())
    }
}
