package com.evrivia.sdk_new.device;

/** What an A4 printer adds: the paper size chosen for it. */
public interface IA4DeviceOperation {
    int getSelectPaperSize();
}
