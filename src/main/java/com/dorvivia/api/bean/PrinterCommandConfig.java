package com.dorvivia.api.bean;

import java.util.List;

/** A custom printer's command set as the server gives it (read into the SDK's PrinterCommand). */
public class PrinterCommandConfig implements java.io.Serializable {
    private List<PrinterItemCommand> commands;

    public List<PrinterItemCommand> getCommands() { return commands; }
    public void setCommands(List<PrinterItemCommand> commands) { this.commands = commands; }
}
