/*
 * Device profile that, after connecting, recognises models containing "S1_LYiN48D_IND" and
 * switches them to a 112-dot end feed, gray level 16 and an adjustable density from 0 to 5. For
 * such models, the density getter and setter convert between that user scale and the printer's
 * value by a factor of two. Low settings also send a heating level. Other models use the inherited
 * density calls directly.
 */
package com.evrivia.sdk_new.device.normal;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;

import java.util.Arrays;
import java.util.Collections;

public class SeznikMiniX extends BaseLujiangNormalDevice {




    /**
     * Starts false and is only set by supportSetHeat, so density translation applies only after a
     * matching model reply.
     */
    private boolean isSupportSetHeat = false;



    /**
     * 支持调节热度的机型
     */
    private void supportSetHeat() {
        isSupportSetHeat = true;
        // Six user-facing density steps, 0 through 5, replace the list.
        setDensityList(Collections.unmodifiableList(Arrays.asList(0,1,2,3,4,5)));
    }

    @Override
    public void getDensityLuck(ResultCallback<Integer> callback) {
        if (isSupportSetHeat) {
            super.getDensityLuck(new ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (callback != null) {
                        // The printer's value is doubled for the caller, so a stored 2 is reported
                        // as 4.
                        callback.onSuccess(integer * 2);
                    }
                }

                @Override
                public void onFail() {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            });
        } else {
            super.getDensityLuck(callback);
        }

    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String model) {
                if (model != null) {
                    // A substring match, so longer model strings containing this text also
                    // qualify; a null model is skipped.
                    if (model.contains("S1_LYiN48D_IND")) {
                        // 14 * 8 = 112 dots of feed after plain prints.
                        setEndLineDot(14 * 8);
                        setSupportPrintGray(true);
                        setSupportPrintGrayLevels(Collections.unmodifiableList(Arrays.asList(16)));
                        supportSetHeat();
                    }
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
    public void setDensityLuck(int density, ResultCallback<Integer> callback) {
        if (isSupportSetHeat) {
            // Integer division halves the user value, so 5 and 4 both send 2, and reading it back
            // then yields 4.
            super.setDensityLuck(density / 2, new ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    if (callback != null) {
                        callback.onSuccess(integer);
                    }
                }

                @Override
                public void onFail() {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            });
            // Densities 0 to 3 also pick one of four heating codes from the table by index; 4 and
            // 5 send none. The heating result is ignored, so the caller only hears about the
            // density call.
            if (density <= 3) {
                int[] level = {0x09, 0x0B, 0x08, 0x0A};
                setHeatingLevel(level[density], new ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {

                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        } else {
            // Without the heat feature, the density goes through unchanged with the caller's own
            // callback.
            super.setDensityLuck(density, callback);
        }

    }
}
