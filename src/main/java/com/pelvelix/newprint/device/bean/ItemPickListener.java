/*
 * Callback for IndexWheelDialog that receives the Integer item confirmed on the wheel.
 */
package com.pelvelix.newprint.device.bean;

public interface ItemPickListener {

    void onItemSelect(int position);
}
