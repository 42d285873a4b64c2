/*
 * Relays Bluetooth discovery broadcasts to an InitActivity. Each found device becomes a
 * LocalDevice passed to dealScanDevice, discovery start and finish call onStartScan and
 * onStopScan, and any other action is ignored.
 */
package com.pelvelix.newprint.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvelix.newprint.device.bean.LocalDevice;

public final class BluetoothScanReceiver extends BroadcastReceiver {

    public final InitActivity activity;
    
    public BluetoothScanReceiver(final InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final BluetoothDevice device;
        final String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Found devices are dropped while the activity reports no Bluetooth permissions.
            if (activity.isHasBluePermissions()) {
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MAX_VALUE stands in when the broadcast carries no RSSI extra. The value is
                // stored in status, so users of LocalDevice read the signal strength there, and
                // getName can be null for an unnamed device.
                final short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MAX_VALUE);
                final String name = device.getName();
                final String address = device.getAddress();
                final int type = device.getType();
                final LocalDevice d = new LocalDevice();
                d.name = name;
                d.address = address;
                d.type = type;
                d.status = rssi;
                activity.dealScanDevice(d);
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            activity.onStartScan();
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            activity.onStopScan();
        }
    }
}
