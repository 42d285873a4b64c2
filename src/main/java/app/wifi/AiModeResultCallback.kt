package app.wifi

import com.evrivia.sdk_new.callback.ResultCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.WifiPrintSettingActivity

/**
 * Answer of the printer to a new AI image style: once it takes the style, the settings screen
 * shows it as the chosen one and confirms with a toast.
 */
internal class AiModeResultCallback(
    private val activity: WifiPrintSettingActivity,
    private val tag: String,
) : ResultCallback<Int?> {
    override fun onSuccess(result: Int?) {
        activity.selectedStyleTag = tag
        WifiPrintSettingActivity.refreshStyleLabel(activity)
        activity.showToast(R.string.wifi_setting_saved)
    }

    override fun onFail() {
        activity.showToast(R.string.wifi_setting_failed)
    }
}
