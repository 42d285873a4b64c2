/*
 * Routes a tap on a size cell from one of the size grids into the owning dialog's selection and
 * then redraws that grid. The mode fixes both the dialog type and the item type. Mode 0 is
 * PrinterTypeDialog with PaperSize items. Mode 1 is TattooPrinterTypeDialog with width-height
 * Array<Int> pairs written to printerSize. Any other value is TattooPrinterTypeDialog with
 * PaperSize items written to selectedSize.
 */
package com.pelvelix.newprint.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.device.bean.PaperSize
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog

class DialogItemClickListener(val dialog: BaseBottomSheetDialog,
                              val items: ArrayList<*>,
                              val adapter: BaseQuickAdapter<*, *>,
                              val mode: Int): OnItemChildClickListener {

    /**
     * If the mode does not match the dialog and items list, the call fails with
     * ClassCastException. A fresh IntArray replaces the selection. notifyDataSetChanged on the
     * stored adapter then rebinds every cell, so convert moves the highlight; picking SIZE_210_297
     * gives [210, 297].
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                (dialog as PrinterTypeDialog).selectedSize = intArrayOf((items[position] as PaperSize).width,
                    (items[position] as PaperSize).height)
                (this.adapter as PrinterTypeDialog.FolderPaperSizeAdapter).notifyDataSetChanged()
            }
            1 -> {
                (dialog as TattooPrinterTypeDialog).printerSize = intArrayOf((items[position] as Array<Int>)[0],
                    (items[position] as Array<Int>)[1])
                (this.adapter as TattooPrinterTypeDialog.TattooPaperSizeAdapter).notifyDataSetChanged()
            }
            else -> {
                (dialog as TattooPrinterTypeDialog).selectedSize = intArrayOf((items[position] as PaperSize).width,
                    (items[position] as PaperSize).height)
                (this.adapter as TattooPrinterTypeDialog.FolderPaperSizeAdapter).notifyDataSetChanged()
            }
        }
    }
}
