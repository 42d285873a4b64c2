package com.evrivia.sdk_new.callback;

/** Progress of a firmware upgrade. */
public interface UpdateListener {
    default void onStart() {}

    void onProgress(int progress);

    void onComplete();

    void onError();
}
