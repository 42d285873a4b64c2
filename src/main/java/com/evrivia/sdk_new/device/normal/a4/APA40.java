/*
 * Sets up an A4 device with compression, 96 end-line dots, density 0 to 2 and no speed setting,
 * and overrides four single-page print sequences. Each sequence enables and wakes the printer,
 * sets a paper type, sends the bitmap, and ends with stopPrintJobLuck, which gets the callback.
 * The plain and tattoo sequences feed the end-line dots after the image. The tag and black-tag
 * sequences call printerPositionLuck instead and issue adjustPositionAuto(0x51) before the first
 * copy and 0x50 after the last, so currentPrintTimes is expected to run from 1 to printTimes.
 */
package com.evrivia.sdk_new.device.normal.a4;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangA4Device;

public class APA40 extends BaseLujiangA4Device {

    public APA40(){
        setCompress(true);
        setEndLineDot(96);
        setMinDensity(0);//0,1,2
        setMaxDensity(2);
        setSupportSetSpeed(false);
    }

    @Override
    public void printOnce(Bitmap bitmap, int currentPrintTimes, int printTimes, ResultCallback<Integer> resultCallback){
        enablePrinterLuck();
        printerWakeupLuck();
        setPaperType(1, 16, null);
        sendBitmap(bitmap);
        printLineDotsLuck(getEndLineDot());
        stopPrintJobLuck(resultCallback);
    }

    @Override
    public void printTagOnce(Bitmap bitmap, int currentPrintTimes, int printTimes, ResultCallback<Integer> resultCallback) {
        enablePrinterLuck();
        printerWakeupLuck();
        setPaperType(1, 32, null);
        // With a single copy both adjustments run around the same page.
        if (currentPrintTimes == 1){
            adjustPositionAuto(0x51);
        }
        sendBitmap(bitmap);
        printerPositionLuck();
        if (currentPrintTimes == printTimes){
            adjustPositionAuto(0x50);
        }
        stopPrintJobLuck(resultCallback);
    }

    @Override
    public void printBlackTagOnce(Bitmap bitmap, int currentPrintTimes, int printTimes, ResultCallback<Integer> resultCallback) {
        enablePrinterLuck();
        printerWakeupLuck();
        setPaperType(1, 80, null);
        if (currentPrintTimes == 1){
            adjustPositionAuto(0x51);
        }
        sendBitmap(bitmap);
        printerPositionLuck();
        if (currentPrintTimes == printTimes){
            adjustPositionAuto(0x50);
        }
        stopPrintJobLuck(resultCallback);
    }

    @Override
    public void printTattooOnce(Bitmap bitmap, int currentPrintTimes, int printTimes, ResultCallback<Integer> resultCallback) {
        enablePrinterLuck();
        printerWakeupLuck();
        setPaperType(1, 64, null);
        sendBitmap(bitmap);
        printLineDotsLuck(getEndLineDot());
        stopPrintJobLuck(resultCallback);
    }
}
