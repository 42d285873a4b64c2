package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;

/** A4 printer model DP_ITP05N of the LuckP A4 line. */
public class DP_ITP05N extends BaseLuckPA4Device {
}
