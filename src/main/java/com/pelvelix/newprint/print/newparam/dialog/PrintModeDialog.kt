/*
 * This bottom dialog shows print modes in a three-column grid through PrintModeAdapter. Each
 * tapped mode goes straight to callback.onPrintMode, with no confirm step and without dismissing
 * the dialog. setPrintModeList has to be called before initViews, since the list reaches the
 * adapter only in initListView. setBitmap and setSelectMode forward to the adapter only once it
 * exists. The bitmap stored in this dialog is not handed to the adapter by initListView.
 */
package com.pelvelix.newprint.print.newparam.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonDialogPrintModeBinding
import com.pelvelix.newprint.print.newparam.item.callback.PrintModeCallback
import com.dorvivia.common.print.bean.PrintModeData
import app.popup.BaseDialog

class PrintModeDialog(ctx: Context) : BaseDialog(ctx) {

    private lateinit var binding: CommonDialogPrintModeBinding

    var callback: PrintModeCallback? = null
    private var adapter: PrintModeAdapter? = null
    private var bitmap: Bitmap? = null

    private var printModeList: List<PrintModeData> = emptyList()

    override fun getBindingLayoutId(): Int = R.layout.common_dialog_print_mode

    override fun initData() {
        super.initData()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0.1f)
    }

    override fun initViews() {
        super.initViews()
        binding = getViewBind<CommonDialogPrintModeBinding>()!!

        binding.closeImage.setOnClickListener { renderView ->
            dismiss()
        }

        initListView()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap

        adapter?.setBitmap(bitmap)
        // This rebinds every cell fully, so each one starts a new preview task using the new
        // bitmap.
        adapter?.notifyDataSetChanged()
    }

    fun setPrintModeList(printerModelList: List<PrintModeData>) {
        this.printModeList = printerModelList
    }

    fun setSelectMode(selectId: Int) {
        // No refresh is issued here, so the value shows only on cells bound later. It is lost if
        // the adapter does not exist yet.
        adapter?.selectMode = selectId
    }

    private fun initListView() {
        binding.printModeList.let { rvList ->

            // 布局样式
            val gridLayoutManager = GridLayoutManager(context, 3)
            rvList.layoutManager = gridLayoutManager

            // 适配器
            adapter = PrintModeAdapter().apply { setList(printModeList) }

            adapter?.callback = object : PrintModeAdapter.OnModeSelectCallback {
                override fun onMode(mode: Int) {
                    // Every tap is forwarded, including a repeat tap on the mode that is already
                    // selected.
                    callback?.onPrintMode(mode)
                }
            }
            rvList.adapter = adapter
        }
    }
}
