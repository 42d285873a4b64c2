/*
 * Callbacks for a device connecting, with its id and MAC, and for a disconnect.
 */
package app.permission;

/** Connection state callbacks. */
public interface ConnectionListener {
    void onConnected(String deviceId, String mac);

    void onDisconnect();
}
