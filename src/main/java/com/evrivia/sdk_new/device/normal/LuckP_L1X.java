package com.evrivia.sdk_new.device.normal;

import com.evrivia.sdk_new.callback.ResultCallback;

/** Roll printer model LuckP_L1X of the LuckP line. */
public class LuckP_L1X extends LuckP_D1 {

    /** The step these heads answer without a reply counts as done. */
    public static void deliverResult(ResultCallback callback) {
        if (callback != null) {
            callback.onSuccess(1);
        }
    }
}
