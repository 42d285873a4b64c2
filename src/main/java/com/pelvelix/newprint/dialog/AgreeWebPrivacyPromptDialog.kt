/*
 * Centered privacy prompt that ignores back press and outside touch, so it closes only through its
 * agree or disagree buttons. The check text toggles its own check state. Agree reports onSure and
 * closes only while that state is set; otherwise it shows a toast and stays open. Disagree reports
 * onCancel and closes.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.Gravity
import com.pelvelix.newprint.R
import com.dorvivia.common.view.DrawableTextView
import com.dorvivia.common.view.dialog.BaseDialog

/**
 * 网页版隐私弹窗
 */
class AgreeWebPrivacyPromptDialog(context: Context) : BaseDialog(context) {

    private var tvCheck: DrawableTextView? = null
    private var tvAgree: DrawableTextView? = null
    private var tvDisagree: DrawableTextView? = null
    private var callback: Callback? = null

    override fun initData() {
        super.initData()
        setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initViews() {
        super.initViews()
        tvCheck = findViewById(R.id.tv_check_agree)
        tvAgree = findViewById(R.id.tv_agree)
        tvDisagree = findViewById(R.id.tv_disagree)

        //选择
        tvCheck?.setOnClickListener {
            // A missing view counts as unchecked, so the first tap sets it.
            val isCheck = tvCheck?.isCheck ?: false
            tvCheck?.isCheck = !isCheck
        }

        //同意
        tvAgree?.setOnClickListener {
            // Comparing to true also treats a null view as unchecked, which shows the toast.
            if (tvCheck?.isCheck == true) {
                callback?.onSure()
                dismiss()
            } else {
                showToast(R.string.app_please_read_the_prompt)
            }
        }

        //不同意
        tvDisagree?.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun setLayoutResId(): Int = R.layout.dialog_agree_web_privacy

    interface Callback {
        fun onSure()
        fun onCancel()
    }
}
