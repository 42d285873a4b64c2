/*
 * Fills the proportion adapter from a list result and preselects its first entry, storing that
 * entry's code on VoiceToPatternActivity. Errors only show the message as a toast.
 */
package app.wifi.callbacks

import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AIImageProportionBean
import com.pelvelix.newprint.wifi.VoiceToPatternActivity

class ProportionListResultCallback(private val activity: VoiceToPatternActivity) : OnResultCallback<Any?> {

    override fun onError(code: Int, msg: String) {
        activity.showToast(msg)
    }

    override fun onResult(action: Int, data: Any?) {
        val proportionBean = data as AIImageProportionBean?
        activity.proportionAdapter.setList(proportionBean?.list)
        // A null or empty list, or a null first item, leaves the adapter filled but nothing
        // selected and proportion unchanged.
        if (proportionBean?.list != null && proportionBean.list!!.isNotEmpty() && proportionBean.list!![0] != null) {
            activity.proportion = proportionBean.list!![0]!!.code
            activity.proportionAdapter.setSelectedValue(proportionBean.list!![0]!!.value)
        }
    }
}
