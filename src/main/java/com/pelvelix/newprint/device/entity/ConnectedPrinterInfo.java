/*
 * Mutable holder that pairs a printer MAC string with a DeviceMachine, filled either by the
 * two-argument constructor or by the empty constructor plus setters.
 */
package com.pelvelix.newprint.device.entity;

import com.dorvivia.api.bean.DeviceMachine;

public class ConnectedPrinterInfo {
    private String mac;
    private DeviceMachine machine;

    public ConnectedPrinterInfo() {
    }

    public String getMac() {
        return mac;
    }

    public DeviceMachine getMachine() {
        return machine;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMachine(DeviceMachine machine) {
        this.machine = machine;
    }

    public ConnectedPrinterInfo(String mac, DeviceMachine machine) {
        this.mac = mac;
        this.machine = machine;
    }
}
