/*
 * Press-and-hold touch handling for two voice buttons, picked by type. Type 0 drives a
 * VoiceControlView and reports to its VoiceStateCallback. Any other type drives the AI assistant's
 * voice button through a VoiceHolder. In both, pressing down starts recording or listening, and
 * lifting or cancelling stops it, so the work runs only while the finger stays down. The target is
 * held as a KeyEvent.Callback and cast to the view or holder that matches the type.
 */
package voice;

import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import ai.assistant.AiAssistantCallback;
import com.pelvelix.newprint.R;
import dialog.VoiceHolder;

import com.pelvelix.newprint.exampaper.AiAssistantActivity;
import com.pelvelix.newprint.label.widget.VoiceControlView;

public final class VoiceTouchListener implements View.OnTouchListener {
    public final KeyEvent.Callback target;
    public final int type;

    public VoiceTouchListener(KeyEvent.Callback view, int type) {
        this.type = type;
        this.target = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                // getActionMasked strips the pointer index, so a second finger's press or release
                // reads as ACTION_POINTER_DOWN or ACTION_POINTER_UP and changes nothing here.
                int actionMasked = motionEvent.getActionMasked();
                VoiceControlView voiceControlView = (VoiceControlView) this.target;
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    // ACTION_UP or ACTION_CANCEL
                    if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                        // The view switches to mode 0 before the callback, so the mode has already
                        // changed when onRecordStop runs.
                        VoiceControlView.changeMode(voiceControlView, 0);
                        VoiceStateCallback stateCallback = voiceControlView.controlCallback;
                        if (stateCallback != null) {
                            stateCallback.onRecordStop();
                        }
                    }
                } else {
                    VoiceControlView.changeMode(voiceControlView, 1);
                    VoiceStateCallback stateCallback = voiceControlView.controlCallback;
                    if (stateCallback != null) {
                        stateCallback.onRecordStart();
                    }
                }
                // Returning true for every action keeps the gesture with this view, so the later
                // UP or CANCEL still arrives here.
                return true;
            }
            default:
                VoiceHolder voiceHolder = (VoiceHolder) this.target;
                // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Any other action
                // returns false and leaves the state untouched.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    AiAssistantCallback aiAssistantCallback = voiceHolder.callback;
                    if (aiAssistantCallback != null) {
                        AiAssistantActivity aiAssistantActivity = aiAssistantCallback.activity;
                        // The listening flag is cleared even when the activity has no recognizer
                        // to stop.
                        aiAssistantActivity.isListening = false;
                        SpeechRecognizer speechRecognizer = aiAssistantActivity.speechRecognizer;
                        if (speechRecognizer != null) {
                            speechRecognizer.stopListening();
                        }
                    }
                    // The unselected icon is set even without a callback, so on UP or CANCEL the
                    // button returns to its unselected look.
                    voiceHolder.voiceButton.setImageResource(R.drawable.icon_ai_chat_voice_not_selected);
                    return true;
                }
                AiAssistantCallback aiAssistantCallback2 = voiceHolder.callback;
                if (aiAssistantCallback2 != null) {
                    AiAssistantActivity aiAssistantActivity2 = aiAssistantCallback2.activity;
                    // The flag is set before startSpeechInput, so it is already true while input
                    // starts.
                    aiAssistantActivity2.isListening = true;
                    aiAssistantActivity2.startSpeechInput();
                }
                voiceHolder.voiceButton.setImageResource(R.drawable.icon_ai_chat_voice_selected);
                return true;
        }
    }
}
