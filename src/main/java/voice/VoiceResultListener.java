package voice;

/** Results of a voice input: the recognised text so far, the final text and the input level. */
public interface VoiceResultListener {
    void onTextResult(String result);

    void onResult(String result);

    void onRmsChanged(float rms);
}
