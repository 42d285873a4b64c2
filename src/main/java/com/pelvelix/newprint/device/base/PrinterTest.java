/*
 * Holds TEST_PRINTER_NAME, a public static string that is not final, so it can be reassigned.
 */
package com.pelvelix.newprint.device.base;

public class PrinterTest {
    public static String TEST_PRINTER_NAME = "TEST_PPS1_";
}
