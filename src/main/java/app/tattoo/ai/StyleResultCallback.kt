/*
 * Fills the style list of TattooAiImageActivity from the result and preselects its first entry,
 * whose promptPrefix becomes selectedStyle for text-to-image; errors are shown as a toast.
 */
package app.tattoo.ai

import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AIImageStyleBean
import com.pelvelix.newprint.tattoo.TattooAiImageActivity

class StyleResultCallback(private val activity: TattooAiImageActivity) : OnResultCallback<Any?> {

    override fun onError(code: Int, msg: String) {
        activity.showToast(msg)
    }

    override fun onResult(code: Int, result: Any?) {
        // A null result or an empty list leaves selectedStyle as it was.
        val bean = result as AIImageStyleBean?
        activity.styleAdapter.setList(bean?.list)
        bean?.list?.firstOrNull()?.let { first ->
            activity.selectedStyle = first.promptPrefix
            activity.styleAdapter.setSelectedTag(first.tag)
        }
    }
}
