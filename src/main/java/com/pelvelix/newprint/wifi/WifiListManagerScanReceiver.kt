/*
 * Handles Wi-Fi scan broadcasts by reading the helper's current scan results, filtering them
 * through the helper, and passing the filtered list to its scanCallback.
 */
package com.pelvelix.newprint.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import app.wifi.callbacks.WifiScanHelper

internal class WifiListManagerScanReceiver(val manager: WifiScanHelper) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Result is not used
        intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
        val scanResults = manager.wifiManager.getScanResults()

        val filtered = manager.filterScanResults(scanResults)
        val callback = manager.scanCallback
        // If no scanCallback is set, the filtered list is dropped.
        callback?.invoke(filtered)
    }
}
