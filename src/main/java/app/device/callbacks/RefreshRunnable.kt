package app.device.callbacks

import app.generated.SwitchAction
import com.pelvelix.newprint.device.DeviceDetailViewModel

/** Ends a refresh of the device detail: loading off (v2 screens only), then the caller is told. */
class RefreshRunnable(
    val isV2: Boolean,
    val viewModel: DeviceDetailViewModel,
    val callback: SwitchAction?
) : TimeoutAction() {

    override fun invoke() {
        if (isV2) {
            viewModel.loadingLiveData.postValue(false)
        }
        callback?.invoke()
    }
}
