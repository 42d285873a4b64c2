/*
 * Shows a centered, cancelable notice with a title, a message and one confirm button. Tapping the
 * button calls Callback.onSure and then dismisses. Text is set through setField after initViews
 * has found the views.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.Gravity
import com.pelvelix.newprint.R
import com.dorvivia.common.view.DrawableTextView
import com.dorvivia.common.view.dialog.BaseDialog

/**
 * 温馨提示
 */
class PromptDialog(context: Context) : BaseDialog(context) {
    private var tvTitle: DrawableTextView? = null
    private var tvContent: DrawableTextView? = null
    private var tvSure: DrawableTextView? = null

    private var callback: Callback? = null

    override fun initViews() {
        super.initViews()
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvSure = findViewById(R.id.tv_sure)
        tvSure?.setOnClickListener {
            callback?.onSure()
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        setGravity(Gravity.CENTER)
        // Back press and outside touch may also close it. onSure is called only from the confirm
        // button's click handler here.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * 设置显示内容
     */
    fun setField(
        title: String = getString(R.string.app_warm_prompt),
        content: String = "",
        sureButtonText: String = getString(R.string.app_i_got_it)
    ) {
        // Before initViews the views are null and these assignments are silently skipped. Omitted
        // arguments fall back to the prompt title, an empty message and the acknowledge label.
        tvTitle?.text = title
        tvContent?.text = content
        tvSure?.text = sureButtonText
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun setLayoutResId(): Int = R.layout.dialog_promot

    interface Callback {
        fun onSure()
    }
}
