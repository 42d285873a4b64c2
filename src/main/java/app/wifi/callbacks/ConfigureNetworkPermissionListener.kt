/*
 * Continues the network screen's scan flow after a permission request and after returning from
 * another activity, calling back into ConfigureNetworkActivity. A scan starts only once location
 * services are on. Otherwise the loading dialog is dismissed and the user is shown a dialog or a
 * toast.
 */
package app.wifi.callbacks

import android.content.Intent
import app.list.PermissionAction
import app.result.ActivityResultListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity

class ConfigureNetworkPermissionListener(private val activity: ConfigureNetworkActivity) :
    PermissionAction, ActivityResultListener {

    /**
     * With the permission held (requestPermission answers onGranted at once then), a scan starts if
     * location services are on. Otherwise the location dialog is shown instead.
     */
    override fun onGranted(perms: List<String>) {
        if (!activity.checkLocationEnabled()) {
            activity.dismissLoadingDialog()
            activity.showLocationDialog()
        } else {
            activity.startWifiScan()
        }
    }

    /**
     * Denial only ends the wait and shows a toast; no scan follows.
     */
    override fun onDenied(perms: List<String>) {
        activity.dismissLoadingDialog()
        activity.showToast(R.string.wifi_location_permission_needed)
    }

    /**
     * An OK result and a canceled one are handled alike: only the current location state decides.
     * While location is still off, nothing happens and awaitingLocationSettings keeps its value.
     */
    override fun onResultOK(intent: Intent?) {
        if (activity.checkLocationEnabled()) {
            activity.awaitingLocationSettings = false
            activity.startWifiScan()
        }
    }

    override fun onResultCanceled(intent: Intent?) {
        if (activity.checkLocationEnabled()) {
            activity.awaitingLocationSettings = false
            activity.startWifiScan()
        }
    }
}
