package net.rentarex;

import app.core.helpers.NetworkMonitor;

import android.net.ConnectivityManager;
import android.net.Network;

import tasks.NetworkStateRunnable;

import handlers.MainHandlerProvider;

/**
 * Kind 0 reports straight to the owning NetworkMonitor on the callback thread. Any other kind
 * posts a NetworkStateRunnable to the main handler and never casts owner.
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
            default: {
                // ConnectivityManager delivers callbacks off the main thread, so the state change
                // is posted to the main handler.
                NetworkStateRunnable runnable = new NetworkStateRunnable(0, this, true);
                MainHandlerProvider.getMainHandler().post(runnable);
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
            default: {
                NetworkStateRunnable runnable = new NetworkStateRunnable(0, this, false);
                MainHandlerProvider.getMainHandler().post(runnable);
                return;
            }
        }
    }
}
