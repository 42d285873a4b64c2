package speech

import app.wifi.callbacks.VoiceRecognitionListener

/**
 * Starts the continuous recognizer listening again after an error (kind 0) or a result (kind 1).
 */
class RestartTask(private val listener: VoiceRecognitionListener, private val kind: Int) : Runnable {

    override fun run() {
        val recognizer = listener.target as VoiceRecognizer
        recognizer.logMessage(if (kind == 0) "restart after error" else "restart after result")
        recognizer.listen()
    }
}
