/*
 * Turns clicks on the network setup screen into one action each, chosen by the integer code given
 * at construction. Every branch works directly on the shared ConfigureNetworkActivity: its view
 * binding, its wifiRequestHelper popup field, its scanStarted flag and its context. Codes 0 to 3
 * act in place and return. Any other code falls to the submit path, which passes the typed network
 * name and password to ConfigureNetworkStartActivity and closes this screen.
 */
package app.wifi.callbacks

import android.text.InputType
import android.text.TextUtils
import android.view.View
import app.generated.Helpers
import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity
import com.pelvelix.newprint.wifi.ConfigureNetworkStartActivity
import ui.popup.SelectWifiPopup

class ConfigureNetworkClickListener(
    private val activity: ConfigureNetworkActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_NAVIGATE_UP -> {
                activity.finish()
                return
            }
            ACTION_TOGGLE_WIFI_LIST -> {
                // A popup that is showing is dismissed and its field cleared. A null or hidden
                // popup leads to a new one being built, so each opening starts from scratch.
                val popup = activity.wifiRequestHelper
                if (popup != null && popup.isShowing) {
                    activity.wifiRequestHelper?.dismiss()
                    // With the field cleared, the next tap always takes the else branch and builds
                    // a fresh popup.
                    activity.wifiRequestHelper = null
                } else {
                    // A new popup is filled with the activity's current wifiList, so networks
                    // found since the last opening appear, and LocationDialogListener is set as
                    // its binding.
                    val helper = SelectWifiPopup(activity.mContext)
                    activity.wifiRequestHelper = helper
                    helper.binding = LocationDialogListener(activity)
                    helper.items = activity.wifiList
                    helper.animationStyle = R.style.PopupAnimation
                    // The popup is anchored below ssidEdit with a negative horizontal offset.
                    activity.wifiRequestHelper?.showAsDropDown(
                        activity.viewBind.ssidEdit,
                        -app.generated.Sizes.dimenPx(activity.mContext, R.dimen.dp_8),
                        0,
                    )
                }
                return
            }
            ACTION_CLEAR_SSID -> {
                activity.viewBind.ssidEdit.setText("")
                return
            }
            ACTION_TOGGLE_PASSWORD_VISIBILITY -> {
                // Here scanStarted holds the visibility state. If it is false before the tap,
                // passwordEdit switches to visible text; otherwise it switches back to masked text.
                val scanStarted = activity.scanStarted
                // The flag is flipped first, but the branch below reads the local copy, so it acts
                // on the state from before the tap.
                activity.scanStarted = !scanStarted
                if (!scanStarted) {
                    activity.viewBind.showPasswordIcon.setImageResource(R.drawable.icon_wifi_pwd_show)
                    activity.viewBind.passwordEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    activity.viewBind.showPasswordIcon.setImageResource(R.drawable.icon_wifi_pwd_hide)
                    activity.viewBind.passwordEdit.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // After the input type changes, the cursor is put back at the end of the text so
                // typing continues from there.
                activity.viewBind.passwordEdit.setSelection(
                    activity.viewBind.passwordEdit.text.length,
                )
                return
            }
            else -> {
                val binding = activity.viewBind
                // If ssidEdit is empty, the tap only shows a toast and stays on this screen.
                if (TextUtils.isEmpty(binding.ssidEdit.text)) {
                    activity.showToast(R.string.wifi_name_empty)
                } else {
                    // The network goes under "wifi" and its password under "password".
                    val intent = Helpers.createIntentWithExtra(
                        activity.mContext,
                        ConfigureNetworkStartActivity::class.java,
                        "wifi",
                        binding.ssidEdit.text.toString(),
                    )
                    // An empty password is still passed as an empty string; only the network name
                    // is checked.
                    intent.putExtra("password", binding.passwordEdit.text.toString())
                    activity.mContext.startActivity(intent)
                    // Finishing after startActivity takes this screen off the back stack, so going
                    // back from the next screen skips it.
                    activity.finish()
                }
            }
        }
    }

    private companion object {
        // the codes ConfigureNetworkActivity.initListener gives the eye, clear, Wi-Fi and back icons
        const val ACTION_NAVIGATE_UP = 3
        const val ACTION_TOGGLE_WIFI_LIST = 2
        const val ACTION_CLEAR_SSID = 1
        const val ACTION_TOGGLE_PASSWORD_VISIBILITY = 0
    }
}
