package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.device.callbacks.MultiCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.databinding.DialogPrintPaperTypeTattooBinding
import com.pelvelix.newprint.device.bean.BasicPaperSize
import com.pelvelix.newprint.device.bean.PaperSize
import com.dorvivia.common.view.GridSpacingItemDecoration
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog
import app.prefs.AppUtil
import util.applyFakeBold

/**
 * Tattoo variant with two independent selections: printerSize, picked from BasicPaperSize, and
 * selectedSize, picked from PaperSize. Each list highlights only its own selection.
 */
class TattooPrinterTypeDialog(val ownerContext: Context, val allSizes: Boolean): BaseBottomSheetDialog(ownerContext) {
    lateinit var binding: DialogPrintPaperTypeTattooBinding
    var selectedSize: IntArray = intArrayOf(PaperSize.SIZE_210_297.width, PaperSize.SIZE_210_297.height)

    override fun getPeekHeight(): Int {
        return (context.resources.displayMetrics.heightPixels * 0.9).toInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_print_paper_type_tattoo
    }

    override fun initViews() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnClickListener(TattooPrinterTypeClickListener(this, 0))
        binding.tvSure.setOnClickListener(TattooPrinterTypeClickListener(this, 1))
        binding.ivPaperType1.setOnClickListener(TattooPrinterTypeClickListener(this, 2))
        binding.ivPaperType2.setOnClickListener(TattooPrinterTypeClickListener(this, 3))

        // Defaults to 2, which updateTypeViews treats as the first type.
        paperType = AppUtil.getPrefInt(ownerContext, 2, "tattoo_printer_paper_type")
        val folderSize = AppState.getFolderPaperSize(ownerContext)
        // Copied into a new array, so the reset below leaves the stored folder size untouched.
        selectedSize = intArrayOf(folderSize[0], folderSize[1])
        val tattooSize = AppState.getTattooPaperSize(ownerContext)
        printerSize = intArrayOf(tattooSize[0], tattooSize[1])

        // The 216 mm width is only offered when all sizes are shown
        if (!allSizes && selectedSize[0] == 216) {
            selectedSize[0] = PaperSize.SIZE_210_297.width
            selectedSize[1] = PaperSize.SIZE_210_297.height
        }

        val layoutManager = GridLayoutManager(context, 2)
        binding.rvTattooSize.layoutManager = layoutManager
        val decoration = GridSpacingItemDecoration(
            context.resources.getDimensionPixelSize(R.dimen.qr_size),
            context.resources.getDimensionPixelSize(R.dimen.qr_pad)
        )
        binding.rvTattooSize.addItemDecoration(decoration)

        val values = if (allSizes) ArrayList(listOf(*BasicPaperSize.values())) else BasicPaperSize.listSelectable() as ArrayList<BasicPaperSize>
        // Each entry becomes [width, height] because the mode 1 listener casts items to
        // Array<Int>.
        val sizes = values.map { arrayOf(it.width, it.height) }.toCollection(ArrayList())
        val adapter = TattooPaperSizeAdapter(sizes)
        adapter.setOnItemChildClickListener(DialogItemClickListener(this, sizes, adapter, 1))
        binding.rvTattooSize.adapter = adapter

        updateTypeViews()

        binding.rvFolderSize.layoutManager = GridLayoutManager(context, 2)
        val paperDecoration = GridSpacingItemDecoration(
            context.resources.getDimensionPixelSize(R.dimen.qr_size),
            context.resources.getDimensionPixelSize(R.dimen.qr_pad)
        )
        binding.rvFolderSize.addItemDecoration(paperDecoration)
        val papers = ArrayList<PaperSize>()
        if (allSizes) {
            papers.addAll(ArrayList(listOf(*PaperSize.values())))
        } else {
            papers.addAll(PaperSize.listSelectable())
        }
        val paperAdapt = FolderPaperSizeAdapter(papers)
        // Mode 2 falls through to the listener's else branch, which writes selectedSize.
        paperAdapt.setOnItemChildClickListener(DialogItemClickListener(this, papers, paperAdapt, 2))
        binding.rvFolderSize.adapter = paperAdapt
    }

    override fun initData() {
        binding = viewBind as DialogPrintPaperTypeTattooBinding

        binding.tvTips.applyFakeBold()
        binding.tvSubTitle.applyFakeBold()
    }

    fun updateTypeViews() {
        // Both branches set the same tips text. Only the visible group and the highlighted type
        // layout differ.
        if (paperType == 2) {
            binding.clayoutSizeTattoo.visibility = View.VISIBLE
            binding.clayoutSizeFolder.visibility = View.GONE
            binding.tvTips.text = context.getString(R.string.paper_type_normal_tips)
            binding.ivPaperType1.setBackgroundResource(R.drawable.decoration_type_selected)
            binding.ivPaperType2.setBackgroundResource(R.drawable.decoration_type_unselected)
        } else {
            binding.clayoutSizeTattoo.visibility = View.GONE
            binding.clayoutSizeFolder.visibility = View.VISIBLE
            binding.tvTips.text = context.getString(R.string.paper_type_normal_tips)
            binding.ivPaperType1.setBackgroundResource(R.drawable.decoration_type_unselected)
            binding.ivPaperType2.setBackgroundResource(R.drawable.decoration_type_selected)
        }
    }

    var sizeListener: MultiCallback? = null
    var paperType: Int = 2
    var printerSize: IntArray = intArrayOf(PaperSize.SIZE_210_297.width, PaperSize.SIZE_210_297.height)

    inner class TattooPaperSizeAdapter(list: ArrayList<Array<Int>>)
        : BaseQuickAdapter<Array<Int>, BaseViewHolder>(R.layout.item_tattoo_text, list) {

        init {
            addChildClickViewIds(R.id.text)
        }

        override fun convert(holder: BaseViewHolder, item: Array<Int>) {
            val width = item[0]
            val height = item[1]

            // For example, 100 and 150 render as "100*150mm".
            holder.setText(R.id.text, "$width*$height" + "mm")
            // This compares against printerSize, not selectedSize. Both width and height must
            // match.
            if (width == printerSize[0] && height == printerSize[1]) {
                holder.setBackgroundResource(R.id.text, R.drawable.decoration_white_rect_highlight)
            } else {
                holder.setBackgroundResource(R.id.text, R.drawable.decoration_gray_rect)
            }
        }
    }

    inner class FolderPaperSizeAdapter(list: ArrayList<PaperSize>)
        : BaseQuickAdapter<PaperSize, BaseViewHolder>(R.layout.item_dimen_text, list) {

        init {
            addChildClickViewIds(R.id.text)
        }

        override fun convert(holder: BaseViewHolder, item: PaperSize) {
            holder.setText(R.id.text, item.getSizeName())
            if (item.width == selectedSize[0] && item.height == selectedSize[1]) {
                holder.setBackgroundResource(R.id.text, R.drawable.decoration_white_rect_highlight)
            } else {
                holder.setBackgroundResource(R.id.text, R.drawable.decoration_gray_rect)
            }
        }
    }
}
