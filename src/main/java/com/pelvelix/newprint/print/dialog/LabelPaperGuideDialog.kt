/*
 * Label-paper guide dialog, centred and cancellable. firstButton toggles a checked state;
 * secondButton reads that state, passes it to callback.onSure, and dismisses.
 */
package com.pelvelix.newprint.print.dialog

import android.content.Context
import android.view.Gravity
import app.popup.BaseDialog
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogLabelPaperGuideBinding

/**
 * 标签纸引导弹窗，可勾选复选框后点击确认
 */
class LabelPaperGuideDialog(ctx: Context) : BaseDialog(ctx) {

    /**
     * Assigned in initViews, so the click methods throw if called before initViews runs.
     */
    private lateinit var binding: DialogLabelPaperGuideBinding
    
    interface Callback {
        /**
         * 确认回调
         * @param selectedCheckBox 是否选中复选框
         */
        fun onSure(selectedCheckBox: Boolean)
    }

    /**
     * 传入外部回调函数，点击确认时会调用
     */
    var callback: Callback? = null

    /**
     * 记录弹窗是否已显示过
     */
    var hasShowed: Boolean = false
        private set

    override fun initData() {
        super.initData()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setGravity(Gravity.CENTER)
    }

    override fun initViews() {
        super.initViews()
        // Throws if BaseDialog returns no binding for this layout.
        binding = getViewBind<DialogLabelPaperGuideBinding>()!!
        binding.firstButton.setOnClickListener { toggleCheckOnClick() }
        binding.secondButton.setOnClickListener { confirmOnClick() }
    }

    override fun show() {
        super.show()
        // Set only after super.show() and never reset, so it stays true after dismiss.
        hasShowed = true
    }

    /**
     * 点击复选框：切换选中状态
     */
    fun toggleCheckOnClick() {
        val isChecked = binding.firstButton.checked
        binding.firstButton.setCheck(!isChecked)
    }

    /**
     * 点击确认按钮：处理选中状态并回调
     */
    fun confirmOnClick() {
        val isChecked = binding.firstButton.checked
        // The callback runs before dismiss; with a null callback the dialog still dismisses.
        callback?.onSure(isChecked)
        dismiss()
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_label_paper_guide
    }

}
