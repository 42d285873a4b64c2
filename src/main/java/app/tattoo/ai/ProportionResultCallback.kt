/*
 * Fills the proportion list of TattooAiImageActivity from the result and preselects its first
 * entry, so selectedProportion holds a value before any tap; errors are shown as a toast.
 */
package app.tattoo.ai

import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AIImageProportionBean
import com.pelvelix.newprint.tattoo.TattooAiImageActivity

class ProportionResultCallback(private val activity: TattooAiImageActivity) : OnResultCallback<Any?> {

    override fun onError(code: Int, msg: String) {
        activity.showToast(msg)
    }

    override fun onResult(code: Int, result: Any?) {
        // A null result or an empty list skips the preselection and leaves selectedProportion as
        // it was.
        val bean = result as AIImageProportionBean?
        activity.proportionAdapter.setList(bean?.list)
        bean?.list?.firstOrNull()?.let { first ->
            activity.selectedProportion = first.value
            activity.proportionAdapter.setSelectedValue(first.value)
        }
    }
}
