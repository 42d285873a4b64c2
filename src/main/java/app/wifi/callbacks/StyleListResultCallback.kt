/*
 * Fills the style adapter from a list result and preselects the first entry, using its tag both as
 * the activity's style and as the selection key. Errors only show a toast.
 */
package app.wifi.callbacks

import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AIImageStyleBean
import com.pelvelix.newprint.wifi.VoiceToPatternActivity

class StyleListResultCallback(private val activity: VoiceToPatternActivity) : OnResultCallback<Any?> {

    override fun onError(code: Int, msg: String) {
        activity.showToast(msg)
    }

    override fun onResult(action: Int, data: Any?) {
        val styleBean = data as AIImageStyleBean?
        activity.styleAdapter.setList(styleBean?.list)
        // Without a non-null first item, style keeps its old value.
        if (styleBean?.list != null && styleBean.list!!.isNotEmpty() && styleBean.list!![0] != null) {
            activity.style = styleBean.list!![0]!!.tag
            activity.styleAdapter.setSelectedTag(styleBean.list!![0]!!.tag)
        }
    }
}
