/*
 * Turns on mark print count support at construction.
 */
package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

public class MT81 extends BaseLujiangA4Device {

    public MT81(){
        setSupportMarkPrintCount(true);
    }
}
