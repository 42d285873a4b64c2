package com.evrivia.sdk_new.callback;

/** Told when the connected printer is not one the app may use. */
public interface DeviceForbiddenListener {
    void onDeviceForbidden();
}
