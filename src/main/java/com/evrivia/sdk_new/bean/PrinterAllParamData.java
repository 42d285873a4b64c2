/*
 * Four string fields with plain accessors; nothing is parsed or checked here, each stays null
 * until set, and the battery value is kept as text rather than a number.
 */
package com.evrivia.sdk_new.bean;

/** Printer identity parsed from the all-in-one info reply. */
public class PrinterAllParamData {
    private String bluetoothName;
    private String version;
    private String sn;
    private String battery;

    public String getBluetoothName() { return bluetoothName; }
    public void setBluetoothName(String v) { bluetoothName = v; }
    public String getVersion() { return version; }
    public void setVersion(String v) { version = v; }
    public String getSn() { return sn; }
    public void setSn(String v) { sn = v; }
    public String getBattery() { return battery; }
    public void setBattery(String v) { battery = v; }
}
