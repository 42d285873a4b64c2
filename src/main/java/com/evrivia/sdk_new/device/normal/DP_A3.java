package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model DP_A3 (Lujiang roll commands). */
public class DP_A3 extends BaseLujiangNormalDevice {
}
