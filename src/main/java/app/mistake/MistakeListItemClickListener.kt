/*
 * Reacts to taps on mistake rows, keeping the adapter's set of selected ids and the select-all
 * check in step, and opens the detail screen with the tapped MistakeDetail as an extra. It also
 * offers a helper that stores a new sort order, shows its title and reloads the list from the
 * activity.
 */
package app.mistake

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.mistakes.activity.MistakeDetailActivity
import com.pelvelix.newprint.mistakes.activity.MistakeListActivity
import com.dorvivia.api.bean.MistakeDetail

/**
 * Handles taps inside a list row: iv_choose toggles that row's selection and cl_content opens the
 * detail screen for the row's MistakeDetail.
 */
class MistakeListItemClickListener(@JvmField val activity: MistakeListActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val detail = adapter.getItem(position) as MistakeDetail
        when (view.id) {
            R.id.iv_choose -> {
                activity.adapter?.apply {
                    val id = detail.id
                    // Toggling by id means a second tap on the same row undoes the first.
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(id)
                    } else {
                        selectedIds.add(id)
                    }
                    notifyItemChanged(position, "")
                }?.let {
                    // Select-all is checked only when every loaded row is selected, for example 3
                    // of 3 rows but not 2 of 3.
                    activity.binding.thirdTextView.setCheck(it.selectedIds.size == it.data.size)
                }
            }

            R.id.cl_content -> {
                val intent = Intent(activity.mContext, MistakeDetailActivity::class.java)
                intent.putExtra("data", detail)
                activity.mContext.startActivity(intent)
            }

            else -> {
            }
        }

    }

    /**
     * sortOrder is set before loadMistakes so that the reload uses the new order.
     */
    fun setTitleAndReload(sort: String, title: String) {
        activity.sortOrder = sort
        activity.binding.fourthTextView.setText(title)
        activity.loadMistakes()
    }
}
