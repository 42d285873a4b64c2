/*
 * Starts as an uncompressed device with density 0 to 15. After connecting, it asks for the
 * firmware version and widens or narrows its capabilities from the reply.
 */
package com.evrivia.sdk_new.device.normal.a4;

import printer.bluetooth.BtLogger;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;

public class LuckP_A41 extends BaseLuckPA4Device {

    public LuckP_A41(){
        setCompress(false);
        setMinDensity(0);
        setMaxDensity(15);
    }

    @Override
    public void initAfterConnect(){
        super.initAfterConnect();
        printerVersionLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String version) {
                // A leading "v" is removed and the rest is compared part by part as numbers against "1.26".
                if (version != null) version = version.toLowerCase().replace("v","");
                // Example: "V1.30" becomes "1.30", compares at or above 1.26, and enables density
                // 0 to 15 plus speed 1 to 8; "1.2", a null version or a null comparison gives
                // density 0 to 2.
                Integer cmp = version == null ? null : compareVersion(version, "1.26");
                if (cmp != null && cmp >= 0){
                    setMinDensity(0);
                    setMaxDensity(15);
                    setSupportSetSpeed(true);
                    setMaxSpeed(8);
                    setMinSpeed(1);
                } else {
                    setMinDensity(0);
                    setMaxDensity(2);
                }
                // Logs the number of levels; for example, 0 to 15 gives 16.
                BtLogger.log("LuckP_A41 density level : " + (getMaxDensity() - getMinDensity() + 1));
            }

            // On failure the density range set in the constructor stays in place.
            @Override
            public void onFail() {

            }
        });

    }
}
