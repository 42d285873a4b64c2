package com.evrivia.sdk_new.callback;

/** The one reply a printer command gets (null when none came). */
public interface ResultSingleCallback<T> {
    void onResult(T result);
}
