/*
 * Contract for a recorder that can be paused, resumed, cancelled and disposed, configured with
 * EncoderOptions and observed through ResultCallback listeners.
 */
package recording;

import callback.ResultCallback;

import java.util.ArrayList;

public interface RecordingController {
    void addListener(ResultCallback listener);

    void cancel();

    void dispose();

    ArrayList getRecordedChunks();

    boolean isPaused();

    boolean isRecording();

    void pause();

    void resume();

    void setConfig(app.recorder.config.EncoderOptions encoderOptions);
}
