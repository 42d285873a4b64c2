package com.evrivia.sdk_new.device.custom;

/** A printer described by the server (printer_model_info) rather than by a model class. */
public interface ICustomPrinter {
    PrinterProperty getProperty();

    void setProperty(PrinterProperty property);

    PrinterCommand getCommand();

    void setCommand(PrinterCommand command);
}
