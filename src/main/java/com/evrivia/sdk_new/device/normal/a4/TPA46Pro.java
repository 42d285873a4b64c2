package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

/** A4 printer model TPA46Pro (Lujiang A4 commands). */
public class TPA46Pro extends BaseLujiangA4Device {
}
