/*
 * Turns on mark print count support. After connecting, it turns on cover-open detection when the
 * firmware version compares at or above 1.4.4.
 */
package com.evrivia.sdk_new.device.normal.a4;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

public class MT83 extends BaseLujiangA4Device {

    public MT83(){
        setSupportMarkPrintCount(true);
    }

    @Override
    public void initAfterConnect(){
        super.initAfterConnect();
        printerVersionLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String version) {
                // A null version or a null comparison leaves detection off, and a failed query is
                // ignored.
                if (version == null) return;
                Integer f = compareVersion(version,"1.4.4");
                if (f != null && f >= 0) setSupportCoverOpenDetection(true);
            }

            @Override
            public void onFail() {

            }
        });
    }
}
