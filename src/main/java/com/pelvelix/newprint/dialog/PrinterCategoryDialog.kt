/*
 * Shows a bottom sheet that lists printer categories from a list copied at construction. The user
 * picks one, the pick is reported, and then the sheet closes. initViews must run before initData,
 * which builds the inner adapter over the copied list and wires its row click back to the dialog.
 * The adapter owns the selected index. A tap moves it and refreshes the old and new rows. Then
 * runItemClickListener reads the selected bean, passes it to the listener set by
 * setItemClickListener and schedules dismissal. setSelectCategoryType presets the highlight by
 * category type and needs the adapter to exist.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.bean.PrinterCategoryBean
import com.dorvivia.common.view.HLineItemDecoration
import app.imageview.AlignMode
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog

class PrinterCategoryDialog(context: Context, list: List<PrinterCategoryBean>) :
    BaseBottomSheetDialog(context) {
    private lateinit var mRvList: RecyclerView
    private lateinit var mAdapter: CategoryAdapter
    /**
     * This is the dialog's own copy of the constructor list, so later changes to the caller's list
     * do not reach the rows.
     */
    private val mList = mutableListOf<PrinterCategoryBean>()
    private var mItemClickListener: ((PrinterCategoryBean) -> Unit)? = null

    init {
        mList.clear()
        mList.addAll(list)
    }

    override fun initViews() {
        super.initViews()
        mRvList = findViewById(R.id.rv_list)!!
    }

    override fun initData() {
        super.initData()
        mAdapter = CategoryAdapter(mList)
        mAdapter.mCustomItemChildClickListener = OnItemChildClickListener { _, _, i ->
            runItemClickListener(i)
        }
        mRvList.layoutManager = LinearLayoutManager(mRvList.context)
        mRvList.addItemDecoration(
            HLineItemDecoration(
                mRvList.resources.getDimensionPixelSize(com.dorvivia.common.R.dimen.dp_16),
                mRvList.resources.getColor(R.color.transparent),
                AlignMode.ALL
            )
        )
        mRvList.adapter = mAdapter
    }

    fun setSelectCategoryType(categoryType: Int) {
        // Each bean whose type matches moves the selection there, so with duplicate types the last
        // match wins. With no match the previous selection stays. mAdapter is lateinit, so calling
        // this before initData throws.
        mList.forEachIndexed { index, categoryBean ->
            if (categoryBean.type == categoryType) {
                mAdapter.mSelectPosition = index
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun runItemClickListener(position: Int) {
        mItemClickListener?.also { listener ->
            mAdapter.getSelectData()?.also(listener)
        }
        // The listener runs at once, while dismissal is posted to the list view and happens 150 ms
        // later.
        mRvList.postDelayed({
            dismiss()
        }, 150)
    }

    fun setItemClickListener(itemClickListener: (PrinterCategoryBean) -> Unit) {
        mItemClickListener = itemClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_printer_category
    }

    /**
     * 列表适配器
     */
    private inner class CategoryAdapter(mList: MutableList<PrinterCategoryBean>) :
        BaseQuickAdapter<PrinterCategoryBean, CategoryAdapter.Holder>(
            R.layout.item_layout_printer_category, mList
        ) {
        /**
         * Index into the adapter data, where -1 means nothing is selected, so getSelectData
         * returns null until a row is tapped or preset.
         */
        var mSelectPosition: Int = -1

        var mCustomItemChildClickListener: OnItemChildClickListener? = null

        init {
            addChildClickViewIds(R.id.clayout_content)
            setOnItemChildClickListener { adapter, v, position ->
                if (v.id == R.id.clayout_content) {
                    // Example: moving from row 0 to row 2 refreshes row 0, now unselected, and row
                    // 2. On the first tap lastPosition is -1 and only the new row is refreshed.
                    // The empty payload sends both through the payload convert.
                    val lastPosition = mSelectPosition
                    mSelectPosition = position
                    lastPosition.takeIf { it >= 0 }?.also {
                        notifyItemChanged(it, "")
                    }
                    notifyItemChanged(mSelectPosition, "")
                    mCustomItemChildClickListener?.onItemChildClick(adapter, v, position)
                }
            }
        }

        override fun convert(holder: Holder, item: PrinterCategoryBean) {
            holder.tvTitle.text = item.title
            holder.tvSubTitle.text = item.subTitle
            holder.ivType.setImageResource(item.iconRes)
            holder.cLayoutContent.setSelected(holder.bindingAdapterPosition == mSelectPosition)
        }

        /**
         * Payload rebind: after super, only the selected state is reapplied, leaving the title,
         * subtitle and icon as they were last bound.
         */
        override fun convert(holder: Holder, item: PrinterCategoryBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            holder.cLayoutContent.setSelected(holder.bindingAdapterPosition == mSelectPosition)
        }

        /**
         * 获取已选中的分类
         */
        fun getSelectData() = data.getOrNull(mSelectPosition)

        private inner class Holder(view: View) : BaseViewHolder(view) {
            var cLayoutContent: ConstraintLayout = getView(R.id.clayout_content)
            var tvTitle: TextView = getView(R.id.tv_title)
            var tvSubTitle: TextView = getView(R.id.tv_subtitle)
            var ivType: ImageView = getView(R.id.iv_type)
        }
    }
}
