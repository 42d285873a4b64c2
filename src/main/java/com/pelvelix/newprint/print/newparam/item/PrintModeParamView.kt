/*
 * Shows the chosen print mode as text and lets the user change it through a PrintModeDialog, with
 * the set of offered modes depending on the paper type. setDataByPaperType rebuilds the list and
 * adjusts mode, and setPrintMode stores, redraws and optionally notifies callback. The dialog's
 * own choice routes back through setPrintMode with notification on. The dialog is built on the
 * first tap and reused until the paper type changes, and setImage supplies a bitmap that is handed
 * to a newly built dialog.
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamPrintModeBinding
import com.pelvelix.newprint.print.newparam.dialog.PrintModeDialog
import com.pelvelix.newprint.print.newparam.item.callback.PrintModeCallback
import com.dorvivia.common.print.bean.PrintModeData
import com.dorvivia.common.print.bean.PrintModeList

class PrintModeParamView : BaseParamView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private lateinit var viewBind: CommonLayoutPrintParamPrintModeBinding

    private var printModeList: List<PrintModeData> = emptyList()
    private var paperType: String? = null
    var mode = 0
    var callback: PrintModeCallback? = null
    private var modeDialog: PrintModeDialog? = null
    private var bitamp: Bitmap? =null
    private fun showPrintMode(mode: Int) {
        // getByType may return null, and then the label keeps its previous text. The entry's name
        // is a string resource id, resolved through context.
        val byType = PrintModeList.getByType(mode)
        byType?.run {
            val text = context.getString(byType.name)
            viewBind.printModeText.text = text
        }

    }

    private fun showPrintModeDialog() {
        // When the dialog is reused, the bitmap and the selected mode are not sent again, so it
        // keeps the state it was given when it was created.
        var newCreate = false
        if (modeDialog == null) {
            modeDialog = PrintModeDialog(context)
            modeDialog!!.setPrintModeList(printModeList)
            modeDialog?.callback = object : PrintModeCallback {
                override fun onPrintMode(mode: Int) {
                    setPrintMode(mode, true)
                }
            }
            newCreate = true
        }
        // A new dialog is shown first, and only then given the bitmap and the current mode.
        modeDialog?.show()
        if (newCreate) {
            modeDialog?.setBitmap(bitamp)
            modeDialog?.setSelectMode(mode)
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.common_layout_print_param_print_mode
    }

    override fun initData() {
        super.initData()
        showPrintMode(mode)
    }

    override fun initView() {
        viewBind = getViewBind()

        viewBind.printModeText.setOnClickListener {
            showPrintModeDialog()
        }
    }

    fun setDataByPaperType(paperType: String?, isNotify: Boolean = false) {
        // Dropping the dialog makes the next tap build a new one with the new printModeList.
        modeDialog = null
        this.paperType = paperType
        // A null paper type is looked up as an empty string.
        printModeList = PrintModeList.getPrinterModelList(paperType.orEmpty())
        setPrintMode(
            PrintModeList.getPrintMode(paperType.orEmpty(), mode),
            isNotify
        )
    }

    fun setPrintMode(mode: Int, isNotify: Boolean) {
        this.mode = mode
        showPrintMode(mode)
        if (isNotify) {
            callback?.onPrintMode(mode)
        }
    }

    fun setImage(file:String?){
        if(file!=null){
            // Only a non-null path is decoded, and a null path keeps the previous bitmap.
            bitamp=  BitmapFactory.decodeFile(file)

        }
    }

    companion object {
        // The shared click dispatcher's entry: the same as tapping the view's own listener.
        @JvmStatic
        fun onPrintModeClick(view: PrintModeParamView, v: android.view.View) {
            view.showPrintModeDialog()
        }
    }
}
