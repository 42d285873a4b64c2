package com.evrivia.sdk_new.callback;

/** Outcome of one printer query or command: the answer, or a failure (no reply, bad reply). */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFail();
}
