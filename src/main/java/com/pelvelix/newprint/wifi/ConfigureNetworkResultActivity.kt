/*
 * Shows the outcome of the network setup, chosen by resultCode. A code of 1 starts a countdown
 * timer and shows countdown text. Any other value shows the failure icon and failure texts.
 * onNewIntent only updates resultCode and does not redraw the screen. onDestroy cancels the timer
 * and clears isActive.
 */
package com.pelvelix.newprint.wifi

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.device.ActionClickListener
import app.preview.CountdownTimerAdapter
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityConfigureNetworkResultBinding

class ConfigureNetworkResultActivity : InitActivity() {

    internal lateinit var viewBind: ActivityConfigureNetworkResultBinding
    @JvmField
    var isActive = true
    var countdownTimer: CountdownTimerAdapter? = null
    /**
     * Defaults to 1, so initData takes the countdown branch unless a new intent has changed the
     * code first.
     */
    var resultCode: Int? = 1

    override fun getBindingLayoutId(): Int = R.layout.activity_configure_network_result

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)
        window.setNavigationBarColor(Color.WHITE)
    }

    fun showCountdown(seconds: Int) {
        val template = getString(R.string.wifi_disconnect_countdown)
        // The template takes one format argument. For example, seconds = 3 puts "3s" into it.
        val countdownText = template.format("${seconds}s")
        val decorated = SpannableStringBuilder(countdownText)
        // Colours the first two characters of the formatted text. The text must be at least two
        // characters long, or setSpan throws.
        decorated.setSpan(
            ForegroundColorSpan(getColor(R.color.color_527cff)),
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBind.actionText.text = decorated
    }

    override fun initData() {
        if (resultCode == 1) {
            // The timer is kept in a field so onDestroy can cancel it.
            countdownTimer = CountdownTimerAdapter(this@ConfigureNetworkResultActivity, 6).apply {
                start()
            }
            showCountdown(3)
        } else {
            viewBind.apply {
                resultIcon.setImageResource(R.mipmap.wifi_config_result_success)
                resultIcon.setImageResource(R.mipmap.wifi_result_fail)
                messageText.text = getString(R.string.wifi_result_exit_hint)
                actionText.text = getString(R.string.wifi_result_wait)
                titleText.text = getString(R.string.wifi_result_title_fail)
            }
        }
    }

    override fun initListener() {
        viewBind.titleText.setOnClickListener(ActionClickListener(this, 23))
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityConfigureNetworkResultBinding
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing "result" extra falls back to 1, the countdown case.
        resultCode = intent.getIntExtra("result", 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so it does not keep running against a destroyed activity.
        countdownTimer?.cancel()
        isActive = false
    }

    companion object
}
