/*
 * Centered dialog warning that the label paper is wrong. Tapping the message text reports
 * onConfirm and closes it, and each show puts the imageResId picture in place of the layout's
 * icon.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.Gravity
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogLabelPaperErrorBinding
import com.dorvivia.common.view.dialog.BaseDialog

class LabelPaperErrorDialog(ctx: Context) : BaseDialog(ctx) {

    /**
     * Created on first access, in initViews or show.
     */
    private val binding by lazy { getViewBind<DialogLabelPaperErrorBinding>() }

    var callback: Callback? = null

    /** Illustration of how to load the paper, chosen by the print screen; 0 keeps the layout's. */
    var imageResId: Int = 0

    override fun initViews() {
        super.initViews()
        binding.messageText.setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        setGravity(Gravity.CENTER)
    }

    override fun show() {
        super.show()
        if (imageResId != 0) {
            // Applied only inside show, so changing imageResId while the dialog is open does not
            // refresh the picture.
            binding.iconView.setImageResource(imageResId)
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_label_paper_error
    }


    interface Callback {
        fun onConfirm()
    }

}
