/*
 * Drives a printer over the shared PrinterChannel singleton: each operation builds a command byte
 * array and hands it to the channel, often with a reply handler that decodes the answer and
 * reports it through a ResultCallback. Printing runs page by page: doPrintInner calls a per-page
 * routine that sends enable, wakeup, bitmap data, a feed or position command and a stop command,
 * and the next page starts only when the stop reply reports success. Bitmap bytes come from
 * PrintBitmapDataCache when an entry exists; otherwise a BytesSource chosen by the gray and
 * compression settings is queued on the channel's TaskQueue. A static, time-limited discarding
 * flag is set or cleared from FF 10 reports and makes status queries answer locally without
 * sending anything.
 */
package com.evrivia.sdk_new.device.normal.base;

import app.tasks.PrinterChannel;
import tasks.TaskQueue;
import app.tasks.TaskRunnable;

import printer.bluetooth.BtLogger;
import printer.bluetooth.BytesSource;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.bean.PrinterAllParamData;
import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.OnDoPrintCallback;
import com.evrivia.sdk_new.callback.ReadDataCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.ResultPageCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.INormalDeviceOperation;
import com.evrivia.sdk_new.device.normal.UploadErrorCode;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Base implementation of INormalDeviceOperation. The settings fields below belong to each
 * instance, while the discarding deadline is static and shared by every instance and thread.
 */
public class BaseNormalDevice extends BaseDevice implements INormalDeviceOperation {
    //收到 FF 10 开头的丢弃数据包后，丢弃状态最长保持的时间
    private static final long DISCARDING_MAX_MS = 60_000L;

    //启用打印时发送的模式
    private int enablePrinterMode = 0x03;
    //打印结束时走纸的点数
    private int endLineDot = 0;
    /**
     * When true and the gray path is not taken, getBitmapConvert produces compressed bytes.
     * Together with compressWay == 2 it also sets the isApiGray flag on the gray path.
     */
    private boolean isCompress = false;//开启压缩
    /**
     * When true, printTagOnce and printBlackTagOnce send adjustPositionAuto(0x51) before the first
     * page and adjustPositionAuto(0x50) after the last page.
     */
    private boolean isTagNeedAdjustPaper = false;//标签是否需要调整走纸
    /**
     * Passed to PrinterImageProcessor.getBitmapByteArrayCompress. The value 2 also selects
     * isApiGray when isCompress is true.
     */
    private int compressWay = 0;//压缩方式
    private boolean isSupportMarkPrintCount = false;//是否支持黑标累计打印
    private boolean isSupportCoverOpenDetection = false;//是否支持上盖检测功能
    private boolean supportSetFeedPaperDistance;
    /**
     * Deadline in SystemClock.elapsedRealtime milliseconds, with 0 meaning not discarding. It is
     * volatile so a write made by the thread that parses reports is seen by the thread that calls
     * printerStatusLuck.
     */
    private static volatile long discardingExpireAt = 0L;

    /**
     * Sets a density range of 0 to 2 and turns off speed setting. The end feed is chosen from the
     * width BaseDevice reports at construction time, so a width set later does not change
     * endLineDot unless setEndLineDot is called.
     */
    public BaseNormalDevice() {
        setMinDensity(0);
        setMaxDensity(2);
        setSupportSetSpeed(false);
        // For example, a width of 384 gives 80 dots of feed, and any other width, such as 576,
        // gives 120.
        if (getPrintWidth() != 384) {
            setEndLineDot(120);
        } else {
            setEndLineDot(80);
        }
    }

    @Override
    public void grantPermission() {

    }

    @Override
    public int getUploadErrorCode(byte[] dataReceive) {
        // Delegates the mapping from raw reply bytes to an error code entirely to UploadErrorCode.
        return UploadErrorCode.getUploadErrorCode(dataReceive);
    }

    public void log(String content) {
        BtLogger.log(content);
    }


    @Override
    public void updatePrinterLuck(final File file, final UpdateListener callback) {
        // A null or missing file returns without touching the callback, so the caller gets neither
        // progress nor failure.
        if (file == null || !file.exists()) {
            return;
        }
        // The update runs as a task on the channel's queue, so it is ordered with the other queued
        // work such as bitmap sends.
        PrinterChannel.getInstance().queue.add(new Runnable() {
            @Override
            public void run() {
                YXFirmwareUpdater.doUpdateFirmware(file, callback);
            }
        });
    }

    @Override
    public void enablePrinterLuck() {
        // Enable command 10 FF F1 followed by one mode byte. The default mode is 0x03, and only
        // the low 8 bits of enablePrinterMode are sent. No reply is read.
        PrinterChannel.getInstance().send(null, new byte[]{
                0x10,
                (byte) 0xFF,
                (byte) 0xF1,
                (byte) enablePrinterMode
        });
    }

    /**
     * Takes effect on the next enablePrinterLuck call, which every per-page print routine here
     * makes first.
     */
    public void setEnablePrinterMode(int enablePrinterMode) {
        this.enablePrinterMode = enablePrinterMode;
    }

    @Override
    public void printerWakeupLuck() {
        PrinterChannel.getInstance().send(null, new byte[0]);
    }

    @Deprecated
    public void printerInfoLuck(final ResultCallback<PrinterAllParamData> callback) {
        // The reply is parsed by handlePrinterInfoResponse into a PrinterAllParamData.
        PrinterChannel.getInstance().send(bytes -> handlePrinterInfoResponse(callback, bytes), new byte[0]);
    }

    @Override
    public void printerModelLuck(final ResultCallback<String> callback) {
        // Goes through the queue's send overload with a trailing 3, the same number sendBitmap
        // uses as its default sleep. printerVersionLuck uses channel.send instead.
        PrinterChannel.getInstance().queue.send(null, new byte[0], bytes -> handlePrinterModelResponse(callback, bytes), 3);
    }

    @Override
    public void printerVersionLuck(final ResultCallback<String> callback) {
        // The trimmed reply is also cached with setVersion before the callback runs.
        PrinterChannel.getInstance().send(bytes -> handlePrinterVersionResponse(callback, bytes), new byte[0]);
    }

    @Override
    public void printerSNLuck(final ResultCallback<String> callback) {
        // Same path as printerModelLuck. The trimmed reply is cached with setSn.
        PrinterChannel.getInstance().queue.send(null, new byte[0], bytes -> handlePrinterSnResponse(callback, bytes), 3);
    }

    @Override
    public void printerStatusLuck(final ResultCallback<PrinterStatusData> callback) {
        // While discarding, nothing is sent. A PrinterStatusData with only isDiscarding set to 1
        // is posted to the UI thread, and a null callback means nothing happens at all.
        if (isDiscardingData()) {
            if (callback != null) {
                PrinterStatusData data = new PrinterStatusData();
                data.setIsDiscarding(1);
                PrinterUtil.runOnUi(() -> invokePrinterStatusData(callback, data));
            }
            return;
        }
        // Otherwise the first reply byte is decoded bit by bit in invokePrinterStatus.
        PrinterChannel.getInstance().send(bytes -> invokePrinterStatus(callback, bytes), new byte[0]);
    }

    @Override
    public void printerPositionLuck() {
        PrinterChannel.getInstance().send(null, new byte[0]);
    }

    @Override
    public void printerSetWidth(int width) {
        byte[] paperSize;
        // Width is sent low byte first. For example, 384 gives 384 % 256 = 0x80 and 384 / 256 =
        // 0x01, so the command is 10 FF 15 80 01. Widths above 65535 lose their high bits.
        paperSize = new byte[]{
                0x10,
                (byte) 0xFF,
                0x15,
                (byte) (width % 256),
                (byte) (width / 256)
        };

        PrinterChannel.getInstance().send(null, paperSize);
    }

    @Override
    public void setMarkPrintCount(int markCount) {
        // The count is encoded by PrinterUtil.intToByteArray2 and sent under command byte 0x24
        // through sendForResult. This method reports no result to its caller.
        byte[] data = PrinterUtil.intToByteArray2(markCount);
        PrinterChannel.getInstance().sendForResult(new byte[]{0x24}, data, new ResultSingleCallback<LJData>() {

            @Override
            public void onResult(LJData ljData) {
                // A null reply, null data or empty data returns before the first byte is read.
                if (ljData == null || ljData.getData() == null || ljData.getData().length <= 0) {
                    return;
                }
                byte data = ljData.getData()[0];
            }
        });
    }

    @Override
    public void setMarkPrintLast() {
        PrinterChannel.getInstance().send(null, new byte[0]);
    }

    @Override
    public void setMarkPrintNotLast() {
        PrinterChannel.getInstance().send(null, new byte[0]);
    }

    @Override
    public void setMarkPrintFirst() {
        PrinterChannel.getInstance().send(null, new byte[0]);
    }

    /**
     * Each copy is printed as one page. Pages are numbered from 1, and copies is the total page
     * count.
     */
    public void doPrint(Bitmap bitmap, final int copies, final ResultPageCallback<Integer> callback, final OnDoPrintCallback pageCallback) {
        doPrintInner(bitmap, 1, copies, callback, pageCallback);
    }

    /**
     * Prints one page and chains to the next. The wrapper callback is handed to the page routine;
     * onSuccess reports the page end, then recurses with pageIndex + 1 until pageIndex reaches
     * pageSize and finally sends onSuccess(1). onFail ends the chain with no further pages.
     * doCallback must not be null.
     */
    public void doPrintInner(final Bitmap bitmap, final int pageIndex, final int pageSize, final ResultPageCallback<Integer> allCallback, final OnDoPrintCallback doCallback) {
        ResultCallback<Integer> callback = new ResultCallback<Integer>() {
            @Override
            public void onFail() {
                if (allCallback != null) {
                    allCallback.onFail();
                }
            }

            @Override
            public void onSuccess(Integer data) {
                if (allCallback != null) {
                    allCallback.onPageIndexEnd(bitmap, pageIndex, pageSize);
                }
                // Worked example: with copies 3, pages 1, 2 and 3 run in turn and onSuccess(1)
                // follows page 3. With copies 0 or 1, page 1 still prints, and 1 < pageSize is
                // false, so onSuccess(1) follows it.
                if (pageIndex < pageSize) {
                    doPrintInner(bitmap, pageIndex + 1, pageSize, allCallback, doCallback);
                } else {
                    if (allCallback != null) {
                        allCallback.onSuccess(1);
                    }
                }
            }
        };
        // A null or recycled bitmap stops silently with no callback at all. This includes a bitmap
        // recycled between pages, which leaves allCallback without onFail or onSuccess.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (allCallback != null) {
                allCallback.onPageIndexStart(bitmap, pageIndex, pageSize);
            }
            doCallback.onDoPrint(pageIndex, callback);
        }
    }

    @Override
    public void print(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback) {
        // The lambda binds printOnce as the page routine. copies is passed as the size for every
        // page.
        doPrint(bitmap, copies, callback, (pageIndex, pageCallback) -> printOnce(bitmap, pageIndex, copies, pageCallback));
    }

    /**
     * Sends, in this order, enable, wakeup, the bitmap, a feed of endLineDot dots, and the stop
     * command. Only the stop reply reaches the callback, so it decides whether doPrintInner moves
     * to the next page.
     */
    @Override
    public void printOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback) {
        enablePrinterLuck();
        printerWakeupLuck();
        sendBitmap(bitmap);
        // Reads the field directly, so a subclass override of getEndLineDot does not change this
        // feed. printTattooOnce calls the getter instead.
        printLineDotsLuck(endLineDot);
        stopPrintJobLuck(callback);
    }

    @Override
    public void setPlatform() {
        PrinterChannel.getInstance().send(null, new byte[0]);
    }


    @Override
    public void printTattoo(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback) {
        doPrint(bitmap, copies, callback, (pageIndex, pageCallback) -> printTattooOnce(bitmap, pageIndex, copies, pageCallback));
    }

    /**
     * Same as printOnce except that paper type 1 with height byte 0x40 is set before the bitmap,
     * and the feed comes from getEndLineDot.
     */
    @Override
    public void printTattooOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback) {
        enablePrinterLuck();
        printerWakeupLuck();
        setPaperType(1, 0x40, null);
        sendBitmap(bitmap);
        printLineDotsLuck(getEndLineDot());
        stopPrintJobLuck(callback);
    }

    @Override
    public void printTag(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback) {
        doPrint(bitmap, copies, callback, (pageIndex, pageCallback) -> printTagOnce(bitmap, pageIndex, copies, pageCallback));
    }

    /**
     * Finishes with printerPositionLuck instead of a dot feed. With size 3, 0x51 goes before page
     * 1 and 0x50 after page 3. With size 1, both go on the same page.
     */
    @Override
    public void printTagOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback) {
        enablePrinterLuck();
        printerWakeupLuck();
        if (isTagNeedAdjustPaper && index == 1) {
            adjustPositionAuto(0x51);
        }
        sendBitmap(bitmap);
        printerPositionLuck();
        if (isTagNeedAdjustPaper && index == size) {
            adjustPositionAuto(0x50);
        }
        stopPrintJobLuck(callback);
    }

    @Override
    public void printBlackTag(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback) {
        doPrint(bitmap, copies, callback, (pageIndex, pageCallback) -> printBlackTagOnce(bitmap, pageIndex, copies, pageCallback));
    }

    /**
     * Sends the same sequence as printTagOnce, with the adjustments depending on the same
     * isTagNeedAdjustPaper flag.
     */
    @Override
    public void printBlackTagOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback) {
        enablePrinterLuck();
        printerWakeupLuck();
        if (isTagNeedAdjustPaper && index == 1) {
            adjustPositionAuto(0x51);
        }
        sendBitmap(bitmap);
        printerPositionLuck();
        if (isTagNeedAdjustPaper && index == size) {
            adjustPositionAuto(0x50);
        }
        stopPrintJobLuck(callback);
    }

    @Override
    public void printCircleTag(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback) {
        doPrint(bitmap, copies, callback, (pageIndex, pageCallback) -> printCircleTagOnce(bitmap, pageIndex, copies, pageCallback));
    }

    @Override
    public void printCircleTagOnce(Bitmap bitmap, int pageIndex, int size, ResultCallback<Integer> callback) {
        // Circle tags reuse the tag sequence unchanged.
        printTagOnce(bitmap, pageIndex, size, callback);
    }

    @Override
    public void printLannoRex(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback) {
        doPrint(bitmap, copies, callback, (pageIndex, pageCallback) -> printLannoRexOnce(bitmap, pageIndex, copies, pageCallback));
    }

    /**
     * Same as printOnce except that paper type 1 with height byte 0x60 is set before the bitmap.
     */
    @Override
    public void printLannoRexOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback) {
        enablePrinterLuck();
        printerWakeupLuck();
        setPaperType(1, 0x60, null);
        sendBitmap(bitmap);
        printLineDotsLuck(endLineDot);
        stopPrintJobLuck(callback);
    }

    @Override
    public void setTimeFormat(final int timeType, final long timestamp, ResultCallback<Integer> callback) {
        // The command is the prefix with the 7 date and time bytes from getTimeFormatData
        // appended.
        byte[] command = combineData(new byte[0], getTimeFormatData(timestamp));
        PrinterChannel.getInstance().send(new ReadDataCallback() {
            @Override
            public void onReadData(byte[] dataReceive) {
                if (callback != null) {
                    // A null reply reports onFail. Otherwise the outcome comes from a prefix
                    // comparison of the reply text.
                    if (dataReceive != null) {
                        if (byteToString(dataReceive).startsWith("")) {
                            callback.onSuccess(1);
                        } else {
                            callback.onFail();
                        }
                    } else {
                        callback.onFail();
                    }
                }
            }
        }, command);

    }

    @Override
    public void setRecoveryLuck(ResultCallback<Integer> callback) {
        PrinterChannel.getInstance().send(bytes -> handleSetRecoveryResponse(callback, bytes), new byte[0]);
    }

    @Override
    public void setDensityLuck(int density, ResultCallback<Integer> callback) {
        // formatSetDensity is the hook through which subclasses map a caller's density.
        int level = formatSetDensity(density);
        PrinterChannel.getInstance().send(bytes -> handleSetDensityResponse(callback, bytes), new byte[0]);
    }

    @Override
    public void getDensityLuck(ResultCallback<Integer> callback) {
        // The first reply byte goes through formatGetDensity in handleDensityResponse.
        PrinterChannel.getInstance().send(bytes -> handleDensityResponse(callback, bytes), new byte[0]);
    }

    @Override
    public void stopPrintJobLuck(ResultCallback<Integer> callback) {
        // The filter is used twice. sendBitmapData receives it, and invokeStopPrintJob uses it to
        // decide success. A reply counts when its first byte is 0xAA or when its text passes the
        // prefix test. A null or empty reply is always rejected.
        IReceiveDataClaud filter = new IReceiveDataClaud() {

            @Override
            public boolean isFilter(byte[] dataReceive) {

                if (dataReceive != null && dataReceive.length > 0) {
                    boolean isFilter = dataReceive[0] == (byte) 0xAA || byteToString(dataReceive).startsWith("");
                    return isFilter;
                }
                return false;
            }
        };
        // Sent through sendBitmapData with a trailing 70, instead of the plain send that
        // stopPrintJobLuckNoCallback uses.
        PrinterChannel.getInstance().sendBitmapData(filter, new byte[0], bytes -> invokeStopPrintJob(callback, filter, bytes), 70);
    }

    @Override
    public void stopPrintJobLuckNoCallback() {
        // Sends the stop command with no filter and no reply handler.
        PrinterChannel.getInstance().send(null, new byte[0]);
    }

    @Override
    public void setSpeedLuck(int speed, ResultCallback<Integer> callback) {
        // Speed command 10 FF C0 followed by one speed byte. Only the low 8 bits survive, so 300
        // (0x12C) is sent as 0x2C.
        byte[] command = new byte[]{
                0x10,
                (byte) 0xFF,
                (byte) 0xC0,
                (byte) speed,
        };
        PrinterChannel.getInstance().send(bytes -> handleSetSpeedResponse(callback, bytes), command);
    }

    @Override
    public void getShutTimeLuck(ResultCallback<Integer> callback) {
        PrinterChannel.getInstance().send(bytes -> invokeGetShutTime(callback, bytes), new byte[0]);
    }

    @Override
    public void setShutTimeLuck(int time, ResultCallback<Integer> callback) {
        // Time is sent high byte first, the opposite of printerSetWidth. For example, 600 gives
        // 600 / 256 = 0x02 and 600 % 256 = 0x58, so the command is 10 FF 12 02 58.
        byte[] command = new byte[]{
                0x10,
                (byte) 0xFF,
                0x12,
                (byte) (time / 256),
                (byte) (time % 256),
        };
        PrinterChannel.getInstance().send(bytes -> handleSetShutTimeResponse(callback, bytes), command);

    }

    @Override
    public void getSpeedLuck(ResultCallback<Integer> callback) {
        // invokeGetSpeed reports the first reply byte unsigned, from 0 to 255.
        PrinterChannel.getInstance().send(bytes -> invokeGetSpeed(callback, bytes), new byte[0]);
    }

    @Override
    public void getBatteryLuck(ResultCallback<Integer> callback) {
        // invokeGetBattery needs at least two reply bytes.
        PrinterChannel.getInstance().send(bytes -> invokeGetBattery(callback, bytes), new byte[0]);
    }

    @Override
    public void setHeatingLevel(int level, ResultCallback<Integer> callback) {

        // Heating command 1F 70 01 followed by the level, truncated to one byte.
        byte[] command = new byte[]{
                0x1F,
                0x70,
                0x01,
                (byte) level,
        };
        PrinterChannel.getInstance().send(bytes -> handleSetHeatingLevelResponse(callback, bytes), command);
    }

    @Override
    public void getTimeFormat(ResultCallback<Integer> callback) {
        PrinterChannel.getInstance().send(new ReadDataCallback() {
            @Override
            public void onReadData(byte[] dataReceive) {
                // Only a reply of exactly one byte succeeds, and it is reported unsigned, so 0xC8
                // gives 200.
                if (dataReceive != null && dataReceive.length == 1) {
                    if (callback != null) {
                        callback.onSuccess(dataReceive[0] & 0xFF);
                    }
                } else {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        }, new byte[0]);
    }

    @Override
    public void getCoverOpenDetection(ResultCallback<Integer> callback) {
        // Sends command 0x13 with no data to read the setting. The first data byte is reported
        // after an (int) cast, which keeps the sign, so 0x01 gives 1.
        PrinterChannel.getInstance().sendForResult(new byte[]{0x13}, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData ljData) {
                if (callback == null) {
                    return;
                }
                if (ljData == null || ljData.getData() == null) {
                    callback.onFail();
                } else {
                    callback.onSuccess((int) ljData.getData()[0]);
                }
            }
        });
    }

    @Override
    public void setCoverOpenDetection(boolean isSet, ResultCallback<Integer> callback) {
        // Sends 0x01 to turn detection on and 0x00 to turn it off, under the same 0x13 command
        // used for reading.
        byte[] data;
        if (isSet) {
            data = new byte[]{0x01};
        } else {
            data = new byte[]{0x00};
        }
        PrinterChannel.getInstance().sendForResult(new byte[]{0x13}, data, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData ljData) {
                if (callback == null) {
                    return;
                }
                if (ljData == null || ljData.getData() == null) {
                    callback.onFail();
                } else {

                    // Only an acknowledgement whose first data byte is 0xAA counts as success. Any
                    // other byte reports onFail.
                    if (ljData.getData()[0] == (byte) 0xAA) {
                        callback.onSuccess(1);
                    } else {
                        callback.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void setPaperType(int type, int height, final ResultCallback<Integer> callback) {
        // Wraps the caller's callback in a reply handler. A null reply reports onFail; otherwise
        // the outcome comes from a prefix comparison of the reply text.
        doSetPaperType(type, height, new ReadDataCallback() {

            @Override
            public void onReadData(byte[] dataReceive) {
                if (callback != null) {
                    if (dataReceive != null) {
                        if (byteToString(dataReceive).startsWith("")) {
                            callback.onSuccess(1);
                        } else {
                            callback.onFail();
                        }
                    } else {
                        callback.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void setPaperTypeNoCallback(int type, int height) {
        // Passes a null reply handler to the channel, so no reply is interpreted. The print
        // routines reach the same no-reply path by calling setPaperType with a null callback.
        doSetPaperType(type, height, null);
    }

    private void doSetPaperType(int type, int height, ReadDataCallback callback) {
        // Command 1F 80 followed by the type and height bytes. Only the low 8 bits of each are
        // kept. The print routines pass type 1 with 0x40 or 0x60.
        byte[] command = new byte[]{
                0x1F,
                (byte) 0x80,
                (byte) type,
                (byte) height,
        };
        PrinterChannel.getInstance().send(callback, command);

    }

    @Override
    public void setPrinterMode(int mode, ResultCallback<Integer> callback) {
        byte[] command = {};
        PrinterChannel.getInstance().send(bytes -> handleSetPrinterModeResponse(callback, bytes), command);
    }

    /**
     * Returns the reply text untrimmed, unlike the version, SN and model handlers.
     */
    private void handleDeviceBootResponse(ResultCallback<String> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                callback.onSuccess(byteToString(dataReceive));
            } else {
                callback.onFail();
            }
        }
    }

    @Override
    public void getDeviceBoot(ResultCallback<String> callback) {
        byte[] command = {};
        PrinterChannel.getInstance().send(bytes -> handleDeviceBootResponse(callback, bytes), command);
    }

    /**
     * Uses equals, so the whole reply text must match. The handlers that use startsWith also
     * accept replies with trailing text.
     */
    private void handleSendCommandResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                if (byteToString(dataReceive).equals("")) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            } else {
                callback.onFail();
            }
        }
    }

    @Override
    public void sendCommand(byte[] command, ResultCallback<Integer> callback) {
        // The caller's bytes are sent unchanged, and the reply is judged by
        // handleSendCommandResponse.
        PrinterChannel.getInstance().send(bytes -> handleSendCommandResponse(callback, bytes), command);
    }

    /**
     * A null reply reports onFail. Otherwise success depends on a prefix comparison, so trailing
     * bytes in the reply are tolerated.
     */
    private void handleSetSpeedResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                if (byteToString(dataReceive).startsWith("")) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Whole-text comparison, the same as handleSendCommandResponse.
     */
    private void handleSetShutTimeResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                if (byteToString(dataReceive).equals("")) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Whole-text comparison. A null reply reports onFail.
     */
    private void handleSetRecoveryResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                if (byteToString(dataReceive).equals("")) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Prefix comparison, the same as handleSetSpeedResponse.
     */
    private void handleSetHeatingLevelResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                if (byteToString(dataReceive).startsWith("")) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Whole-text comparison. A null reply reports onFail.
     */
    private void handleSetDensityResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                if (byteToString(dataReceive).equals("")) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * The first byte is passed signed into formatGetDensity. A null or empty reply reports onFail.
     */
    private void handleDensityResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null && dataReceive.length > 0) {
                callback.onSuccess(formatGetDensity(dataReceive[0]));
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Prefix comparison. A null reply reports onFail.
     */
    private void handleSetPrinterModeResponse(ResultCallback<Integer> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                if (byteToString(dataReceive).startsWith("")) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Does not check for null. printerStatusLuck checks the callback before posting this call to
     * the UI thread.
     */
    public static void invokePrinterStatusData(ResultCallback<PrinterStatusData> callback, PrinterStatusData statusData) {
        callback.onSuccess(statusData);
    }

    private void handlePrinterVersionResponse(ResultCallback<String> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                // Trimmed before it is cached, so padding or line endings in the reply do not
                // reach getVersion or the callback.
                String version = byteToString(dataReceive).trim();
                setVersion(version);
                callback.onSuccess(version);
            } else {
                callback.onFail();
            }
        }
    }

    private void handlePrinterSnResponse(ResultCallback<String> callback, byte[] bytes) {
        if (callback != null) {
            if (bytes != null) {
                // Trimmed and cached with setSn before the callback sees it.
                String sn = byteToString(bytes).trim();
                setSn(sn);
                callback.onSuccess(sn);
            } else {
                callback.onFail();
            }
        }
    }

    private void handlePrinterModelResponse(ResultCallback<String> callback, byte[] bytes) {
        if (callback != null) {
            if (bytes != null) {
                // Trimmed and cached with setModel before the callback sees it.
                String model = byteToString(bytes).trim();
                setModel(model);
                callback.onSuccess(model);
            } else {
                callback.onFail();
            }
        }
    }

    private void handlePrinterInfoResponse(ResultCallback<PrinterAllParamData> callback, byte[] bytes) {
        if (callback != null) {
            if (bytes != null) {
                String deviceInfo = byteToString(bytes);
                PrinterAllParamData printerAllParamData = new PrinterAllParamData();
                // The reply is split on '|', and the field count decides where each value sits.
                // Java's split drops trailing empty fields, so "a|b|" has 2 fields, not 3.
                String[] infoArray = deviceInfo.split("\\|");

                // For example, "A|B|C|D" has 4 fields and gives version B, SN C and battery D. A
                // count other than 2, 3, 4, 6 or 11 still reports onSuccess, with an empty
                // PrinterAllParamData.
                if (infoArray.length == 2) {
                    printerAllParamData.setSn(infoArray[0]);
                    printerAllParamData.setBattery(infoArray[1]);
                } else if (infoArray.length == 3) {
                    printerAllParamData.setSn(infoArray[1]);
                    printerAllParamData.setBattery(infoArray[2]);
                } else if (infoArray.length == 4) {
                    printerAllParamData.setVersion(infoArray[1]);
                    printerAllParamData.setSn(infoArray[2]);
                    printerAllParamData.setBattery(infoArray[3]);
                } else if (infoArray.length == 6) {
                    printerAllParamData.setBluetoothName(infoArray[0]);
                    printerAllParamData.setVersion(infoArray[3]);
                    printerAllParamData.setSn(infoArray[4]);
                    printerAllParamData.setBattery(infoArray[5]);
                } else if (infoArray.length == 11) {
                    printerAllParamData.setBluetoothName(infoArray[0]);
                    printerAllParamData.setVersion(infoArray[3]);
                    printerAllParamData.setSn(infoArray[4]);
                    printerAllParamData.setBattery(infoArray[10]);
                }
                callback.onSuccess(printerAllParamData);
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Reports the second byte after an (int) cast, which keeps the sign, so 0x64 gives 100.
     * Replies shorter than two bytes report onFail.
     */
    public static void invokeGetBattery(ResultCallback<Integer> callback, byte[] bytes) {
        if (callback != null) {
            if (bytes != null && bytes.length >= 2) {
                if (bytes[0] == 0 || bytes[0] == 9) {
                    callback.onSuccess((int) bytes[1]);
                } else {
                    callback.onSuccess((int) bytes[1]);
                }
            } else {
                callback.onFail();
            }
        }

    }

    public static void invokeGetSpeed(ResultCallback<Integer> callback, byte[] bytes) {
        if (callback != null) {
            if (bytes != null && bytes.length > 0) {
                callback.onSuccess(bytes[0] & 0xFF);
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * A two-byte reply reports the second byte, and any other non-empty length reports the first,
     * both signed. For example, 00 1E gives 30.
     */
    public static void invokeGetShutTime(ResultCallback<Integer> callback, byte[] bytes) {
        if (callback != null) {
            if (bytes != null && bytes.length > 0) {
                if (bytes.length == 2) {
                    callback.onSuccess((int) bytes[1]);
                } else {
                    callback.onSuccess((int) bytes[0]);
                }
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Reuses the filter built in stopPrintJobLuck, so success and reply matching follow the same
     * rule.
     */
    public static void invokeStopPrintJob(ResultCallback<Integer> callback, IReceiveDataClaud filter, byte[] dataReceive) {
        if (callback != null) {
            if (filter.isFilter(dataReceive)) {
                callback.onSuccess(1);
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Bit layout of the first byte: bit 0 printing, bit 1 cover open, bit 2 lack of paper, bit 3
     * low power, bit 4 or bit 6 overheat, bit 5 recharging, and bit 7 is ignored. Shifts bind
     * tighter than &, so temp >> 1 & 0x01 isolates bit 1 even after sign extension.
     */
    public static void invokePrinterStatus(ResultCallback<PrinterStatusData> callback, byte[] dataReceive) {
        if (callback != null) {
            if (dataReceive != null) {
                byte temp = dataReceive[0];
                // For example, 0x05 sets printing and lack of paper, and 0x50 sets only overheat,
                // through both bit 4 and bit 6.
                byte isPrinting = (byte) (temp & 0x01);
                byte isOpen = (byte) (temp >> 1 & 0x01);
                byte isLackPaper = (byte) (temp >> 2 & 0x01);
                byte isLackElec = (byte) (temp >> 3 & 0x01);
                byte isRecharge = (byte) (temp >> 5 & 0x01);
                boolean isOverheat = (byte) (temp >> 6 & 0x01) == 1 || (byte) (temp >> 4 & 0x01) == 1;
                PrinterStatusData printerStatusData = new PrinterStatusData();
                printerStatusData.setIsPrinting(isPrinting);
                printerStatusData.setIsOpen(isOpen);
                printerStatusData.setIsLackPaper(isLackPaper);
                printerStatusData.setIsLackElec(isLackElec);
                printerStatusData.setIsOverheat(isOverheat ? (byte) 1 : (byte) 0);
                printerStatusData.setIsRecharge(isRecharge);
                callback.onSuccess(printerStatusData);
            } else {
                callback.onFail();
            }
        }
    }

    public static byte[] invokeBitmapByteArray(Bitmap bitmap) {
        // The uncompressed conversion, always called with 0 as its second argument.
        return PrinterImageProcessor.getBitmapByteArray(bitmap, 0);
    }

    public byte[] compressBitmapBytes(Bitmap bitmap) {
        // Reads compressWay and isNewCommand at the moment of the call, which is when the queued
        // source runs, not when it was created.
        return PrinterImageProcessor.getBitmapByteArrayCompress(bitmap, compressWay, isNewCommand());
    }

    public void sendBitmap(Bitmap bitmap) {
        // Defaults to the device's gray preference, no reply handler, sleep 3 and no data filter.
        sendBitmap(bitmap, isUsePrintGray());
    }

    public void sendBitmap(Bitmap bitmap, boolean isUserGray) {
        sendBitmap(bitmap, null, isUserGray, 3);
    }

    public void sendBitmap(Bitmap bitmap, ReadDataCallback callback, boolean isUserGray, int sleep) {
        sendBitmap(null, bitmap, callback, isUserGray, sleep);
    }

    public void sendBitmap(IReceiveDataClaud dataFilter, Bitmap bitmap, ReadDataCallback callback, boolean isUserGray, int sleep) {
        // Cached bytes are sent directly and then removed, so each cache entry is used for at most
        // one send.
        byte[] data = PrintBitmapDataCache.getInstance().getBitmapCache(bitmap);
        if (data != null) {
            PrinterChannel.getInstance().sendBitmapData(dataFilter, data, callback, sleep);
            PrintBitmapDataCache.getInstance().removeBitmapCache(bitmap);
            return;
        }
        // Conversion is deferred: the returned BytesSource is a lambda that does no work until it
        // is invoked.
        BytesSource bitmapConvert = getBitmapConvert(bitmap, isUserGray);
        TaskQueue queue = PrinterChannel.getInstance().queue;
        // getBitmapConvert here never returns null, but an override may return null to skip
        // sending the bitmap.
        if (bitmapConvert == null) {
            return;
        }
        queue.add(new TaskRunnable(queue, bitmapConvert, dataFilter, callback, sleep));
    }

    /**
     * The gray path needs all three: the caller asks for gray, the device supports gray, and the
     * current gray level is supported. Otherwise compressed or raw bytes are used, depending on
     * isCompress.
     */
    public BytesSource getBitmapConvert(Bitmap bitmap, boolean isUserGray) {
        int printGrayLevel = getGrayLevel();
        boolean isSupportPrintGrayLevel = isSupportPrintGrayLevel(printGrayLevel);
        if ((isUserGray && (isSupportPrintGray() && isSupportPrintGrayLevel))) {
            // The level and isApiGray are captured now, while isNewCommand is read when the lambda
            // runs.
            final int level = getRealGrayLevel(printGrayLevel);
            final boolean isApiGray = isCompress && compressWay == 2;
            BytesSource bitmapConvert = () -> PrinterImageProcessor.getBitmapByteArrayGray(bitmap, level, isNewCommand(), isApiGray);
            return bitmapConvert;
        } else {
            if (isCompress) {
                return () -> compressBitmapBytes(bitmap);
            }
            return () -> invokeBitmapByteArray(bitmap);
        }
    }

    /**
     * Concatenates first then second. Lengths 3 and 7 give a 10-byte array with second starting at
     * index 3.
     */
    private byte[] combineData(byte[] first, byte[] second) {
        byte[] data = new byte[first.length + second.length];
        System.arraycopy(first, 0, data, 0, first.length);
        System.arraycopy(second, 0, data, first.length, second.length);
        return data;
    }

    /**
     * Seven bytes in the default time zone: year high byte, year low byte, month, day, hour on a
     * 24-hour clock, minute and second. Calendar.MONTH counts from 0, hence the + 1.
     */
    private byte[] getTimeFormatData(long time) {
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        byte[] dateByte = new byte[]{
                (byte) (calendar.get(Calendar.YEAR) / 256),
                (byte) (calendar.get(Calendar.YEAR) % 256),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) (calendar.get(Calendar.DAY_OF_MONTH)),
                (byte) (calendar.get(Calendar.HOUR_OF_DAY)),
                (byte) (calendar.get(Calendar.MINUTE)),
                (byte) (calendar.get(Calendar.SECOND)),
        };
        return dateByte;
    }

    /**
     * Identity mapping, kept as a hook that subclasses can override.
     */
    public int formatSetDensity(int density) {

        return density;
    }

    /**
     * Identity mapping for the raw first byte of a density reply.
     */
    public int formatGetDensity(int level) {
        return level;
    }

    /**
     * Read by printTattooOnce, so subclasses can override the tattoo feed.
     */
    public int getEndLineDot() {
        return endLineDot;
    }

    public void setEndLineDot(int endLineDot) {
        this.endLineDot = endLineDot;
    }

    public void setCompress(boolean compress) {
        this.isCompress = compress;
    }

    public boolean isCompress() {
        return this.isCompress;
    }

    public void setCompressWay(int compressWay) {
        this.compressWay = compressWay;
    }

    public int getCompressWay() {
        return this.compressWay;
    }

    @Override
    public void printLineDotsLuck(int lines) {
        // 1B 4A is ESC J followed by a single dot count byte, so 300 wraps to 44 and larger feeds
        // need several calls.
        PrinterChannel.getInstance().send(null, new byte[]{
                0x1B,
                0x4A,
                (byte) (lines)
        });
    }

    @Override
    public void printReverseLineDotsLuck(int lines) {
        byte[] command;
        // Reverse feed command 1F 11 11 followed by one count byte, with the same 8-bit wrap as
        // printLineDotsLuck.
        command = new byte[]{
                0x1F,
                0x11,
                0x11,
                (byte) (lines),
        };
        PrinterChannel.getInstance().send(null, command);
    }

    @Override
    public void adjustPositionAuto(int control) {
        // Command 1F 11 followed by one control byte. Tag printing sends 0x51 before the first
        // page and 0x50 after the last.
        PrinterChannel.getInstance().send(null, new byte[]{0x1F, 0x11, (byte) control});
    }

    public boolean isSupportMarkPrintCount() {
        return isSupportMarkPrintCount;
    }

    public void setSupportMarkPrintCount(boolean supportMarkPrintCount) {
        isSupportMarkPrintCount = supportMarkPrintCount;
    }

    public boolean isSupportCoverOpenDetection() {
        return isSupportCoverOpenDetection;
    }

    public void setSupportCoverOpenDetection(boolean supportCoverOpenDetection) {
        isSupportCoverOpenDetection = supportCoverOpenDetection;
    }

    public void setTagNeedAdjustPaper(boolean tagNeedAdjustPaper) {
        isTagNeedAdjustPaper = tagNeedAdjustPaper;
    }

    /**
     * Identity mapping from the configured gray level to the level given to the gray converter.
     */
    public int getRealGrayLevel(int printGrayLevel) {
        return printGrayLevel;
    }

    public boolean isSupportSetFeedPaperDistance() {
        return supportSetFeedPaperDistance;
    }

    public void setSupportSetFeedPaperDistance(boolean supportSetFeedPaperDistance) {
        this.supportSetFeedPaperDistance = supportSetFeedPaperDistance;
    }

    public static boolean isDiscardingData() {
        // Reads the volatile field once, so the zero test and the time comparison see the same
        // deadline.
        long expireAt = discardingExpireAt;
        if (expireAt == 0L) {
            return false;
        }
        // elapsedRealtime is monotonic, so wall-clock changes do not shorten or extend the window.
        // An expired deadline is reset to 0 on the first check after expiry.
        if (SystemClock.elapsedRealtime() >= expireAt) {
            discardingExpireAt = 0L;
            return false;
        }
        return true;
    }

    public static void markDiscardingData() {
        // Each non-clearing report pushes the deadline to 60 s from now, so repeated reports keep
        // discarding active.
        discardingExpireAt = SystemClock.elapsedRealtime() + DISCARDING_MAX_MS;
    }

    public static void resetDiscardingDataState() {
        discardingExpireAt = 0L;
    }

    public static boolean isDiscardingDataReport(byte[] data) {
        // A discarding report is exactly 6 bytes starting FF 10. Any other length or prefix
        // returns false, including null.
        return data != null && data.length == 6 && data[0] == (byte) 0xFF && data[1] == 0x10;
    }

    /**
     * Expects a buffer accepted by isDiscardingDataReport, since bytes 2 to 5 are read without a
     * length check. FF 10 00 00 00 00 clears the state, and FF 10 00 01 00 00 starts or extends
     * the 60 s window.
     */
    public static void onDiscardingDataReport(byte[] data) {
        boolean cleared = data[2] == 0 && data[3] == 0 && data[4] == 0 && data[5] == 0;
        if (cleared) {
            resetDiscardingDataState();
        } else {
            markDiscardingData();
        }
    }

}
