/*
 * Configures a Lujiang printer 576 dots wide with gray levels 4 and 8. It defines plain, label and
 * black-mark page printing. Each page method sends the bitmap, either feeds the end-line dots
 * (plain) or positions the paper (label and black-mark), and marks only the final page as last
 * before stopping the job. Firmware updates run on the print channel's executor.
 */
package com.evrivia.sdk_new.device.normal;

import app.tasks.PrinterChannel;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;
import com.evrivia.sdk_new.device.normal.base.LJFirmwareUpdater;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class LPC3 extends BaseLujiangNormalDevice {

    public LPC3() {
        super();
        setSupportPrintGray(true);
        // The list is unmodifiable, so callers of the level getter cannot change the supported
        // levels.
        setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(4, 8)));
    }

    @Override
    public int getPrintWidth() {
        return 576;
    }

    @Override
    public void printOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        enablePrinterLuck();

        printerWakeupLuck();

        sendBitmap(bmp);

        // Plain pages feed getEndLineDot lines instead of the position step that label pages use.
        printLineDotsLuck(getEndLineDot());

        // Earlier pages get no not-last mark here, unlike printers that mark every page.
        if (index == total) {
            setMarkPrintLast();
        }

        stopPrintJobLuck(callback);
    }

    @Override
    public void printTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        // 启用打印机
        enablePrinterLuck();
        // 打印机唤醒
        printerWakeupLuck();
        //設定為標籤紙
        setPaperType(1, 32, null);

        sendBitmap(bmp);

        printerPositionLuck();


        if (index == total) {
            // 最后一张时标记打印结束
            setMarkPrintLast();
        }

        stopPrintJobLuck(callback);
    }

    @Override
    public void printBlackTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        // 启用打印机
        enablePrinterLuck();
        // 打印机唤醒
        printerWakeupLuck();
        //設定為黑標紙
        setPaperType(1, 80, null);

        sendBitmap(bmp);

        printerPositionLuck();


        if (index == total) {
            // 最后一张时标记打印结束
            setMarkPrintLast();
        }

        stopPrintJobLuck(callback);
    }

    @Override
    public void updatePrinterLuck(File file, UpdateListener updateListener) {
        // The update runs on PrinterChannel's executor, so this method returns at once and
        // progress reaches the caller only through updateListener.
        PrinterChannel.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                LJFirmwareUpdater.doNoEncryptUpdateFirmware(file, updateListener, -1);
            }
        });
    }
}
