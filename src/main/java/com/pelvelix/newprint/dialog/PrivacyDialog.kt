/*
 * Shows a centered consent dialog whose body text names the app and links the privacy title, and
 * passes each user choice to an optional Callback. initViewsOld finds the views, builds the text
 * and binds both buttons. Each button calls the matching Callback method and then dismisses.
 * Tapping the linked title only calls toProtocolPage and leaves the dialog open.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dorvivia.common.view.dialog.BaseDialog
import com.pelvelix.newprint.R

class PrivacyDialog(context: Context) : BaseDialog(context) {
    /**
     * Nullable; if it is unset, the buttons just dismiss and the link does nothing.
     */
    var callback: Callback? = null
    //内容
    private var tvProtocal: TextView? = null

    //确定按钮
    private var tvSure: TextView? = null

    //取消按钮
    private var tvCancel: TextView? = null

    override fun initViewsOld() {
        super.initViewsOld()
        tvProtocal = findViewById(R.id.tv_protocal)
        tvSure = findViewById(R.id.tv_sure)
        tvCancel = findViewById(R.id.tv_cancel)
        showContent()
        tvSure?.setOnClickListener {
            callback?.agreeProtocol()
            dismiss()
        }
        tvCancel?.setOnClickListener {
            callback?.cancel()
            dismiss()
        }
    }

    override fun initDataOld() {
        super.initDataOld()
        setGravity(Gravity.CENTER)
    }

    private fun showContent() {
        val appName = getString(R.string.app_name)
        val privacyName = getString(R.string.service_string_privacy_title)
        val privacyStr = String.format(getString(R.string.service_string_privacy_text), appName, privacyName)
        //对privacyName设置可点击的ClickableSpan
        val builder = SpannableStringBuilder(privacyStr)
        // The span covers the first occurrence of privacyName in the formatted text. The text must
        // contain it, because indexOf would return -1 and setSpan rejects a negative start.
        builder.setSpan(
                ClickSpanCallback {
                    callback?.toProtocolPage()

                },
                privacyStr.indexOf(privacyName),
                privacyStr.indexOf(privacyName) + privacyName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod a TextView does not deliver taps to a ClickableSpan.
        tvProtocal?.movementMethod = LinkMovementMethod.getInstance()
        tvProtocal?.setHintTextColor(context.resources.getColor(android.R.color.transparent))
        tvProtocal?.text = builder
    }


    override fun setLayoutResId(): Int = R.layout.dialog_privacy

    interface Callback {
        fun agreeProtocol()
        fun toProtocolPage()

        fun cancel()
    }

    private inner class ClickSpanCallback(private var callback: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            callback()
        }

        /**
         * Draws the linked text in the fixed color without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = context.resources.getColor(R.color.color_0670e8)
            ds.isUnderlineText = false
        }
    }

}
