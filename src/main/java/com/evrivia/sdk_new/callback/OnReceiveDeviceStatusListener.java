package com.evrivia.sdk_new.callback;

/** Status codes the printer reports on its own (cover, paper, heat). */
public interface OnReceiveDeviceStatusListener {
    void onDeviceStatus(int status);
}
