/*
 * A4 printer model that only sets its compression method to 2.
 */
package com.evrivia.sdk_new.device.newdevice;

import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewA4Device;

public class MT40 extends BaseLujiangNewA4Device {
    //A4
    public MT40(){
        super();
        setCompressWay(2);
    }
}
