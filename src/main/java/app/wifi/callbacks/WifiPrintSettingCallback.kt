/*
 * Receives results for the WiFi printer settings screen from two callback APIs, and the type set
 * per request decides how onSuccess and onFail react. onResult stores the available image styles.
 * onSuccess with TYPE_STYLE or TYPE_TONE stores the current style tag or the volume pair, and
 * other types only confirm with a toast. Both style paths then refresh the style label.
 */
package app.wifi.callbacks

import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.WifiPrintSettingActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AIImageStyleBean
import com.evrivia.sdk_new.bean.VolumeBean
import com.evrivia.sdk_new.callback.ResultCallback

class WifiPrintSettingCallback(val activity: WifiPrintSettingActivity, private val type: Int): OnResultCallback<Any?>, ResultCallback<Any?> {

    override fun onError(code: Int, msg: String) {
        activity.dismissLoadingDialog()
        activity.showToast(msg)
    }

    override fun onFail() {
        when (type) {
            // Style and tone lookups fail silently. Only the other types show a failure toast.
            TYPE_STYLE, TYPE_TONE -> {}
            else -> activity.showToast(R.string.wifi_setting_failed)
        }
    }

    override fun onResult(code: Int, result: Any?) {
        val bean = result as AIImageStyleBean?
        activity.dismissLoadingDialog()
        activity.styles = bean?.list ?: emptyList()
        WifiPrintSettingActivity.refreshStyleLabel(activity)
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            TYPE_STYLE -> {
                val style = result as String?
                if (style.isNullOrEmpty()) {
                    return
                }
                activity.selectedStyleTag = style
                WifiPrintSettingActivity.refreshStyleLabel(activity)
            }
            TYPE_TONE -> {
                // volume becomes selectedVolume and maxVolume becomes defaultVolume, which the
                // settings click listener later feeds to the volume dialog.
                val volume = result as VolumeBean? ?: return
                activity.selectedVolume = volume.volume
                activity.defaultVolume = volume.maxVolume
            }
            else -> {
                // The cast accepts only an Int or null. Any other value throws before the toast is
                // shown.
                result as Int?
                activity.showToast(R.string.wifi_setting_saved)
            }
        }
    }

    /**
     * These values are separate from WifiPrintSettingClickListener's constants: language is 6 here
     * but 2 there.
     */
    companion object {
        internal const val TYPE_STYLE = 1
        internal const val TYPE_TONE = 2
        internal const val TYPE_VOLUME = 3
        internal const val TYPE_MODE = 4
        internal const val TYPE_LANGUAGE = 6
    }
}
