/*
 * Drives a non-A4 printer one page per call, using the same command order as the A4 device. Here
 * the last page is flagged with setMarkPrintLast instead of position adjustments. The class also
 * caches the printer's firmware version. updatePrinterLuck reads the version once when it is
 * unknown. doFirmwareUpdate then compares it with 1.9.0 to choose the int passed to the updater
 * and queues the update on the channel. The Bluetooth-name and model setters each send a one-byte
 * command plus the UTF-8 name, and report success on any non-null reply.
 */
package com.evrivia.sdk_new.device.normal.base;

import app.tasks.PrinterChannel;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.evrivia.sdk_new.callback.UpdateListener;

import java.io.File;
import java.nio.charset.StandardCharsets;

import tasks.PermissionTask;

public class BaseLujiangNormalDevice extends BaseNormalDevice {

    /**
     * 软件版本
     */
    private String version = null;

    /**
     * 将版本转换按" . "分割转换成 int 型数组
     */
    private int[] vertionToIntArray(String version) {
        // Null or empty input returns null, which compareVersion treats as not comparable.
        if (version == null || version.isEmpty()) {
            return null;
        }
        //同时转成小写
        final String[] split = version.toLowerCase().replace("", "").split("\\.");
        int[] result = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            final String s = split[i];
            try {
                // A segment that isn't a number logs the trace and leaves 0 in its slot, so
                // "1.x.3" becomes [1, 0, 3].
                result[i] = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 判断版本号大小
     *
     * @return v1 < v2 return -1; v1 == v2 return 0; v1 > v2 return 1; version not comparable return null;
     */
    public Integer compareVersion(String v1, String v2) {
        int[] a = vertionToIntArray(v1);
        int[] b = vertionToIntArray(v2);
        // Different segment counts are not comparable, so "1.9" against "1.9.0" returns null, not
        // 0.
        if (a == null || b == null || a.length != b.length) {
            return null;
        }
        int result = 0;
        // Segments compare as numbers and the loop stops at the first difference: "1.8.5" against
        // "1.9.0" gives -1 at the second segment, and "1.10.0" against "1.9.0" gives 1.
        for (int i = 0; i < a.length; i++) {
            final int a1 = a[i];
            final int b1 = b[i];
            if (a1 == b1) {
                result = 0;
            } else {
                result = Integer.compare(a1, b1);
                break;
            }
        }
        return result;
    }

    /**
     * 更新固件
     *
     * @param file      固件文件
     * @param update    回调接口
     * @param encrypted 是否加密
     */
    public void doFirmwareUpdate(final File file, final UpdateListener update, final boolean encrypted) {
        final String thresholdv = "1.9.0";
        // A version that was never read gives null here.
        final Integer isThreshold = compareVersion(version, thresholdv);

        // 低于(不含)1.9.0版本
        if (isThreshold != null && isThreshold < 0) {
            final PrinterChannel channel = PrinterChannel.getInstance();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    LJFirmwareUpdater.doUpdateFirmware(file, update, encrypted, 128);
                }
            };
            // Both branches queue the update on the channel's task queue, so it runs after
            // commands already submitted.
            channel.taskQueue.submitCommand(runnable);
        } else {
            // 高于(含)1.9.0版本或版本未知
            final PrinterChannel channel = PrinterChannel.getInstance();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    LJFirmwareUpdater.doUpdateFirmware(file, update, encrypted, -1);
                }
            };
            channel.taskQueue.submitCommand(runnable);
        }
    }

    @Override
    public void grantPermission() {
        final PrinterChannel channel = PrinterChannel.getInstance();
        // The normal device passes 0 here, where the A4 device passes 1.
        final PermissionTask runnable = new PermissionTask(channel, 0);
        channel.taskQueue.submitCommand(runnable);
    }

    @Override
    public void printBlackTagOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {
        if (isSupportMarkPrintCount() && current == 1) {
            setMarkPrintCount(total);
        }

        //设置使能
        enablePrinterLuck();

        //设置唤醒
        printerWakeupLuck();

        //设置打印模式
        setPaperType(1, 80, null);

        //发送图片
        sendBitmap(image);

        //打印传动
        printerPositionLuck();

        // The last-page mark goes after the feed and before the finishing command.
        if (current == total) {
            setMarkPrintLast(); //最后一页打印
        }

        //打印指令
        stopPrintJobLuck(callback);
    }

    @Override
    public void printCircleTagOnce(Bitmap image, int current, int total, ResultCallback<Integer> callback) {
        if (isSupportMarkPrintCount() && current == 1) {
            setMarkPrintCount(total);
        }

        // Without circle-tag support, the whole page goes to the superclass, even though the mark
        // count above may already have been set.
        if (isSupportPrintCircleTag()) {

            //设置使能
            enablePrinterLuck();

            //设置唤醒
            printerWakeupLuck();

            //设置打印模式
            setPaperType(1, 33, null);

            //发送图片
            sendBitmap(image);

            //打印传动
            printerPositionLuck();

            if (current == total) {
                setMarkPrintLast(); //最后一页打印
            }

            //打印指令
            stopPrintJobLuck(callback);

        } else {
            super.printCircleTagOnce(image, current, total, callback);
        }
    }

    /**
     * No setPaperType call here, so whatever paper type the printer last received stays in effect.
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

        //发送图片
        sendBitmap(image);

        //打印向前走
        printLineDotsLuck(getEndLineDot());

        if (current == total) {
            setMarkPrintLast(); //最后一页打印
        }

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

        //发送图片
        sendBitmap(image);

        //打印向前走
        printerPositionLuck();
        if (current == total) {
            setMarkPrintLast(); //最后一页打印
        }
        //打印指令
        stopPrintJobLuck(callback);
    }

    /**
     * Unlike the other modes in this class, tattoo printing sends no last-page mark.
     */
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


    /**
     * 设置BLE蓝牙名称
     */
    public void setBleBluetoothName(final String name, final ResultCallback<Integer> callback) {
        // Command byte 0x05 carries the name as UTF-8 bytes, so a null name throws before anything
        // is sent. Any non-null LJData counts as success with 1, and its content is not checked.
        PrinterChannel.getInstance().sendCommand(new byte[]{0x05}, name.getBytes(StandardCharsets.UTF_8),
                new ResultSingleCallback<LJData>() {
                    @Override
                    public void onResult(LJData t) {
                        if (t != null) {
                            if (callback != null) {
                                callback.onSuccess(1);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    }
                });
    }

    /**
     * 设置传统蓝牙名称
     */
    public void setClassicBluetoothName(final String name, final ResultCallback<Integer> callback) {
        // Same reply handling as the BLE setter, using command byte 0x04.
        PrinterChannel.getInstance().sendCommand(new byte[]{0x04}, name.getBytes(StandardCharsets.UTF_8),
                new ResultSingleCallback<LJData>() {
                    @Override
                    public void onResult(LJData t) {
                        if (t != null) {
                            if (callback != null) {
                                callback.onSuccess(1);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    }
                });
    }


    /**
     * 设置打印机型号
     */
    public void setPrinterModel(final String name, final ResultCallback<Integer> callback) {
        // Same reply handling as the name setters, using command byte 0x03.
        PrinterChannel.getInstance().sendCommand(new byte[]{0x03}, name.getBytes(StandardCharsets.UTF_8),
                new ResultSingleCallback<LJData>() {
                    @Override
                    public void onResult(LJData t) {
                        if (t != null) {
                            if (callback != null) {
                                callback.onSuccess(1);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                    }
                });
    }

    @Override
    public void setRecoveryLuck(final ResultCallback<Integer> callback) {
        // Sends an empty command with no reply handler, so the callback is never called.
        PrinterChannel.getInstance().sendCommand(new byte[]{}, null, null);
    }

    @Override
    public void updatePrinterLuck(final File file, final UpdateListener update) {
        if (file != null && file.exists()) {
            // A cached version skips the query and goes straight to the update.
            if (version != null) {
                doFirmwareUpdate(file, update, false);
            } else {
                printerVersionLuck(new ResultCallback<String>() {
                    @Override
                    public void onFail() {
                        // A failed version read still updates; version stays null, so
                        // doFirmwareUpdate takes the -1 branch.
                        doFirmwareUpdate(file, update, false);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Caching the version means later updates skip the query.
                        version = result; // 获取版本号
                        doFirmwareUpdate(file, update, false);
                    }
                });
            }
        }
    }
}
