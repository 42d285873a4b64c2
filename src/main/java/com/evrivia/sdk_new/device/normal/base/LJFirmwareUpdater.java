/*
 * Chooses the encrypted or unencrypted upload path for a firmware file and runs it with
 * PrinterChannel logging turned off. Logging is switched back on in a finally block, so it is
 * restored even when the update throws. Setting forPrinter to true forces the encrypted path.
 * Otherwise the file's markers decide which path is used.
 */
package com.evrivia.sdk_new.device.normal.base;

import app.tasks.PrinterChannel;
import printer.bluetooth.BtLogger;

import com.evrivia.sdk_new.callback.UpdateListener;

import java.io.File;

public class LJFirmwareUpdater {

    public static void doUpdateFirmware(File firmware, UpdateListener listener) {
        // This overload does not force the encrypted path and passes -1, so the printer's packet
        // size is used.
        doUpdateFirmware(firmware, listener, false, -1); // 默认不设置大小
    }

    /**
     * 执行固件升级
     *
     * @param firmware     固件文件
     * @param listener     升级监听器(选填)
     * @param forPrinter   为 true 时按加密固件升级
     * @param sized        每包大小，大于 0 时覆盖打印机返回的值
     */
    public static void doUpdateFirmware(File firmware, UpdateListener listener, boolean forPrinter, int sized) {
        try {
            PrinterChannel.loggingEnabled = false;
            // The encryption check reads the file only when forPrinter is false.
            if (!forPrinter && !LJFirmwareEncryptUpdater.isEncryptedFirmware(firmware)) {
                // 未加密
                BtLogger.log("LJFirmwareNoEncryptUpdater ...");
                LJFirmwareNoEncryptUpdater.doUpdateFirmware(firmware, listener, sized);
            } else {
                // 已加密
                BtLogger.log("LJFirmwareEncryptUpdate ...");
                LJFirmwareEncryptUpdater.doUpdateFirmware(firmware, listener, sized);
            }
        } finally {
            PrinterChannel.loggingEnabled = true;
        }
    }

    /**
     * Skips the marker check and always uses the unencrypted path.
     */
    public static void doNoEncryptUpdateFirmware(File firmware, UpdateListener listener, int sized) {
        try {
            PrinterChannel.loggingEnabled = false;
            BtLogger.log("LJFirmwareNoEncryptUpdater ...");
            LJFirmwareNoEncryptUpdater.doUpdateFirmware(firmware, listener, sized);
        } finally {
            PrinterChannel.loggingEnabled = true;
        }
    }

}
