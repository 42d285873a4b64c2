package app.callback5;

/**
 * Single-method callback that delivers one String result.
 */
public interface ResultCallback2 {
    void onResult(String result);
}
