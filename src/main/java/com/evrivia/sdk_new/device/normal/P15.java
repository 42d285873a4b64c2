package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model P15 (Lujiang roll commands). */
public class P15 extends BaseLujiangNormalDevice {
}
