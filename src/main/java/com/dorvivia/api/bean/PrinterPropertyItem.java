package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class PrinterPropertyItem implements Serializable {
    private PrinterPropertyConfig property;
    private List<String> bluetoothList;

    public PrinterPropertyConfig getProperty() {
        return property;
    }

    public void setProperty(PrinterPropertyConfig property) {
        this.property = property;
    }

    public List<String> getBluetoothList() {
        return bluetoothList;
    }

    public void setBluetoothList(List<String> bluetoothList) {
        this.bluetoothList = bluetoothList;
    }
}
