package com.pelvelix.newprint.base;

/**
 * A device scan asked for by a screen (requestScanDevice): carried through the location,
 * permission and Bluetooth checks that must pass before scanning.
 */
public final class ScanDeviceRequest implements InitFragmentListener, InitActivityListener {
    public final InitActivity activity;
    public final int kind;

    public ScanDeviceRequest(InitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
