package com.evrivia.sdk_new.device.aiyin;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;

/**
 * A4 printers on AiYin heads. Their page is sent and acknowledged (0xAA or "OK") before the feed
 * and stop, and the paper type goes out without waiting.
 */
public class AiYinA4Device extends BaseA4Device {

    private static final IReceiveDataClaud ACK = data -> data != null && data.length > 0
            && (data[0] == (byte) 0xAA || byteText(data).startsWith("OK"));

    private static String byteText(byte[] data) {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static void dispatchA4ReadData(ResultCallback callback, IReceiveDataClaud filter, byte[] data) {
        if (callback != null) {
            if (filter.isFilter(data)) {
                callback.onSuccess(1);
            } else {
                callback.onFail();
            }
        }
    }

    /** type: 1 roll, 2 label, 3 folded, 4 black mark. */
    public void setA40aPaperTypeNoCallback(int type) {
        setPaperTypeNoCallback(type, 0);
    }

    public void sendBitmapWaitOk(Bitmap bitmap, ResultCallback<Integer> callback) {
        sendBitmap(ACK, bitmap, new ReceiveDataDispatcher(callback, ACK, 0), isUsePrintGray(), 10);
    }

    public void stopPrintJobLuckSimple() {
        stopPrintJobLuckNoCallback();
    }
}
