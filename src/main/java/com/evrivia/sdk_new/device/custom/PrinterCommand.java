package com.evrivia.sdk_new.device.custom;

import java.util.List;

/** The command set the server gives for a custom printer. */
public class PrinterCommand {
    private List<Command> commands;

    public List<Command> getCommands() { return commands; }
    public void setCommands(List<Command> commands) { this.commands = commands; }
}
