/*
 * Uses the same compression, end-line dots and density range 0 to 2 as its siblings, and also
 * turns on mark print count support.
 */
package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

public class APA43 extends BaseLujiangA4Device {

    public APA43(){
        setCompress(true);
        setEndLineDot(96);
        setMinDensity(0);//0,1,2
        setMaxDensity(2);
        setSupportSetSpeed(false);
        setSupportMarkPrintCount(true);
    }

}
