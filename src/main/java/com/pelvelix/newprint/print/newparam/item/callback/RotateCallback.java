/*
 * Reports a rotation choice as an int through onRotate.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface RotateCallback {
    void onRotate(int i);
}
