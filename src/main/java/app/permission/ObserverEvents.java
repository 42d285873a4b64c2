/*
 * Connection events that ConnectTask kind 0 sends for values 1, 3 and 2 respectively.
 */
package app.permission;

public interface ObserverEvents {
    void onConnecting();

    void onForbidden();

    void onDisconnected();
}
