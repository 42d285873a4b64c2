/*
 * Centered notice about label paper use with a remember toggle. Tapping the toggle flips its
 * checked state, and tapping the message text passes that state to onConfirm and closes the
 * dialog.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.Gravity
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogLabelPaperUseAlertBinding
import com.dorvivia.common.view.dialog.BaseDialog

class LabelPaperUseAlertDialog(ctx: Context) : BaseDialog(ctx) {

    private val binding by lazy { getViewBind<DialogLabelPaperUseAlertBinding>() }

    /**
     * Exposed as a plain field so Java callers assign it directly.
     */
    @JvmField
    var callback: Callback? = null

    override fun initViews() {
        super.initViews()
        binding.buttonView.setOnClickListener {
            val check = binding.buttonView.checked
            binding.buttonView.setCheck(!check)
        }
        binding.messageText.setOnClickListener {
            val check = binding.buttonView.checked
            // Read at tap time, so the last toggle before confirming wins.
            callback?.onConfirm(check)
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        setGravity(Gravity.CENTER)
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_label_paper_use_alert
    }


    interface Callback {
        fun onConfirm(isRemember: Boolean)
    }

}
