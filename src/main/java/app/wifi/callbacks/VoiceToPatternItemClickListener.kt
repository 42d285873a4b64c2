/*
 * Handles taps inside list items, where code 0 means the proportion list and any other code the
 * style list. The tapped item's value is stored on VoiceToPatternActivity and marked as selected
 * in the matching adapter, so the stored value and the highlight stay in step.
 */
package app.wifi.callbacks

import com.pelvelix.newprint.R
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dorvivia.api.bean.AIImageProportionBean
import com.dorvivia.api.bean.AIImageStyleBean
import com.pelvelix.newprint.wifi.VoiceToPatternActivity

class VoiceToPatternItemClickListener(
    private val activity: VoiceToPatternActivity,
    private val action: Int,
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        when (action) {
            0 -> {
                // Only taps on the item's clayout_item child count; taps on other children do
                // nothing.
                if (v.id == R.id.clayout_item) {
                    // The cast expects proportion data, so code 0 only works on the adapter that
                    // holds such items.
                    val proportionData = adapter.getItem(position) as
                            AIImageProportionBean.AiImageProportionData
                    activity.proportion = proportionData.code
                    activity.proportionAdapter.setSelectedValue(proportionData.value)
                }
                return
            }
            else -> {
                if (v.id == R.id.clayout_item) {
                    val styleData = adapter.getItem(position) as AIImageStyleBean.AIImageStyleData
                    // The tag both becomes the stored style and picks the highlighted item.
                    activity.style = styleData.tag
                    activity.styleAdapter.setSelectedTag(styleData.tag)
                }
            }
        }
    }
}
