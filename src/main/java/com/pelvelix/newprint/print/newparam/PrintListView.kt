/*
 * Shows print preview pages in a RecyclerView, horizontal when the paper is not auto-height and
 * vertical otherwise, and tracks which pages the user has selected. setList and an orientation
 * change in setPrintParamData both rebuild the layout manager and adapter through setNewAdapter.
 * Selection lives in the adapter's selectedPositions and is read back as sorted positions or as
 * the matching image strings. Item background bitmaps are read only during a rebuild, so they must
 * be set before setList to take effect.
 */
package com.pelvelix.newprint.print.newparam

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvelix.newprint.R
import com.pelvelix.newprint.print.newparam.item.callback.SelectPageChangeCallback
import com.dorvivia.common.print.adapter.PrintPreviewConstraintHeightAdapter
import com.dorvivia.common.print.bean.PrintParamData

class PrintListView : RecyclerView {

    // ── fields ──
    private var isHorizontal = false
    private var isMatchParentWidth = false
    /**
     * Replaced by setList and setPrintParamData, then pushed to the adapter in setNewAdapter.
     */
    private var printParamData: PrintParamData = PrintParamData()
    /**
     * Never null after setList, which swaps a null input for an empty list.
     */
    private var imageList: ArrayList<String>? = null
    private var constraintHeightAdapter: PrintPreviewConstraintHeightAdapter? = null
    private var itemBackground: Bitmap? = null
    private var itemBackgrounds: List<Bitmap?>? = null
    /**
     * Outer listener; the adapter's own itemListener forwards each selection change here.
     */
    private var selectPageChangeCallback: SelectPageChangeCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun notifyDataSetChange() {
        if (constraintHeightAdapter != null) {
            constraintHeightAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * In horizontal mode only a single page fills the width, e.g. one image gives true and three
     * give false; vertical mode always fills it.
     */
    private fun refreshMatchParent() {
        val size = if (imageList == null) 0 else imageList!!.size
        if (isHorizontal) {
            isMatchParentWidth = size == 1
        } else {
            isMatchParentWidth = true
        }
    }

    /**
     * The argument is the set of image strings to mark selected, handed to the adapter after its
     * data is set.
     */
    private fun setNewAdapter(p_selectList: ArrayList<String>) {
        if (isHorizontal) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            layoutManager = LinearLayoutManager(context)
        }
        constraintHeightAdapter = PrintPreviewConstraintHeightAdapter(R.layout.common_item_print_preview).apply {
            fullWidth = isMatchParentWidth
            // Auto height applies only in the vertical (auto-height paper) layout.
            autoHeight = !isHorizontal
            printParam = PrintParamData()
            selectedPositions = ArrayList()
            addChildClickViewIds(R.id.deleteImage)
            // toggle selection of the clicked page
            setOnItemChildClickListener { _, _, position ->
                if (selectedPositions.contains(position)) {
                    // Tapping deleteImage toggles that position in the selection rather than
                    // removing the page.
                    selectedPositions.remove(position)
                } else {
                    selectedPositions.add(position)
                }
                notifyItemChanged(position)
                itemListener?.onPageSelectChange()
            }
            this.itemListener = object : SelectPageChangeCallback {
                override fun onPageSelectChange() {
                    selectPageChangeCallback?.onPageSelectChange()
                }
            }
            // These bitmaps must be set before setNewAdapter runs, because later setter calls do
            // not reach the existing adapter.
            bitmaps = itemBackgrounds
            placeholderBitmap = itemBackground
            setList(imageList)
            // Selection is applied after setList so it can refer to the newly set data.
            setSelectedItems(p_selectList)
            printParam = printParamData
        }
        adapter = constraintHeightAdapter
    }

    /**
     * Positions are copied and sorted so the result follows page order, e.g. selected [2, 0] over
     * data [a, b, c] gives [a, c]; positions beyond the data are skipped.
     */
    fun getSelectList(): List<String> {
        val adapter = constraintHeightAdapter
        if (adapter != null) {
            val temp: MutableList<Int> = adapter.selectedPositions
            val positionList: MutableList<Int> = ArrayList()
            positionList.addAll(temp)
            positionList.sort()
            val list: MutableList<String> = ArrayList()
            for (index in positionList) {
                val `val` = adapter.data.getOrNull(index) ?: continue
                list.add(`val`)
            }
            return list.toList()
        }
        return ArrayList<String>()
    }

    fun getSelectPageChangeCallback(): SelectPageChangeCallback? = selectPageChangeCallback

    /**
     * Returns a sorted copy, so the caller can change it without altering the adapter's selection.
     */
    fun getSelectPageList(): MutableList<Int> {
        val adapter = constraintHeightAdapter
        if (adapter != null) {
            val temp: MutableList<Int> = adapter.selectedPositions
            val positionList: MutableList<Int> = ArrayList()
            positionList.addAll(temp)
            positionList.sort()
            return positionList
        }
        return ArrayList<Int>()
    }

    fun isHorizontal(): Boolean = isHorizontal

    /**
     * Every call rebuilds the adapter, and a copy of the whole image list is passed as the
     * selection.
     */
    fun setList(p_imageList: ArrayList<String>?, p_printParamData: PrintParamData) {
        var imageList = p_imageList
        if (imageList == null) imageList = ArrayList()
        printParamData = p_printParamData
        this.imageList = imageList
        isHorizontal = isHorizontal(p_printParamData)
        refreshMatchParent()

        setNewAdapter(ArrayList(imageList))
    }

    fun setListItemBackground(p_bitmap: Bitmap?) {
        itemBackground = p_bitmap
    }

    fun setListItemBackgrounds(p_bitmaps: List<Bitmap?>?) {
        itemBackgrounds = p_bitmaps
    }

    /**
     * An orientation change needs a new layout manager and adapter; otherwise only the param is
     * swapped and the list redrawn.
     */
    fun setPrintParamData(p_printParamData: PrintParamData) {
        printParamData = p_printParamData
        val horizontal = isHorizontal(p_printParamData)
        if (horizontal != isHorizontal) {
            // Selection is read before the rebuild, because setNewAdapter replaces the adapter
            // that holds it.
            val selectList = getSelectList()
            isHorizontal = horizontal
            refreshMatchParent()
            setNewAdapter(ArrayList(selectList))
        } else {
            if (constraintHeightAdapter != null) {
                constraintHeightAdapter!!.printParam = printParamData
                constraintHeightAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing useful before setList, as no adapter exists yet.
     */
    fun setSelectList(p_selectList: List<String>) {
        if (constraintHeightAdapter != null) {
            constraintHeightAdapter!!.setSelectedItems(ArrayList(p_selectList))
        }
        notifyDataSetChange()
    }

    fun setSelectPageChangeCallback(selectPageChangeCallback: SelectPageChangeCallback?) {
        this.selectPageChangeCallback = selectPageChangeCallback
    }

    /**
     * Horizontal means fixed-height paper, i.e. not auto-height.
     */
    private fun isHorizontal(p_printParamData: PrintParamData): Boolean {
        return !p_printParamData.attribute.isPaperAutoHeight
    }
}
