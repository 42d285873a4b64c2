/*
 * Serves the EvmeVel home fragment in two roles. As battery listener it forwards progress to the
 * print category view. As pull-to-refresh listener it shows the fragment's loading dialog and
 * requests the template categories.
 */
package app.dispatch3

import app.device.callbacks.BatteryProgressListener
import app.tattoo.ai.TaggedCallback
import com.pelvelix.newprint.home.fragment.EvmeVelHomeFragment
import com.dorvivia.api.ApiHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

//刷新模板的任务
class EvmeVelRefreshListener(private val fragment: EvmeVelHomeFragment) : BatteryProgressListener, OnRefreshListener {
    override fun onBatteryProgress(progress: Int) {
        fragment.viewBind.printCategory.setBatteryProgress(progress)
    }

    /**
     * Calls the same category endpoint as the gap-label refresh, but the reply is tagged 12 for
     * EvmeVelHomeFragment.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Neither the dialog nor the refresh layout is closed here; this method only starts the
        // request.
        fragment.showLoadingDialog()
        ApiHelper.getInstance()
            .getAppHalfInchGapTemplateCategory(
                fragment.activity, TaggedCallback(fragment, 12)
            )
    }
}
