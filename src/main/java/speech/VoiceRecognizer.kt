package speech

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import app.wifi.callbacks.VoiceRecognitionListener
import com.pelvelix.newprint.speech.ISpeechRecognizerResult
import java.util.Locale

/**
 * The system speech recognizer behind VoiceRecognitionListener mode 2. In continuous mode each
 * result or error restarts listening (RestartTask) and the text gathered so far is reported as
 * partial; otherwise the first result is final.
 */
class VoiceRecognizer(context: Context, @JvmField val continuous: Boolean) {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var currentText = ""

    @JvmField
    var callback: ISpeechRecognizerResult? = null

    private val recognizer: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context).also {
        it.setRecognitionListener(VoiceRecognitionListener(this, 2))
    }

    private val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
    }

    fun start() {
        currentText = ""
        listen()
    }

    /** Listens again without dropping the text gathered so far. */
    fun listen() {
        recognizer.startListening(intent)
    }

    fun stopListening() {
        handler.removeCallbacksAndMessages(null)
        recognizer.stopListening()
    }

    fun cancel() {
        recognizer.cancel()
    }

    fun logMessage(message: String) {
        Log.d("VoiceRecognizer", message)
    }
}
