package com.evrivia.sdk_new.device.normal;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

/**
 * LuckA2Device 类继承自 BaseNormalDevice，提供标签打印的实现方法。
 */
public class LuckA2Device extends BaseNormalDevice {


    /**
     * 打印单个标签的方法。
     *
     * @param bmp 要打印的标签的Bitmap图像。
     * @param index 当前页码。
     * @param total 总页数。
     * @param callback 回调接口，用于处理打印结果。
     */
    @Override
    public void printTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        // 启用打印机
        enablePrinterLuck();
        // 打印机唤醒
        printerWakeupLuck();
        // 设置纸张类型和打印参数
        setPaperTypeNoCallback(1, 32);
        // 发送位图数据
        sendBitmap(bmp);
        // 设置打印头位置
        printerPositionLuck();
        // 停止打印作业并触发回调
        stopPrintJobLuck(callback);
    }

}
