package com.evrivia.sdk_new.device.normal.base;

/** The LuckP line of A4 printers; they share the Lujiang A4 commands. */
public class BaseLuckPA4Device extends BaseLujiangA4Device {
}
