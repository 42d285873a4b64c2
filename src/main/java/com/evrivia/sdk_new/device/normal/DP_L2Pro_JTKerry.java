package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

/** Roll/label printer model DP_L2Pro_JTKerry (Lujiang roll commands). */
public class DP_L2Pro_JTKerry extends BaseLujiangNormalDevice {
}
