/*
 * Names three permission groups as constants: Bluetooth, location and camera.
 */
package com.pelvelix.newprint.dialog;

public enum PermissionType {
    BLUETOOTH,
    LOCATION,
    CAMERA;

    PermissionType() {
    }
}
