/*
 * Runs when one of the two agreement links in AgreementDialog is tapped: action 0 is the
 * user-service link and any other value the privacy link. If the dialog already holds that link's
 * URL, it opens the URL in WebViewActivity at once. Otherwise it requests the configured article,
 * and ArticleResultCallback stores the URL on the dialog and opens it.
 */
package app.login

import android.text.TextUtils
import app.generated.AppConfig
import com.pelvelix.newprint.R
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.ApiHelper

class AgreementClickAction(private val dialog: AgreementDialog, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (TextUtils.isEmpty(dialog.userServiceUrl)) {
                    ApiHelper.getInstance().getArticleList(dialog.context, AppConfig.USER_SERVICE_ARTICLE_ID.toInt(), "", 1, ArticleResultCallback(dialog, 1))
                } else {
                    WebViewActivity.open(dialog.context, dialog.userServiceUrl, dialog.context.getString(R.string.agreement_user_service_link))
                }
            }
            else -> {
                if (TextUtils.isEmpty(dialog.privacyUrl)) {
                    ApiHelper.getInstance().getArticleList(dialog.context, AppConfig.PRIVACY_ARTICLE_ID.toInt(), "", 1, ArticleResultCallback(dialog, 0))
                } else {
                    WebViewActivity.open(dialog.context, dialog.privacyUrl, dialog.context.getString(R.string.agreement_privacy_title))
                }
            }
        }
    }
}
