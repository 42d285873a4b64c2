/*
 * Shows a bottom-anchored dialog that cannot be dismissed by back or outside taps, with an
 * agreement message in which one phrase is a tappable link, plus cancel and confirm buttons.
 * initDataOld sets where the dialog sits and how it may be dismissed, and initViewsOld binds the
 * three text views, builds the linked message and wires the buttons. Every tap is forwarded to
 * agreementDialogListener; cancel and confirm then also dismiss the dialog.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import app.account.ThemeLinkSpan
import app.generated.ConnectGuideCallback
import app.popup.BaseDialog
import com.pelvelix.newprint.R

class AgreementDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    private var messageView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

    var agreementDialogListener: ConnectGuideCallback? = null

    override fun initDataOld() {
        super.initDataOld()
        setGravity(Gravity.BOTTOM)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initViewsOld() {
        super.initViewsOld()
        messageView = findViewById(R.id.tv_agreement_aware)
        cancelView = findViewById(R.id.tv_agreement_cancel)
        confirmView = findViewById(R.id.tv_agreement_confirm)


        var ddAccountName = getString(R.string.setting_account_login)
        var agreeStr = getString(R.string.setting_account_agree)
        var allStr = getString(R.string.setting_hint_agree_url)
        var fullStr = String.format(allStr, ddAccountName, agreeStr)
        // The formatted template may not contain the agreement phrase, in which case indexOf
        // returns -1 and the message is shown with no link.
        val index = fullStr.indexOf(agreeStr)
        val span: Spannable = SpannableStringBuilder(fullStr)
        if (index >= 0) {
            val dataSpan = ThemeLinkSpan(this, {
                agreementDialogListener?.onAgreementClick()
            })
            span.setSpan(dataSpan, index, index + agreeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView never passes taps to the span, so the link would
        // not react.
        messageView?.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight stops the tapped link from showing a colored box.
        messageView?.setHighlightColor(Color.TRANSPARENT)
        messageView?.setHintTextColor(Color.TRANSPARENT)
        messageView?.setText(span)

        // The listener is told before dismiss, so it still runs while the dialog is showing.
        cancelView?.setOnClickListener{
            agreementDialogListener?.onCancel()
            dismiss()
        }
        confirmView?.setOnClickListener{
            agreementDialogListener?.onConfirm()
            dismiss()
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.layout_dialog_agreement
    }

}
