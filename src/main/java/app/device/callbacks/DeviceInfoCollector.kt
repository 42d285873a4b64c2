/*
 * Gathers printer info callbacks into Ref holders shared with the caller, then builds one
 * DeviceInfo from them in onFinish. Each value callback overwrites one holder. onFinish posts to
 * the view model's statusLiveData only while the view model's requestSeq equals expectedCount, and
 * it increments requestSeq and cancels the pending timeout first. Any later finish for the same or
 * an older count is therefore dropped.
 */
package app.device.callbacks

import app.permission.PrinterInfoListener
import app.permission.PrinterManager
import com.pelvelix.newprint.device.DeviceDetailViewModel
import kotlin.jvm.internal.Ref

class DeviceInfoCollector(
    val version: Ref.ObjectRef<String>,
    val sn: Ref.ObjectRef<String>,
    val model: Ref.ObjectRef<String>,
    val battery: Ref.IntRef,
    val shutTime: Ref.IntRef,
    val density: Ref.IntRef,
    val speed: Ref.IntRef,
    val viewModel: DeviceDetailViewModel,
    val expectedCount: Int,
    val onComplete: () -> Unit
) : PrinterInfoListener {

    override fun onVersion(value: String?) {
        // Null or empty text keeps whatever the holder already had.
        if (value == null || value.isEmpty()) return
        version.element = value
    }

    override fun onSpeed(value: Int) {
        speed.element = value
    }

    override fun onSn(value: String?) {
        if (value == null || value.isEmpty()) return
        sn.element = value
    }

    override fun onShutTime(value: Int) {
        shutTime.element = value
    }

    override fun onModel(value: String?) {
        if (value == null || value.isEmpty()) return
        model.element = value
    }

    override fun onDensity(value: Int) {
        density.element = value
    }

    override fun onBattery(value: String?) {
        // Null and non-numeric text both fall back to 100. For example, "85" gives 85 and "abc"
        // gives 100.
        var batt = if (value == null) 100 else value.toIntOrNull()

        battery.element = batt ?: 100
    }

    override fun onFinish() {
        viewModel.apply {
            // A collector whose count no longer matches returns here without touching the view
            // model.
            if (requestSeq != expectedCount) return
            // Incrementing here means a repeated onFinish from this collector fails the check
            // above.
            requestSeq++
            pendingTimeout?.let { handler.removeCallbacks(it) }
            pendingTimeout = null
            // onComplete runs before the DeviceInfo is posted.
            onComplete()
            statusLiveData.postValue(
                DeviceInfo(
                    PrinterManager.getInstance().connectInfo.name,
                    PrinterManager.getInstance().connectInfo.address,
                    version.element,
                    sn.element,
                    model.element,
                    battery.element,
                    shutTime.element,
                    density.element,
                    speed.element
                )
            )
        }
    }
}
