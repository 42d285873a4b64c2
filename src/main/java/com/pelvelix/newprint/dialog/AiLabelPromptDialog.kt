/*
 * Centered prompt that cannot be cancelled, shown before using AI labels. Unlike the privacy
 * prompt, the go button never requires the check: it passes the check state to onSure as the
 * remember flag and closes. The back button reports onCancel and closes.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.Gravity
import com.pelvelix.newprint.R
import com.dorvivia.common.view.DrawableTextView
import com.dorvivia.common.view.dialog.BaseDialog

/**
 * ai贴纸提示词
 */
class AiLabelPromptDialog(context: Context) : BaseDialog(context) {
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
            val isCheck = tvCheck?.isCheck ?: false
            tvCheck?.isCheck = !isCheck
        }

        //去使用
        tvAgree?.setOnClickListener {
            // A missing check view is reported as false, the same as unticked.
            callback?.onSure(tvCheck?.isCheck ?: false)
            dismiss()
        }

        //返回
        tvDisagree?.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * The layout must provide tv_check_agree, tv_agree and tv_disagree. Any one that is missing
     * stays null, and its click handling is skipped.
     */
    override fun setLayoutResId(): Int = R.layout.dialog_ai_label_prompt

    interface Callback {
        fun onSure(isRemember:Boolean)
        fun onCancel()
    }
}
