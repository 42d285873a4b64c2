/*
 * Turns on mark print count and cover-open detection at construction, without a version check.
 */
package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

public class MT80L extends BaseLujiangA4Device {

    public MT80L(){
        setSupportMarkPrintCount(true);
        setSupportCoverOpenDetection(true);
    }
}
