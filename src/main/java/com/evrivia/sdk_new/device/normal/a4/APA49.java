package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

/** A4 printer model APA49 (Lujiang A4 commands). */
public class APA49 extends BaseLujiangA4Device {
}
