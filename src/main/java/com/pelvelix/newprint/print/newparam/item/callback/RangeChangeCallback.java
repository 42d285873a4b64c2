/*
 * Reports a range change as two ints passed to rangeChange.
 */
package com.pelvelix.newprint.print.newparam.item.callback;

public interface RangeChangeCallback {
    void rangeChange(int i, int i2);
}
