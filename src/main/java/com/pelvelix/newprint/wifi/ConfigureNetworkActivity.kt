/*
 * Lets the user pick a Wi-Fi network and scan for nearby ones once location access is granted.
 * initData shows a loading dialog, explains the location permission if it is missing, and asks for
 * it through a listener. startWifiScan checks that location services and Wi-Fi are on, puts a
 * result callback on the scan helper, and starts a scan. The helper's broadcast receiver is
 * registered in onResume and removed in onPause. awaitingLocationSettings links the location
 * dialog to onResume, so the scan is tried again after the user comes back with location turned
 * on.
 */
package com.pelvelix.newprint.wifi

import android.Manifest
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Build
import app.device.callbacks.MultiActionFunction
import app.wifi.callbacks.ConfigureNetworkClickListener
import app.wifi.callbacks.ConfigureNetworkPermissionListener
import app.wifi.callbacks.LocationDialogListener
import app.wifi.callbacks.WifiScanHelper
import ui.popup.SelectWifiPopup
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityConfigureNetworkBinding
import com.pelvelix.newprint.dialog.TextInputDialog

class ConfigureNetworkActivity : InitActivity() {

    internal lateinit var viewBind: ActivityConfigureNetworkBinding
    var wifiRequestHelper: SelectWifiPopup? = null
    var scanStarted = false
    internal lateinit var wifiListManager: WifiScanHelper
    val wifiList = ArrayList<String>()
    /**
     * Set when the location dialog is shown. onResume clears it and restarts the scan only if
     * location is now on and both location permissions are held.
     */
    var awaitingLocationSettings = false

    override fun getBindingLayoutId(): Int = R.layout.activity_configure_network

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)
        window.setNavigationBarColor(Color.WHITE)
    }

    override fun initData() {
        showLoadingDialog()
        val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        val coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION
        if (!hasPermissions(fineLocation, coarseLocation)) {
            showPermissionUsageTip(R.string.permission_location_usage)
        }
        // The request runs even when both permissions are already held, and the listener gets the
        // result. The loading dialog shown above stays up until startWifiScan dismisses it or
        // shows it again.
        requestPermission(ConfigureNetworkPermissionListener(this), fineLocation, coarseLocation)
    }

    override fun initListener() {
        // Each clickable view gets its own listener instance, told apart only by the index
        // argument, 0 through 4.
        viewBind.showPasswordIcon.setOnClickListener(ConfigureNetworkClickListener(this, 0))
        viewBind.clearIcon.setOnClickListener(ConfigureNetworkClickListener(this, 1))
        viewBind.wifiIcon.setOnClickListener(ConfigureNetworkClickListener(this, 2))
        viewBind.titleBackIcon.setOnClickListener(ConfigureNetworkClickListener(this, 3))
        viewBind.connectText.setOnClickListener(ConfigureNetworkClickListener(this, 4))
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityConfigureNetworkBinding
        // lateinit: onResume, onPause and startWifiScan all read this helper, so it must be set
        // before any of them runs.
        wifiListManager = WifiScanHelper(this)
    }

    fun checkLocationEnabled(): Boolean {
        // A missing service, or one that is not a LocationManager, counts as location disabled.
        val locationManager = getSystemService(LOCATION_SERVICE) as? LocationManager ?: return false
        // LocationManager.isLocationEnabled exists from API 28 (P) onward, so older releases need
        // another check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            // Older releases use the base activity's check
            isLocationEnabled()
        }
    }

    fun showLocationDialog() {
        // The flag is set before the dialog opens, so a later onResume can tell that the scan is
        // waiting on location settings.
        awaitingLocationSettings = true
        TextInputDialog(mContext).run {
            setMessage(getString(R.string.wifi_location_required))
            inputListener = LocationDialogListener(this@ConfigureNetworkActivity)
            show()
        }
    }

    fun startWifiScan() {
        if (checkLocationEnabled().not()) {
            // Each early exit dismisses the loading dialog so it does not stay on screen.
            dismissLoadingDialog()
            showLocationDialog()
            return
        }
        if (wifiListManager.wifiManager.isWifiEnabled.not()) {
            dismissLoadingDialog()
            showToast(R.string.wifi_enable_required)
            return
        }
        showLoadingDialog()
        val callback = MultiActionFunction(this, 9)
        // The callback is stored on the helper before the scan starts. The same callback is also
        // called directly on the two fallback paths below.
        wifiListManager.scanCallback = callback
        val wifiManager = wifiListManager.wifiManager
        if (wifiManager.isWifiEnabled.not()) {
            // With Wi-Fi off, the callback gets an empty list instead of scan results.
            callback.invoke(emptyList<Any>())
            return
        }
        // When a new scan cannot start, deliver the last known results
        if (wifiManager.startScan().not()) {
            // If startScan returns false, the manager's last cached results are filtered by the
            // helper and delivered right away.
            callback.invoke(wifiListManager.filterScanResults(wifiManager.scanResults))
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and paired with the unregister in onPause, so scan-results
        // broadcasts arrive only while the activity is in the foreground.
        wifiListManager.context.registerReceiver(
            wifiListManager.scanReceiver,
            IntentFilter("android.net.wifi.SCAN_RESULTS")
        )
        // Example: the dialog set the flag, and the user enabled location in settings and came
        // back. All three checks pass, the flag resets, and the scan runs once.
        if (awaitingLocationSettings && checkLocationEnabled() &&
            hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        ) {
            awaitingLocationSettings = false
            startWifiScan()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that case is ignored.
            wifiListManager.context.unregisterReceiver(wifiListManager.scanReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was not registered
        }
    }
}
