package app.imageview;

/**
 * Callback for work that yields a file path: a result, an error message, and a final finish call.
 */
public interface EditFieldCallback {
    void onResult(String path);

    void onError2(String error);

    void onFinished(boolean even);
}
