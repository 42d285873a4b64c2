/*
 * Single-method callback delivering one boolean named isConnected.
 */
package com.pelvelix.newprint.device.base;

public interface BluetoothDisconnectedCallback {
    void onResult(boolean isConnected);
}
