/*
 * Receives the article lookup that AgreementClickAction starts. Action 0 fills the dialog's
 * privacyUrl and any other value fills its userServiceUrl, using the first category's webview, and
 * then opens that URL in WebViewActivity. A null or empty list changes nothing and errors are
 * ignored, so the field stays empty and the next tap repeats the lookup.
 */
package app.login

import com.pelvelix.newprint.R
import com.pelvelix.newprint.web.WebViewActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.Category

internal class ArticleResultCallback(private val dialog: AgreementDialog, private val action: Int) : OnResultCallback<Any?> {
    override fun onResult(code: Int, result: Any?) {
        when (action) {
            0 -> {
                val categories = result as List<Category?>?
                if (categories.isNullOrEmpty()) return
                dialog.privacyUrl = categories[0]?.webview
                WebViewActivity.open(dialog.context, dialog.privacyUrl, dialog.context.getString(R.string.agreement_privacy_title))
            }
            else -> {
                val categories = result as List<Category?>?
                if (categories.isNullOrEmpty()) return
                dialog.userServiceUrl = categories[0]?.webview
                WebViewActivity.open(dialog.context, dialog.userServiceUrl, dialog.context.getString(R.string.agreement_user_service_link))
            }
        }
    }

    override fun onError(code: Int, msg: String) {}
}
