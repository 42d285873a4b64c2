package com.dorvivia.api.bean;

/** One printer command from the server: its bytes as hex text. */
public class PrinterItemCommand {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
