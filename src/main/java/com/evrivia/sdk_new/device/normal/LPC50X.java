/*
 * Sets a 96-dot end feed and, after connecting, enables features from two printer queries. Gray
 * printing and levels 4 and 8 come only from the model name's gray-scale suffix, with no version
 * gate. Circle tags need a firmware version that compareVersion ranks at or above 3.0.5.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

import java.util.Arrays;
import java.util.Collections;

public class LPC50X extends BaseLujiangNormalDevice {

    public LPC50X() {
        super();
        setEndLineDot(96);
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String modelName) {
                // LPC50X 支持灰度模組
                if (isGrayScaleModelSuffix(modelName)) {
                    setSupportPrintGray(true);
                    // The levels are set only together with gray support, and only for suffixed
                    // models.
                    setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(4, 8)));
                }
            }

            @Override
            public void onFail() {

            }
        });
        printerVersionLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String version) {
                if (version != null) {

                    // A null comparison result or a null version leaves circle-tag support as it
                    // was.
                    Integer result = compareVersion(version, "3.0.5");
                    if (result != null && result >= 0) {
                        // LPC50X V3.05 或以上才支持圓碼打印
                        setSupportPrintCircleTag(true);
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

}
