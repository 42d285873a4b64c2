/*
 * Binds each LocalPrintDocument row to its file name, a date formatted from its timestamp and, in
 * selectable mode, a checkbox whose state comes from selectedPositions. toggleSelection flips one
 * position in that set, rebinds only that row so convert redraws its checkbox, and then calls
 * selectionListener.
 */
package com.pelvelix.newprint.docprint.adapter

import android.view.View
import android.widget.CheckBox
import androidx.compose.runtime.internal.StabilityInferred
import app.click.ClickDispatcher
import app.device.callbacks.DispatchFunction
import app.generated.SwitchAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvelix.newprint.R
import com.pelvelix.newprint.room.entity.LocalPrintDocument
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class DocumentListAdapter :
    BaseQuickAdapter<LocalPrintDocument, BaseViewHolder>(R.layout.pelvelix_app_item_local_doc) {
    /**
     * Read in convert at bind time, so changing it affects only rows bound afterwards.
     */
    var selectable: Boolean = false
    /** 存储当前选中的位置 */
    val selectedPositions = mutableSetOf<Int>()

    // 点击项回调
    var actionListener: DispatchFunction? = null

    // 选择状态变化回调（多选模式）
    var selectionListener: SwitchAction? = null


    override fun convert(holder: BaseViewHolder, item: LocalPrintDocument) {
        // 设置文件名称
        holder.setText(R.id.fileName, item.fileName)

        // 格式化日期（yyyy/MM/dd HH:mm）
        val formattedDate = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            .format(Date(item.timestamp))
        holder.setText(R.id.dateText, formattedDate)

        // 设置复选框
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        checkBox.visibility = if (selectable) View.VISIBLE else View.GONE
        // Checked state is looked up by adapter position, the same kind of key toggleSelection
        // stores.
        checkBox.isChecked = selectedPositions.contains(holder.adapterPosition)


        // 设置点击事件
        holder.itemView.setOnClickListener(
            ClickDispatcher(9, holder, this)
        )
    }

    // 切换选中状态
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position))
            selectedPositions.remove(position)
        else
            selectedPositions.add(position)
        notifyItemChanged(position)   // 只刷新一项
        selectionListener?.invoke()
    }

}
