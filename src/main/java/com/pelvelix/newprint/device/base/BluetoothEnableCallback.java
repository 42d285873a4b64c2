/*
 * Single-method callback delivering one boolean named isEnabled.
 */
package com.pelvelix.newprint.device.base;

public interface BluetoothEnableCallback {
    void onEnable(boolean isEnabled);
}
