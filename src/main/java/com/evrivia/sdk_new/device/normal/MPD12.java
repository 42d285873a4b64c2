package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model MPD12 (Lujiang roll commands). */
public class MPD12 extends BaseLujiangNormalDevice {
}
