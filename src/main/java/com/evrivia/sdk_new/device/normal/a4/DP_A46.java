package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;

/** A4 printer model DP_A46 of the LuckP A4 line. */
public class DP_A46 extends BaseLuckPA4Device {
}
