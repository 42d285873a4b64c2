package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model LuckP_D1 (Lujiang roll commands). */
public class LuckP_D1 extends BaseLujiangNormalDevice {
}
