/*
 * Holds the device-detail page state as LiveData fields and runs a printer status refresh that is
 * guarded by a timeout. refreshStatus cancels any pending timeout, increments requestSeq, and
 * posts a new timeout on the main-looper handler. It then passes the same seq and loading-off
 * runnable to PrinterManager.queryAllInfo through DeviceInfoCollector, along with Ref holders the
 * collector can fill. onCleared removes the pending timeout so it cannot fire after the ViewModel
 * is gone.
 */
package com.pelvelix.newprint.device

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.CallbackAdapter
import app.codec.PrintUtils
import app.device.callbacks.DeviceInfoCollector
import app.device.callbacks.RefreshRunnable
import app.device.callbacks.SwitchCallbackRunnable
import app.dispatch.PrintTaskRunnable
import app.generated.Helpers
import app.generated.SwitchAction
import app.permission.PrinterManager
import com.evrivia.sdk_new.device.PrinterHelper
import kotlin.jvm.internal.Ref

/**
 * 设备详情页 ViewModel。
 */
class DeviceDetailViewModel : ViewModel() {

    /**
     * Re-read from PrinterManager on every refreshStatus call that passes the Helpers.isReady()
     * check.
     */
    var isLpd50Series = false
    var supportsSetSpeed = false

    /**
     * Main-looper handler: both the not-ready callback and the timeout task run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /** 请求超时 */
    private val timeoutMillis = 10_000L
    /**
     * Incremented before each query, so two quick refreshes hand out seq 1 and then 2 to their
     * timeout tasks and collectors.
     */
    var requestSeq = 0
    /**
     * The timeout of the latest refresh only; a new refresh and onCleared both remove it.
     */
    var pendingTimeout: PrintTaskRunnable? = null

    val statusLiveData = MutableLiveData<Any?>()

    val resultLiveData = MutableLiveData<Any?>()

    @JvmField
    val errorLiveData = MutableLiveData<Boolean?>()

    /**
     * 整体 loading 状态标志
     */
    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()

    @JvmField
    val progressLiveData = MutableLiveData<Int>()

    fun requestCoverOpenDetection() {
        // The answer goes to a CallbackAdapter that holds this ViewModel; nothing is returned
        // here.
        PrinterHelper.getInstance().getPrinterCoverOpenDetection(CallbackAdapter(this, 9))
    }

    fun refreshStatus(isV2: Boolean, callback: SwitchAction?) {
        // When not ready, only the callback (if any) is posted with 0, and loading, requestSeq and
        // the timeout stay untouched.
        if (!Helpers.isReady()) {
            if (callback != null) {
                handler.post(SwitchCallbackRunnable(callback, 0))
            }
            return
        }
        // Cancelling first keeps at most one timeout queued, whatever the number of refresh calls.
        pendingTimeout?.let { handler.removeCallbacks(it) }
        pendingTimeout = null
        val seq = ++requestSeq
        supportsSetSpeed = PrinterManager.supportsSetSpeed()
        isLpd50Series = PrinterManager.isLpd50Series()
        if (isV2) loadingLiveData.postValue(true)
        // The same runnable goes to both the timeout task and the collector.
        val pendingLoadingOff = RefreshRunnable(isV2, this, callback)
        // 超时
        val timeoutTask = PrintTaskRunnable(seq, 2, this, pendingLoadingOff)
        pendingTimeout = timeoutTask
        // Runs after 10_000 ms unless a later refresh or onCleared removes it.
        handler.postDelayed(timeoutTask, timeoutMillis)

        // 结果汇聚
        val version = Ref.ObjectRef<String>()
        // The Ref holders start as empty strings, battery 100 and quantity 0, and the collector
        // can overwrite them.
        version.element = ""
        val sn = Ref.ObjectRef<String>()
        sn.element = ""
        val model = Ref.ObjectRef<String>()
        model.element = ""
        val battery = Ref.IntRef()
        battery.element = 100
        val quantity = Ref.IntRef()

        // 浓度与速度的默认值
        val density = Ref.IntRef()
        // Density and speed start from the PrintUtils default indexes.
        density.element = PrintUtils.getDefaultDensityIndex()
        val speed = Ref.IntRef()
        speed.element = PrintUtils.getDefaultSpeedIndex()
        PrinterManager.getInstance().queryAllInfo(
            DeviceInfoCollector(
                version, sn, model, battery, quantity, density, speed,
                this, seq, pendingLoadingOff
            )
        )
    }


    override fun onCleared() {
        pendingTimeout?.let { handler.removeCallbacks(it) }
        pendingTimeout = null
        super.onCleared()
    }

    companion object {
        /**
         * Int.MIN_VALUE cannot be confused with -1 or 300.
         */
        const val STATUS_FETCH_FAILED = Int.MIN_VALUE

        const val STATUS_NORMAL = -1

        const val STATUS_ABNORMAL = 300

        @JvmField
        val COLOR_GREEN = Color.parseColor("#00A650")
        @JvmField
        val COLOR_YELLOW = Color.parseColor("#FFC300")
        /**
         * Alpha 0x26 is 38 of 255, about 15% opacity, over the same RGB as the solid green; the
         * yellow pair below works the same way.
         */
        @JvmField
        val COLOR_GREEN_TRANSLUCENT = Color.parseColor("#2600A650")
        @JvmField
        val COLOR_YELLOW_TRANSLUCENT = Color.parseColor("#26FFC300")
    }
}
