/*
 * Device profile that sets a 96-dot end feed (3 * 32) at construction and, after connecting,
 * enables gray printing when the reported model has a gray-scale suffix.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

public class PPC2 extends BaseLujiangNormalDevice {



    public PPC2() {
        super();
        setEndLineDot(3 * 32);
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                // No setSupportPrintGrayLevels call follows here, unlike PPC2X.
                if (isGrayScaleModelSuffix(model)) {
                    setSupportPrintGray(true);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
