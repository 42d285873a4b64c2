/*
 * MT81 variant that reports a 2424-pixel width and 300 dpi, with its own folder print sequence and
 * a delayed paper feed. printFolderOnce sets the mark count once and places the bitmap between
 * adjustPositionAuto(0x51) and 0x50 on every copy. feedPaper queues a FeedPaperTask on the channel
 * executor, which calls feedPaperWithDelay away from the caller's thread.
 */
package com.evrivia.sdk_new.device.normal.a4;

import app.tasks.PrinterChannel;

import android.graphics.Bitmap;

import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.callback.ResultCallback;

/**
 * MT81H 设备协议
 */
public class MT81H extends MT81 {

    public MT81H(){
        setSupportMarkPrintCount(true);
    }

    /** 最大打印宽度：2424 像素 */
    @Override
    public int getPrintMaxWidth() {
        return 2424;
    }

    @Override
    public void printFolderOnce(Bitmap bitmap, int currentPrintTimes, int printTimes, ResultCallback<Integer> resultCallback){
        if (isSupportMarkPrintCount()){
            // Later copies skip this, so the count sent is the total printTimes.
            if (currentPrintTimes == 1) setMarkPrintCount(printTimes);
        }
        enablePrinterLuck();
        printerWakeupLuck();
        setPaperType(1, 48, null);
        adjustPositionAuto(0x51);
        sendBitmap(bitmap);
        printerPositionLuck();
        adjustPositionAuto(0x50);
        stopPrintJobLuck(resultCallback);
    }

    /**
     * 是否为 300dpi 设备
     */
    @Override
    public boolean is300Dpi() {
        return true;
    }

    /**
     * 带延时的送纸，在后台执行
     * @param paperFeedDistanceDots 送纸距离（点）
     * @param feedOut true 时发送 0x42 0x00，否则发送 0x42 0x01
     */
    private void feedPaper(int paperFeedDistanceDots, boolean feedOut) {
        PrinterChannel.getInstance().executor.execute(new FeedPaperTask(feedOut, paperFeedDistanceDots));
    }

    static void feedPaperWithDelay(int paperFeedDistanceDots, boolean feedOut) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag; the command is still sent after an interrupted sleep.
            Thread.currentThread().interrupt();
        }
        byte[] action = feedOut ? new byte[]{0x42, 0x00} : new byte[]{0x42, 0x01};
        // The distance follows the two-byte action in little-endian order.
        byte[] lenBytes = PrinterUtil.intToByteArray2LittleEndian(paperFeedDistanceDots);
        PrinterChannel.getInstance().sendCommand(action, lenBytes, new ParamSwitchAdapter(6));
    }
}
