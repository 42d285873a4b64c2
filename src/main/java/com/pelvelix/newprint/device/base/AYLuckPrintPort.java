/*
 * Wraps the LuckPrintPort SDK as a stateful Bluetooth printer driver. It tracks connection state
 * from SDK callbacks, sends print jobs and device queries, and hands each byte reply to the
 * matching caller callback. Every request stores a numeric code in mAction before calling the SDK,
 * and onLuckReceive switches on that code to decode the next reply, so one request is awaited at a
 * time. A print call first queries status; a passing reply starts a chain where each copy's reply
 * triggers the next copy through print(). Hardware fault events arrive on a static listener shared
 * by all instances, which forwards them to the callback given to the latest print call.
 */
package com.pelvelix.newprint.device.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.evrivia.sdk.LuckPrintPort;
import com.evrivia.sdk.OnEvriViaStatusListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;

public class AYLuckPrintPort extends LuckPrintPort {


    /**
     * connected is cleared by every disconnect path and by the Bluetooth-off event; connecting is
     * true only while connect() is inside connectLuck.
     */
    private boolean connected = false;
    private boolean connecting = false;
    /**
     * Print queue: the head bitmap is printed printNum times, then removed, and the next one
     * becomes the head.
     */
    private final LinkedList<Bitmap> bitmaps = new LinkedList<>();
    private OnPrinterStateCallback onPrinterStateCallback;
    private OnPrintCallback onPrintCallback;
    /**
     * Codes used here: 1 device info, 2 print job, 3 pre-print status, 7 shut time, 8 density, 9
     * serial, 13 version, 15 set density, 16 set shut time, 17 mode.
     */
    private int mAction = 0;//当前操作类型

    private int printNum;//打印数量
    /**
     * Counts copies of the head bitmap already sent, and is reset to 0 whenever the head is
     * removed.
     */
    private int printIndex;//当前打印的索引
    private OnPrinterInfoCallback onPrinterInfoCallback;
    private boolean isCompress = false;
    /**
     * Selects a branch in print(); values follow PrintType, and any value other than 0, 2, 3 or 4
     * takes the label branch.
     */
    private int printType = 0;
    /**
     * Dot lines fed before and after the bitmap; used only by the print types 0 and 4.
     */
    private int startLineDot;
    private int endLineDot;
    /**
     * shutTime and density hold the last requested value so the set-result reply can report it
     * back.
     */
    private int shutTime;
    private int density;
    private OnSetShutTimeCallback onSetShutTimeCallback;
    private OnSetDensityCallback onSetDensityCallback;
    private OnPrinterModeCallback onPrinterModeCallback;
    private OnPrinterVersionCallback onPrinterVersionCallback;
    /**
     * Built once in the static block because the super constructor takes the listener before any
     * instance field exists.
     */
    private static final AYLuckPrintPort.OnPrinterStatusListener onPrinterStatusListener;

    static {
        onPrinterStatusListener = new AYLuckPrintPort.OnPrinterStatusListener();
    }

    public AYLuckPrintPort(Context context) {
        super(context, onPrinterStatusListener);
    }

    /**
     * Clears connecting as well, since the SDK may report a connection after connect() has
     * returned.
     */
    @Override
    public void onLuckConnected() {
        Log.e("sdk_print", "连接成功");
        connected = true;
        connecting = false;
        Optional.ofNullable(onPrinterStateCallback).ifPresent(onPrinterStateCallback -> onPrinterStateCallback.onStateChanged(true));
    }

    @Override
    public void onLuckdisConnected() {
        Log.e("sdk_print", "断开连接");
        connected = false;
        connecting = false;
        Optional.ofNullable(onPrinterStateCallback).ifPresent(onPrinterStateCallback -> onPrinterStateCallback.onStateChanged(false));
    }

    /**
     * Bluetooth being switched off is treated like a disconnect, including the state callback.
     */
    @Override
    public void onLucksateOFF() {
        Log.e("sdk_print", "蓝牙关闭");
        connected = false;
        connecting = false;
        Optional.ofNullable(onPrinterStateCallback).ifPresent(onPrinterStateCallback -> onPrinterStateCallback.onStateChanged(false));
    }

    /**
     * Only logs; connection state is left as it was.
     */
    @Override
    public void onLucksateOn() {
        Log.e("sdk_print", "蓝牙打开");
    }

    /**
     * Decodes data according to mAction, the code stored by the last request; a reply arriving
     * after a newer request was sent is read under the newer code.
     */
    @Override
    public void onLuckReceive(byte[] data) {
        Log.e("sdk_print", MessageFormat.format("打印机操作指令回调:指令类型={0}；指令结果={1}", mAction, Arrays.toString(data)));
        switch (mAction) {
            case 1://打印机信息
                if (data != null)
                    setPrinterInfo(new String(data));
                // Device info is the first step of the getAllInfo chain; setting code 7 before
                // getShutTime routes its reply to case 7.
                this.mAction = 7;
                getShutTime();
                break;
            case 2: {//打印回调
                // Each finished copy re-enters print(), which either sends the next copy, moves to
                // the next bitmap, or reports success.
                Log.e("sdk_print", MessageFormat.format("打印{0}/{1}份完成", printIndex, printNum));
                print();
                break;
            }

            case 3:{//打印前查询打印机状态
                Log.e("sdk_print","打印机状态:" + Arrays.toString(data));
                // A non-empty status reply is checked by its first byte. A missing or empty reply
                // is reported as a failure, so the caller always hears back.
                if(data != null && data.length >= 1){
                    // Only bit 0x04 of the first byte is tested; e.g. a first byte of 0x05 fails
                    // the job with code 4, while 0x03 starts printing.
                    if((data[0] & 0x04) == 0x04){
                        //打印机状态异常
                        Log.e("sdk_print","打印机状态状态异常，无法打印");
                        Optional.ofNullable(onPrintCallback).ifPresent(callback->{
                            callback.onPrintFail(4);
                        });
                    }else{
                        //打印机状态正常
                        Log.e("sdk_print","打印机状态状态正常，开始打印");
                        Optional.ofNullable(onPrintCallback).ifPresent(callback->{
                            callback.onStartPrint();
                        });
                        // Sends the first copy; later copies are driven by case 2.
                        print();
                    }
                }else{
                    Optional.ofNullable(onPrintCallback).ifPresent(callback->{
                        callback.onPrintFail(4);
                    });
                }
                break;
            }

            case 7:
                if (data != null && data.length > 1)
                    Optional.ofNullable(onPrinterInfoCallback).ifPresent(callback -> {
                        // The shut time is read from the second byte, so at least two bytes are
                        // required. The byte is read as unsigned, so values above 127 stay
                        // positive.
                        callback.onShutTime(data[1] & 0xFF);
                    });
                // Code 8 makes getThickness's reply land in case 8, the last step of the info
                // chain.
                this.mAction = 8;
                getThickness();
                break;
            case 8:
                if (data != null)
                    Optional.ofNullable(onPrinterInfoCallback).ifPresent(callback -> {
                        // The first byte is passed as a signed byte value, so bytes above 127 come
                        // out negative.
                        callback.onDensity((int) data[0]);
                    });
                // Runs even when data is null, so an info listener always gets onFinish once the
                // chain reaches this step.
                Optional.ofNullable(onPrinterInfoCallback).ifPresent(callback -> callback.onFinish());
                break;
            case 9:
                if (data != null) {
                    String sn = new String(data);
                    // The reply bytes are decoded with the platform default charset.
                    Optional.ofNullable(OnPrinterSnCallback).ifPresent(callback -> callback.OnPrinterSn(sn));
                }
                break;
            case 13: {
                if (data != null) {
                    String info = new String(data);
                    Log.e("info", info);
                    if (onPrinterVersionCallback != null) {
                        // The version field's position depends on the field count: 4 fields give
                        // the second, 6 or 11 give the fourth, any other count above 1 gives
                        // "1.0", and a reply with no '|' is passed whole. E.g. "A|2.3|X|Y" reports
                        // "2.3".
                        String[] infos = info.split("\\|");
                        if (infos.length == 4)
                            info = infos[1];
                        else if (infos.length == 6)
                            info = infos[3];
                        else if (infos.length == 11)
                            info = infos[3];
                        else if (infos.length > 1)
                            info = "1.0";
                        onPrinterVersionCallback.OnPrinterVersion(info);
                    }
                }
                break;
            }
            case 15:
                // Success means the reply text equals "OK" ignoring case; the value reported is
                // the one stored by setDensity.
                if (onSetDensityCallback != null)
                    onSetDensityCallback.onDensity("OK".equalsIgnoreCase(new String(data)), density);
                break;
            case 16:
                // Same "OK" check for the shut time written by setShutTime.
                if (onSetShutTimeCallback != null)
                    onSetShutTimeCallback.onShutTime("OK".equalsIgnoreCase(new String(data)), shutTime);
                break;
            case 17:
                // The raw reply text is passed on as the mode without parsing.
                if (data != null) {
                    String mode = new String(data);
                    if (onPrinterModeCallback != null) {
                        onPrinterModeCallback.onMode(mode);
                    }
                }
                break;
        }
    }

    /**
     * 是否已连接
     */
    public boolean isConnected() {
        // Both the local flag and the SDK's own link check must agree.
        return connected && isConnectedLuck();
    }

    /**
     * 是否能连接
     */
    public boolean canConnected() {
        // Connecting is allowed only when neither local flag nor the SDK reports a link.
        return !connected && !connecting && !isConnectedLuck();
    }

    /**
     * 连接
     */
    public boolean connect(String brand, String mac) {
        // Returns false without trying while a connect is running, when already connected, or when
        // brand or mac is null or empty.
        if (connecting
                || connected
                || TextUtils.isEmpty(brand)
                || TextUtils.isEmpty(mac)
        ) return false;

        try {
            connecting = true;
            // The SDK result becomes the connected flag directly.
            connected = connectLuck(brand, mac);
            connecting = false;

            return connected;
        } catch (Exception e) {
            // Any exception leaves both flags false so a later connect() can retry.
            connecting = false;
            connected = false;
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置状态为已断开
     */
    public void setDisconnected() {
        connected = false;
        connecting = false;
        disconnectLuck();
        Optional.ofNullable(onPrinterStateCallback).ifPresent(onPrinterStateCallback -> onPrinterStateCallback.onStateChanged(false));
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        connected = false;
        connecting = false;
        disconnectLuck();
        Optional.ofNullable(onPrinterStateCallback).ifPresent(onPrinterStateCallback -> onPrinterStateCallback.onStateChanged(false));
    }

    /**
     * 设置起始和结束偏移量
     *
     * @param start 起始
     * @param end   结束
     */
    public void setLineDot(int start, int end) {
        // Stored only; they take effect on the next copy printed with type 0 or 4.
        this.startLineDot = start;
        this.endLineDot = end;
    }

    /**
     * Returns false when not connected; otherwise the result is whether the status query was sent,
     * not whether printing succeeded.
     */
    public boolean print(Bitmap bmp, int num, OnPrintCallback onPrintCallback) {
        if (!isConnected()) return false;

        this.onPrintCallback = onPrintCallback;
        // The shared status listener gets the same callback so out-of-paper, cover, heat and
        // voltage events reach this job's caller.
        onPrinterStatusListener.setOnPrintCallback(onPrintCallback);

        // Any bitmaps left from an earlier job are dropped before this one starts.
        bitmaps.clear();
        this.bitmaps.add(bmp);

        // E.g. two bitmaps with num 3 send six copies: three of the first, then three of the
        // second, then onPrintSuccess.
        printNum = num;
        printIndex = 0;

        // Printing starts with a status query. The actual print only begins once its reply
        // clears the check in case 3.
        mAction = 3;
        Log.e("sdk_print", "打印前，查询打印机状态");
        return printerStatusLuck();
    }

    /**
     * Same flow as the single-bitmap overload, queueing the list in its given order.
     */
    public boolean print(List<Bitmap> bmps, int num, OnPrintCallback onPrintCallback) {
        if (!isConnected()) return false;

        this.onPrintCallback = onPrintCallback;
        onPrinterStatusListener.setOnPrintCallback(onPrintCallback);

        bitmaps.clear();
        bitmaps.addAll(bmps);

        printNum = num;
        printIndex = 0;

        mAction = 3;
        Log.e("sdk_print", "打印前，查询打印机状态");
        return printerStatusLuck();
    }

    /**
     * Recursive driver of the queue, entered from case 3, case 2 and itself.
     */
    private void print() {
        //每张图片打印printNum份，打完后取下一张，全部打完则回调成功
        if (!bitmaps.isEmpty()) {
            // printIndex reaching printNum means the head bitmap is done; with printNum 0 or less
            // each bitmap is removed without printing.
            if (printIndex < printNum) {
                Bitmap bitmap = bitmaps.getFirst();

                // Reports the queue size including the current bitmap and the copies already sent
                // of it, before printIndex is incremented.
                Optional.ofNullable(onPrintCallback).ifPresent(callback -> callback.onPrintting(bitmaps.size(), printIndex));
                // The pre-increment makes the log 1-based, e.g. "1/3" for the first copy.
                Log.e("sdk_print", MessageFormat.format("打印中，第{0}/{1}份", ++printIndex, printNum));

                // A null or recycled bitmap is skipped without sending anything, and the queue
                // moves to the next bitmap.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmaps.removeFirst();
                    printIndex = 0;
                    print();
                } else {
                    // The SDK calls run on a pool thread, each branch in a fixed order: enable,
                    // wake up, type-specific feed or positioning, the bitmap, a closing step, then
                    // stopPrintJobLuck.
                    Executors.newCachedThreadPool().execute(() -> {
                        // Set inside the task, before the job is sent, so the job's reply is
                        // decoded by case 2.
                        mAction = 2;
                        if (printType == AYLuckPrintPort.PrintType.PRINTER_NORMAL) {//普通纸机器
                            Log.e("sdk_print", MessageFormat.format("普通机器：第{0}份、打印前走纸={1}、压缩={2}、打印后走纸={3}、图片大小=({4}*{5})", printIndex, startLineDot, isCompress, endLineDot, bitmap.getWidth(), bitmap.getHeight()));
                            enablePrinterLuck();
                            printerWakeupLuck();
                            printLinedotsLuck(startLineDot);
                            if (isCompress) {
                                printBitmapLuckWithCompress(bitmap);
                            } else {
                                printBitmapLuck(bitmap, 0);
                            }
                            printLinedotsLuck(endLineDot);
                            stopPrintJobLuck();
                        } else if (printType == 2) {
                            Log.e("sdk_print", MessageFormat.format("DP普通标签机器：第{0}份、压缩={1}、图片大小=({2}*{3})", printIndex, isCompress, bitmap.getWidth(), bitmap.getHeight()));
                            enablePrinterLuck();
                            printerWakeupLuck();
                            if (isCompress) {
                                printBitmapLuckWithCompress(bitmap);
                            } else {
                                printBitmapLuck(bitmap, 0);
                            }
                            printerPositionLuck();
                            stopPrintJobLuck();
                        } else if (printType == 3) {//A4标签机器
                            Log.e("sdk_print", MessageFormat.format("A4标签机器：第{0}份、压缩={1}、图片大小=({2}*{3})", printIndex, isCompress, bitmap.getWidth(), bitmap.getHeight()));
                            enablePrinterLuck();
                            printerWakeupLuck();
                            // Paper type and position are set through the P50 calls before the
                            // bitmap and adjusted again after it.
                            setPaperTypeP50(1, 32);
                            adjustPositionAutoP50(81);
                            if (isCompress) {
                                printBitmapLuckWithCompress(bitmap);
                            } else {
                                printBitmapLuck(bitmap, 0);
                            }
                            printerLocationP50(32, 0);
                            adjustPositionAutoP50(80);
                            stopPrintJobLuck();
                        } else if (printType == 4) {
                            Log.e("sdk_print", MessageFormat.format("A4普通机器：第{0}份、打印前走纸={1}、压缩={2}、打印后走纸={3}、图片大小=({4}*{5})", printIndex, startLineDot, isCompress, endLineDot, bitmap.getWidth(), bitmap.getHeight()));
                            enablePrinterLuck();
                            printerWakeupLuck();
                            printLinedotsLuck(startLineDot);
                            adjustPositionAutoP50(81);
                            if (isCompress) {
                                printBitmapLuckWithCompress(bitmap);
                            } else {
                                printBitmapLuck(bitmap, 0);
                            }
                            printLinedotsLuck(endLineDot);
                            stopPrintJobLuck();
                        } else {//标签机
                            Log.e("sdk_print", MessageFormat.format("普通标签机器：第{0}份、压缩={1}、图片大小=({2}*{3})", printIndex, isCompress, bitmap.getWidth(), bitmap.getHeight()));
                            enablePrinterLuck();
                            printerWakeupLuck();
                            if (isCompress) {
                                printBitmapLuckWithCompress(bitmap);
                            } else {
                                printBitmapLuck(bitmap, 0);
                            }
                            printerPositionLuck();
                            stopPrintJobLuck();
                        }
                    });
                }
            } else {
                // All copies of the head are sent; the next bitmap starts from copy 0.
                bitmaps.removeFirst();
                printIndex = 0;

                print();
            }
        } else {
            // Reached once the queue is empty, including when print() is called with an empty
            // list.
            Log.e("sdk_print", "打印完成");
            Optional.ofNullable(onPrintCallback).ifPresent(callback -> callback.onPrintSuccess());
        }
    }


    /**
     * Returns true once the command is sent; the outcome arrives later through case 16.
     */
    public boolean setShutTime(int time, OnSetShutTimeCallback onSetShutTimeCallback) {
        if (isConnected()) {
            this.onSetShutTimeCallback = onSetShutTimeCallback;

            this.shutTime = time;
            mAction = 16;
            setShutTimeLuck(time);
            return true;
        }
        return false;
    }

    public boolean setDensity(int density, OnSetDensityCallback onSetDensityCallback) {
        if (isConnected()) {
            // Out-of-range values become 2, e.g. 5 or -1 are sent as 2.
            if (density < 0 || density > 2)
                density = 2;
            this.onSetDensityCallback = onSetDensityCallback;

            this.density = density;

            mAction = 15;
            setThicknessLuck(density);

            return true;
        }
        // When not connected the callback hears false with the density as given, since clamping
        // happens only in the connected branch.
        if (onSetDensityCallback != null)
            onSetDensityCallback.onDensity(false, density);
        return false;

    }

    /**
     * The callback is stored even when not connected, so a later reply with code 17 would still
     * reach it.
     */
    public boolean getPrinterMode(OnPrinterModeCallback onPrinterModeCallback) {
        this.onPrinterModeCallback = onPrinterModeCallback;
        if (isConnected()) {
            mAction = 17;
            printerModelLuck();
            return true;
        }
        return false;
    }

    /**
     * Reply is parsed in case 13 to pull the version field from the '|'-separated text.
     */
    public boolean getPrinterVersion(OnPrinterVersionCallback onPrinterVersionCallback) {
        this.onPrinterVersionCallback = onPrinterVersionCallback;
        if (isConnected()) {
            mAction = 13;
            printerVersionLuck();
            return true;
        }
        return false;
    }

    /**
     * Read by case 9 when the serial number reply arrives.
     */
    private OnPrinterSnCallback OnPrinterSnCallback;

    public boolean getPrinterSn(OnPrinterSnCallback callback) {
        this.OnPrinterSnCallback = callback;
        if (isConnected()) {
            mAction = 9;
            printerSNLuck();
            return true;
        }
        return false;
    }

    /**
     * Replaces the stored info callback before starting the chain.
     */
    public boolean getAllInfo(OnPrinterInfoCallback onPrinterInfoCallback) {
        this.setPrinterInfoCallback(onPrinterInfoCallback);
        return getAllInfo();
    }

    /**
     * Starts the chain info, then shut time, then density, each step requested from the previous
     * reply.
     */
    public boolean getAllInfo() {
        // onStart fires before the connection check, and onFinish follows at once when not
        // connected, so callers always get a start/finish pair.
        Optional.ofNullable(onPrinterInfoCallback).ifPresent(callback -> callback.onStart());
        if (isConnected()) {
            //设备信息
            mAction = 1;

            printerInforLuck();
            return true;
        } else {
            Optional.ofNullable(onPrinterInfoCallback).ifPresent(callback -> callback.onFinish());
        }
        return false;
    }

    /**
     * Maps the '|'-separated info reply to onDeviceInfo by field count; e.g. "m|s|v|n" with 4
     * fields gives manufacturer "s", version "v", serial "n" and an empty model. Replies with
     * other field counts produce no callback.
     */
    private void setPrinterInfo(String info) {
        Log.e("info", info);
        if (onPrinterInfoCallback != null) {
            String[] infos = info.split("\\|");
            if (infos.length == 2)
                onPrinterInfoCallback.onDeviceInfo("", "", infos[0], infos[1]);
            else if (infos.length == 3)
                onPrinterInfoCallback.onDeviceInfo("", "", infos[1], infos[2]);
            else if (infos.length == 4)
                onPrinterInfoCallback.onDeviceInfo("", infos[1], infos[2], infos[3]);
            else if (infos.length == 6)
                onPrinterInfoCallback.onDeviceInfo(infos[0], infos[3], infos[4], infos[5]);
            else if (infos.length == 11)
                onPrinterInfoCallback.onDeviceInfo(infos[0], infos[3], infos[4], infos[10]);
        }
    }

    /**
     * Chooses printBitmapLuckWithCompress over printBitmapLuck for every later copy.
     */
    public void setCompress(boolean compress) {
        this.isCompress = compress;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public void setPrinterInfoCallback(OnPrinterInfoCallback onPrinterInfoCallback) {
        this.onPrinterInfoCallback = onPrinterInfoCallback;
    }

    public void setOnSetShutTimeCallback(OnSetShutTimeCallback onSetShutTimeCallback) {
        this.onSetShutTimeCallback = onSetShutTimeCallback;
    }

    public void setOnSetDensityCallback(OnSetDensityCallback onSetDensityCallback) {
        this.onSetDensityCallback = onSetDensityCallback;
    }

    public void setOnPrinterStateCallback(OnPrinterStateCallback onPrinterStateCallback) {
        this.onPrinterStateCallback = onPrinterStateCallback;
    }

    /**
     * Does not update the shared status listener; only the print methods pass the callback on to
     * it.
     */
    public void setOnPrintCallback(AYLuckPrintPort.OnPrintCallback onPrintCallback) {
        this.onPrintCallback = onPrintCallback;
    }


    //region callback
    public interface OnPrinterStateCallback {
        /**
         * 连接状态
         *
         * @param connected true 已连接/false 已断开
         */
        void onStateChanged(boolean connected);
    }

    /**
     * Receives the progress of one print call, from the status check to success or failure.
     */
    public interface OnPrintCallback {
        void onStartPrint();

        /**
         * @param count 待打印图片数
         * @param index 当前图片已打印份数
         */
        void onPrintting(int count, int index);

        void onPrintSuccess();

        /**
         * Codes 0 to 3 come from the status listener; code 4 comes from a failed or empty
         * pre-print status reply.
         */
        void onPrintFail(int code);
    }

    /**
     * Filled step by step by the getAllInfo chain; onFinish ends it.
     */
    public interface OnPrinterInfoCallback {
        void onStart();

        void onDeviceInfo(String deviceModel, String manufacturer, String version, String deviceSN);

        void onDensity(int density);

        void onShutTime(int shutTime);

        void onFinish();
    }

    public interface OnSetDensityCallback {
        void onDensity(boolean success, int density);
    }

    public interface OnSetShutTimeCallback {
        void onShutTime(boolean success, int shutTime);
    }

    public interface OnPrinterModeCallback {
        void onMode(String mode);
    }

    public interface OnPrinterVersionCallback {
        void OnPrinterVersion(String version);
    }

    public interface OnPrinterSnCallback{

        void OnPrinterSn(String sn);
    }

    /**
     * Source-only constants for the printType field; print() compares the int value directly.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrintType {
        int PRINTER_NORMAL = 0;
        int PRINTER_TAG = 1;
        int PRINTER_DP_TAG = 2;
        int PRINTER_A4_TAG = 3;
        int PRINTER_A4_NORMAL = 4;
    }

    /**
     * Failure codes passed to onPrintFail; 4 matches the literal used in the pre-print status
     * check.
     */
    public static final int PRINTER_STATUS_OUTPAPER = 0;
    public static final int PRINTER_STATUS_OPENCOVER = 1;
    public static final int PRINTER_STATUS_OVERHEAT = 2;
    public static final int PRINTER_STATUS_LOWVAL = 3;
    public static final int PRINTER_STATUS_PRINTTING = 4;



    //endregion

    static class OnPrinterStatusListener implements OnEvriViaStatusListener {
        /**
         * Set by each print call; null until the first one, in which case fault events are only
         * logged.
         */
        private AYLuckPrintPort.OnPrintCallback onPrintCallback;

        /**
         * Each fault handler logs and reports its own PRINTER_STATUS code through onPrintFail.
         */
        @Override
        public void onLuckOutPaper() {
            Log.e("sdk_print", "onLuckOutPaper");
            Optional.ofNullable(onPrintCallback).ifPresent(callback -> callback.onPrintFail(PRINTER_STATUS_OUTPAPER));
        }

        @Override
        public void onLuckOpenCover() {
            Log.e("sdk_print", "onLuckOpenCover");
            Optional.ofNullable(onPrintCallback).ifPresent(callback -> callback.onPrintFail(PRINTER_STATUS_OPENCOVER));
        }

        @Override
        public void onLuckOverHeat() {
            Log.e("sdk_print", "onLuckOverHeat");
            Optional.ofNullable(onPrintCallback).ifPresent(callback -> callback.onPrintFail(PRINTER_STATUS_OVERHEAT));
        }

        @Override
        public void onLuckLowVal() {
            Log.e("sdk_print", "onLuckLowVal");
            Optional.ofNullable(onPrintCallback).ifPresent(callback -> callback.onPrintFail(PRINTER_STATUS_LOWVAL));
        }

        public void setOnPrintCallback(OnPrintCallback onPrintCallback) {
            this.onPrintCallback = onPrintCallback;
        }
    }
}
