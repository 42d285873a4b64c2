package com.evrivia.sdk_new.callback;

/** Connection state of the printer link. */
public interface OnClientConnectionListener {
    void onLuckConnected(String name, String mac);

    void onLuckDisConnected();
}
