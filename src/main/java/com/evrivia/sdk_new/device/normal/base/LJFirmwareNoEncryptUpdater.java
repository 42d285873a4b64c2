/*
 * Updates printer firmware from an unencrypted image. The file's size and the bytes of its MD5
 * string go to the printer with FF 01, and the reply gives the packet size and a protocol byte.
 * The whole file is then streamed in numbered FF 02 packets. The trailer of each packet depends on
 * the protocol byte: a checksum from ChecksumCalculator, a 16-bit byte sum, or none. Each
 * acknowledgement must echo the packet number. FF 03 finishes the update. Status codes and
 * progress reach the listener through PrinterUtil.runOnUi.
 */
package com.evrivia.sdk_new.device.normal.base;

import app.tasks.PrinterChannel;
import app.callback5.FileUtils2;
import printer.bluetooth.BtLogger;
import app.util.hash.ChecksumCalculator;
import app.util.hash.Md5Utils;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.hanyin.UpdateListenerRunnable;
import com.evrivia.sdk_new.device.hanyin.UpdateProgressRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 未加密固件的升级
 */
public class LJFirmwareNoEncryptUpdater {

    /**
     * 执行固件升级
     *
     * @param firmware 固件文件
     * @param listener 升级监听器(选填)
     */
    public static void doUpdateFirmware(File firmware, UpdateListener listener) {
        doUpdateFirmware(firmware, listener, -1); // 默认不设置大小
    }

    /**
     * 执行固件升级
     * @param firmware     固件文件
     * @param listener     升级监听器(选填)
     * @param sized        每包大小，大于 0 时覆盖打印机返回的值
     */
    public static void doUpdateFirmwareInner(File firmware, UpdateListener listener, int sized) {
        PrinterChannel mChannel = PrinterChannel.getInstance();
        BaseDevice printerDevice = PrinterHelper.getInstance().getPrinterDevice();
        // If the channel is missing or disconnected, or there is no device or file, the method
        // returns without any listener callback.
        if (mChannel == null || !mChannel.connection.isConnected() || printerDevice == null || firmware == null || !firmware.exists()) {
            return;
        }
        PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 10));
        long firmwareSize = firmware.length();
        //打包固件大小
        byte[] firmSize = PrinterUtil.intToByteArray4LowToHeight((int) firmwareSize);
        String firmMd5 = null;
        try {
            if (firmware.isFile()) {
                final FileInputStream fileInputStream = new FileInputStream(firmware);
                firmMd5 = Md5Utils.md5OfStream(fileInputStream);
                // 关闭文件流
                fileInputStream.close();
            } else {
                System.err.println("文件" + firmware.getAbsolutePath() + "不存在或者不是文件");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any failure while hashing leaves the digest null, and the update ends with code 14
        // before anything is sent.
        if (firmMd5 == null) {
            PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 14));
            return;
        }
        byte[] firmMD5Byte = firmMd5.getBytes(StandardCharsets.UTF_8);
        PrinterChannel channel = PrinterChannel.getInstance();

        // The prepare payload is the 4-byte size followed by the UTF-8 bytes of the MD5 string.
        byte[] firm_data = PrinterUtil.combineBytes(firmSize, firmMD5Byte);
        LJData prepareData = channel.send(new byte[]{(byte) 0xFF, 0x01}, firm_data, 3, true);
        if (prepareData != null && prepareData.getCode() > 0) {
            BtLogger.log("prepareData errorCode: " + prepareData.getCode());
        }
        // At least three bytes are needed: two for the packet size and one for the protocol byte.
        if (prepareData == null || prepareData.getCode() > 0 || !prepareData.hasValidData() || prepareData.getData().length < 3) {
            PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 14));
            return;
        }
        byte[] prepareRet = prepareData.getData();
        BtLogger.log("prepareData: " + PrinterUtil.byteToHexString(prepareRet));

        byte[] packageSize = PrinterUtil.getSubByteArray(prepareRet, 0, 2);
        byte useProtocol = prepareRet[2];
        // The first two reply bytes are read little-endian, and a positive caller size replaces
        // the result.
        int onePackSize = PrinterUtil.byteArray2ToIntLittleEndian(packageSize);
        if (sized > 0) {
            onePackSize = sized;
        }
        BtLogger.log("onePackSize: " + onePackSize);

        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(firmware);
        } catch (FileNotFoundException e) {
            // Unlike other failures here, a file that cannot be reopened raises an unchecked
            // exception instead of a listener code.
            throw new RuntimeException(e);
        }

        // For example, 1000 bytes with a packet size of 256 gives 4 packets, and the last one
        // holds 232 bytes.
        int fileCount = (int) (firmwareSize / onePackSize); // 代表有几个整包
        long burstSize = firmwareSize % onePackSize; // 最后一个包的大小
        boolean mod = burstSize > 0;
        if (mod) {
            fileCount += 1; // 挨个包发送,剩余不足一包的数据放在最后一包发送
        }
        // 逐一发送数据包
        for (int packageIndex = 0; packageIndex < fileCount; packageIndex++) {
            boolean currentLast = mod && packageIndex == fileCount - 1;
            int sendOneSize = currentLast ? (int) burstSize : onePackSize;
            byte[] bytes = new byte[sendOneSize];
            try {
                // 数据填充
                fileInputStream.read(bytes);
                // Packet numbers start at 1 and are sent as two little-endian bytes before the
                // payload.
                byte[] indexBytes = PrinterUtil.intToByteArray2LittleEndian(packageIndex + 1);
                byte[] tmpData = null;
                if (useProtocol == 2) {
                    int crc16 = ChecksumCalculator.calculate(bytes);
                    byte[] crc16Bytes = PrinterUtil.intToByteArray2LittleEndian(crc16);
                    tmpData = PrinterUtil.combineBytes(indexBytes, bytes, crc16Bytes);
                } else if (useProtocol == 1) {
                    // For protocol 1, each byte is masked to 0–255 before adding. For example,
                    // bytes FF and 01 sum to 256.
                    int csum = 0; // 按无符号字节求和
                    for (int i = 0; i < sendOneSize; i++) {
                        csum += bytes[i] & 0xFF;   //转换为无符号数后相加
                    }
                    byte[] csumBytes = PrinterUtil.intToByteArray2LittleEndian(csum);
                    tmpData = PrinterUtil.combineBytes(indexBytes, bytes, csumBytes);
                } else {
                    // Any other protocol value sends the number and the payload with no trailer.
                    tmpData = PrinterUtil.combineBytes(indexBytes, bytes);
                }
                // 数据下发
                LJData dataData = channel.send(new byte[]{(byte) 0xFF, 0x02}, tmpData, 6, true);
                if (dataData != null) {
                    BtLogger.log("readData : " + PrinterUtil.byteToHexString(dataData.getData()));
                }
                // The reply must have code 0 and echo this packet's number. Otherwise the stream
                // is closed and the update stops with code 11.
                if (dataData == null || dataData.getCode() != 0 || !dataData.hasValidData() || PrinterUtil.byteArray2ToIntLittleEndian(dataData.getData()) != (packageIndex + 1)) {
                    // 错误
                    BtLogger.log("firm package ack error!");
                    FileUtils2.closeQuietly(fileInputStream);
                    PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 11));
                    return;
                }
                // Progress is acknowledged packets over the total, so packet 3 of 4 gives 75.
                double progress = (double) (packageIndex + 1) / fileCount * 100;
                BtLogger.log("firm package ack ok!");
                PrinterUtil.runOnUi(new UpdateProgressRunnable(listener, (int) progress, 2));
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils2.closeQuietly(fileInputStream);
                PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 11));
                return;
            }
        }
        FileUtils2.closeQuietly(fileInputStream);
        // 检验回复
        LJData confirmData = channel.send(new byte[]{(byte) 0xFF, 0x03}, null, 3, true);
        // No reply, or a reply carrying a nonzero code, fails here with code 12.
        if (confirmData == null || confirmData.getCode() != 0) {
            PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 12));
            return;
        }
        // Success is reported as code 13.
        PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 13));
    }


    /**
     * Adds every byte except the last as a signed value and keeps the low 8 bits. For example, {1,
     * 2, 3} gives 3. An empty array gives 0.
     */
    private static byte calculateEnc(byte[] data) {
        int sum = 0;
        // 计算前 length-1 字节的总和
        for (int i = 0; i < data.length - 1; i++) {
            sum += data[i];
        }
        return (byte) sum;
    }

    /**
     * Each notify helper skips a null listener. The error-style variants below all call onError.
     */
    public static void notifyStart(UpdateListener listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    public static void notifyProgress(UpdateListener listener, int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public static void notifyComplete(UpdateListener listener) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public static void notifyError(UpdateListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }

    public static void notifyFailure(UpdateListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }

    public static void notifyAbort(UpdateListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }


    /**
     * The entry point with a size override. It delegates straight to the worker method.
     */
    public static void doUpdateFirmware(File firmware, UpdateListener listener, int sized) {
        doUpdateFirmwareInner(firmware, listener, sized);
    }

}
