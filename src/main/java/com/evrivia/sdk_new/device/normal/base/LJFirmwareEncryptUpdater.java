/*
 * Updates printer firmware from an encrypted image, and tells encrypted images from unencrypted
 * ones. The first 132 bytes go to the printer in one FF 30 command, and the reply gives the packet
 * size and a protocol byte. The rest of the file is then sent in numbered packets with FF 31, and
 * each packet must be acknowledged with its own number. The update ends with an FF 32
 * confirmation. Each stage reports a status code or a progress value to the listener through
 * PrinterUtil.runOnUi.
 */
package com.evrivia.sdk_new.device.normal.base;

import app.tasks.PrinterChannel;
import app.callback5.FileUtils2;
import printer.bluetooth.BtLogger;
import app.util.hash.ChecksumCalculator;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.hanyin.UpdateListenerRunnable;
import com.evrivia.sdk_new.device.hanyin.UpdateProgressRunnable;

import java.io.File;
import java.io.FileInputStream;

/**
 * 加密固件的升级
 */
public class LJFirmwareEncryptUpdater {
    /**
     * Length of the header that is sent whole in the prepare command and left out of the packet
     * stream.
     */
    private static final int HEADER_SIZE = 132; // 0-131字节

    public static void doUpdateFirmware(File firmware, UpdateListener listener) {
        // A size of -1 is not greater than zero, so the packet size the printer returns is used.
        doUpdateFirmware(firmware, listener, -1); // 默认不设置大小
    }

    /**
     * 执行固件升级
     *
     * @param firmware     固件文件
     * @param listener     升级监听器(选填)
     * @param sized        每包大小，大于 0 时覆盖打印机返回的值
     */
    private static void doUpdateFirmwareInner(File firmware, UpdateListener listener, int sized) {
        PrinterChannel mChannel = PrinterChannel.getInstance();
        BaseDevice printerDevice = PrinterHelper.getInstance().getPrinterDevice();
        // If the channel is missing or disconnected, or there is no device or file, the method
        // returns before any listener callback is made.
        if (mChannel == null || !mChannel.connection.isConnected() || printerDevice == null || firmware == null || !firmware.exists()) {
            return;
        }
        PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 3));
        // Only the bytes after the header are split into packets. For example, a 1132-byte file
        // gives 1000.
        long firmwareSize = firmware.length() - HEADER_SIZE;
        // 读取 0-131字节
        byte[] headerData = readHeader(firmware);
        // A file shorter than 132 bytes fails here with code 9, before anything is sent.
        if (headerData == null || headerData.length != HEADER_SIZE) {
            PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 9));
            return;
        }
        PrinterChannel channel = PrinterChannel.getInstance();
        // 用 FF 30 发送头部，返回 [0-1]每包大小 [2]协议版本
        LJData prepareData = channel.send(new byte[]{(byte) 0XFF, (byte) 0X30}, headerData, 8, true);
        if (prepareData != null && prepareData.getCode() > 0) {
            BtLogger.log("ECDSA prepareData errorCode: " + prepareData.getCode());
        }
        // At least three bytes are needed: two for the packet size and one for the protocol byte
        // read below.
        if (prepareData == null || prepareData.getCode() > 0 || !prepareData.hasValidData() || prepareData.getData().length < 3) {
            PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 8));
            return;
        }
        byte[] prepareRet = prepareData.getData();
        BtLogger.log("ECDSA prepareData: " + PrinterUtil.byteToHexString(prepareRet));

        byte[] packageSize = PrinterUtil.getSubByteArray(prepareRet, 0, 2);
        byte encryptWay = prepareRet[2];
        // The first two reply bytes are read little-endian, so 00 02 gives a packet size of 512.
        int packageItemSize = PrinterUtil.byteArray2ToIntLittleEndian(packageSize);
        // A caller-given positive size replaces the printer's value.
        if (sized > 0) {
            packageItemSize = sized;
        }
        BtLogger.log("ECDSA packageItemSize: " + packageItemSize + ", protocolVersion: " + encryptWay);
        // 循环发送数据
        FileInputStream fileInputStream = null;
        try {
            // The stream is placed after the header so that packets carry only the body. Opening
            // it runs only after the prepare exchange has succeeded.
            fileInputStream = new FileInputStream(firmware);
            // 跳过 HEADER_SIZE 字节
            fileInputStream.skip(HEADER_SIZE);
        } catch (Exception e) {
            FileUtils2.closeQuietly(fileInputStream);
            PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 7));
            return;
        }

        // With 1000 body bytes and a packet size of 256, this gives 3 full packets and a remainder
        // of 232, so 4 packets in total.
        int packageTotalSize = (int) (firmwareSize / packageItemSize); // 代表有几个整包
        long lastLength = firmwareSize % packageItemSize; // 最后一个包的大小
        boolean mod = lastLength > 0;
        if (mod)
            packageTotalSize += 1; // 挨个包发送,剩余不足一包的数据放在最后一包发送
        // 逐一发送数据包
        for (int packageIndex = 0; packageIndex < packageTotalSize; packageIndex++) {
            // This is true only for the final packet when there is a remainder, and that packet is
            // sized to the remainder.
            boolean count = mod && packageIndex == packageTotalSize - 1;
            int chunkSize = count ? (int) lastLength : packageItemSize;
            byte[] buf = new byte[chunkSize];
            try {
                int bytesRead = fileInputStream.read(buf);
                // A short read stops the update with code 4 instead of sending a partial packet.
                if (bytesRead == chunkSize) {
                    // 包序号从 1 开始
                    int packageNo = packageIndex + 1;
                    byte[] indexBytes = PrinterUtil.intToByteArray2LittleEndian(packageNo);
                    byte[] checksum = PrinterUtil.intToByteArray2LittleEndian(ChecksumCalculator.calculate(buf));
                    // The frame is a 2-byte little-endian packet number, then the payload, then a
                    // 2-byte little-endian checksum of the payload only.
                    buf = PrinterUtil.combineBytes(indexBytes, buf, checksum);
                    LJData dataData = channel.send(new byte[]{-1, 49}, buf, 6, true);

                    if (dataData != null) {
                        BtLogger.log("ECDSA readData: " + PrinterUtil.byteToHexString(dataData.getData()));
                    }
                    // The reply must have code 0 and at least two data bytes that echo this
                    // packet's number. Anything else aborts with code 4 after closing the stream.
                    if (dataData == null || dataData.getCode() != 0 || !dataData.hasValidData() || dataData.getData().length < 2 || PrinterUtil.byteArray2ToIntLittleEndian(dataData.getData()) != packageNo) {
                        // 错误
                        BtLogger.log("ECDSA package ack error! package: " + packageNo);
                        FileUtils2.closeQuietly(fileInputStream);
                        PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 4));
                        return;
                    }
                    // Progress is the share of packets acknowledged, so packet 2 of 4 gives 50.
                    double progress = 1.0 * packageNo / packageTotalSize * 100;
                    BtLogger.log("ECDSA package ack ok! progress: " + ((int) progress));
                    PrinterUtil.runOnUi(new UpdateProgressRunnable(listener, (int) progress, 1));
                } else {
                    // 读取到的字节数少于包大小
                    FileUtils2.closeQuietly(fileInputStream);
                    PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 4));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils2.closeQuietly(fileInputStream);
                PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 4));
                return;
            }
        }
        // The stream is closed before the confirmation exchange, because no more file data is
        // read.
        FileUtils2.closeQuietly(fileInputStream);
        // 发送 FF 32 确认，成功时返回 0xAA
        LJData confirmData = channel.send(new byte[]{-1, 50}, null, 3, true);
        // No reply, or a reply without valid data, also ends with code 5.
        if (confirmData == null || !confirmData.hasValidData() || confirmData.getData()[0] != (byte) 0XAA) {
            BtLogger.log("ECDSA confirm error: " + (confirmData == null ? "null" : PrinterUtil.byteToHexString(confirmData.getData())));
            // Any confirmation other than 0xAA as the first data byte ends with code 5, and
            // success ends with code 6.
            PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 5));
            return;
        }
        PrinterUtil.runOnUi(new UpdateListenerRunnable(listener, 6));
    }


    /**
     * Returns the first 132 bytes from a single read call, or null if that read returns fewer
     * bytes or the file cannot be read.
     */
    private static byte[] readHeader(File file) {
        byte[] headerData = new byte[HEADER_SIZE];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            int bytesRead = fileInputStream.read(headerData);
            if (bytesRead != HEADER_SIZE) {
                return null; // 读取的字节数不正确
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return headerData;
    }

    /**
     * Compares the first five bytes of the buffer with fixed values. The buffer must hold at least
     * five bytes.
     */
    private static boolean isAppMarker(byte[] buffer) {
        return buffer[0] == 65 && buffer[1] == 80 && buffer[2] == 80 && buffer[3] == 0 && buffer[4] == 0;
    }

    /**
     * Skips to the offset and reads five bytes. It returns false if the skip or the read falls
     * short, or if an exception occurs.
     */
    private static boolean checkOffset(File file, long offset) {
        boolean rst = false;
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            byte[] headerData = new byte[5];
            long skip = fileInputStream.skip(offset);
            if (skip != offset) {
                return false;
            }
            int bytesRead = fileInputStream.read(headerData);
            if (bytesRead != 5) {
                return false;
            }
            rst = isAppMarker(headerData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    /**
     * 判断固件是否已加密
     *
     * @return true 加密 false 未加密
     */
    public static boolean isEncryptedFirmware(File firmware) {
        // A marker at offset 257, or else at 385, means the file is unencrypted. A file under 262
        // bytes (257 + 5) has no room for the first marker. The second check runs only at 390
        // bytes or more (385 + 5). A file too short for both checks counts as encrypted.
        if (firmware == null || !firmware.exists()) {
            return false;
        }
        if (firmware.length() >= 262) {
            if (checkOffset(firmware, 257)) {
                return false;
            }
        }
        if (firmware.length() >= 390) {
            return !checkOffset(firmware, 385);
        }
        return true;
    }

    /**
     * Each notify helper does nothing for a null listener. The error-style helpers below all call
     * onError.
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

    public static void notifyTimeout(UpdateListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }

    public static void notifyFault(UpdateListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }

    /**
     * The public entry point with a size override. It delegates to the private worker.
     */
    public static void doUpdateFirmware(File firmware, UpdateListener listener, int sized) {
        doUpdateFirmwareInner(firmware, listener, sized);
    }


}
