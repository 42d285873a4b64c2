package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

/** A4 printer model APA49H (Lujiang A4 commands). */
public class APA49H extends BaseLujiangA4Device {
}
