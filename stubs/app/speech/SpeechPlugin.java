package app.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

/**
 * Stand-in for the speech_to_text Flutter plugin's Android side (the Flutter engine is not hosted
 * here): it holds the recognizer, intent, channel and pending result that the app's merged tasks
 * (RecognizerTask, CallbackRunner, SoundLevelRunnable) read and write. Recognition events have no
 * Flutter listener here, so they are only logged.
 */
public class SpeechPlugin implements RecognitionListener {
    private static final String TAG = "SpeechToTextPlugin";

    public Context context;
    public MethodChannel channel;
    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    public boolean useRecognitionService;
    public MethodChannel.Result pendingResult;

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void debugLog(String message) {
        Log.d(TAG, message);
    }

    /** Answers the pending initialize call once with whether a recognizer is ready. */
    public void completeInitialize(boolean ready) {
        MethodChannel.Result result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.success(ready);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        log("onReadyForSpeech");
    }

    @Override
    public void onBeginningOfSpeech() {
        log("onBeginningOfSpeech");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        log("onEndOfSpeech");
    }

    @Override
    public void onError(int error) {
        log("onError " + error);
    }

    @Override
    public void onResults(Bundle results) {
        log("onResults");
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
