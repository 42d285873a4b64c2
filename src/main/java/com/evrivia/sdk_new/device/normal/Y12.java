package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model Y12 (Lujiang roll commands). */
public class Y12 extends BaseLujiangNormalDevice {
}
