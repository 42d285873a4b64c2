/*
 * Device profile that overrides the plain, tag and black-tag print sequences and, after
 * connecting, chains two queries. The model result enables gray for gray-scale suffixes and then
 * triggers a version query. Both values together may shorten the end-line feed used by printOnce.
 */
package com.evrivia.sdk_new.device.normal;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

public class PPS1 extends BaseLujiangNormalDevice {


    /**
     * Changes the end feed to 7 * 8 = 56 dots only for an exact "S1_EY48D" model whose version
     * compares at zero or above against "1.9.0"; a null comparison or any other model keeps the
     * current value.
     */
    private void initEndLineDots(String model, String version) {
        if (model.equals("S1_EY48D")) {
            Integer cmp = compareVersion(version, "1.9.0");
            if (cmp != null && cmp >= 0) {
                setEndLineDot(7 * 8);
            }
        }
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
                // Nested inside the model callback so initEndLineDots receives both strings; if
                // the model query fails, the version is never requested.
                printerVersionLuck(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String version) {
                        initEndLineDots(model, version);
                    }

                    @Override
                    public void onFail() {

                    }
                });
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
        // Same order as printTagOnce; only the paper type value differs, 80 here against 32.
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
        // The feed after this reads getEndLineDot at print time, so it reflects any value set by
        // initEndLineDots after connecting.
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
