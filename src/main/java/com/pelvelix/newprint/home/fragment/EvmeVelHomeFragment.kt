/*
 * Drives a home screen where a horizontal list of primary categories and a ViewPager2 of secondary
 * pages stay on the same selected category, while a header shows the printer connection state.
 * beforeInit fills the lateinit binding and refresh layout and wires both adapters, so it has to
 * run before initView, initArguments or any callback that reads them. A selection arrives either
 * through selectCategory, which moves the pager with its page callback muted, or through a swipe,
 * whose callback updates the list highlight. Both paths end by centring the list on the chosen
 * item. One printer connector is created lazily, started on each connection and stopped on
 * disconnect or destroy.
 */
package com.pelvelix.newprint.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.device.callbacks.PrinterConnector
import app.dispatch3.EvmeVelClickListener
import app.dispatch3.EvmeVelRefreshListener
import app.dispatch3.EvmeVelSelectListener
import app.generated.Helpers
import app.home.tasks.HomeLayoutTasks
import app.permission.ConnectionListener
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import app.util2.AppUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.EvmeVelFragmentHomeBinding
import com.pelvelix.newprint.home.FlutterLabelEditorActivity
import com.pelvelix.newprint.home.adapter.TinyGapLabelPrimaryCategoryAdapter
import com.pelvelix.newprint.home.adapter.TinyGapLabelSecondaryPagerAdapter
import com.dorvivia.api.bean.TinyGapLabelCategoryGroup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class EvmeVelHomeFragment : InitFragment(), ConnectionListener {

    lateinit var viewBind: EvmeVelFragmentHomeBinding
    lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Created lazily by initView or onConnected, whichever comes first, and then reused, so later
     * connections restart the same instance.
     */
    private var connectHelper: PrinterConnector? = null

    var primaryCategoryAdapter: TinyGapLabelPrimaryCategoryAdapter? = null
    var secondaryPagerAdapter: TinyGapLabelSecondaryPagerAdapter? = null

    /**
     * True only between a programmatic setCurrentItem in selectCategory and the posted reset, so
     * page callbacks in that window skip the selection logic.
     */
    private var suppressPageCallback: Boolean = false
    var selectedCategoryId: String? = null
    /**
     * Both the page callback and selectCategory treat an index here as a pager position, so its
     * order has to match the pages of secondaryPagerAdapter.
     */
    var categoryGroups: List<TinyGapLabelCategoryGroup> = emptyList()

    override fun getBindingLayoutId(): Int {
        return R.layout.tiny_label_fragment_home
    }

    override fun initView() {
        PrinterManager.getInstance().addListener(this, lifecycle)
        // Only an already connected printer starts the connector here; later connections arrive
        // through onConnected.
        if (PrinterManager.isConnected()) {
            // Create the connector on first use
            if (connectHelper == null) {
                connectHelper = PrinterConnector(this)
                connectHelper?.batteryListener = EvmeVelRefreshListener(this)
            }
            connectHelper?.start()
        }
        refreshLayout.autoRefresh()
    }

    override fun initListener() {
    }

    override fun beforeInit() {
        viewBind = getViewBind() as EvmeVelFragmentHomeBinding
        // Show the paper type only when the printer supports changing it
        val supportsChangePaper = PrinterConfigHelper.getInstance().isSupportChangePaperType()
        if (supportsChangePaper) {
            viewBind.printCategory.setShowPaper(true)
            viewBind.printCategory.setPaperType("roll")
        }
        refreshLayout = rootView.requireViewById(R.id.refreshLayout)

        HomeLayoutTasks.bindHomeLayout(viewBind, true)

        viewBind.categoryList.visibility = View.GONE
        viewBind.pagerView.visibility = View.VISIBLE

        // With no host activity the method stops here, leaving both adapters null and no page
        // callback registered; the ?. calls elsewhere then do nothing.
        val ctx = activity ?: return

        viewBind.templateList.apply {
            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            adapter = TinyGapLabelPrimaryCategoryAdapter().also { adp ->
                primaryCategoryAdapter = adp
                adp.categoryClickListener = EvmeVelSelectListener(this@EvmeVelHomeFragment, 0)
            }
        }

        val ctx2 = activity ?: return
        // getDimension gives pixels as a float and toInt truncates, so 12.75 px becomes 12.
        val spacePx = ctx2.resources.getDimension(R.dimen.space_5).toInt()
        secondaryPagerAdapter = TinyGapLabelSecondaryPagerAdapter(spacePx, EvmeVelSelectListener(this, 1))
        viewBind.pagerView.apply {
            adapter = secondaryPagerAdapter
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (suppressPageCallback) return
                    // getOrNull returns null for a position beyond categoryGroups, for example
                    // while the list is still empty, and the callback then does nothing.
                    val cat = categoryGroups.getOrNull(position) ?: return
                    if (cat.id == selectedCategoryId) return
                    selectedCategoryId = cat.id
                    primaryCategoryAdapter?.selectedId = cat.id
                    // Rebinds every row so the previous highlight clears and the new one appears.
                    primaryCategoryAdapter?.notifyDataSetChanged()
                    scrollPrimaryToPosition(position)
                }
            })
        }
    }

    override fun initArguments(bundle: Bundle?) {
        AppUtils.setThrottledClickListener(viewBind.categoryPanel, EvmeVelClickListener(this, 0))
        AppUtils.setThrottledClickListener(viewBind.previewPanel, EvmeVelClickListener(this, 1))
        AppUtils.setThrottledClickListener(viewBind.topPanel, EvmeVelClickListener(this, 2))
        AppUtils.setThrottledClickListener(viewBind.bottomPanel, EvmeVelClickListener(this, 3))
        refreshLayout.setOnRefreshListener(EvmeVelRefreshListener(this))
    }

    /**
     * Opens the Flutter label editor with a label of kind 1 on continuous paper.
     */
    fun openFlutterEditor() {
        val ctx = activity ?: return
        
        val args = mapOf(
            "labelKind" to 1,
            "paperType" to "continuous"
        )
        
        FlutterLabelEditorActivity.openWithParams(ctx, args)
    }

    private fun scrollPrimaryToPosition(position: Int) {
        val rv = viewBind.templateList
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        rv.post {
            // Scroll so that the item ends up centered in the list
            val itemView = lm.findViewByPosition(position) ?: run {
                // The item is not laid out yet: bring it on screen, then centre it
                rv.scrollToPosition(position)
                // Posted again so centring runs after the list has laid out at the new position;
                // if the item still has no view, scrollToCenter leaves the list where
                // scrollToPosition put it.
                rv.post { scrollToCenter(lm, position, rv) }
                return@post
            }
            // Offset from item centre to list centre: width 100 at left 400 in a 600-wide list
            // gives 50 + 400 - 300 = 150, and scrolling by 150 moves the item's centre from 450 to
            // 300.
            val dx = itemView.width / 2 + itemView.left - rv.width / 2
            if (dx != 0) {
                rv.smoothScrollBy(dx, 0)
            }
        }
    }

    fun selectCategory(categoryId: String?, smoothScroll: Boolean) {
        selectedCategoryId = categoryId
        primaryCategoryAdapter?.selectedId = categoryId
        primaryCategoryAdapter?.notifyDataSetChanged()
        // indexOfFirst picks the first group with that id; an unknown id gives -1, so the
        // highlight still changes but neither the list nor the pager moves.
        val index = categoryGroups.indexOfFirst { it.id == categoryId }
        if (index >= 0) {
            scrollPrimaryToPosition(index)
            if (viewBind.pagerView.currentItem != index) {
                suppressPageCallback = true
                viewBind.pagerView.setCurrentItem(index, smoothScroll)
                // The flag is cleared only in a later posted runnable, so onPageSelected calls
                // made during setCurrentItem are dropped.
                viewBind.pagerView.post { suppressPageCallback = false }
            }
        }
    }

    override fun onConnected(deviceName: String?, deviceType: String?) {
        viewBind.printCategory.setConnectState(true)
        // Create the connector on first use
        if (connectHelper == null) {
            connectHelper = PrinterConnector(this)
            connectHelper?.batteryListener = EvmeVelRefreshListener(this)
        }
        connectHelper?.start()
    }

    override fun onDisconnect() {
        viewBind.printCategory.setConnectState(false)
        // connectHelper is kept, so the next onConnected calls start on the same instance.
        connectHelper?.stop()
    }

    override fun onResume() {
        super.onResume()
        viewBind.printCategory.setConnectState(Helpers.isReady())
    }

    override fun onDestroy() {
        super.onDestroy()
        connectHelper?.stop()
    }

    companion object {
        /** Scrolls rv so that the item at position sits in the middle (ScrollPostRunnable). */
        @JvmStatic
        fun scrollToCenter(lm: LinearLayoutManager, position: Int, rv: RecyclerView) {
            val itemView = lm.findViewByPosition(position) ?: return
            val dx = itemView.width / 2 + itemView.left - rv.width / 2
            if (dx != 0) {
                rv.smoothScrollBy(dx, 0)
            }
        }
    }
}
