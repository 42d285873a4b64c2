/*
 * Compound view that inflates widget_rec_voice and switches between an idle state and a speaking
 * state. mode picks which views show: MODE_NONE shows only the idle icon, and MODE_SPEAK shows the
 * speak icon and the VoiceWaveView. A VoiceTouchListener on the idle icon changes the mode through
 * changeMode. The control button gets a ViewClickListener, and setSignal forwards levels to the
 * wave view.
 */
package com.pelvelix.newprint.label.widget;

import app.click.ViewClickListener;

import voice.VoiceStateCallback;
import voice.VoiceTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;

public class VoiceControlView extends LinearLayout {
    public static final int MODE_NONE = 0;
    public static final int MODE_SPEAK = 1;

    public int mode = MODE_NONE;
    public ImageView idleIcon;
    public VoiceWaveView waveView;
    public ImageView speakIcon;
    public ImageView controlButton;

    public VoiceControlView(Context context) {
        super(context);
        initViews();
    }

    // Lets the touch listener switch the private mode
    public static void changeMode(VoiceControlView view, int newMode) {
        view.setMode(newMode);
    }

    private void setMode(int newMode) {
        // Storing the mode and then calling updateViews keeps the shown views in step with it.
        mode = newMode;
        updateViews();
    }

    public VoiceControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VoiceControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each constructor calls this after super, when the field initializer has already set mode to
     * MODE_NONE, so the final updateViews shows the idle state.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_rec_voice, this, true);
        idleIcon = findViewById(R.id.control_idle);
        speakIcon = findViewById(R.id.control_speak);
        waveView = findViewById(R.id.control_wave);
        controlButton = findViewById(R.id.control_button);
        idleIcon.setOnTouchListener(new VoiceTouchListener(this, 0));
        controlButton.setOnClickListener(new ViewClickListener(this,1));
        updateViews();
    }

    public final void updateViews() {
        // Values other than the two constants match no case and leave visibility as it was;
        // controlButton is never changed here.
        switch (mode) {
            case MODE_NONE:
                idleIcon.setVisibility(VISIBLE);
                speakIcon.setVisibility(GONE);
                waveView.setVisibility(GONE);
                break;
            case MODE_SPEAK:
                idleIcon.setVisibility(GONE);
                speakIcon.setVisibility(VISIBLE);
                waveView.setVisibility(VISIBLE);
                break;
        }
    }

    public VoiceStateCallback controlCallback;

    public void setControlCallback(VoiceStateCallback callback) {
        this.controlCallback = callback;
    }

    public void  setSignal(float signal) {
        waveView.setSignal(signal);
    }
}
