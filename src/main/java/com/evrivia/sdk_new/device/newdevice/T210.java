/*
 * Printer model with a print width of 384 that turns on compression with method 2 at construction.
 * After connecting, it queries its model name so gray-scale variants can print in gray.
 */
package com.evrivia.sdk_new.device.newdevice;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;

public class T210 extends BaseLujiangNewDevice {
    public T210(){
        super();
        setCompress(true);
        setCompressWay(2);
    }
    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        this.printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                // 仅灰度型号允许灰度打印
                if (BaseDevice.isGrayScaleModelSuffix(model)) {
                    T210.this.setSupportPrintGray(true);
                }
            }

            // A failed model query leaves gray printing unchanged. Unlike MPC16, no gray levels
            // are set here.
            @Override
            public void onFail() {
            }
        });
    }
    @Override
    public int getPrintWidth(){
        return 384;
    }
}
