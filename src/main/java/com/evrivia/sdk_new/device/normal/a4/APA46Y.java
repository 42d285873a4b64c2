package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;

/** A4 printer model APA46Y of the LuckP A4 line. */
public class APA46Y extends BaseLuckPA4Device {
}
