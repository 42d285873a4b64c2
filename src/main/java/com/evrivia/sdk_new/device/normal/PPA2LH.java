/*
 * Device profile for a 300 dpi printer that remaps gray level 16 to 12, feeds 60 dots after plain
 * prints, and overrides the plain, tag and black-tag print sequences. After connecting it enables
 * gray for gray-scale model suffixes without narrowing the gray level list.
 */
package com.evrivia.sdk_new.device.normal;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

public class PPA2LH extends BaseLujiangNormalDevice {

    public PPA2LH() {
        super();
        // Set in the constructor, so the feed used by printOnce is 2 * 30 = 60 dots before any
        // connection is made.
        setEndLineDot(2 * 30);
    }

    @Override
    public boolean is300Dpi() {
        return true;
    }

    @Override
    public int getRealGrayLevel(int grayLevel) {
        // Level 16 is passed to the printer as 12; every other value, such as 8, is returned
        // unchanged.
        if (grayLevel == 16) {
            return 12;
        }
        return grayLevel;
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                if (isGrayScaleModelSuffix(model)) {
                    setSupportPrintGray(true);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }



    @Override
    public void printBlackTagOnce(Bitmap bitmap, int totalPages, int printPages, ResultCallback<Integer> callback) {
        //向打印机初始化（查询状态等命令）
        enablePrinterLuck();
        //打印机唤醒
        printerWakeupLuck();
        //设置纸张类型
        setPaperType(1, 80, null);
        // Black-tag printing differs from tag printing only in the paper type value, 80 instead of
        // 32.
        sendBitmap(bitmap);
        //走纸到下一张
        printerPositionLuck();
        //标记打印最后一张
        if (totalPages == printPages) {
            setMarkPrintLast();
        }
        //停止打印任务
        stopPrintJobLuck(callback);
    }

    @Override
    public void printOnce(Bitmap bitmap, int totalPages, int printPages, ResultCallback<Integer> callback) {
        //向打印机初始化（查询状态等命令）
        enablePrinterLuck();
        //打印机唤醒
        printerWakeupLuck();
        // No paper type is set on this path; the bitmap goes straight after wakeup, then the
        // 60-dot feed set in the constructor.
        sendBitmap(bitmap);
        //走纸到下一张
        printLineDotsLuck(getEndLineDot());
        //标记打印最后一张
        if (totalPages == printPages) {
            setMarkPrintLast();
        }
        //停止打印任务
        stopPrintJobLuck(callback);
    }

    @Override
    public void printTagOnce(Bitmap bitmap, int totalPages, int printPages, ResultCallback<Integer> callback) {
        //向打印机初始化（查询状态等命令）
        enablePrinterLuck();
        //打印机唤醒
        printerWakeupLuck();
        //设置纸张类型
        setPaperType(1, 32, null);
        sendBitmap(bitmap);
        //走纸到下一张
        printerPositionLuck();
        //标记打印最后一张
        if (totalPages == printPages) {
            setMarkPrintLast();
        }
        //停止打印任务
        stopPrintJobLuck(callback);
    }


}
