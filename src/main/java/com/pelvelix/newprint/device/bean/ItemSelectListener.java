/*
 * Callback for NumberWheelDialog that receives the Integer item confirmed on the wheel.
 */
package com.pelvelix.newprint.device.bean;

public interface ItemSelectListener {

    void onItemSelect(int position);
}
