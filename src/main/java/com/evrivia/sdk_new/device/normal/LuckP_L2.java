/*
 * Configures an always-300-dpi printer with a 130-dot end feed. After connecting, for the model
 * "L2S-RD" only, it queries the firmware version to decide compression. Other models and failed
 * queries leave compression untouched.
 */
package com.evrivia.sdk_new.device.normal;

import printer.bluetooth.BtLogger;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

public class LuckP_L2 extends BaseNormalDevice {


    public LuckP_L2() {
        super();
        setEndLineDot(130);
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        // 查询设备是否支持压缩
        // 如果固件版本号大于等于1.03，那么压缩设置为true，否则压缩设置为false
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String pn) {
                if (pn != null) {
                    // The model name must match exactly, so a name that differs only in case skips
                    // the version check.
                    if (pn.equals("L2S-RD")) {
                        printerVersionLuck(new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String version) {
                                if (version != null) {
                                    // 可能会返回：V1.03
                                    String lowercaseVersion = version.toLowerCase().replace("v","");
                                    // This is a plain string comparison, not a numeric one. "1.10"
                                    // enables compression because '1' sorts after '0', while
                                    // "1.02" disables it.
                                    if (lowercaseVersion != null && lowercaseVersion.compareTo("1.03") >= 0) {
                                        setCompress(true);
                                    } else {
                                        setCompress(false);
                                    }
                                } else {
                                    setCompress(false);
                                }

                                // The log runs after either branch, so it shows the compression
                                // state this check decided.
                                BtLogger.log("L2 is compress: " + isCompress());
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public boolean is300Dpi(){
        // This always reports 300 dpi, whatever the connected hardware reports.
        return true;
    }

}
