package com.evrivia.sdk_new.callback;

/** The printer's reply to a write, or null when none came in time. */
public interface ReadDataCallback {
    void onReadData(byte[] dataReceive);
}
