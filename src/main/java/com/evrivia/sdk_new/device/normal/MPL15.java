package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model MPL15 (Lujiang roll commands). */
public class MPL15 extends BaseLujiangNormalDevice {
}
