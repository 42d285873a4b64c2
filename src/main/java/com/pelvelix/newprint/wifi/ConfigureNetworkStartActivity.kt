/*
 * Sends the chosen Wi-Fi name and password to the printer and waits for the outcome. initData
 * subscribes to PrinterManager events tied to this lifecycle, marks step one, reads the
 * credentials from the intent, sends them, and posts a timeout task for 15 seconds later. The
 * connecting, forbidden and disconnected events all go through navigateToResult. That method opens
 * the result screen with result 1 or 0 and finishes this one. resultShown makes sure only the
 * first outcome opens the result screen.
 */
package com.pelvelix.newprint.wifi

import android.content.Intent
import android.view.View
import app.dispatch.RunnableDispatcher
import app.permission.ObserverEvents
import app.permission.PrinterManager
import app.wifi.callbacks.WifiConfigCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityConfigureNetworkStartBinding
import com.evrivia.sdk_new.device.PrinterHelper

class ConfigureNetworkStartActivity : InitActivity(), ObserverEvents {

    internal lateinit var viewBind: ActivityConfigureNetworkStartBinding
    /**
     * Nullable because getStringExtra returns null for a missing extra. Both values must be
     * non-null before anything is sent.
     */
    var wifiName: String? = ""
    var wifiPassword: String? = ""
    var resultShown = false
    /**
     * Created with the activity and posted only when the credentials are actually sent.
     */
    val timeoutTask = RunnableDispatcher(this, 25)

    override fun getBindingLayoutId(): Int = R.layout.activity_configure_network_start

    override fun initData() {
        // Passing lifecycle ties the observer registration to this activity's lifecycle.
        PrinterManager.getInstance().addCallback(this, lifecycle)
        updateStepViews(1)
        // The setup screen passes the network under these two extras.
        wifiName = intent.getStringExtra("wifi")
        wifiPassword = intent.getStringExtra("password")
        val ssid = wifiName
        val password = wifiPassword
        // If either extra is missing, nothing is sent and no timeout is scheduled.
        if (ssid != null && password != null) {
            PrinterHelper.getInstance().sendWifiAccountPassword(
                ssid,
                password,
                WifiConfigCallback(this@ConfigureNetworkStartActivity, 0)
            )
            // The delay is 15000 ms, which is 15 seconds.
            postDelay(timeoutTask, 15000)
        }
    }

    override fun initListener() {}

    override fun initView() {
        viewBind = getViewBind() as ActivityConfigureNetworkStartBinding
    }

    override fun onConnecting() {
        // A connecting event is reported as a failure, result 0.
        navigateToResult(false)
    }

    override fun onForbidden() {
        navigateToResult(false)
    }

    override fun onDisconnected() {
        // A disconnect event is the only path that reports success, result 1.
        navigateToResult(true)
    }

    fun navigateToResult(isClientConnected: Boolean) {
        // Later events, and events that arrive while the activity is finishing, are ignored, so at
        // most one result screen opens.
        if (resultShown || isFinishing) return
        resultShown = true
        if (isClientConnected) {
            // Marks step three as done before the success screen opens.
            updateStepViews(3)
            mContext.startActivity(
                Intent(
                    mContext,
                    ConfigureNetworkResultActivity::class.java
                ).putExtra("result", 1)
            )
        } else {
            mContext.startActivity(
                Intent(
                    mContext,
                    ConfigureNetworkResultActivity::class.java
                ).putExtra("result", 0)
            )
        }
        // Finishes after either start so this screen does not stay in the back stack.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only stores the new credentials. Nothing is sent again, because sending happens only in
        // initData.
        wifiName = intent.getStringExtra("wifi")
        wifiPassword = intent.getStringExtra("password")
    }

    fun updateStepViews(step: Int) {
        // Each step hides its own spinner, shows its icon, colours its label, and shows the next
        // step's spinner. Any other value changes nothing.
        when (step) {
            1 -> {
                viewBind.firstProgress.visibility = View.INVISIBLE
                viewBind.firstIcon.visibility = View.VISIBLE
                viewBind.firstLabel.setTextColor(mContext.getColor(R.color.color_527cff))
                viewBind.secondProgress.visibility = View.VISIBLE
            }

            2 -> {
                viewBind.secondProgress.visibility = View.INVISIBLE
                viewBind.secondIcon.visibility = View.VISIBLE
                viewBind.secondLabel.setTextColor(mContext.getColor(R.color.color_527cff))
                viewBind.thirdProgress.visibility = View.VISIBLE
            }

            3 -> {
                viewBind.thirdProgress.visibility = View.INVISIBLE
                viewBind.thirdIcon.visibility = View.VISIBLE
                viewBind.thirdLabel.setTextColor(mContext.getColor(R.color.color_527cff))
                viewBind.fourthProgress.visibility = View.VISIBLE
            }
        }
    }

    companion object
}
