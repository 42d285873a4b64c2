/*
 * Shows the login agreement prompt. Its message turns the user-service and privacy phrases into
 * tappable links, and its OK and cancel buttons pass actions 0 and 1 to DialogClickListener. Each
 * link runs an AgreementClickAction, which reads the cached URL fields and fills them after a
 * fetch.
 */
package app.login

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.account.ThemeLinkSpan
import app.popup.BaseDialog
import com.pelvelix.newprint.R

class AgreementDialog(context: Context) : BaseDialog(context) {

    /**
     * Empty until ArticleResultCallback fills it; while it is empty, tapping the link fetches the
     * article instead of opening a page.
     */
    var userServiceUrl: String? = null
    var privacyUrl: String? = null
    // The login screen sets these: agree resumes the held login, cancel drops it.
    var onAgree: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun setLayoutResId(): Int {
        return R.layout.dialog_lj_login_agreement
    }

    override fun initDataOld() {
        super.initDataOld()
        setGravity(Gravity.CENTER)
        // Back presses and outside taps cannot close the dialog, so the user has to answer with
        // one of the buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun initViewsOld() {
        super.initViewsOld()
        findViewById<TextView?>(R.id.title_view)?.setText(R.string.agreement_title)
        findViewById<TextView?>(R.id.message)?.also {
            val userService = context.getString(R.string.agreement_user_service_link)
            val privacy = context.getString(R.string.agreement_privacy_link)
            val text = context.getString(R.string.agreement_message, userService, privacy)
            // Each phrase must occur in the message, and its span runs from the first match to the
            // match plus its length: a 5-character phrase found at index 10 gets a span over 10 to
            // 15.
            val userServiceIndex = text.indexOf(userService, 0, false)
            val privacyIndex = text.indexOf(privacy, 0, false)
            val span = SpannableStringBuilder(text)
                .apply {
                    setSpan(ThemeLinkSpan(this@AgreementDialog, AgreementClickAction(this@AgreementDialog, 0), 2), userServiceIndex, userService.length + userServiceIndex, 33)
                    setSpan(ThemeLinkSpan(this@AgreementDialog, AgreementClickAction(this@AgreementDialog, 1), 2), privacyIndex, privacy.length + privacyIndex, 33)
                }
            // The spans need this to receive taps; a highlight color of 0 is transparent, so a
            // tapped link is not tinted.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = 0
            it.text = span
        }
        findViewById<View?>(R.id.ok_text)?.setOnClickListener(DialogClickListener(this, 0))
        findViewById<View?>(R.id.cancel_text)?.setOnClickListener(DialogClickListener(this, 1))
    }
}
