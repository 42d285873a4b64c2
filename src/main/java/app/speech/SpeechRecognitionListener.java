package app.speech;

import com.pelvelix.newprint.speech.ISpeechRecognizerResult;

/**
 * Receiver of the label editor's voice input: only the final text and the input level matter to
 * it, so the recognizer's other stages are ignored.
 */
public interface SpeechRecognitionListener extends ISpeechRecognizerResult {

    @Override
    default void onPartialResult(String text) {
    }

    @Override
    default void onReadyForSpeech() {
    }

    @Override
    default void onBeginningOfSpeech() {
    }

    @Override
    default void onEndOfSpeech() {
    }
}
