/*
 * Device profile with a 96 print width that overrides the plain and tag print sequences and, after
 * connecting, enables gray level 4 for gray-scale models. Each print call sends a fixed command
 * order: enable, wake, paper type, bitmap, feed, optional last-page mark, stop. The caller's
 * callback goes only to the final stop step.
 */
package com.evrivia.sdk_new.device.normal;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

import java.util.Arrays;
import java.util.Collections;

public class MPL12 extends BaseLujiangNormalDevice {


    @Override
    public int getPrintWidth() {
        return 96;
    }

    @Override
    public void printOnce(Bitmap bitmap, int totalPages, int printPages, ResultCallback<Integer> callback) {
        //向打印机初始化（查询状态等命令）
        enablePrinterLuck();
        //打印机唤醒
        printerWakeupLuck();
        //设置纸张类型
        setPaperType(1, 16, null);
        sendBitmap(bitmap);
        //走纸到下一张
        printLineDotsLuck(getEndLineDot());
        //标记打印最后一张
        if (totalPages == printPages) {
            // Marked only when printPages equals totalPages, e.g. page 3 of 3 but not page 2 of 3.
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
        // Unlike printOnce, the tag path sets paper type with 32 instead of 16 and ends with
        // printerPositionLuck rather than feeding getEndLineDot dots.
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
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                if (isGrayScaleModelSuffix(model)) {
                    setSupportPrintGray(true);
                    setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(4)));
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
