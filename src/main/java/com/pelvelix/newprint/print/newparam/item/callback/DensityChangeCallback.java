/*
 * Receives an integer density value each time onDensityChange is called.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface DensityChangeCallback {
    void onDensityChange(int i);
}
