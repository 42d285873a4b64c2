/*
 * Plain mutable record that ties a name prefix and a MAC string to a PrinterBootCommandConfig. The
 * constructors and setters store references as given, with no checks, so any field stays null
 * until it is assigned.
 */
package com.pelvelix.newprint.device.entity;

import com.dorvivia.api.bean.PrinterBootCommandConfig;

public class PrinterBootCommandInfo {
    private String namePrefix;
    private String mac;
    private PrinterBootCommandConfig command;

    public PrinterBootCommandInfo() {
    }

    public PrinterBootCommandConfig getCommand() {
        return command;
    }

    public String getMac() {
        return mac;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setCommand(PrinterBootCommandConfig command) {
        this.command = command;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /**
     * Argument order is prefix, MAC, command; both strings are String, so swapping them still
     * compiles.
     */
    public PrinterBootCommandInfo(String namePrefix, String mac, PrinterBootCommandConfig command) {
        this.namePrefix = namePrefix;
        this.mac = mac;
        this.command = command;
    }
}
