/*
 * Serves the tiny gap label home fragment in two roles. As battery listener it forwards progress
 * to its print category view. As pull-to-refresh listener it shows the loading dialog and requests
 * the gap template categories, with the reply tagged 11 for this fragment.
 */
package app.dispatch3

import app.device.callbacks.BatteryProgressListener
import app.tattoo.ai.TaggedCallback
import com.pelvelix.newprint.home.fragment.TinyGapLabelHomeFragment
import com.dorvivia.api.ApiHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

//刷新模板的任务
class TinyGapLabelRefreshListener(private val fragment: TinyGapLabelHomeFragment) :
    OnRefreshListener, BatteryProgressListener {

    override fun onBatteryProgress(progress: Int) {
        fragment.viewBind.printCategory.setBatteryProgress(progress)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Neither the dialog nor the refresh layout is closed here; this method only starts the
        // request.
        fragment.showLoadingDialog()
        ApiHelper.getInstance()
            .getAppHalfInchGapTemplateCategory(
                fragment.activity, TaggedCallback(fragment, 11)
            )
    }
}
