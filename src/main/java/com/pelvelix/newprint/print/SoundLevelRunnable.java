/*
 * Delivers one float level to one of three receivers chosen by the action code: a PrintActivity
 * text update, a Flutter event sink or a Flutter method channel. The target is cast to the
 * matching receiver type, so code and target must agree.
 */
package com.pelvelix.newprint.print;

import app.flutter.print.PrintPluginHost;
import app.speech.SpeechPlugin;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

public final class SoundLevelRunnable implements Runnable {
    // Selects which receiver the level is delivered to.
    public final int action;
    public final Object target;
    public final float level;

    public SoundLevelRunnable(Object target, float level, int action) {
        this.action = action;
        this.target = target;
        this.level = level;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PrintActivity.updatePrintLengthText((PrintActivity) this.target, this.level);
                return;
            case 1:
                // The level is widened to double for the event sink; with no sink set, the value
                // is dropped silently.
                EventChannel.EventSink eventSink = ((PrintPluginHost) this.target).eventSink;
                if (eventSink != null) {
                    eventSink.success((double) this.level);
                    return;
                }
                return;
            default:
                // With no channel attached the level is discarded; otherwise it is sent boxed as a
                // Float under the method name "soundLevelChange".
                MethodChannel methodChannel = ((SpeechPlugin) this.target).channel;
                if (methodChannel != null) {
                    methodChannel.invokeMethod("soundLevelChange", Float.valueOf(this.level));
                    return;
                }
                return;
        }
    }
}
