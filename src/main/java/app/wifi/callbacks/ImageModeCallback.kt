package app.wifi.callbacks

import com.pelvelix.newprint.wifi.WifiPrintSettingActivity

/**
 * What the image-mode dialog reports a picked mode to: the Wi-Fi print settings screen it was
 * opened from, which sends the mode to the printer.
 */
interface ImageModeCallback {
    val activity: WifiPrintSettingActivity
}
