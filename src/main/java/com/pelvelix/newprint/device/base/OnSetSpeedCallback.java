/*
 * Reports whether setting speed succeeded, together with the speed value.
 */
package com.pelvelix.newprint.device.base;

public interface OnSetSpeedCallback {
    void onSpeed(boolean success,int speed);
}
