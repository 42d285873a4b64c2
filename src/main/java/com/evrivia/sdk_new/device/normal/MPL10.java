/*
 * Device profile that fixes a 96 print width and, after connecting, asks the printer for its model
 * to decide whether gray printing is offered.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

import java.util.Arrays;
import java.util.Collections;

public class MPL10 extends BaseLujiangNormalDevice {


    @Override
    public int getPrintWidth() {
        return 96;
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                // Only a model with a gray-scale suffix enables gray, limited to the single level
                // 4; a failed query leaves the settings unchanged.
                if (isGrayScaleModelSuffix(model)) {
                    setSupportPrintGray(true);
                    setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(4)));
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
