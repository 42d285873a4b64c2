package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model LPD50 (Lujiang roll commands). */
public class LPD50 extends BaseLujiangNormalDevice {
}
