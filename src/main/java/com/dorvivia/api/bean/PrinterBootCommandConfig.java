package com.dorvivia.api.bean;

import java.util.List;

/** Commands the app sends a custom printer right after it connects. */
public class PrinterBootCommandConfig implements java.io.Serializable {
    private List<PrinterItemCommand> commands;

    public List<PrinterItemCommand> getCommands() { return commands; }
    public void setCommands(List<PrinterItemCommand> commands) { this.commands = commands; }
}
