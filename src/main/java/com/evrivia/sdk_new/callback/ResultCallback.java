package com.evrivia.sdk_new.callback;

/** The answer to one printer command or request: a value, or a failure. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFail();
}
