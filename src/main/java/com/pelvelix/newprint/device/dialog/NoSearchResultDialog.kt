/*
 * Bottom-anchored dialog shown when a printer search finds nothing. The close icon only dismisses
 * it, while the connect button reports onSearch to the callback and then dismisses.
 */
package com.pelvelix.newprint.device.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.pelvelix.newprint.R
import com.dorvivia.common.view.dialog.BaseDialog

class NoSearchResultDialog(ctx: Context) : BaseDialog(ctx) {

    var callback: Callback? = null

    override fun initViews() {
        super.initViews()
        //关闭弹窗
        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }

        //重新连接
        findViewById<View>(R.id.btn_connect)?.setOnClickListener {
            // The callback fires before dismiss; with no callback set, the button only closes the
            // dialog.
            callback?.onSearch()
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        setGravity(Gravity.BOTTOM)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_no_search_result
    }


    interface Callback {
        fun onSearch()
    }
}
