/*
 * Sends each tap on the profile screen to its destination, with the action picked by the type
 * given at construction. Most branches open an activity through the fragment's navigateTo or its
 * mContext. Some are gated: the profile entry clears login state when logged out, and the inbox
 * entry does nothing then. The last branch builds the fragment's editor dialog once, keeps it on
 * the fragment and shows it again on later taps.
 */
package app.dispatch3

import android.app.Activity
import android.content.Intent
import android.view.View
import app.generated.Helpers
import com.dorvivia.api.Api
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.flutter.signin.SignInFlutterActivity
import com.pelvelix.newprint.history.PrintHistoryActivity
import com.pelvelix.newprint.home.fragment.ProfileFragment
import com.pelvelix.newprint.profile.ProfileInfoActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import com.pelvelix.newprint.setting.AboutUSActivity
import com.pelvelix.newprint.setting.SettingActivity
import com.pelvelix.newprint.userguide.UserGuideActivity
import com.pelvelix.newprint.inbox.InboxHomeActivity
import com.pelvelix.newprint.language.LanguageActivity
import lannorex.dialog.EditorDialog

/**
 * type picks the action: 0 profile info, 1 sign-in, 2 device, 3 recharge, 4 settings, 5 inbox, 6
 * language, 7 about, 8 user guide, 9 print history, and any other value the editor dialog.
 */
class ProfileClickListener(
    @JvmField val fragment: ProfileFragment,
    @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = fragment
        when (type) {
            0 -> {
                // A logged-out tap clears the stored login state and Api.TOKEN before opening
                // login, so no leftover token is used on the next request.
                if (!fragment.isLoggedIn()) {
                    AppState.clearLoginState(fragment.mContext)
                    Api.TOKEN = ""
                    LJLoginActivity.start(fragment.context)
                    return
                }
                fragment.navigateTo(ProfileInfoActivity::class.java)
            }
            1 -> {
                val context = fragment.mContext
                val intent = Intent(context, SignInFlutterActivity::class.java)
                // Starting from a non-activity context requires a new task
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            2 -> {
                // Helpers.isReady() picks the destination: device detail when it returns true,
                // otherwise the device list.
                if (Helpers.isReady()) {
                    fragment.navigateTo(DeviceDetailActivity::class.java)
                } else {
                    fragment.navigateTo(DeviceListActivity::class.java)
                }
            }
            3 -> {
                val context = fragment.mContext
                context.startActivity(Intent(context, IxvaLiaActivity::class.java))
            }
            4 -> fragment.navigateTo(SettingActivity::class.java)
            // When logged out this tap does nothing and gives no prompt to log in.
            5 -> if (fragment.isLoggedIn()) {
                val context = fragment.mContext
                context.startActivity(Intent(context, InboxHomeActivity::class.java))
            }
            6 -> fragment.navigateTo(LanguageActivity::class.java)
            7 -> {
                val callback = fragment.refreshCallback
                // About opens only when the fragment's refreshCallback is set, and it navigates
                // through that callback's fragment.
                if (callback != null) {
                    callback.fragment.navigateTo(AboutUSActivity::class.java)
                }
            }
            8 -> {
                val context = fragment.context
                val intent = Intent(context, UserGuideActivity::class.java)
                // fragment.context is nullable here, so no activity starts when the fragment has
                // no context.
                context?.startActivity(intent)
            }
            9 -> {
                val context = fragment.mContext
                context.startActivity(Intent(context, PrintHistoryActivity::class.java))
            }
            else -> {
                // The dialog is built once and reused. Its host (read by the save-location buttons) is attached only at creation.
                if (fragment.editorDialog == null) {
                    val dialog = EditorDialog(fragment.mContext, 5)
                    fragment.editorDialog = dialog
                    dialog.host = ProfileInfoListener(fragment)
                }
                // The branch above has just filled editorDialog when it was null, so it is set
                // here.
                fragment.editorDialog!!.show()
            }
        }
    }
}
