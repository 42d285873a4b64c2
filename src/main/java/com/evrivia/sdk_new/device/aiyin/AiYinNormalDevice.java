package com.evrivia.sdk_new.device.aiyin;

import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

/** Roll printers on AiYin heads: the plain roll commands. */
public class AiYinNormalDevice extends BaseNormalDevice {

    /** A reply the filter accepts is success; anything else (or none) fails. */
    public static void dispatchNormalReadData(ResultCallback callback, IReceiveDataClaud filter, byte[] data) {
        if (callback != null) {
            if (filter.isFilter(data)) {
                callback.onSuccess(1);
            } else {
                callback.onFail();
            }
        }
    }
}
