/*
 * Builds zero-argument actions for the login screen's agreement dialog, where `arg` picks the
 * action. Arg 0 shows the user service terms and any other unlisted value shows the privacy
 * policy. Each opens a stored address directly, or first fetches the article through
 * AgreementResultCallback. Arg 1 accepts the terms and resumes the pending login, and arg 2 drops
 * it.
 */
package app.login

import android.text.TextUtils
import app.generated.AppConfig
import com.pelvelix.newprint.R
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.ApiHelper

class LoginDialogAction(
    private val activity: LJLoginActivity,
    private val arg: Int,
) : () -> Unit {

    override fun invoke() {
        when (arg) {
            0 -> {
                // An empty `pendingPhone` means there is no address yet, so the article is fetched
                // with a loading dialog showing. Otherwise it is opened at once in
                // WebViewActivity.
                if (TextUtils.isEmpty(activity.pendingPhone)) {
                    activity.showLoadingDialog()
                    ApiHelper.getInstance().getArticleList(
                        activity.mContext,
                        AppConfig.USER_SERVICE_ARTICLE_ID.toInt(),
                        "",
                        1,
                        AgreementResultCallback(activity, 1)
                    )
                } else {
                    WebViewActivity.open(activity.mContext, activity.pendingPhone, activity.getString(R.string.main_user_service))
                }
            }
            
            1 -> {
                // The agree box is ticked before the pending login runs, then the pending type and
                // dialog are cleared so the next prompt starts fresh.
                activity.viewModel.agreeChecked.value = true
                activity.pendingLoginType?.let { activity.performLogin(it) }
                activity.pendingLoginType = null
                activity.loginDialog = null
            }
            
            2 -> {
                // Declining clears the same state but starts no login.
                activity.pendingLoginType = null
                activity.loginDialog = null
            }
            
            else -> {
                // Works like arg 0, but uses the privacy article id, `pendingPassword`, and
                // callback kind 0.
                if (TextUtils.isEmpty(activity.pendingPassword)) {
                    activity.showLoadingDialog()
                    ApiHelper.getInstance().getArticleList(
                        activity.mContext,
                        AppConfig.PRIVACY_ARTICLE_ID.toInt(),
                        "",
                        1,
                        AgreementResultCallback(activity, 0)
                    )
                } else {
                    WebViewActivity.open(activity.mContext, activity.pendingPassword, activity.getString(R.string.main_privacy_policy))
                }
            }
        }
    }
}
