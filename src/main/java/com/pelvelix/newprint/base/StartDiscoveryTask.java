/*
 * Starts Bluetooth discovery on the adapter from InitActivity.getBluetoothAdapter and ignores the
 * boolean that startDiscovery returns.
 */
package com.pelvelix.newprint.base;

public final class StartDiscoveryTask implements Runnable {

    public final InitActivity activity;

    public StartDiscoveryTask(final InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InitActivity.getBluetoothAdapter(activity).startDiscovery();
    }

}
