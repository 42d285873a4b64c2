/*
 * Serves TattooAiImageActivity as three callbacks at once: an editing callback toggles the
 * drawing-pad hint, a count callback shows a count on textButtonFifth, and an item-child listener
 * records list selections. The action given at construction picks the list, where 2 means the
 * style list and any other value the proportion list. A selection writes the matching activity
 * field and tells the matching adapter which item to mark.
 */
package app.tattoo.ai

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dorvivia.api.bean.AIImageProportionBean
import com.dorvivia.api.bean.AIImageStyleBean
import com.pelvelix.newprint.R
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import app.ixvalia.RechargeCountCallback
import callback.EditCallback

class AiImageAdapterListener(val activity: TattooAiImageActivity, private val action: Int) :
    EditCallback, OnItemChildClickListener, RechargeCountCallback {

    override fun onCheckChanged(loading: Boolean, other: Boolean) {
        // The drawing-pad hint (textButtonTenth) is hidden while there is a stroke to undo.
        activity.viewBinding.textButtonTenth.setVisibility(if (loading) View.GONE else View.VISIBLE)
    }

    override fun onCountChanged(count: Int) {
        // Returns early once the activity is finishing or destroyed, so a late count never writes
        // into its views.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.viewBinding.textButtonFifth.text = count.toString()
    }

    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (action) {
            // Only taps on the row select a style. Its promptPrefix becomes lastPrompt
            // for the next text-to-image launch.
            2 -> if (v.id == R.id.clayout_item) {
                val data = adp.getItem(position) as AIImageStyleBean.AIImageStyleData
                activity.selectedStyle = data.promptPrefix
                activity.styleAdapter.setSelectedTag(data.tag)
            }
            else -> if (v.id == R.id.clayout_item) {
                // The cast assumes this listener is attached to the proportion adapter; a tap on
                // any child other than the row is ignored.
                val data = adp.getItem(position) as AIImageProportionBean.AiImageProportionData
                activity.selectedProportion = data.value
                activity.proportionAdapter.setSelectedValue(data.value)
            }
        }
    }
}
