package com.evrivia.sdk_new.device.custom;

/** One command the server gives for a custom printer: its bytes as hex text ("10 ff 12 00 05"). */
public class Command {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
