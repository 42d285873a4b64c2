package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model L12 (Lujiang roll commands). */
public class L12 extends BaseLujiangNormalDevice {
}
