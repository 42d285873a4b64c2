/*
 * Routes the settings screen's buttons by type. Every branch except back checks login first, then
 * either opens a dialog or starts ConfigureNetworkActivity. Each dialog is created on the first
 * click, given a WifiPrintSettingCallback (or ImageModeCallback for styles) and cached on the
 * activity, so later clicks reuse it. Values read from the activity, such as the style list or the
 * volume, are applied again before every show.
 */
package app.wifi.callbacks

import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity
import com.pelvelix.newprint.wifi.WifiPrintSettingActivity
import dialog.ChatVolumeDialog
import dialog.ImageModeSwitchDialog
import dialog.InitializeDeviceDialog
import dialog.LanguageSwitchDialog

internal class WifiPrintSettingClickListener(private val activity: WifiPrintSettingActivity, private val type: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_BACK -> {
                activity.finish()
            }
            TYPE_STYLE -> {
                if (!WifiPrintSettingActivity.checkLogin(activity)) {
                    return
                }
                // The style list is filled by WifiPrintSettingCallback.onResult. Until it holds
                // entries, the dialog is not offered.
                if (activity.styles.isEmpty()) {
                    activity.showToast(R.string.wifi_setting_failed)
                    return
                }
                if (activity.presenter == null) {
                    activity.presenter = ImageModeSwitchDialog(activity.mContext)
                    val presenter = activity.presenter ?: return
                    presenter.items = emptyList()
                    presenter.config = ImageModeCallback(activity)
                }
                val presenter = activity.presenter
                if (presenter != null) {
                    // Items are set again on every click, so a style list reloaded after the
                    // dialog was built is still shown.
                    val images = activity.styles
                    // With no tag, nothing is highlighted.
                    presenter.items = images
                    presenter.highlightedValue = activity.selectedStyleTag
                }
                activity.presenter?.show()
            }
            TYPE_LANGUAGE -> if (WifiPrintSettingActivity.checkLogin(activity)) {
                if (activity.languagePresenter == null) {
                    activity.languagePresenter = LanguageSwitchDialog(activity.mContext).also {
                        // The callback is built with its own TYPE_LANGUAGE (6), not this class's
                        // value (2). A completed request therefore takes that callback's
                        // saved-toast path.
                        it.device = WifiPrintSettingCallback(activity, WifiPrintSettingCallback.TYPE_LANGUAGE)
                    }
                }
                activity.languagePresenter?.show()
            }
            TYPE_VOLUME -> {
                if (!WifiPrintSettingActivity.checkLogin(activity)) {
                    return
                }
                // Created once. The callback's TYPE_VOLUME falls into its default branches, so a
                // request shows either the saved toast or the failed toast.
                if (activity.wifiPresenter == null) {
                    activity.wifiPresenter = ChatVolumeDialog(activity.mContext)
                    activity.wifiPresenter?.device = WifiPrintSettingCallback(activity, WifiPrintSettingCallback.TYPE_VOLUME)
                }
                val presenter = activity.wifiPresenter
                if (presenter != null) {
                    // A volume the device has not reported yet opens the dialog at 0. maxLevel
                    // comes from defaultVolume, which the tone callback sets to the device
                    // maximum.
                    val volume = activity.selectedVolume ?: 0
                    val maxVolume = activity.defaultVolume
                    presenter.volume = volume
                    presenter.maxLevel = maxVolume
                }
                activity.wifiPresenter?.show()
            }
            TYPE_MODE -> {
                if (!WifiPrintSettingActivity.checkLogin(activity)) {
                    return
                }
                if (activity.modePresenter == null) {
                    activity.modePresenter = InitializeDeviceDialog(activity.mContext).also {
                        it.printer = WifiPrintSettingCallback(activity, WifiPrintSettingCallback.TYPE_MODE)
                    }
                }
                activity.modePresenter?.show()
            }
            else -> {
                if (!WifiPrintSettingActivity.checkLogin(activity)) {
                    return
                }
                activity.startActivity(ConfigureNetworkActivity::class.java)
            }
        }
    }

    companion object {
        internal const val TYPE_BACK = 0
        internal const val TYPE_STYLE = 1
        internal const val TYPE_LANGUAGE = 2
        internal const val TYPE_VOLUME = 3
        internal const val TYPE_MODE = 4
        internal const val TYPE_WIFI = 5
    }
}
