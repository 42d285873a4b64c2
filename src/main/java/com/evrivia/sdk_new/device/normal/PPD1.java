/*
 * Device profile that overrides the plain, tag and black-tag print sequences. After connecting, it
 * runs two separate queries. The model query enables gray for gray-scale suffixes. The version
 * query enables circle tags. The two callbacks call different setters, so the order in which they
 * arrive does not matter.
 */
package com.evrivia.sdk_new.device.normal;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

public class PPD1 extends BaseLujiangNormalDevice {

    @Override
    public void printBlackTagOnce(Bitmap bitmap, int totalPages, int printPages, ResultCallback<Integer> callback) {
        //向打印机初始化（查询状态等命令）
        enablePrinterLuck();
        //打印机唤醒
        printerWakeupLuck();
        //设置纸张类型
        setPaperType(1, 80, null);
        // Same sequence as printTagOnce except for paper type 80 instead of 32.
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
        // Plain prints set no paper type and feed getEndLineDot dots; subclasses such as PPD1H
        // inherit this path.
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
        // Issued right after the model query rather than from its callback, so it is requested
        // whether or not the model query succeeds.
        printerVersionLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String version) {
                // A null version returns early, so compareVersion is never called with null.
                if (version == null) {
                    return;
                }
                Integer cmp = compareVersion(version, "3.0.1");
                // Only a non-null comparison result of zero or more enables circle tags; a null
                // result, like a failed query, leaves the flag as it was.
                if (cmp != null && cmp >= 0) {
                    setSupportPrintCircleTag(true);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
