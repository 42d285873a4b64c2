/*
 * Mutable pair of a MAC string and a customer string. Neither constructor nor setter checks its
 * value.
 */
package com.pelvelix.newprint.device.bean;

public class PrinterCustomer {

    private String mac;
    private String customer;

    /**
     * Both fields stay null until set.
     */
    public PrinterCustomer() {
    }

    public PrinterCustomer(String mac, String customer) {
        this.mac = mac;
        this.customer = customer;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
