/*
 * Describes a sheet-label printer with a fixed print width that renders bitmaps through
 * drawZBitmapZLib and maps upload error bytes with ZijiangUploadErrorCode. Its three query methods
 * share one pattern: each sends a byte array over PrinterChannel and waits for a reply. A
 * non-empty reply is decoded, trimmed, stored on the device as model, serial or version, and
 * passed to the callback. Model and serial requests go through the channel's queue with the
 * argument 3, while the version request uses the channel's own send.
 */
package com.evrivia.sdk_new.device.sheetlabel;

import android.graphics.Bitmap;

import app.tasks.PrinterChannel;

import com.evrivia.sdk_new.callback.ReadDataCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.sheetlabel.base.BaseSheetLabelDevice;
import com.evrivia.sdk_new.device.zijiang.ZijiangUploadErrorCode;

public class D400 extends BaseSheetLabelDevice {
    public D400() {
        //D400不支持打印速度设置
        setSupportSetSpeed(false);
    }


    @Override
    public int getPrintWidth() {
        return 864;
    }

    @Override
    public void drawPic(Bitmap bitmap) {
        drawZBitmapZLib(bitmap);
    }

    @Override
    public int getUploadErrorCode(byte[] data) {
        return ZijiangUploadErrorCode.getUploadErrorCode(data);
    }

    @Override
    public void printerModelLuck(ResultCallback<String> callback) {
        // The request is an empty array as written, so only the reply handling below shapes the
        // result.
        byte[] data =  {};
        PrinterChannel.getInstance().queue.send(null, data, new ReadDataCallback() {
            @Override
            public void onReadData(byte[] v) {
                // With no callback the whole reply is ignored, so the model is not stored either.
                if (callback == null) {
                    return;
                }
                // A null or zero-length reply reports failure and leaves the previously stored
                // model unchanged.
                if (v == null || v.length <= 0) {
                    callback.onFail();
                    return;
                }
                // Trimming removes leading and trailing whitespace, so the stored model and the
                // reported value are the same string.
                String s = byteToString(v).trim();
                setModel(s);
                callback.onSuccess(s);
            }
        }, 3);
    }

    @Override
    public void printerSNLuck(ResultCallback<String> callback) {
        byte[] data =  {};
        PrinterChannel.getInstance().queue.send(null, data, new ReadDataCallback() {
            @Override
            public void onReadData(byte[] v) {
                if (callback == null) {
                    return;
                }
                if (v == null || v.length <= 0) {
                    callback.onFail();
                    return;
                }
                String s = byteToString(v).trim();
                setSn(s);
                callback.onSuccess(s);
            }
        }, 3);
    }

    @Override
    public void printerVersionLuck(ResultCallback<String> callback) {
        byte[] data = {};
        // This request uses the channel's send directly rather than its queue, and takes no count
        // argument.
        PrinterChannel.getInstance().send(new ReadDataCallback() {
            @Override
            public void onReadData(byte[] v) {
                if (callback == null) {
                    return;
                }
                if (v == null || v.length <= 0) {
                    callback.onFail();
                    return;
                }
                String s = byteToString(v).trim();
                setVersion(s);
                callback.onSuccess(s);
            }
        }, data);
    }

}
