package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model A12 (Lujiang roll commands). */
public class A12 extends BaseLujiangNormalDevice {
}
