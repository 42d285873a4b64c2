/*
 * 300 dpi variant of PPS1 that starts with a 144-dot end feed (18 * 8) and adds its own model
 * query after PPS1's connect setup.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;

public class PPS1H extends PPS1 {

    public PPS1H() {
        super();
        // PPS1's initEndLineDots may later replace this with 56 for a matching model and version.
        setEndLineDot(18 * 8);
    }

    @Override
    public boolean is300Dpi() {
        return true;
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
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
