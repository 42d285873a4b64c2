/*
 * Wraps a callback and a status object in a Runnable so the status can be delivered later, for
 * example when posted to another thread. The variant field picks which device family's delivery
 * helper run calls.
 */
package com.evrivia.sdk_new.device.newdevice.base;

import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

/**
 * StatusDispatchTask 用于在回调中分发打印机状态数据。
 */
public final class StatusDispatchTask implements Runnable {
    /**
     * 结果回调接口，用于返回状态查询的结果。
     */
    public final ResultCallback callback;

    /**
     * 打印机状态数据对象。
     */
    public final PrinterStatusData statusData;

    /**
     * 用于区分不同执行路径的标识符。
     */
    public final int variant;

    /**
     * 构造一个StatusDispatchTask实例。
     *
     * @param callback 用于处理打印机状态的回调接口
     * @param statusData 打印机的状态数据
     * @param variant 变体标识，用于区分不同的处理逻辑
     */
    public StatusDispatchTask(ResultCallback callback, PrinterStatusData statusData, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.statusData = statusData;
    }

    /**
     * 变体0调用deliverStatusSuccess，
     * 其它变体调用invokePrinterStatusData。
     */
    @Override
    public final void run() {
        switch(variant) {
            case 0:
                BaseLujiangNewDevice.deliverStatusSuccess(callback, statusData);
                // The return keeps variant 0 from falling through into the normal-device helper.
                // Variant 1 shares the default branch, so any unlisted value such as 2 or -1
                // behaves like 1.
                return;
            case 1:
            default:
                BaseNormalDevice.invokePrinterStatusData(callback, statusData);
        }
    }
}
