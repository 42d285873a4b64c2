package com.evrivia.sdk_new.device.custom;

import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;

import java.util.List;

/**
 * The model used for a printer whose name prefix the server registered (setCustomPropertyMap):
 * new-protocol commands, print width from the first paper width the server gives (millimetres).
 */
public class CustomPrinter extends BaseLujiangNewDevice implements ICustomPrinter {
    private PrinterProperty property;
    private PrinterCommand command;

    @Override
    public PrinterProperty getProperty() {
        return property;
    }

    @Override
    public void setProperty(PrinterProperty property) {
        this.property = property;
        List<Integer> widths = property == null ? null : property.getPaperWidthSize();
        if (widths != null && !widths.isEmpty()) {
            setPrintWidth(widths.get(0) * getDpiMultiplier());
        }
    }

    @Override
    public PrinterCommand getCommand() {
        return command;
    }

    @Override
    public void setCommand(PrinterCommand command) {
        this.command = command;
    }
}
