/*
 * Accepts connect and disconnect events and ignores both, whatever kind it was created with.
 */
package app.dispatch3;

import app.permission.ConnectionListener;

public final class ConnectionCallback implements ConnectionListener {

    public final int kind;

    public ConnectionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConnected(String name, String address) {
    }

    @Override
    public final void onDisconnect() {
    }
}
