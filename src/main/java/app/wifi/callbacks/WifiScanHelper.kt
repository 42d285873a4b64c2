/*
 * Prepares WiFi scan results for the network list. The helper keeps the application context rather
 * than the activity and owns the WifiManager. It also holds a scan receiver built around itself
 * and a scanCallback slot that starts as null. filterScanResults cleans a raw scan in fixed stages
 * and returns at most 30 entries.
 */
package app.wifi.callbacks

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.device.callbacks.MultiActionFunction
import app.pdf.view.SortComparator
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity
import com.pelvelix.newprint.wifi.WifiListManagerScanReceiver

internal class WifiScanHelper(activity: ConfigureNetworkActivity) {

    val context: Context = activity.applicationContext
    val wifiManager: WifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    var scanCallback: MultiActionFunction? = null
    val scanReceiver = WifiListManagerScanReceiver(this)

    fun filterScanResults(scanResults: List<ScanResult>): List<ScanResult> {
        // 步骤1：过滤SSID为空的WiFi
        val lstSsid = mutableListOf<ScanResult>()
        scanResults.filterTo(lstSsid) {
            !it.SSID.isNullOrBlank()
        }
        // 步骤2：过滤不在2.4G波段的WiFi
        val lstFrequency = mutableListOf<ScanResult>()
        lstSsid.filterTo(lstFrequency) {
            // The range is inclusive: 2412 MHz passes and 5180 MHz does not.
            it.frequency in 2400..2500
        }
        // 步骤3：按SSID分组，同名WiFi只保留RSSI最高的
        val lstGrouped = mutableListOf<ScanResult>()
        // maxByOrNull keeps the first entry among equal levels. For example, "Home" seen at -70
        // and -45 dBm keeps only the -45 entry.
        lstFrequency.groupBy { it.SSID }.forEach { (_, results) ->
            results.maxByOrNull { it.level }?.also { maxResult ->
                lstGrouped.add(maxResult)
            }
        }
        val sortedResults = lstGrouped.sortedWith(SortComparator(3))
        return if (sortedResults.size > 30) sortedResults.take(30) else sortedResults
    }
}
