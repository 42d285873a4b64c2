package app.device.callbacks

import com.evrivia.sdk_new.callback.ResultCallback
import com.pelvelix.newprint.device.DeviceDetailViewModel

/**
 * Answer of the cover-open detection switch. The check icon was flipped before the printer
 * replied, so a failure posts the old value back and the icon follows the device again.
 */
class PaperRestorationLauncher(
    val viewModel: DeviceDetailViewModel,
    val requested: Boolean
) : ResultCallback<Int> {
    override fun onSuccess(result: Int?) {
        viewModel.loadingLiveData.postValue(false)
        viewModel.errorLiveData.postValue(requested)
    }

    override fun onFail() {
        viewModel.loadingLiveData.postValue(false)
        viewModel.errorLiveData.postValue(!requested)
    }
}
