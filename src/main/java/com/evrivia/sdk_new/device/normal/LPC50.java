/*
 * Sets a 96-dot end feed and, after connecting, turns features on from two printer queries. Gray
 * printing is enabled when the model name has the gray-scale suffix or the firmware version ranks
 * at or above 3.0.0. Circle tags are enabled at or above 3.0.5.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

public class LPC50 extends BaseLujiangNormalDevice {

    public LPC50() {
        super();
        setEndLineDot(96);
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String modelName) {
                if (isGrayScaleModelSuffix(modelName)) {
                    // Features are only ever switched on here. A failed query or a non-matching
                    // reply leaves the earlier setting in place.
                    setSupportPrintGray(true);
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
                    // A null result from compareVersion skips the feature. A version such as 3.0.2
                    // enables gray printing but not circle tags.
                    Integer result = compareVersion(version, "3.0.0");
                    if (result != null &&result >= 0) {
                        // LPC50 V3.00 或以上支持灰度打印
                        setSupportPrintGray(true);
                    }

                    result = compareVersion(version, "3.0.5");
                    if (result != null && result >= 0) {
                        // LPC50 V3.05 或以上才支持圓碼打印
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
