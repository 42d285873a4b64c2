/*
 * Drives an A4-type printer one page per call. Each print*Once method sends the same fixed command
 * order through inherited helpers: enable, wake, set paper type, send the bitmap, feed, then
 * finish the page. The modes differ in the paper-type value and in where position adjustments 81
 * and 80 are sent. Finishing goes through stopPrintJobLuck, which sends a command on the
 * PrinterChannel singleton with a reply filter and a timeout. Permission and firmware work are
 * queued on the channel's task queue instead of running in the caller.
 */
package com.evrivia.sdk_new.device.normal.base;

import app.tasks.PrinterChannel;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.aiyin.ReceiveDataDispatcher;

import java.io.File;

import tasks.PermissionTask;

public class BaseLujiangA4Device extends BaseA4Device {

    /**
     * 通过过滤判断结果
     */
    public static void dispatchFilteredResult(ResultCallback callback, IReceiveDataClaud dataClaud, byte[] result) {
        // Adds nothing of its own; it only exposes the private dispatch so outside code can turn a
        // filtered reply into onSuccess(1) or onFail.
        dispatchIfFiltered(callback, dataClaud, result);
    }

    // 如果过滤条件满足，则回调成功
    private static void dispatchIfFiltered(ResultCallback callback, IReceiveDataClaud dataClaud, byte[] result) {
        // With a null callback the filter is never consulted, so dataClaud is only used when
        // someone is listening.
        if (callback != null) {
            if (dataClaud.isFilter(result)) {
                callback.onSuccess(1);
            } else {
                callback.onFail();
            }
        }
    }

    @Override
    public void grantPermission() {
        final PrinterChannel channel = PrinterChannel.getInstance();
        // The A4 device passes 1 here, where the normal device passes 0; the task runs later on
        // the channel queue, not inside this call.
        final PermissionTask runnable = new PermissionTask(channel, 1);
        channel.taskQueue.submitCommand(runnable);
    }

    @Override
    public void printBlackTagOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {

        // current is 1-based, so the mark count is set once per job, on the first page; for 3
        // pages, page 1 sets count 3 and pages 2 and 3 skip it.
        if (isSupportMarkPrintCount() && current == 1) {
            setMarkPrintCount(total);
        }

        //设置使能
        enablePrinterLuck();

        //设置唤醒
        printerWakeupLuck();

        //设置打印模式
        setPaperType(1, 80, null);
        // Adjustment 81 is sent only before the first page and 80 only after the last, so a
        // single-page job (current == total == 1) sends both.
        if (current == 1) {
            adjustPositionAuto(81);
        }

        //发送图片
        sendBitmap(image);

        //打印传动
        printerPositionLuck();
        if (current == total) {
            adjustPositionAuto(80);
        }

        //打印指令
        stopPrintJobLuck(callback);
    }

    @Override
    public void printFolderOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {


        if (isSupportMarkPrintCount() && current == 1) {
            setMarkPrintCount(total);
        }

        //设置使能
        enablePrinterLuck();

        //设置唤醒
        printerWakeupLuck();

        //设置打印模式
        setPaperType(1, 48, null);
        // Folder printing wraps every page in 81 before and 80 after, whatever current and total
        // are.
        adjustPositionAuto(81);
        //发送图片
        sendBitmap(image);

        //打印传动
        printerPositionLuck();
        adjustPositionAuto(80);
        //打印指令
        stopPrintJobLuck(callback);
    }

    /**
     * Plain printing feeds getEndLineDot() dots instead of calling printerPositionLuck and sends
     * no position adjustment.
     */
    @Override
    public void printOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {
        if (isSupportMarkPrintCount() && current == 1) {
            setMarkPrintCount(total);
        }

        //设置使能
        enablePrinterLuck();

        //设置唤醒
        printerWakeupLuck();

        //设置打印模式
        setPaperType(1, 16, null);

        //发送图片
        sendBitmap(image);

        //打印向前走

        printLineDotsLuck(getEndLineDot());
        //打印指令
        stopPrintJobLuck(callback);
    }

    @Override
    public void printTagOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {
        if (isSupportMarkPrintCount() && current == 1) {
            setMarkPrintCount(total);
        }

        //设置使能
        enablePrinterLuck();

        //设置唤醒
        printerWakeupLuck();

        //设置打印模式
        setPaperType(1, 32, null);


        if (current == 1) {
            adjustPositionAuto(81);
        }

        //发送图片
        sendBitmap(image);

        //打印向前走
        printerPositionLuck();

        if (current == total) {
            adjustPositionAuto(80);
        }

        //打印指令
        stopPrintJobLuck(callback);

    }

    @Override
    public void printTattooOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {
        if (isSupportMarkPrintCount() && current == 1) {
            setMarkPrintCount(total);
        }

        //设置使能
        enablePrinterLuck();

        //设置唤醒
        printerWakeupLuck();

        //设置打印模式
        setPaperType(1, 64, null);

        //发送图片
        sendBitmap(image);

        //打印向前走
        printLineDotsLuck(getEndLineDot());

        //打印指令
        stopPrintJobLuck(callback);
    }

    @Override
    public void setRecoveryLuck(final ResultCallback<Integer> callback) {
        // Sends an empty command with no payload and no reply handler, so the given callback is
        // never called.
        PrinterChannel.getInstance().sendCommand(new byte[]{}, null, null);
    }

    @Override
    public void stopPrintJobLuck(ResultCallback<Integer> callback) {
        final IReceiveDataClaud dataClaud = new IReceiveDataClaud() {
            @Override
            public boolean isFilter(byte[] result) {
                // A null or empty reply makes the filter return false.
                if (result != null && result.length > 0) {
                    final byte first = result[0];
                    return first == -86 || byteToString(result).startsWith("");
                }
                return false;
            }
        };

        // The value is passed unchanged to sendWithTimeout, which sets its unit.
        final int timeout = 120;
        PrinterChannel.getInstance().sendWithTimeout(dataClaud, new byte[]{},
                new ReceiveDataDispatcher(callback, dataClaud, 2), timeout);
    }

    @Override
    public void updatePrinterLuck(File file, UpdateListener update) {
        // A null or missing file does nothing, and the listener is never called.
        if (file != null && file.exists()) {
            final PrinterChannel channel = PrinterChannel.getInstance();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Uses the two-argument updater; the normal device also passes an encryption
                    // flag and a version-dependent int.
                    LJFirmwareUpdater.doUpdateFirmware(file, update);
                }
            };
            channel.taskQueue.submitCommand(runnable);
        }
    }

}
