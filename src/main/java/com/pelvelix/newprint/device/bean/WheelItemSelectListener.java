/*
 * Callback for MultiTypeDialog type 0 that receives the Integer item confirmed on its size wheel.
 */
package com.pelvelix.newprint.device.bean;

public interface WheelItemSelectListener {

    void onItemSelect(int position);
}
