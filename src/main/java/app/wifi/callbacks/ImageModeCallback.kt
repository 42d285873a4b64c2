package app.wifi.callbacks

import com.pelvelix.newprint.wifi.WifiPrintSettingActivity

/**
 * The AI-mode picker's listener: a picked style is sent to the printer for this settings screen
 * (see the picker's item click).
 */
class ImageModeCallback(@JvmField val activity: WifiPrintSettingActivity)
