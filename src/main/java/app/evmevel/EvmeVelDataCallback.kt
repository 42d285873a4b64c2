/*
 * Sends template API results back to the list fragment, handled by mode. In list mode a result
 * replaces the adapter's data and ends the pull-to-refresh. Any other mode follows an edit: it
 * hides the loading dialog and, on success, asks for the list again with a fresh list-mode
 * callback, so the rows reload after a change.
 */
package app.evmevel

import com.pelvelix.newprint.R
import com.pelvelix.newprint.evmevel.EvmeVelEditorDataListFragment
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.EvmeVelEditorData

class EvmeVelDataCallback(private val fragment: EvmeVelEditorDataListFragment,
                            private val mode: Int) : OnResultCallback<Any?> {

    companion object {
        const val MODE_LIST = 0
    }

    override fun onResult(code: Int, result: Any?) {
        when (mode) {
            MODE_LIST -> {
                // The cast assumes the list call delivers EvmeVelEditorData items, and a null
                // result is passed on to setNewInstance as null.
                fragment.dataAdapter?.setNewInstance((result as List<EvmeVelEditorData>?)?.toMutableList())
                fragment.vb.smartRefreshLayout.finishRefresh()
            }
            else -> {
                ApiHelper.getInstance().halfInchUserTemplateList(fragment.mActivity,
                    fragment.tabType, EvmeVelDataCallback(fragment, MODE_LIST)
                )
                fragment.dismissLoadingDialog()
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        when (mode) {
            MODE_LIST -> {
                fragment.showToastById(R.string.toast_net_error)
                // Whatever the outcome, the refresh is ended so the spinner does not stay visible.
                fragment.vb.smartRefreshLayout.finishRefresh()
            }
            else -> {
                fragment.dismissLoadingDialog()
            }
        }
    }
}
