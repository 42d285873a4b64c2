/*
 * Reports whether setting density succeeded, together with the density value.
 */
package com.pelvelix.newprint.device.base;

public interface OnSetDensityCallback {
    void onDensity(boolean success,int density);
}
