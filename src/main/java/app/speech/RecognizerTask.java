/*
 * Runnable that performs one action on SpeechPlugin's SpeechRecognizer, chosen by kind. Kind 0
 * destroys the recognizer and clears the field. Kind 1 cancels, kind 2 starts listening with the
 * plugin's recognizerIntent, and kind 3 stops listening. Any other kind calls
 * completeInitialize(false). Kinds 0 to 3 check the recognizer for null first, so a task that runs
 * after destroy does nothing. Android requires SpeechRecognizer calls on the main thread, so these
 * tasks have to run there.
 */
package app.speech;

import android.speech.SpeechRecognizer;

import app.device.callbacks.ForbiddenCheckTask;

public final class RecognizerTask implements Runnable {
    public final int kind;
    public final SpeechPlugin recognizer;

    public RecognizerTask(SpeechPlugin speechPlugin, int kind) {
        this.kind = kind;
        this.recognizer = speechPlugin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SpeechPlugin plugin = this.recognizer;
                plugin.debugLog("Recognizer destroy");
                SpeechRecognizer speechRecognizer = plugin.speechRecognizer;
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                }
                // Clearing the field makes later cancel, start and stop tasks find null and skip.
                plugin.speechRecognizer = null;
                return;
            case 1:
                SpeechRecognizer speechRecognizer2 = this.recognizer.speechRecognizer;
                if (speechRecognizer2 != null) {
                    speechRecognizer2.cancel();
                }
                return;
            case 2:
                SpeechPlugin plugin2 = this.recognizer;
                SpeechRecognizer speechRecognizer3 = plugin2.speechRecognizer;
                if (speechRecognizer3 != null) {
                    speechRecognizer3.startListening(plugin2.recognizerIntent);
                    return;
                }
                return;
            case 3:
                SpeechRecognizer speechRecognizer4 = this.recognizer.speechRecognizer;
                if (speechRecognizer4 != null) {
                    speechRecognizer4.stopListening();
                    return;
                }
                return;
            default:
                this.recognizer.completeInitialize(false);
                return;
        }
    }

    // The first parameter only selects this constructor; it always runs the default branch.
    public RecognizerTask(ForbiddenCheckTask forbiddenCheckTask, SpeechPlugin speechPlugin) {
        this.kind = 4;
        this.recognizer = speechPlugin;
    }
}
