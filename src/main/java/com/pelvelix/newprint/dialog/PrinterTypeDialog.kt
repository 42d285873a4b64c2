/*
 * Shows a bottom sheet for picking a print paper type and a paper size, seeded from preferences
 * and app state. initData must run before initViews, because it assigns the lateinit binding that
 * initViews and both update methods read; reading it earlier throws. initViews loads paperType,
 * printerSize and selectedSize, drops the 216 mm width when allSizes is false, then paints the
 * width options, the type panels and the size grid. Grid taps go through DialogItemClickListener
 * in mode 0, which replaces selectedSize and makes FolderPaperSizeAdapter repaint from it.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.databinding.DialogPrintPaperTypeBinding
import com.pelvelix.newprint.device.bean.PaperSize
import com.dorvivia.common.view.GridSpacingItemDecoration
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog
import app.prefs.AppUtil
import app.util2.AppUtils

class PrinterTypeDialog(val ownerContext: Context, val allSizes: Boolean) : BaseBottomSheetDialog(ownerContext) {
    lateinit var binding: DialogPrintPaperTypeBinding
    /**
     * Width and height of the chosen grid size. This default holds only until initViews loads the
     * saved size, and FolderPaperSizeAdapter highlights the cell matching both values.
     */
    @JvmField
    var selectedSize: IntArray = intArrayOf(PaperSize.SIZE_210_297.width, PaperSize.SIZE_210_297.height)

    /**
     * Peek height is 90% of the screen height, truncated to whole pixels; a 2340 px tall screen
     * gives 2106.
     */
    override fun getPeekHeight(): Int {
        return (context.resources.displayMetrics.heightPixels * 0.9).toInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_print_paper_type
    }

    override fun initViews() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.ivClose.setOnClickListener(PrinterTypeClickListener(this, 6))
        binding.tvConfirm.setOnClickListener(PrinterTypeClickListener(this, 7))
        binding.layoutTypeOne.setOnClickListener(PrinterTypeClickListener(this, 8))
        binding.layoutTypeTwo.setOnClickListener(PrinterTypeClickListener(this, 9))

        paperType = AppUtil.getPrefInt(ownerContext, 0, "print_paper_type")
        printerSize = AppUtil.getPrefInt(ownerContext, 210, "a4_printer_size")
        // The saved size is copied into a new array, so the clamp below edits this dialog's copy
        // rather than the array getFolderPaperSize returned.
        val savedSize = AppState.getFolderPaperSize(ownerContext)
        selectedSize = intArrayOf(savedSize[0], savedSize[1])

        // The 216 mm width is only offered when all sizes are shown
        if (!allSizes) {
            // Clamping runs before updateSizeViews and before the adapter is built, so the first
            // paint already highlights the replacement; a saved 216 becomes 210.
            if (printerSize == 216) {
                printerSize = 210
            }
            // Only the width is tested: any saved size 216 wide is replaced by both of
            // SIZE_210_297's dimensions.
            if (selectedSize[0] == 216) {
                selectedSize[0] = PaperSize.SIZE_210_297.width
                selectedSize[1] = PaperSize.SIZE_210_297.height
            }
        }

        // INVISIBLE keeps the option's space in the layout, so the other width options stay where
        // they are.
        binding.tvSize216.visibility = if (!allSizes) View.INVISIBLE else View.VISIBLE

        updateSizeViews()
        updateTypeViews()

        val layoutManager = GridLayoutManager(context, 2)
        binding.rvPaperSize.layoutManager = layoutManager
        val decoration = GridSpacingItemDecoration(
            context.resources.getDimensionPixelSize(R.dimen.qr_size),
            context.resources.getDimensionPixelSize(R.dimen.qr_pad))
        binding.rvPaperSize.addItemDecoration(decoration)

        // With allSizes, every PaperSize constant is listed in declaration order; otherwise only
        // the entries from listSelectable are listed.
        val values = ArrayList<PaperSize>()
        if (allSizes) {
            values.addAll(ArrayList(listOf(*PaperSize.values())))
        } else {
            values.addAll(PaperSize.listSelectable())
        }
        val adapter = FolderPaperSizeAdapter(values)
        // The listener holds the same values list the adapter shows, so a tapped position indexes
        // the matching PaperSize.
        adapter.setOnItemChildClickListener(DialogItemClickListener(this, values, adapter, 0))
        binding.rvPaperSize.adapter = adapter
    }

    override fun initData() {
        // The base dialog's field holds the inflated binding; this property shadows it.
        binding = (this as BaseBottomSheetDialog).binding as DialogPrintPaperTypeBinding

        AppUtils.applyFakeBold(binding.tvTips)
        AppUtils.applyFakeBold(binding.tvSubTitle)
        // The size options get indices 0 to 5 in ascending width order, distinct from the 6 to 9
        // passed in initViews.
        binding.tvSize56.setOnClickListener(PrinterTypeClickListener(this, 0))
        binding.tvSize77.setOnClickListener(PrinterTypeClickListener(this, 1))
        binding.tvSize107.setOnClickListener(PrinterTypeClickListener(this, 2))
        binding.tvSize148.setOnClickListener(PrinterTypeClickListener(this, 3))
        binding.tvSize210.setOnClickListener(PrinterTypeClickListener(this, 4))
        binding.tvSize216.setOnClickListener(PrinterTypeClickListener(this, 5))
    }

    /**
     * paperType 0 selects the first panel with the thermal tips; every other value selects the
     * second panel with the normal tips. Each branch sets both check marks and both backgrounds,
     * so no earlier state lingers.
     */
    fun updateTypeViews() {
        if (paperType == 0) {
            binding.ivTypeOne.visibility = View.VISIBLE
            binding.ivTypeTwo.visibility = View.GONE
            binding.tvTips.text = context.getString(R.string.paper_type_thermal_tips)

            binding.layoutTypeOne.setBackgroundResource(R.drawable.decoration_type_selected)
            binding.layoutTypeTwo.setBackgroundResource(R.drawable.decoration_type_unselected)
        } else {
            binding.ivTypeOne.visibility = View.GONE
            binding.ivTypeTwo.visibility = View.VISIBLE
            binding.tvTips.text = context.getString(R.string.paper_type_normal_tips)

            binding.layoutTypeOne.setBackgroundResource(R.drawable.decoration_type_unselected)
            binding.layoutTypeTwo.setBackgroundResource(R.drawable.decoration_type_selected)
        }
    }

    fun updateSizeViews() {
        // Each width belongs to the option view at the same index
        val sizes = intArrayOf(216, 210, 148, 107, 77, 56)
        val views = arrayOf(binding.tvSize216, binding.tvSize210, binding.tvSize148, binding.tvSize107,
            binding.tvSize77, binding.tvSize56)
        // At most one view is highlighted. For example, printerSize 148 highlights tvSize148 at
        // index 2, while an unmatched value such as 100 leaves all six gray.
        for (i in 0 until 6) {
            if (printerSize == sizes[i]) {
                views[i].setBackgroundResource(R.drawable.decoration_white_rect_highlight)
            } else {
                views[i].setBackgroundResource(R.drawable.decoration_gray_rect)
            }
        }
    }

    var typeListener: PrinterSizeListener? = null
    /**
     * The chosen paper type; 0 selects the first panel in updateTypeViews.
     */
    @JvmField
    var paperType: Int = 0
    /**
     * The chosen width, compared against the six option widths in updateSizeViews.
     */
    @JvmField
    var printerSize: Int = 210

    /**
     * The adapter is inner so convert can read the dialog's current selectedSize on each rebind.
     * Registering R.id.text as a child click view makes taps on it reach the
     * OnItemChildClickListener set in initViews.
     */
    inner class FolderPaperSizeAdapter(list: ArrayList<PaperSize>)
        : BaseQuickAdapter<PaperSize, BaseViewHolder>(R.layout.item_dimen_text, list) {

        init {
            addChildClickViewIds(R.id.text)
        }

        override fun convert(holder: BaseViewHolder, item: PaperSize) {
            holder.setText(R.id.text, item.getSizeName())
            // Both dimensions must match, so a cell with the right width but a different height
            // stays gray.
            if (item.width == selectedSize[0] && item.height == selectedSize[1]) {
                holder.setBackgroundResource(R.id.text, R.drawable.decoration_white_rect_highlight)
            } else {
                holder.setBackgroundResource(R.id.text, R.drawable.decoration_gray_rect)
            }
        }
    }
}
