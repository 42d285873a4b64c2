/*
 * Int constants for a label's length mode: 0 is auto and 1 is lock.
 */
package com.pelvelix.newprint.evmevel.bean;

public interface LabelLengthType {

    int LENGTH_AUTO = 0;
    int LENGTH_LOCK = 1;
}
