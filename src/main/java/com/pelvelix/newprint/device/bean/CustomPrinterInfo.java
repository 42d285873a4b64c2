/*
 * Mutable holder that ties a printer's MAC address, category and name prefix to its property and
 * command configuration objects. It can be built empty and filled through setters, or built in one
 * step with the five-argument constructor. No field is checked, so any of them may be null or
 * zero.
 */
package com.pelvelix.newprint.device.bean;

import com.dorvivia.api.bean.PrinterCommandConfig;
import com.dorvivia.api.bean.PrinterPropertyConfig;

public class CustomPrinterInfo {

    private String mac;
    private int printerCategory;//打印机设备或者纸张大小类型
    private String namePrefix;
    /**
     * Stores the reference it is given, and the getter returns that same object, so changes made
     * through it are seen by every holder of this instance.
     */
    private PrinterPropertyConfig property;
    private PrinterCommandConfig command;

    public CustomPrinterInfo() {
    }

    public CustomPrinterInfo(String mac, int printerCategory, String namePrefix, PrinterPropertyConfig property, PrinterCommandConfig command) {
        this.mac = mac;
        this.printerCategory = printerCategory;
        this.namePrefix = namePrefix;
        this.property = property;
        this.command = command;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getPrinterCategory() {
        return printerCategory;
    }

    public void setPrinterCategory(int printerCategory) {
        this.printerCategory = printerCategory;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public PrinterPropertyConfig getProperty() {
        return property;
    }

    public void setProperty(PrinterPropertyConfig property) {
        this.property = property;
    }

    public PrinterCommandConfig getCommand() {
        return command;
    }

    public void setCommand(PrinterCommandConfig command) {
        this.command = command;
    }
}
