/*
 * 300 dpi variant of PPD1 that keeps its print sequences and version check, then after PPD1's
 * connect setup runs one more model query that can enable gray printing.
 */
package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;

public class PPD1H extends PPD1 {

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
