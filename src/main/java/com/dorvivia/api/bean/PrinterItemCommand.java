package com.dorvivia.api.bean;

import java.io.Serializable;

/** One printer command from the server: its bytes as hex text. */
public class PrinterItemCommand implements Serializable {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
