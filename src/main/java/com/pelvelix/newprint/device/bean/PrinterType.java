/*
 * Source-only int constants for printer kinds: the built-in printer is 0, an A4 printer 1.
 */
package com.pelvelix.newprint.device.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PrinterType {

    int PRINTER_CUSTOM = 0;       // 内置打印机

    int PRINTER_A4 = 1;           // A4打印机

}
