/*
 * Mutable pair of a MAC string and a customer string, built by the two-argument constructor or by
 * setters after the empty one.
 */
package com.pelvelix.newprint.device.entity;

public class PrinterCustomer {
    private String mac;
    private String customer;

    public PrinterCustomer() {
    }


    public String getCustomer() {
        return customer;
    }

    public String getMac() {
        return mac;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * The MAC comes first and the customer second; a swap would still compile.
     */
    public PrinterCustomer(String mac, String customer) {
        this.mac = mac;
        this.customer = customer;
    }
}
