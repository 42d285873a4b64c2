/*
 * Declares the commands a roll or label printer model answers. Queries and settings report through
 * a ResultCallback. Multi-copy prints report each page through a ResultPageCallback. The *Once
 * forms send a single page, given its index and the page count. PrinterHelper calls methods of
 * these names on the connected roll device, after adapting the app's callback to the exact type
 * taken here.
 */
package com.evrivia.sdk_new.device;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.ResultPageCallback;
import com.evrivia.sdk_new.callback.UpdateListener;

import java.io.File;

/** The commands of a roll or label printer, one method each. */
public interface INormalDeviceOperation {
    int getUploadErrorCode(byte[] dataReceive);
    void adjustPositionAuto(int control);
    void enablePrinterLuck();
    void getBatteryLuck(ResultCallback<Integer> callback);
    void getCoverOpenDetection(ResultCallback<Integer> callback);
    void getDensityLuck(ResultCallback<Integer> callback);
    void getDeviceBoot(ResultCallback<String> callback);
    void getShutTimeLuck(ResultCallback<Integer> callback);
    /**
     * PrinterHelper.getSpeed calls the method of this name only when the device reports
     * isSupportSetSpeed, so a model without a speed setting is never asked.
     */
    void getSpeedLuck(ResultCallback<Integer> callback);
    void getTimeFormat(ResultCallback<Integer> callback);
    void grantPermission();
    void print(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback);
    void printBlackTag(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback);
    void printBlackTagOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback);
    void printCircleTag(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback);
    void printCircleTagOnce(Bitmap bitmap, int pageIndex, int size, ResultCallback<Integer> callback);
    void printLannoRex(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback);
    void printLannoRexOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback);
    void printLineDotsLuck(int lines);
    /**
     * PrinterHelper passes its index and total straight through as index and size. Its own label
     * flow treats index 1 as the first page and an index that reaches size as the last.
     */
    void printOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback);
    void printReverseLineDotsLuck(int lines);
    void printTag(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback);
    void printTagOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback);
    void printTattoo(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback);
    void printTattooOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback);
    void printerModelLuck(ResultCallback<String> callback);
    void printerPositionLuck();
    void printerSNLuck(ResultCallback<String> callback);
    void printerSetWidth(int width);
    void printerStatusLuck(ResultCallback<PrinterStatusData> callback);
    void printerVersionLuck(ResultCallback<String> callback);
    void printerWakeupLuck();
    void sendCommand(byte[] command, ResultCallback<Integer> callback);
    void setCoverOpenDetection(boolean isSet, ResultCallback<Integer> callback);
    void setDensityLuck(int density, ResultCallback<Integer> callback);
    void setHeatingLevel(int level, ResultCallback<Integer> callback);
    void setMarkPrintCount(int markCount);
    void setMarkPrintFirst();
    void setMarkPrintLast();
    void setMarkPrintNotLast();
    void setPaperType(int type, int height, ResultCallback<Integer> callback);
    /**
     * Same command as setPaperType, for callers that need no answer; stopPrintJobLuckNoCallback
     * pairs with stopPrintJobLuck the same way.
     */
    void setPaperTypeNoCallback(int type, int height);
    void setPlatform();
    void setPrinterMode(int mode, ResultCallback<Integer> callback);
    /**
     * PrinterHelper.setRecoveryLuck sends BaseLujiangNewDevice models to resetDevice instead, so a
     * call to this name comes only for the other roll models.
     */
    void setRecoveryLuck(ResultCallback<Integer> callback);
    void setShutTimeLuck(int time, ResultCallback<Integer> callback);
    void setSpeedLuck(int speed, ResultCallback<Integer> callback);
    void setTimeFormat(int timeType, long timestamp, ResultCallback<Integer> callback);
    void stopPrintJobLuck(ResultCallback<Integer> callback);
    void stopPrintJobLuckNoCallback();
    void updatePrinterLuck(File file, UpdateListener callback);

    /** Folded paper prints like labels unless a model says otherwise. */
    default void printFolder(Bitmap bitmap, int copies, ResultPageCallback<Integer> callback) {
        printTag(bitmap, copies, callback);
    }

    /**
     * The single-page form falls back the same way, passing index and size on unchanged.
     */
    default void printFolderOnce(Bitmap bitmap, int index, int size, ResultCallback<Integer> callback) {
        printTagOnce(bitmap, index, size, callback);
    }
}
