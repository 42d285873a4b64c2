/*
 * Reports a new speed setting as an int through onSpeedChange.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface SpeedChangeCallback {
    void onSpeedChange(int i);
}
