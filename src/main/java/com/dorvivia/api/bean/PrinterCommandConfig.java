package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class PrinterCommandConfig implements Serializable {
    private List<PrinterItemCommand> commands;

    public List<PrinterItemCommand> getCommands() {
        return commands;
    }

    public void setCommands(List<PrinterItemCommand> commands) {
        this.commands = commands;
    }
}
