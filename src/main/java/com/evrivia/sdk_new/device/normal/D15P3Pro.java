/*
 * Drives a 96-dot-wide printer through the inherited command helpers. Each print method enables
 * and wakes the printer, selects a paper type, sends the bitmap and ends the job through
 * stopPrintJobLuck, which reports to the callback. It also holds a framed send helper for this
 * printer.
 */
package com.evrivia.sdk_new.device.normal;

import app.tasks.PrinterChannel;

import app.util.hash.ChecksumCalculator;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.callback.ReadDataCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

public class D15P3Pro extends BaseNormalDevice {


    public D15P3Pro() {
        super();
        // This 120-dot tail is fed after each page in printOnce.
        setEndLineDot(120);
    }

    /**
     * Builds the frame 0x02, cmd, 0x00, a 2-byte length, the payload, a 2-byte checksum and 0x03.
     * When isNeedACK is true, it hands back the payload of a matching reply to readDataCallback.
     */
    private void sendData(boolean isNeedACK, byte cmd, byte cmdAck, byte[] data, ReadDataCallback readDataCallback) {
        byte[] length = PrinterUtil.intToByteArray2(data.length);
        byte[] crc = PrinterUtil.intToByteArray2(ChecksumCalculator.checksum(data));
        byte[] command = new byte[1];
        command[0] = cmd;
        data = PrinterUtil.combineBytes(new byte[] {0x02}, command, new byte[] {0x00}, length, data, crc, new byte[] {0x03});
        PrinterChannel.getInstance().send(new ReadDataCallback() {
            @Override
            public void onReadData(byte[] buf) {
                if (!isNeedACK) {
                    return;
                }
                if (buf == null) {
                    return;
                }
                // Eight bytes is the smallest possible reply: a 5-byte header, the 2-byte checksum
                // and the end byte, with an empty payload.
                if (buf.length < 8) {
                    return;
                }
                byte[] lengthBuf = PrinterUtil.getSubByteArray(buf, 3, 2);
                int dataLength = PrinterUtil.byteArray2ToIntBigEndian(lengthBuf);
                byte[] bytes = PrinterUtil.getSubByteArray(buf, 5, dataLength);
                // The two bytes before the trailing 0x03 hold the reply's checksum, which must
                // equal the checksum computed over the payload.
                int reLength = PrinterUtil.byteArray2ToIntBigEndian(PrinterUtil.getSubByteArray(buf, buf.length - 3, 2));
                int reCrc = ChecksumCalculator.checksum(bytes);
                // A reply with the wrong start or end byte, the wrong acknowledgement command or a
                // checksum mismatch is dropped silently, so readDataCallback is never called for
                // it.
                if (buf[0] != 0x02 || buf[buf.length - 1] != 0x03 || buf[1] != cmdAck || reLength != reCrc) {
                    return;
                }
                if (readDataCallback != null) {
                    readDataCallback.onReadData(bytes);
                }

            }
        }, data);
    }

    private void sendDataAck(byte cmd, byte cmdAck, byte[] data, ReadDataCallback readDataCallback) {
        sendData(true, cmd, cmdAck, data, readDataCallback);
    }

    private void sendDataNoAck(byte cmd, byte[] data) {
        sendData(false, cmd, (byte) 0x00, data, null);
    }

    @Override
    public int getPrintWidth() {
        return 96;
    }

    @Override
    public void printOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        enablePrinterLuck();
        // 打印机唤醒
        printerWakeupLuck();
        setPaperType(1, 16,null);
        sendBitmap(bmp);
        printLineDotsLuck(getEndLineDot());
        stopPrintJobLuck(callback);
    }

    @Override
    public void printBlackTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        // 启用打印机
        enablePrinterLuck();
        // 打印机唤醒
        printerWakeupLuck();
        // 设置纸张类型
        setPaperType(1, 80,null);

        // With total 3, page 1 gets the first mark and a not-last mark, page 2 gets not-last, and
        // page 3 gets last. With total 1, a single page gets both first and last.
        if (index == 1) {
            setMarkPrintFirst();
        }

        sendBitmap(bmp);

        if (index == total) {
            setMarkPrintLast();
        } else {
            setMarkPrintNotLast();
        }
        stopPrintJobLuck(callback);
    }

    @Override
    public void printTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        // 启用打印机
        enablePrinterLuck();
        // 打印机唤醒
        printerWakeupLuck();
        // 设置纸张类型
        setPaperType(1, 32,null);

        // This uses the same first, not-last and last marking as printBlackTagOnce, but with paper
        // type 32 instead of 80.
        if (index == 1) {
            setMarkPrintFirst();
        }

        sendBitmap(bmp);

        if (index == total) {
            setMarkPrintLast();
        } else {
            setMarkPrintNotLast();
        }
        stopPrintJobLuck(callback);
    }
}
