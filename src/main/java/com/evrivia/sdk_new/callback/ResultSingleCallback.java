package com.evrivia.sdk_new.callback;

/** Outcome of a framed command: the parsed reply, or null when none came. */
public interface ResultSingleCallback<T> {
    void onResult(T result);
}
