package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

/** A4 printer model LuckP_RG2 (Lujiang A4 commands). */
public class LuckP_RG2 extends BaseLujiangA4Device {
}
