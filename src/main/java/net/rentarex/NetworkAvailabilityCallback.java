package net.rentarex;

import app.core.helpers.NetworkMonitor;

import android.net.ConnectivityManager;
import android.net.Network;



/**
 * Kind 0 reports straight to the owning NetworkMonitor on the callback thread. (The other kind,
 * a library monitor merged into this class that nothing builds, is gone.)
 */
public final class NetworkAvailabilityCallback
extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public NetworkAvailabilityCallback(Object owner, int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0: {
                NetworkMonitor.updateConnectivity((NetworkMonitor)this.owner, network, true);
                return;
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0: {
                NetworkMonitor.updateConnectivity((NetworkMonitor)this.owner, network, false);
                return;
            }
        }
    }
}
