package com.evrivia.sdk_new.callback;

/** Receives the SDK's log lines. */
public interface ILogFilter {
    void onLog(String line);
}
