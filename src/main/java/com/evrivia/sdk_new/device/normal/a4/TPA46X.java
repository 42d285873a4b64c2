/*
 * Overrides speed setting to send a four-byte command with the requested speed as its last byte
 * and route the reply to onSpeedReply; reading the speed is left to the parent.
 */
package com.evrivia.sdk_new.device.normal.a4;

import app.tasks.PrinterChannel;

import com.evrivia.sdk_new.callback.ResultCallback;

public class TPA46X extends TPA46 {

    @Override
    public void setSpeedLuck(int speed, ResultCallback<Integer> resultCallback){
        PrinterChannel channel = PrinterChannel.getInstance();
        // speed is cast to one byte, so values above 255 wrap.
        byte[] data = new byte[]{(byte)0x10, (byte)0xFF, (byte)0xC0, (byte)speed};
        channel.send((raw) -> {
            onSpeedReply(resultCallback, raw);
        },data);
    }

    @Override
    public void getSpeedLuck(ResultCallback<Integer> resultCallback){
        super.getSpeedLuck(resultCallback);
    }

    public void onSpeedReply(ResultCallback<Integer> resultCallback, byte[] rawData) {
        if (resultCallback == null) return;
        // Success means the reply text starts with "OK" and reports 1; a null reply or any other
        // text calls onFail.
        if (rawData == null) resultCallback.onFail();
        else {
            String info = byteToString(rawData);
            if (info.startsWith("OK")) resultCallback.onSuccess(1);
            else resultCallback.onFail();
        }
    }
}
