/*
 * Turns on mark print count support at construction. After connecting, it queries the firmware
 * version and the model.
 */
package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

public class MT80 extends BaseLujiangA4Device {

    public MT80(){
        setSupportMarkPrintCount(true);
    }

    @Override
    public void initAfterConnect(){
        super.initAfterConnect();
        printerVersionLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String version) {
                if (version == null) return;
                // Cover-open detection is switched on only for version 1.4.4 or later; a null
                // version or a null comparison leaves it off.
                Integer f = compareVersion(version,"1.4.4");
                if (f != null && f >= 0) setSupportCoverOpenDetection(true);
            }

            @Override
            public void onFail() {

            }
        });
        // The model reply is not used in either handler here.
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {

            }

            @Override
            public void onFail() {

            }
        });
    }


    public boolean isSkipHeightZoom() {
        // Compares against getModel() with the literal first, so a null model gives false.
        return "MT80L_LJ80CKT".equals(getModel());
    }
}
