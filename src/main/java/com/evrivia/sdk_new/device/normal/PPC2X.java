/*
 * Device profile with a 96-dot end feed (3 * 32) that, once connected, queries the model and
 * enables gray printing for gray-scale suffixes.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

import java.util.Arrays;
import java.util.Collections;

public class PPC2X extends BaseLujiangNormalDevice {


    public PPC2X() {
        super();
        setEndLineDot(3 * 32);
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                if (isGrayScaleModelSuffix(model)) {
                    setSupportPrintGray(true);
                    // Gray-scale models get two selectable levels, 4 and 8; a non-matching model
                    // or a failed query leaves the gray settings untouched.
                    setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(4, 8)));
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
