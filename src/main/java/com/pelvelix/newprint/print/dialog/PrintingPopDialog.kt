/*
 * Non-cancellable print progress dialog. Button one dismisses and then calls onCancelBlock. Button
 * two flips a local paused flag, updates the labels and progress colour, and reports the new state
 * through onPauseBlock. updateProgress writes "printed/total" into view three. dismiss only acts
 * while showing.
 */
package com.pelvelix.newprint.print.dialog

import android.content.Context
import android.view.Gravity
import app.popup.BaseDialog
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogPrintingPopBinding

/**
 * 打印进度弹窗
 */
class PrintingPopDialog(ctx: Context) : BaseDialog(ctx) {

    /**
     * 点击暂停按钮的回调
     */
    var onPauseBlock: ((Boolean) -> Unit)? = null
    /**
     * Called by dismissOnClick right after dismiss.
     */
    var onCancelBlock: (() -> Unit)? = null

    /**
     * 是否暂停打印
     */
    private var isPaused = false

    /**
     * Resolved on first access and reused afterwards; throws if no binding is available.
     */
    private val printingBind by lazy { getViewBind<DialogPrintingPopBinding>()!! }

    override fun initData() {
        super.initData()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setGravity(Gravity.CENTER)
    }

    override fun initViews() {
        super.initViews()
        printingBind.one.setOnClickListener { dismissOnClick() }
        printingBind.two.setOnClickListener { togglePauseOnClick() }
    }

    /**
     * 点击取消按钮，关闭弹窗并触发取消回调
     */
    fun dismissOnClick() {
        dismiss()
        // Runs even when the dialog was not showing, since dismiss then does nothing.
        onCancelBlock?.invoke()
    }

    /**
     * 切换暂停/继续状态
     */
    fun togglePauseOnClick() {
        // Starts false, so the first tap sets true, shows continue_print, greys the progress text,
        // and passes true to onPauseBlock.
        isPaused = !isPaused
        updatePauseState(isPaused)
        onPauseBlock?.invoke(isPaused)
    }

    /**
     * 更新暂停/继续按钮的显示状态
     * @param isPaused true 表示已暂停，false 表示正在打印
     */
    private fun updatePauseState(isPaused: Boolean) {
        if (isPaused) {
            // 暂停状态
            printingBind.two.text = context.getString(R.string.continue_print)
            printingBind.four.text = context.getString(R.string.continue_print)
            printingBind.three.setTextColor(0xFFACACAC.toInt())
        } else {
            // 打印状态
            printingBind.two.text = context.getString(R.string.pause_print)
            printingBind.four.text = context.getString(R.string.cancel_print)
            printingBind.three.setTextColor(0xFF0670E8.toInt())
        }
    }

    /**
     * 更新打印进度文本
     */
    fun updateProgress(printedQty: Int, totalQty: Int) {
        // Example: 3 and 10 give "3/10"; the values are not range-checked.
        printingBind.three.text = "$printedQty/$totalQty"
    }

    override fun dismiss() {
        // Repeated or early dismiss calls are ignored instead of reaching BaseDialog.
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_printing_pop
    }
}
