/*
 * Handles the article lookups started from the login screen: action 0 is the privacy document and
 * any other value the user-service document. Each result or error first dismisses the activity's
 * loading dialog. A non-empty result stores the first category's webview URL on the activity and
 * opens it in WebViewActivity, while an empty or null list just stops.
 */
package app.login

import app.auth.AuthCancelledException
import app.auth.AuthException
import com.pelvelix.newprint.R
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.Category

class AgreementResultCallback(val activity: LJLoginActivity, private val action: Int) : OnResultCallback<Any?> {
    override fun onResult(code: Int, result: Any?) {
        when (action) {
            0 -> {
                val categories = result as List<Category?>?
                activity.dismissLoadingDialog()
                // The result is expected to be a list of categories, and null counts as empty.
                if (categories.isNullOrEmpty()) return
                val url = categories[0]?.webview
                activity.pendingPassword = url
                WebViewActivity.open(activity.mContext, url, activity.getString(R.string.agreement_privacy_title))
            }
            else -> {
                val categories = result as List<Category?>?
                activity.dismissLoadingDialog()
                if (categories.isNullOrEmpty()) return
                val url = categories[0]?.webview
                activity.pendingPhone = url
                WebViewActivity.open(activity.mContext, url, activity.getString(R.string.agreement_user_service_link))
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        when (action) {
            0 -> activity.dismissLoadingDialog()
            else -> activity.dismissLoadingDialog()
        }
    }

    fun onLoadError(error: AuthException) {
        // A cancelled login ends quietly; any other failure shows its message, or login_failed
        // when the message is null.
        activity.dismissLoadingDialog()
        if (error is AuthCancelledException) return
        activity.showToast(error.message ?: activity.getString(R.string.login_failed))
    }
}
