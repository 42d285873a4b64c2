/*
 * Settings screen for Wi-Fi transfer. It loads the AI image styles from the server and asks the
 * device for its AI mode and volume, but only while a printer is connected. Each result comes back
 * to a WifiPrintSettingCallback built with its own index. The public fields hold the state those
 * callbacks and the dialogs share. The companion helpers let that outside code check for a
 * connection before acting and redraw the style label.
 */
package com.pelvelix.newprint.wifi

import app.wifi.callbacks.WifiPrintSettingCallback as SettingCallback
import app.wifi.callbacks.WifiPrintSettingClickListener as SettingClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityWifiPrintSettingBinding
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.AIImageStyleBean
import com.evrivia.sdk_new.device.PrinterHelper
import dialog.ChatVolumeDialog
import dialog.ImageModeSwitchDialog
import dialog.InitializeDeviceDialog
import dialog.LanguageSwitchDialog
import app.permission.PrinterManager

class WifiPrintSettingActivity : InitActivity() {

    private lateinit var viewBind: ActivityWifiPrintSettingBinding

    var presenter: ImageModeSwitchDialog? = null

    var languagePresenter: LanguageSwitchDialog? = null

    var wifiPresenter: ChatVolumeDialog? = null

    var modePresenter: InitializeDeviceDialog? = null

    /**
     * This stays empty until the style request returns; refreshStyleLabel looks labels up here.
     */
    var styles: List<AIImageStyleBean.AIImageStyleData> = emptyList()

    /**
     * Nothing in this class sets this; while it is null, refreshStyleLabel does nothing.
     */
    var selectedStyleTag: String? = null

    var selectedVolume: Int? = null

    var defaultVolume: Int = 6

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_wifi_print_setting
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityWifiPrintSettingBinding
        viewBind.titleText.text = getString(R.string.wifi_transfer_settings)
    }

    override fun initData() {
        // The style request is sent even without a connection; the two device queries are skipped
        // then.
        showLoadingDialog()
        ApiHelper.getInstance().getAiImageStyle(mContext, 10, SettingCallback(this, 0))
        if (PrinterManager.isConnected()) {
            PrinterHelper.getInstance().getDeviceAIMode(SettingCallback(this, 1))
            PrinterHelper.getInstance().getDeviceVolume(SettingCallback(this, 2))
        }
    }

    override fun initListener() {
        viewBind.backImage.setOnClickListener(SettingClickListener(this, 0))
        viewBind.wifiItemView.setOnClickListener(SettingClickListener(this, 1))
        viewBind.printerItemView.setOnClickListener(SettingClickListener(this, 2))
        viewBind.marginItemView.setOnClickListener(SettingClickListener(this, 3))
        viewBind.dividerOne.setOnClickListener(SettingClickListener(this, 4))
        viewBind.dividerFour.setOnClickListener(SettingClickListener(this, 5))
    }

    companion object {
        @JvmStatic
        fun checkLogin(activity: WifiPrintSettingActivity): Boolean {
            if (PrinterManager.isConnected()) return true
            activity.showToast(R.string.connect_device_first)
            return false
        }

        @JvmStatic
        fun refreshStyleLabel(activity: WifiPrintSettingActivity) {
            val tag = activity.selectedStyleTag ?: return
            // The first style whose tag matches wins. With no match or an empty label the raw tag
            // is shown, so tag "x" with no matching style gives "<style text> (x)".
            val label = activity.styles.firstOrNull { it.tag == tag }?.label
            val showLabel = if (label.isNullOrEmpty()) tag else label
            // This companion function can reach the private viewBind because it is declared inside
            // the class.
            activity.viewBind.valueText.text =
                "${activity.getString(R.string.ai_image_style)} (${showLabel})"
        }
    }
}
