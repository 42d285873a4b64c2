/*
 * Printer model built on BaseLujiangNewDevice, with cover-open detection enabled at construction
 * and a print width of 96. After the base connection setup runs, it queries the model string
 * asynchronously. For gray-scale models it then enables gray printing limited to the 4-bit and
 * 8-bit levels. A failed query changes nothing.
 */
package com.evrivia.sdk_new.device.newdevice;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;

import java.util.Arrays;
import java.util.Collections;

public class MPC16 extends BaseLujiangNewDevice {

    public MPC16() {
        this.setSupportCoverOpenDetection(true);
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();

        this.printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                if (BaseDevice.isGrayScaleModelSuffix(model)) {
                    MPC16.this.setSupportPrintGray(true);
                    // 当前灰度型号仅开放 4BIT/8BIT
                    MPC16.this.setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(4, 8)));
                }
            }

            @Override
            public void onFail() {
            }
        });
    }
    @Override
    public int getPrintWidth(){
        return 96;
    }
}
