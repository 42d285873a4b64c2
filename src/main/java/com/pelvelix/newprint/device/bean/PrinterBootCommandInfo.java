/*
 * Plain mutable holder that groups a name prefix and a MAC string with a PrinterBootCommandConfig.
 * It does no validation, so any field may be null.
 */
package com.pelvelix.newprint.device.bean;

import com.dorvivia.api.bean.PrinterBootCommandConfig;

public class PrinterBootCommandInfo {

    private String namePrefix;
    private String mac;
    private PrinterBootCommandConfig command;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public PrinterBootCommandInfo() {
    }

    /**
     * Stores the arguments as given, with no null checks.
     */
    public PrinterBootCommandInfo(String namePrefix, String mac, PrinterBootCommandConfig command) {
        this.namePrefix = namePrefix;
        this.mac = mac;
        this.command = command;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public PrinterBootCommandConfig getCommand() {
        return command;
    }

    public void setCommand(PrinterBootCommandConfig command) {
        this.command = command;
    }
}
