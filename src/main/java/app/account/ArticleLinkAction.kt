/*
 * Opens the user agreement (clickId 0) or the privacy policy (any other clickId) as a no-argument
 * function that a link span can call. When the activity has no cached URL for that article, it
 * shows the loading dialog and asks ApiHelper for the article list. LoginResultCallback then
 * caches the URL on the activity and opens it, so later taps go straight to WebViewActivity.
 */
package app.account

import android.text.TextUtils
import app.generated.AppConfig
import com.pelvelix.newprint.R
import com.pelvelix.newprint.profile.LoginNewActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.ApiHelper

class ArticleLinkAction(val activity: LoginNewActivity, val clickId: Int) : () -> Unit {
    override fun invoke() {
        when (clickId) {
            0 -> {
                //用户协议
                if (TextUtils.isEmpty(activity.userServiceUrl)) {
                    activity.showLoadingDialog()
                    // Callback id 4 falls into LoginResultCallback's last branch, which stores the
                    // result as userServiceUrl; id 3 would cache it as privacyUrl instead.
                    ApiHelper.getInstance().getArticleList(
                        activity.mContext,
                        AppConfig.USER_SERVICE_ARTICLE_ID.toInt(),
                        "",
                        1,
                        LoginResultCallback(activity, 4)
                    )
                } else {
                    WebViewActivity.open(activity.mContext, activity.userServiceUrl, activity.getString(R.string.user_service_agreement))
                }
            }

            else -> {
                //隐私协议
                if (TextUtils.isEmpty(activity.privacyUrl)) {
                    activity.showLoadingDialog()
                    ApiHelper.getInstance().getArticleList(
                        activity.mContext,
                        AppConfig.PRIVACY_ARTICLE_ID.toInt(),
                        "",
                        1,
                        LoginResultCallback(activity, 3)
                    )
                } else {
                    WebViewActivity.open(activity.mContext, activity.privacyUrl, activity.getString(R.string.privacy_policy))
                }
            }
        }
    }
}
