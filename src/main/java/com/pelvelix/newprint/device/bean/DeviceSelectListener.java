/*
 * Callback that receives the DeviceMachine confirmed on a DeviceSelectDialog's wheel.
 */
package com.pelvelix.newprint.device.bean;

import com.dorvivia.api.bean.DeviceMachine;

public interface DeviceSelectListener {

    void onDeviceSelected(DeviceMachine machine);
}
