/*
 * Runs a frame-based print protocol. A job starts with a header carrying the paper type and page
 * count, followed by the first page bitmap, and each later page goes out when the device reports
 * it is ready to continue. Incoming reports are byte frames that begin 0xFC 0xFF, carry a
 * big-endian length and end with an XOR checksum; the static split and dispatch methods check them
 * and route each one to the device currently held by PrinterHelper. All per-job state is guarded
 * by one lock and is reset when the last page completes or a failure is reported. Callbacks run
 * through PrinterUtil.runOnUi, and bitmap writes go through the channel's activityLifecycleTracker
 * queue. The remaining methods are single request/reply commands for settings and device
 * information.
 */
package com.evrivia.sdk_new.device.newdevice.base;

import printer.bluetooth.BytesSource;

import app.tasks.PrinterChannel;

import tasks.PermissionTask;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.bean.PrinterInfoData;
import com.evrivia.sdk_new.bean.PrinterStatusData;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.OnPrintContinueCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.ResultPageCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.evrivia.sdk_new.callback.UpdateListener;
import com.evrivia.sdk_new.device.BaseDevice;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.normal.UploadErrorCode;
import com.evrivia.sdk_new.device.normal.base.BaseLujiangNormalDevice;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;
import com.evrivia.sdk_new.device.normal.base.LJFirmwareUpdater;
import com.evrivia.sdk_new.device.normal.base.PrintBitmapDataCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新命令协议（V13）基类。
 */
public class BaseLujiangNewDevice extends BaseLujiangNormalDevice {

    /**
     * Paper type codes; prepareMultiPrint sends the chosen one as the first payload byte of the
     * print header, and the single-page and batch entry points below each fix one of them.
     */
    public static final int PAPER_ROLL = 0;
    public static final int PAPER_LABEL = 1;
    public static final int PAPER_FOLDER = 2;
    public static final int PAPER_TATTOO = 3;
    public static final int PAPER_FOLDER_BLACK = 4;
    public static final int PAPER_SHEET = 5;
    public static final int PAPER_PUNCH = 6;
    public static final int PAPER_CIRCLE_LABEL = 7;
    public static final int PAPER_TRANSPARENT_CONTINUOUS = 8;
    public static final int PAPER_BLACK_LABEL = 9;
    public static final int PAPER_WATER_TRANSFER = 16;

    /** 新协议打印互斥锁，避免并发覆盖同一套状态。 */
    private final Object wifiPrintLock = new Object();
    /** 当前打印位图，用于继续发送新页时复用。 */
    private Bitmap wifiPrintBitmap;
    /** 当前打印总页数。 */
    private int wifiPrintNum;
    /** 实际已经发给设备的页数。 */
    private int wifiSentCount;
    private int wifiWaitingAckIndex;
    private byte[] wifiPendingAckReport;
    private boolean wifiPendingSend;
    /** 当前新协议回调。 */
    private OnPrintCallback v13Callback;
    /**
     * When set, continue reports go to this callback instead of the page being sent automatically;
     * clearV13PrintState leaves it in place, so it stays active across jobs until replaced with
     * null.
     */
    private OnPrintContinueCallback v13ContinueCallback;
    /**
     * True from startV13Print until the last page completes or the job fails; the report handlers
     * and sendV13PrintBitmap do nothing while it is false.
     */
    private boolean v13Active;
    private int v13PaperType;
    /**
     * Checked together with v13Active before any page is sent, so a queued send or a late report
     * cannot push data after a failure.
     */
    private boolean wifiPrintFailed;
    /**
     * Highest page index already acted on for a continue request, so repeated continue reports for
     * the same page are dropped instead of sending it twice.
     */
    private int v13ContinueNotifiedUpTo;
    /**
     * Highest completed page index already passed to the callback, so a status report repeated by
     * the device does not fire the page callbacks a second time.
     */
    private int v13StatusNotifiedUpTo;
    /** Legacy bound callback installed through bindPrintCallback(). */
    private OnPrintCallback v13BoundPrintCallback;
    /** Preserve the latest failure reason. */
    private volatile int lastPrintFailStatus = -1;

    public BaseLujiangNewDevice() {
        /** 新协议默认走新命令。 */
        setNewCommand(true);
    }

    /** Install a legacy unified callback for V13 print entry points. */
    public void bindPrintCallback(OnPrintCallback callback) {
        // clearV13PrintState drops this callback, so it serves a single job and has to be bound
        // again before the next doV13Print call with index 1.
        this.v13BoundPrintCallback = callback;
    }

    /** Who sends the next page when the printer asks for it; without one the same page is resent. */
    public void setOnPrintContinueCallback(OnPrintContinueCallback callback) {
        this.v13ContinueCallback = callback;
    }

    /** Return and clear the latest print failure status. */
    public int consumeLastPrintFailStatus() {
        // Reading also resets the value, so each failure is reported once: after a failure with
        // status 5, the first call returns 5 and the next returns -1.
        int status = lastPrintFailStatus;
        lastPrintFailStatus = -1;
        return status;
    }

    /**
     * Unified V13 print/continue-page entry.
     *
     * <p>index == 1 starts the print flow. index > 1 sends the next saved page.</p>
     */
    public void doV13Print(Bitmap bitmap, int index, int num, int paperType, ResultCallback<Integer> callback) {
        // With index 1 a callback bound through bindPrintCallback takes precedence, and the
        // ResultCallback argument is used only when none is bound. For index above 1, num and
        // paperType are ignored and the call does nothing unless a job is active.
        if (index == 1) {
            OnPrintCallback bridgedCallback = v13BoundPrintCallback;
            if (bridgedCallback == null) {
                bridgedCallback = createLegacyPrintCallback(callback);
            }
            startV13Print(bitmap, num, paperType, bridgedCallback);
            return;
        }
        sendV13PrintBitmap(bitmap, index);
    }

    /**
     * 判断是否为新协议打印状态上报
     */
    private static boolean isPrintStatusReport(byte[] result) {
        // Status report: command bytes 0x45 0x05 and at least 10 bytes, so that the completed page
        // index at bytes 6 and 7 can be read.
        return isValidNewProtocolFrame(result) && result.length >= 10
                && result[4] == 0x45 && result[5] == 0x05;
    }

    /**
     * Continue report: command bytes 0x45 0x07 with at least 8 bytes; it asks for the next page.
     */
    private static boolean isPrintContinueReport(byte[] result) {
        return isValidNewProtocolFrame(result) && result.length >= 8
                && result[4] == 0x45 && result[5] == 0x07;
    }

    /**
     * Error report: command bytes 0x45 0xFE, the same pattern getUploadErrorCode checks before
     * failing the job.
     */
    private static boolean isPrintErrorReport(byte[] result) {
        return isValidNewProtocolFrame(result) && result.length >= 8
                && result[4] == 0x45 && result[5] == (byte) 0xFE;
    }

    /** True when every frame in result is a report dispatchServerPrintReport handles. */
    public static boolean isServerReport(byte[] result) {
        // Returns false when the input yields no valid frames or when any frame is of another
        // kind. A continue frame followed by an unknown valid frame gives false, but a frame with
        // a bad checksum is dropped during splitting and so does not count against the result.
        List<byte[]> frames = splitValidNewProtocolFrames(result);
        for (byte[] frame : frames) {
            if (!isPrintContinueReport(frame) && !isPrintStatusReport(frame) && !isPrintErrorReport(frame)
                    && !isExceptLockReport(frame) && !isExceptRecoverReport(frame)) {
                return false;
            }
        }
        return !frames.isEmpty();
    }

    /** Parse and dispatch framed V13 reports. */
    public static boolean dispatchServerPrintReport(byte[] result) {
        // Reports go to whichever device PrinterHelper currently holds, not to a particular
        // instance, and nothing is handled when that device is not of this type.
        BaseDevice device = PrinterHelper.getInstance().getPrinterDevice();
        if (!(device instanceof BaseLujiangNewDevice)) {
            return false;
        }
        List<byte[]> frames = splitValidNewProtocolFrames(result);
        if (frames.isEmpty()) {
            return false;
        }
        BaseLujiangNewDevice newDevice = (BaseLujiangNewDevice) device;
        boolean handled = false;
        // A single buffer may carry several reports, which are handled in order; the result is
        // true if at least one of them was recognised.
        for (byte[] frame : frames) {
            if (isPrintContinueReport(frame)) {
                newDevice.onPrintContinueReport(frame);
                handled = true;
            } else if (isPrintStatusReport(frame)) {
                newDevice.onPrintStatusReport(frame);
                handled = true;
            } else if (isPrintErrorReport(frame)) {
                // Only the side effect matters here: getUploadErrorCode ends the current job for a
                // matching error frame, and its return value is discarded.
                newDevice.getUploadErrorCode(frame);
                handled = true;
            } else if (isExceptLockReport(frame)) {
                // A lock frame switches on the shared discarding state, so printerStatusLuck
                // answers locally until a recover frame reports success.
                BaseNormalDevice.markDiscardingData();
                handled = true;
            } else if (isExceptRecoverReport(frame)) {
                // A failed recovery still counts as handled but leaves the discarding state set.
                if (isExceptRecoverSuccess(frame)) {
                    BaseNormalDevice.resetDiscardingDataState();
                }
                handled = true;
            }
        }
        return handled;
    }

    /** Fail and reset the V13 print flow; error codes 100-104 are ignored. */
    private void failV13Print(int errorCode) {
        // Error codes 100 to 104 leave the job running, and its callback is not told.
        if (errorCode >= 100 && errorCode <= 104) {
            return;
        }
        OnPrintCallback callback;
        // The callback is captured under the lock before the state is wiped, so the failure still
        // reaches this job's callback; the notification then runs on the UI thread outside the
        // lock.
        synchronized (wifiPrintLock) {
            wifiPrintFailed = true;
            callback = v13Callback;
            clearV13PrintState();
        }
        if (callback != null) {
            PrinterUtil.runOnUi(() -> notifyPrintFail(callback, errorCode));
        }
    }

    private void clearV13PrintState() {
        // Also drops the bound legacy callback but keeps the continue callback. It can be called
        // from inside failV13Print's synchronized block because Java monitors are reentrant.
        synchronized (wifiPrintLock) {
            v13Active = false;
            v13Callback = null;
            v13BoundPrintCallback = null;
            wifiPrintBitmap = null;
            wifiPrintNum = 0;
            wifiSentCount = 0;
            wifiPendingSend = false;
            wifiPrintFailed = false;
            wifiWaitingAckIndex = 0;
            wifiPendingAckReport = null;
            v13ContinueNotifiedUpTo = 0;
            v13StatusNotifiedUpTo = 0;
        }
    }

    /**
     * Adapts a ResultCallback: onSuccess(1) once the ending page index reaches the total, onFail
     * on any failure. onPrintSuccess is ignored because the status handler fires it after every
     * page, not only the last.
     */
    private OnPrintCallback createLegacyPrintCallback(ResultCallback<Integer> callback) {
        return new OnPrintCallback() {
            @Override
            public void onPrintIndexEnd(Bitmap bitmap, int index, int allNum) {
                if (callback != null && index >= allNum) {
                    callback.onSuccess(1);
                }
            }

            @Override
            public void onPrintSuccess() {
            }

            @Override
            public void onPrintFail(int failStatus) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        };
    }

    /**
     * Lock report: command bytes 0xEE 0x01 with at least 9 bytes.
     */
    private static boolean isExceptLockReport(byte[] result) {
        return isValidNewProtocolFrame(result) && result.length >= 9
                && result[4] == (byte) 0xEE && result[5] == 0x01;
    }

    /**
     * Recover report: command bytes 0xEE 0x02 with at least 7 bytes.
     */
    private static boolean isExceptRecoverReport(byte[] result) {
        return isValidNewProtocolFrame(result) && result.length >= 7
                && result[4] == (byte) 0xEE && result[5] == 0x02;
    }

    private static boolean isExceptRecoverSuccess(byte[] result) {
        // A length field of 1 or less counts as success without reading a payload; otherwise byte
        // 6 must be 0xAA. The 7-byte minimum of the recover check means the length is at least 1
        // here.
        int len = PrinterUtil.byteArray2ToIntBigEndian(new byte[]{result[2], result[3]});
        if (len <= 1) {
            return true;
        }
        return result[6] == (byte) 0xAA;
    }

    /**
     * A valid frame starts with 0xFC 0xFF, has total length equal to the big-endian value in bytes
     * 2 and 3 plus 6, and ends with the XOR of all bytes before it. For example, a length field of
     * 2 requires exactly 8 bytes.
     */
    private static boolean isValidNewProtocolFrame(byte[] result) {
        if (result == null || result.length < 6) {
            return false;
        }
        if (result[0] != (byte) 0xFC || result[1] != (byte) 0xFF) {
            return false;
        }
        int len = PrinterUtil.byteArray2ToIntBigEndian(new byte[]{result[2], result[3]});
        if (len < 0 || result.length != len + 6) {
            return false;
        }
        return result[result.length - 1] == PrinterUtil.xor(PrinterUtil.getSubByteArray(result, 0, result.length - 1));
    }

    /**
     * 处理上报，推进打印
     */
    private void onPrintContinueReport(byte[] result) {
        // v13Active is read outside the lock only as a quick filter; the conditions that matter
        // are checked again inside.
        if (!isPrintContinueReport(result) || !v13Active) {
            return;
        }
        final Bitmap bitmap;
        final int sendIndex;
        synchronized (wifiPrintLock) {
            bitmap = wifiPrintBitmap;
            if (bitmap == null || wifiPrintFailed || v13Callback == null) {
                return;
            }
            // The requested page is one past the count already sent. After pages 1 and 2,
            // wifiSentCount is 2 and the report leads to page 3; a request beyond wifiPrintNum is
            // ignored.
            sendIndex = wifiSentCount + 1;
            final int allNum = wifiPrintNum;
            if (sendIndex > allNum) {
                return;
            }
            if (sendIndex <= v13ContinueNotifiedUpTo) {
                return;
            }
            v13ContinueNotifiedUpTo = sendIndex;
            // With a continue callback, the sent count is not advanced here. The app is expected
            // to answer through doV13Print with that index, and sendV13PrintBitmap then moves the
            // counters.
            final OnPrintContinueCallback continueCallback = v13ContinueCallback;
            if (continueCallback != null) {
                PrinterUtil.runOnUi(() -> notifyPrintContinue(continueCallback, sendIndex, allNum));
                return;
            }
            // Without one, the sent count is advanced before the send is posted, so a second
            // report that arrives before the send runs asks for the following page instead of the
            // same one.
            if (sendIndex > wifiSentCount) {
                wifiSentCount = sendIndex;
            }
            // sendContinueBitmap reuses the saved bitmap, so every automatically sent page is the
            // last bitmap recorded for the job.
            PrinterUtil.runOnUi(() -> sendContinueBitmap(this, bitmap, sendIndex));
        }
    }

    private void onPrintStatusReport(byte[] result) {
        if (!isPrintStatusReport(result) || !v13Active) {
            return;
        }
        // Completed page index, little endian at bytes 6-7.
        int completedIndex = (result[6] & 0xFF) | ((result[7] & 0xFF) << 8);
        synchronized (wifiPrintLock) {
            OnPrintCallback callback = v13Callback;
            if (wifiPrintBitmap == null || wifiPrintFailed || callback == null) {
                return;
            }
            // Stale or repeated completion indices are ignored.
            if (completedIndex <= v13StatusNotifiedUpTo) {
                return;
            }
            v13StatusNotifiedUpTo = completedIndex;
            Bitmap bitmap = wifiPrintBitmap;
            int allNum = wifiPrintNum;
            // With allNum 3, completedIndex 2 fires end(2), start(3) and success; completedIndex 3
            // fires end(3) and success, then clears the job state.
            boolean done = completedIndex >= allNum;
            // Callbacks run on the UI thread with values captured under the lock, and the state is
            // cleared there only after the final page's callbacks have run.
            PrinterUtil.runOnUi(() -> {
                callback.onPrintIndexEnd(bitmap, completedIndex, allNum);
                if (!done) {
                    callback.onPrintIndexStart(bitmap, completedIndex + 1, allNum);
                }
                callback.onPrintSuccess();
                if (done) {
                    clearV13PrintState();
                }
            });
        }
    }

    /**
     * 打印准备
     */
    private void prepareMultiPrint(int paperType, int num, final ResultCallback<Integer> callback) {
        // Header payload is the paper type byte followed by the page count as 2 little-endian
        // bytes, so the count must fit in 16 bits; for example, 300 is sent as 0x2C 0x01.
        byte[] data = PrinterUtil.intToByteArray2LittleEndian(num);
        PrinterChannel.getInstance().sendCommand(new byte[]{}, new byte[]{(byte) paperType, data[0], data[1]}, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (callback == null) {
                    return;
                }
                // Accepted only when the first reply byte is 0xAA; a null, empty or different
                // reply calls onFail, which startV13Print turns into failV13Print(-1).
                if (result != null && result.getData() != null && result.getData().length > 0 && result.getData()[0] == (byte) 0xAA) {
                    callback.onSuccess(1);
                } else {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * 发送位图数据，不等待回复
     */
    private void sendBitmapNoWait(Bitmap bitmap) {
        // Bytes converted in advance are preferred and removed once used, so one cache entry
        // serves one send; otherwise the bitmap is converted now using the gray setting. No reply
        // is awaited, because progress comes from the continue and status reports.
        byte[] data = PrintBitmapDataCache.getInstance().getBitmapCache(bitmap);
        if (data != null) {
            PrintBitmapDataCache.getInstance().removeBitmapCache(bitmap);
            PrinterChannel.getInstance().activityLifecycleTracker.write(null, data, false, 3);
            return;
        }
        BytesSource source = getBitmapConvert(bitmap, isUsePrintGray());
        if (source != null) {
            byte[] bytes = source.getBytes();
            // An empty conversion sends nothing and does not fail the job.
            if (bytes != null && bytes.length > 0) {
                PrinterChannel.getInstance().activityLifecycleTracker.write(null, bytes, false, 3);
            }
        }
    }

    private void sendV13PrintBitmap(Bitmap bitmap, int index) {
        // Indices of 0 or below are ignored, as is any call while no job is active.
        if (!v13Active || index <= 0) {
            return;
        }
        synchronized (wifiPrintLock) {
            if (wifiPrintFailed) {
                return;
            }
            // Records the bitmap so later automatic continues reuse the latest page. Both counters
            // only move forward, so resending a lower index cannot rewind them, and raising the
            // continue mark stops a later continue report for this index from sending it again.
            wifiPrintBitmap = bitmap;
            if (index > wifiSentCount) {
                wifiSentCount = index;
            }
            if (index > v13ContinueNotifiedUpTo) {
                v13ContinueNotifiedUpTo = index;
            }
        }
        PrinterChannel fifoProcessor = PrinterChannel.getInstance();
        // The write is queued on the channel's tracker, and sendBitmapIfActive checks the state
        // again when it runs, because a failure can arrive between queueing and running.
        Runnable runnable = () -> sendBitmapIfActive(this, bitmap);
        fifoProcessor.activityLifecycleTracker.post(runnable);
    }

    /**
     * The check is done under the lock but the write happens outside it, so a slow write does not
     * block the report handlers.
     */
    public static void sendBitmapIfActive(BaseLujiangNewDevice device, Bitmap bitmap) {
        synchronized (device.wifiPrintLock) {
            if (device.wifiPrintFailed || !device.v13Active) {
                return;
            }
        }
        device.sendBitmapNoWait(bitmap);
    }

    /**
     * The first frame must start at offset 0, and following frames must sit back to back. The scan
     * stops at the first spot without 0xFC 0xFF or at a truncated frame, while a complete frame
     * with a bad checksum is skipped. For example, an 8-byte frame with length 2 followed by 3
     * stray bytes yields one frame.
     */
    public static List<byte[]> splitValidNewProtocolFrames(byte[] data) {
        List<byte[]> frames = new ArrayList<>();
        if (data == null || data.length < 6 || data[0] != (byte) 0xFC || data[1] != (byte) 0xFF) {
            return frames;
        }
        int offset = 0;
        while (offset + 6 <= data.length && data[offset] == (byte) 0xFC && data[offset + 1] == (byte) 0xFF) {
            int len = PrinterUtil.byteArray2ToIntBigEndian(new byte[]{data[offset + 2], data[offset + 3]});
            int frameLen = len + 6;
            if (len < 0 || offset + frameLen > data.length) {
                break;
            }
            byte[] frame = Arrays.copyOfRange(data, offset, offset + frameLen);
            if (isValidNewProtocolFrame(frame)) {
                frames.add(frame);
            }
            offset += frameLen;
        }
        return frames;
    }

    private static void notifyPrintContinue(OnPrintContinueCallback callback, int index, int allNum) {
        callback.onPrintContinue(index, allNum);
    }

    /**
     * Static wrappers let the UI-thread lambdas call the callbacks without holding references to
     * this object's state.
     */
    public static void notifyPrintFail(OnPrintCallback callback, int errorCode) {
        callback.onPrintFail(errorCode);
    }

    /**
     * Page 1 is always sent by startV13Print after the header is accepted, so a continue never
     * resends it.
     */
    public static void sendContinueBitmap(BaseLujiangNewDevice device, Bitmap bitmap, int sendIndex) {
        if (sendIndex <= 1) {
            return;
        }
        device.sendV13PrintBitmap(bitmap, sendIndex);
    }

    static void deliverStatusSuccess(ResultCallback<PrinterStatusData> callback, PrinterStatusData data) {
        callback.onSuccess(data);
    }

    /**
     * 按页数多次打印
     */
    public void printV13Batch(Bitmap bitmap, int num, int paperType, final ResultPageCallback<Integer> endCallback) {
        // A null or recycled bitmap, or a count of zero or less, fails at once without touching
        // the device.
        if (bitmap == null || bitmap.isRecycled() || num <= 0) {
            if (endCallback != null) {
                endCallback.onFail();
            }
            return;
        }
        // Page 1's start is announced here straight away because status reports announce only the
        // following page; the index > 1 filter below keeps it from being announced twice.
        if (endCallback != null) {
            endCallback.onPageIndexStart(bitmap, 1, num);
        }
        startV13Print(bitmap, num, paperType, new OnPrintCallback() {
            @Override
            public void onPrintIndexStart(Bitmap bitmap, int index, int allNum) {
                if (endCallback != null && index > 1) {
                    endCallback.onPageIndexStart(bitmap, index, allNum);
                }
            }

            @Override
            public void onPrintIndexEnd(Bitmap bitmap, int index, int allNum) {
                if (endCallback != null) {
                    endCallback.onPageIndexEnd(bitmap, index, allNum);
                    if (index >= allNum) {
                        endCallback.onSuccess(1);
                    }
                }
            }

            @Override
            public void onPrintSuccess() {
            }

            @Override
            public void onPrintFail(int failStatus) {
                if (endCallback != null) {
                    // Stored before onFail so that the caller can read it with
                    // consumeLastPrintFailStatus from inside onFail.
                    lastPrintFailStatus = failStatus;
                    endCallback.onFail();
                }
            }
        });
    }

    /**
     * 开始打印
     */
    public void startV13Print(Bitmap bitmap, int num, int paperType, final OnPrintCallback callback) {
        // Invalid arguments return silently, and no callback is notified.
        if (callback == null || bitmap == null || num <= 0) {
            return;
        }
        // The state is set before the header goes out, so reports that arrive in response to the
        // header find an active job.
        synchronized (wifiPrintLock) {
            wifiPrintBitmap = bitmap;
            wifiPrintNum = num;
            wifiSentCount = 0;
            wifiPrintFailed = false;
            v13PaperType = paperType;
            v13Callback = callback;
            v13Active = true;
            v13ContinueNotifiedUpTo = 0;
            v13StatusNotifiedUpTo = 0;
        }
        // Send print header first, then the first page bitmap.
        prepareMultiPrint(paperType, num, new ResultCallback<Integer>() {
            @Override
            public void onFail() {
                // -1 marks a rejected header; because it lies outside 100 to 104, the callback is
                // always notified.
                failV13Print(-1);
            }

            @Override
            public void onSuccess(Integer result) {
                // Page 1 goes out only after the device has accepted the header.
                sendV13PrintBitmap(bitmap, 1);
            }
        });
    }

    /**
     * 单张打印流程(普通纸)
     */
    @Override
    public void printOnce(Bitmap bitmap, int index, int num, final ResultCallback<Integer> callback) {
        // The single-page entry points differ only in the paper type they pass: index 1 starts a
        // job of num pages, and a higher index sends that page of the running job.
        doV13Print(bitmap, index, num, PAPER_ROLL, callback);
    }

    /**
     * 单张打印流程(标签纸)
     */
    @Override
    public void printTagOnce(Bitmap bitmap, int index, int num, final ResultCallback<Integer> callback) {
        doV13Print(bitmap, index, num, PAPER_LABEL, callback);
    }

    /**
     * 单张打印流程(水转印纸)
     */
    @Override
    public void printLannoRexOnce(Bitmap bitmap, int index, int num, final ResultCallback<Integer> callback) {
        doV13Print(bitmap, index, num, PAPER_WATER_TRANSFER, callback);
    }

    /**
     * 单张打印流程(墨刺纸)
     */
    @Override
    public void printTattooOnce(Bitmap bitmap, int index, int num, final ResultCallback<Integer> callback) {
        doV13Print(bitmap, index, num, PAPER_TATTOO, callback);
    }

    /**
     * 单张打印流程(圆形标签纸)
     */
    @Override
    public void printCircleTagOnce(Bitmap bitmap, int index, int num, final ResultCallback<Integer> callback) {
        doV13Print(bitmap, index, num, PAPER_CIRCLE_LABEL, callback);
    }

    /**
     * 单张打印流程(黑标纸)
     */
    @Override
    public void printBlackTagOnce(Bitmap bitmap, int index, int num, final ResultCallback<Integer> callback) {
        doV13Print(bitmap, index, num, PAPER_BLACK_LABEL, callback);
    }

    /**
     * 多次打印流程（普通纸）
     */
    @Override
    public void print(Bitmap bitmap, int num, final ResultPageCallback<Integer> endCallback) {
        // The batch entry points differ only in the paper type passed to printV13Batch, which
        // reports per-page progress through the page callback.
        printV13Batch(bitmap, num, PAPER_ROLL, endCallback);
    }

    /**
     * 多次打印流程（标签纸）
     */
    @Override
    public void printTag(Bitmap bitmap, int num, final ResultPageCallback<Integer> endCallback) {
        printV13Batch(bitmap, num, PAPER_LABEL, endCallback);
    }

    /**
     * 多次打印流程（水转印纸）
     */
    @Override
    public void printLannoRex(Bitmap bitmap, int num, final ResultPageCallback<Integer> endCallback) {
        printV13Batch(bitmap, num, PAPER_WATER_TRANSFER, endCallback);
    }

    /**
     * 多次打印流程（圆形标签纸）
     */
    @Override
    public void printCircleTag(Bitmap bitmap, int num, final ResultPageCallback<Integer> endCallback) {
        printV13Batch(bitmap, num, PAPER_CIRCLE_LABEL, endCallback);
    }

    /**
     * 多次打印流程（黑标纸）
     */
    @Override
    public void printBlackTag(Bitmap bitmap, int num, final ResultPageCallback<Integer> endCallback) {
        printV13Batch(bitmap, num, PAPER_BLACK_LABEL, endCallback);
    }

    public boolean isV13PrintActive() {
        // Read under the lock so the caller sees the value most recently written by the report
        // handlers.
        synchronized (wifiPrintLock) {
            return v13Active;
        }
    }

    @Override
    public void grantPermission() {
        PrinterChannel printerChannel = PrinterChannel.getInstance();
        // The permission task is queued on the same tracker as the bitmap writes, so it runs in
        // order with them.
        PermissionTask task = new PermissionTask(printerChannel, 0);
        printerChannel.activityLifecycleTracker.post(task);
    }

    @Override
    public int getUploadErrorCode(byte[] result) {
        // 错误上报时结束当前 V13 打印。
        int errorStatus = UploadErrorCode.getAI50UploadErrorCode(result);
        // The job is failed only for a non-negative status on a frame whose header and command
        // bytes match an error report; the checksum is not checked here. The status is returned in
        // every case.
        if (errorStatus >= 0 && result != null
                && result.length >= 8
                && result[0] == (byte) 0xFC && result[1] == (byte) 0xFF
                && result[4] == 0x45 && result[5] == (byte) 0xFE) {
            failV13Print(errorStatus);
        }
        return errorStatus;
    }

    public void getPaperType(final ResultCallback<Integer> endCallback) {
        // Command 0x23 with no payload reads the paper type. The first reply byte is widened as a
        // signed value, so 0x81 arrives as -127.
        byte[] commands = new byte[]{0x23};
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    endCallback.onSuccess((int) result.getData()[0]);
                }
            }
        });
    }

    @Override
    public void setPaperType(int type, int length, ResultCallback<Integer> endCallback) {
        byte[] commands = new byte[]{0x23};
        // Type and length are each cut to one byte. On success the callback receives the 0xAA byte
        // widened to int, which is -86.
        PrinterChannel.getInstance().sendCommand(commands, new byte[]{(byte) type, (byte) length}, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    if (result.getData()[0] == (byte) 0xAA) {
                        endCallback.onSuccess((int) result.getData()[0]);
                    } else {
                        endCallback.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void getDensityLuck(final ResultCallback<Integer> endCallback) {
        // Command 0x21 reads the density; the first reply byte is returned as a signed int.
        byte[] commands = new byte[]{0x21};
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    int density = result.getData()[0];
                    endCallback.onSuccess(density);
                }
            }
        });
    }

    @Override
    public void setDensityLuck(int density, final ResultCallback<Integer> endCallback) {
        // The value is normalised by the inherited formatSetDensity and sent with a trailing zero
        // byte.
        density = formatSetDensity(density);
        byte[] commands = new byte[]{0x21};
        PrinterChannel.getInstance().sendCommand(commands, new byte[]{(byte) density, (byte) 0x00}, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                // Unlike the getters, a null reply here produces no callback at all.
                if (result == null || endCallback == null) {
                    return;
                }
                if (result.getData() == null) {
                    endCallback.onFail();
                } else {
                    if (result.getData()[0] == (byte) 0xaa) {
                        endCallback.onSuccess((int) result.getData()[0]);
                    } else {
                        endCallback.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void printerVersionLuck(final ResultCallback<String> endCallback) {
        // The reply bytes are turned into text by the inherited byteToString.
        byte[] commands = new byte[]{0x07};
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    String version = byteToString(result.getData());
                    endCallback.onSuccess(version);
                }
            }
        });
    }

    @Override
    public void printerModelLuck(final ResultCallback<String> endCallback) {
        // Command 0x03 reads the model as text.
        byte[] commands = new byte[]{0x03};
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    String model = byteToString(result.getData());
                    endCallback.onSuccess(model);
                }
            }
        });
    }

    @Override
    public void printerSNLuck(final ResultCallback<String> endCallback) {
        // Command 0x02 reads the serial number as text.
        byte[] commands = new byte[]{0x02};
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    String sn = byteToString(result.getData());
                    endCallback.onSuccess(sn);
                }
            }
        });
    }

    @Override
    public void getBatteryLuck(final ResultCallback<Integer> endCallback) {
        // The battery value is the first reply byte widened as a signed value.
        byte[] commands = new byte[]{0x43};
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    int battery = result.getData()[0];
                    endCallback.onSuccess(battery);
                }
            }
        });
    }

    @Override
    public void getShutTimeLuck(final ResultCallback<Integer> endCallback) {
        // Command 0x20 with no payload reads the shut time; setShutTimeLuck writes it with the
        // same command.
        byte[] commands = new byte[]{0x20};
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    int shutTime = result.getData()[0];
                    endCallback.onSuccess(shutTime);
                }
            }
        });
    }

    @Override
    public void setShutTimeLuck(int time, final ResultCallback<Integer> endCallback) {
        byte[] commands = new byte[]{0x20};
        // The time is cut to one byte, so only values up to 255 get through unchanged.
        PrinterChannel.getInstance().sendCommand(commands, new byte[]{(byte) time}, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (result == null || endCallback == null) {
                    return;
                }
                if (result.getData() == null) {
                    endCallback.onFail();
                } else {
                    if (result.getData()[0] == (byte) 0xaa) {
                        endCallback.onSuccess((int) result.getData()[0]);
                    } else {
                        endCallback.onFail();
                    }
                }
            }
        });
    }

    public void setPaperCount(int count, final ResultCallback<Integer> endCallback) {
        byte[] commands = new byte[]{0x24};
        // The count is cut to one byte, so 300 is sent as 44.
        PrinterChannel.getInstance().sendCommand(commands, new byte[]{(byte) count}, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    if (result.getData()[0] == (byte) 0xaa) {
                        endCallback.onSuccess((int) result.getData()[0]);
                    } else {
                        endCallback.onFail();
                    }
                }
            }
        });
    }

    public void printSelfTestPage() {
        byte[] commands = new byte[]{0x41};
        // The reply is received but ignored; callers get no confirmation.
        PrinterChannel.getInstance().sendCommand(commands, null, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
            }
        });
    }

    @Override
    public void printerStatusLuck(final ResultCallback<PrinterStatusData> endCallback) {
        // While data is being discarded, the status is answered locally with only isDiscarding
        // set, without sending anything, and delivered on the UI thread.
        if (BaseNormalDevice.isDiscardingData()) {
            if (endCallback != null) {
                PrinterStatusData data = new PrinterStatusData();
                data.setIsDiscarding(1);
                PrinterUtil.runOnUi(() -> deliverStatusSuccess(endCallback, data));
            }
            return;
        }
        byte[] commands = new byte[]{0x40};
        PrinterChannel.getInstance().sendCommand(commands, new byte[]{}, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    // The reply is parsed as JSON text, and a parse failure calls onFail instead
                    // of returning partial data.
                    String printerStatus = byteToString(result.getData());
                    PrinterStatusData statusData = new PrinterStatusData();
                    try {
                        JSONObject object = new JSONObject(printerStatus);
                        statusData.setIsPrinting(object.optInt("", 0));
                        statusData.setIsLackElec(object.optInt("", 0));
                        statusData.setIsLackPaper(object.optInt("", 0));
                        statusData.setIsOpen(object.optInt("", 0));
                        statusData.setIsOverheat(object.optInt("", 0));
                        statusData.setIsRecharge(object.optInt("", 0));
                        endCallback.onSuccess(statusData);
                    } catch (JSONException e) {
                        endCallback.onFail();
                    }
                }
            }
        });
    }

    public void getPrinterAllInfo(final ResultCallback<PrinterInfoData> endCallback) {
        byte[] commands = new byte[]{0x0e};
        PrinterChannel.getInstance().sendCommand(commands, new byte[]{}, new ResultSingleCallback<LJData>() {
            @Override
            public void onResult(LJData result) {
                if (endCallback == null) {
                    return;
                }
                if (result == null || result.getData() == null) {
                    endCallback.onFail();
                } else {
                    // The first two reply bytes are skipped before parsing; a 10-byte reply is
                    // parsed from bytes 2 to 9.
                    byte[] subResult = Arrays.copyOfRange(result.getData(), 2, result.getData().length);
                    String allInfo = byteToString(subResult);
                    try {
                        JSONObject object = new JSONObject(allInfo);
                        PrinterInfoData infoData = new PrinterInfoData();
                        infoData.setPCNT(object.optString("", ""));
                        infoData.setDM(object.optString("", ""));
                        infoData.setDSN(object.optString("", ""));
                        infoData.setDID(object.optString("DID", ""));
                        infoData.setHWV(object.optString("", ""));
                        infoData.setSWV(object.optString("", ""));
                        infoData.setBV(object.optString("", ""));
                        infoData.setACT(object.optInt("ACT", 0));
                        infoData.setPLV(object.optInt("", 0));
                        infoData.setVBAT(object.optInt("VBAT", 0));
                        infoData.setWS(object.optInt("", 0));
                        infoData.setWN(object.optString("", ""));
                        infoData.setMS(object.optInt("", 0));
                        infoData.setVL(object.optInt("", 0));
                        endCallback.onSuccess(infoData);
                    } catch (JSONException e) {
                        endCallback.onFail();
                    }
                }
            }
        });
    }

    public void resetDevice() {
        byte[] commands = new byte[]{0x0f};
        // Fire-and-forget: no callback is given, so any reply is not awaited.
        PrinterChannel.getInstance().sendCommand(commands, new byte[]{}, null);
    }

    @Override
    public void updatePrinterLuck(final File file, final UpdateListener listener) {
        PrinterChannel printerChannel = PrinterChannel.getInstance();
        Runnable printerRunnable = new Runnable() {
            @Override
            public void run() {
                // Posted to the channel tracker so the update runs in order after any queued
                // writes.
                LJFirmwareUpdater.doUpdateFirmware(file, listener, false, -1);
            }
        };
        printerChannel.activityLifecycleTracker.post(printerRunnable);
    }
}
