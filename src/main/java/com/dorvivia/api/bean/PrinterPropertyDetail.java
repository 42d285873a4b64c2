/*
 * Holds one printer's customer, category code, bound model list and three configuration objects
 * (properties, command set, boot commands) behind plain getter/setter pairs. Nothing is validated,
 * defaulted or copied, so object fields start as null and the list returned by getBluetoothList is
 * the same reference that was set.
 */
package com.dorvivia.api.bean;

import java.util.List;

public class PrinterPropertyDetail {

    /**
     * 客户
     */
    private String customer;
    /**
     * 打印机类型
     */
    private int printerCategory;
    /**
     * 绑定的机型
     */
    private List<String> bluetoothList;
    /**
     * 打印机属性
     */
    private PrinterPropertyConfig property;
    /**
     * 打印机指令集
     */
    private PrinterCommandConfig command;
    /**
     * Like the other configuration objects, this stays null until setBootCommand is called,
     * because nothing in the class initialises it.
     */
    private PrinterBootCommandConfig bootCommand;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public int getPrinterCategory() {
        return printerCategory;
    }

    public void setPrinterCategory(int printerCategory) {
        this.printerCategory = printerCategory;
    }

    public List<String> getBluetoothList() {
        return bluetoothList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getBluetoothList.
     */
    public void setBluetoothList(List<String> bluetoothList) {
        this.bluetoothList = bluetoothList;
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

    public PrinterBootCommandConfig getBootCommand() {
        return bootCommand;
    }

    public void setBootCommand(PrinterBootCommandConfig bootCommand) {
        this.bootCommand = bootCommand;
    }
}
