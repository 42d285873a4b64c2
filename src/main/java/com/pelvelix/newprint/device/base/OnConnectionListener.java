/*
 * Extends app.permission.ConnectionListener with connected (name, mac) and disconnect events.
 */
package com.pelvelix.newprint.device.base;

public interface OnConnectionListener extends app.permission.ConnectionListener {
    void onConnected(String name, String mac);

    void onDisconnect();
}
