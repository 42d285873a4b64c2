/*
 * Handles taps in ScenarioPopup's two lists: kind 0 is the category rail and any other kind is the
 * sub-option rail. A category tap records the selection, resets the sub selection to "all" and
 * reloads the sub rail with that category's children, while the popup stays open. A sub tap
 * records the sub selection, reports both ids through onSelected and dismisses the popup.
 */
package ui.labelpopup

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import label.material.LabelMaterialFilterOption
import label.material.LabelMaterialScenarioCategory

class ScenarioClickListener(
    private val popup: ScenarioPopup,
    private val kind: Int,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val popup = popup
        when (kind) {
            // If the item at the position is null, the tap does nothing.
            0 -> (popup.categoryAdapter.getItem(position) as LabelMaterialScenarioCategory?)?.let {
                popup.selectedCategoryId = it.id
                popup.selectedSubId = "all"
                popup.categoryAdapter.selectedId = it.id
                popup.categoryAdapter.notifyDataSetChanged()

                // Update sub rail with the selected category's children
                popup.subAdapter.setList(it.children)
                // Assigned "all" two lines above, so the !! does not throw here.
                popup.subAdapter.selectedId = popup.selectedSubId!!
                popup.subAdapter.notifyDataSetChanged()
            }

            else -> (popup.subAdapter.getItem(position) as LabelMaterialFilterOption?)?.let {
                popup.selectedSubId = it.id
                popup.subAdapter.selectedId = it.id
                popup.subAdapter.notifyDataSetChanged()

                // Report the selected category and sub option
                popup.onSelected?.invoke(popup.selectedCategoryId, popup.selectedSubId)
                popup.dismiss()
            }

        }
    }

}
