package com.pelvelix.newprint.print

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.codec.PrintUtils
import app.permission.ConnectionListener
import app.permission.PrinterManager
import com.evrivia.sdk_new.bean.PrinterStatusData
import com.evrivia.sdk_new.callback.OnPrintCallback
import com.evrivia.sdk_new.callback.ResultCallback
import com.evrivia.sdk_new.device.BaseDevice
import com.evrivia.sdk_new.device.PrinterHelper
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewA4Device
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice
import printer.PrinterStateCallback
import java.lang.ref.WeakReference

/**
 * The print screens' view of the connected printer: connection and state checks, density and
 * speed, and one page at a time through PrinterHelper. The page callback of the running job is
 * held here so that a result reported by the device reaches it exactly once.
 */
class PrintManager private constructor() {

    /** Only weakly held, so a closed print screen is not kept alive by a pending job. */
    var printCallbackRef: WeakReference<OnPrintCallback>? = null

    private var pendingCallback: WeakReference<OnPrintCallback>? = null
    private var pendingIndex = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A screen that wants connect and disconnect events registers through here; its page
     * callbacks are dropped when it is destroyed so a late device reply reaches no dead screen.
     */
    fun bindLifecycle(owner: LifecycleOwner, lifecycle: Lifecycle) {
        if (owner is ConnectionListener) {
            PrinterManager.getInstance().addListener(owner, lifecycle)
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                clearCallbacks()
            }
        })
    }

    private fun clearCallbacks() {
        printCallbackRef = null
        pendingCallback = null
        pendingIndex = 0
    }

    fun isConnected(): Boolean = PrinterHelper.getInstance().isConnectedLuck

    fun getDevice(): BaseDevice? = PrinterHelper.getInstance().printerDevice

    /** 216 mm paper is only offered by the new-protocol A4 printers. */
    fun isA4PrinterV3(): Boolean = getDevice() is BaseLujiangNewA4Device

    /** Printable width in centimetres. */
    fun getPaperWidth(): Float = PrinterHelper.getInstance().printWidthCM

    /** 300 dpi heads have about 12 dots per millimetre, the others 8. */
    fun getDotsPerMm(): Float = if (PrinterHelper.getInstance().is304Dpi) 12f else 8f

    fun isSupportSpeed(): Boolean = PrinterHelper.getInstance().isSupportSetSpeed

    /** density is the index into the printer's density list, as the parameter panel keeps it. */
    fun setDensity(density: Int, callback: ResultCallback<Int>?) {
        PrinterHelper.getInstance().setDensityLuck(PrintUtils.getDensityValue(density), callback)
    }

    fun setSpeed(speed: Int, callback: ResultCallback<Int>?) {
        PrinterHelper.getInstance().setSpeedLuck(PrintUtils.getSpeedValue(speed), callback)
    }

    /**
     * Reports on the main thread. Not connected is state 100, the disconnect state. Of several
     * flags the later one wins (low battery, no paper, cover open, overheated, charging), as the
     * printer state dialog numbers them. A printer that does not answer the query is printed to.
     */
    fun checkPrinterState(callback: PrinterStateCallback) {
        if (!isConnected()) {
            mainHandler.post { callback.onError(100) }
            return
        }
        PrinterHelper.getInstance().getPrinterStatus(object : ResultCallback<PrinterStatusData> {
            override fun onSuccess(data: PrinterStatusData?) {
                var state = -1
                if (data != null) {
                    if (data.isLackElec == 1) state = 3
                    if (data.isLackPaper == 1) state = 0
                    if (data.isOpen == 1) state = 1
                    if (data.isOverheat == 1) state = 2
                    if (data.isRecharge == 1) state = 5
                }
                mainHandler.post { if (state == -1) callback.onReady() else callback.onError(state) }
            }

            override fun onFail() {
                mainHandler.post { callback.onReady() }
            }
        })
    }

    /**
     * Registers the callback for the 1-based page index before the page is sent; on the new
     * protocol the device reports start and failure of that page to it directly.
     */
    fun prepareIndexCallback(callback: OnPrintCallback, index: Int) {
        pendingCallback = WeakReference(callback)
        pendingIndex = index
        val device = getDevice()
        if (device is BaseLujiangNewDevice) {
            device.bindPrintCallback(callback)
        } else {
            callback.onStartPrint()
        }
    }

    /**
     * Ends the page registered by prepareIndexCallback. A callback that is no longer the pending
     * one has already been answered (for example by a failure the device reported) and is
     * ignored, so each page ends once.
     */
    fun handlePrintResult(isFail: Boolean, callback: OnPrintCallback) {
        val pending = pendingCallback?.get()
        if (pending !== callback) {
            return
        }
        val index = pendingIndex
        pendingCallback = null
        mainHandler.post {
            if (isFail) callback.onPrintFail(index) else callback.onPrintSuccess()
        }
    }

    /** One A4 sheet (single or fan-fold), page index of count, both 1-based. */
    fun printA4(bitmap: Bitmap, isUseRatio: Boolean, ratio: Int, index: Int, count: Int, callback: OnPrintCallback) {
        printCallbackRef = WeakReference(callback)
        prepareIndexCallback(callback, index)
        PrinterHelper.getInstance().printFolderOnce(bitmap, isUseRatio, ratio, index, count) {
            handlePrintResult(false, callback)
        }
    }

    /** One label on gap paper, page index of count, both 1-based. */
    fun printLabel(bitmap: Bitmap, isUseRatio: Boolean, ratio: Int, index: Int, count: Int, callback: OnPrintCallback) {
        printCallbackRef = WeakReference(callback)
        prepareIndexCallback(callback, index)
        PrinterHelper.getInstance().printTagOnce(bitmap, isUseRatio, ratio, index, count) {
            handlePrintResult(false, callback)
        }
    }

    companion object {
        @Volatile
        private var instance: PrintManager? = null

        @JvmStatic
        fun getInstance(): PrintManager =
            instance ?: synchronized(PrintManager::class.java) {
                instance ?: PrintManager().also { instance = it }
            }
    }
}
