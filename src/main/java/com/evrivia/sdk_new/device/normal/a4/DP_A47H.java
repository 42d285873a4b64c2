package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

/** A4 printer model DP_A47H (Lujiang A4 commands). */
public class DP_A47H extends BaseLujiangA4Device {
}
