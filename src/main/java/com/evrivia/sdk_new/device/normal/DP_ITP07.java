package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model DP_ITP07 (Lujiang roll commands). */
public class DP_ITP07 extends BaseLujiangNormalDevice {
}
