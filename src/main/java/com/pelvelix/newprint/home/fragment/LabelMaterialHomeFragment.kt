/*
 * Browses label material templates in a two-column staggered grid, loading them page by page with
 * filters for size, category or tag, and keyword. beforeInit sets up the grid and builds the size
 * options, an "all" entry plus one "<width>x<height>" entry per printer paper size. initView asks
 * for the categories and the first page, and initListener wires the tabs, search box, item clicks
 * and a scroll listener that requests further pages. Each request is built from the filter fields,
 * and the loading, pageNum and hasMore fields decide whether a request may go out.
 */
package com.pelvelix.newprint.home.fragment

import app.analytics.EventPayload
import app.analytics.TrackEvent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.tattoo.ai.MultiCallback
import app.tattoo.ai.TaggedCallback
import com.bumptech.glide.Glide
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitFragment
import com.pelvelix.newprint.databinding.FragmentLabelMaterialHomeBinding
import com.pelvelix.newprint.home.adapter.LabelMaterialAdapter
import com.pelvelix.newprint.print.view.SwitchTaskRunnable
import com.dorvivia.api.ApiHelper
import app.dispatch3.LabelMaterialClickListener
import app.dispatch3.ListLoadCallback
import label.material.LabelMaterialFilterOption
import label.material.LabelMaterialScenarioCategory
import ui.labelpopup.ScenarioPopup
import ui.labelpopup.SizeFilterPopup
import app.permission.PrinterConfigCompanion
import app.permission.PrinterConfigHelper
import app.print.task.FieldTextWatcher

class LabelMaterialHomeFragment : InitFragment() {
    lateinit var viewBind: FragmentLabelMaterialHomeBinding

    /**
     * Built in beforeInit; the scroll listener reads it to find the last visible rows.
     */
    lateinit var staggeredLayoutManager: StaggeredGridLayoutManager
    var sizePopup: SizeFilterPopup? = null
    var typePopup: ScenarioPopup? = null

    /**
     * Created with the fragment, so it already exists when beforeInit attaches it and sets its
     * empty view.
     */
    val adapter = LabelMaterialAdapter()

    /**
     * "all" means no size filter; any other value has the form "<width>x<height>", such as
     * "50x30", which loadTemplates splits back into numbers.
     */
    var sizeId: String = "all"
    var tagId: String = "all"
    /**
     * When both this and tagId are set, this one wins as the bizType filter.
     */
    var categoryId: String = "all"
    var keyword: String = ""

    var tagOptions: List<LabelMaterialFilterOption> = emptyList()
    var sizeOptions: List<LabelMaterialFilterOption> = emptyList()
    var scenarioCategories: List<LabelMaterialScenarioCategory> = emptyList()

    /**
     * One-based; loadTemplates resets it to 1 on a reset and sends the current value with each
     * request.
     */
    var pageNum: Int = 1
    /**
     * Set true before each request; it must be cleared again before loadTemplates or the scroll
     * listener will issue another page.
     */
    var loading: Boolean = false
    var hasMore: Boolean = true

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * onDestroyView removes any pending run of this from mainHandler, so it cannot fire after the
     * view is gone.
     */
    val dismissRunnable = SwitchTaskRunnable(this, 25)

    override fun getPageEvent(): EventPayload {
        return EventPayload(TrackEvent.page_material, null)
    }

    companion object {
        @JvmStatic
        fun isFragmentAlive(fragment: LabelMaterialHomeFragment): Boolean {
            // Callbacks that arrive after onDestroyView see a null view here and get false.
            return fragment.isAdded && fragment.view != null && fragment.host != null
        }

        // Some callbacks ask it in the receiver form.
        @JvmName("isFragmentAliveExt")
        fun LabelMaterialHomeFragment.isFragmentAlive(): Boolean = isFragmentAlive(this)
    }

    /** The list callbacks close the loading dialog under this name. */
    fun dismissLoading() = dismissLoadingDialog()

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_label_material_home
    }

    override fun initArguments(args: Bundle?) {}

    override fun initView() {
        ApiHelper.getInstance().getLabelTemplateCategories(context, TaggedCallback(this, 8))
        // The first load is a reset, so it starts at page 1 and shows the loading dialog on the
        // still-empty list.
        loadTemplates(true)
    }

    override fun initListener() {
        viewBind.progressView.setOnClickListener(LabelMaterialClickListener(this, 0))
        viewBind.footerView.setOnClickListener(LabelMaterialClickListener(this, 1))
        viewBind.searchView.addTextChangedListener(FieldTextWatcher(this, 9))
        adapter.setOnItemClickListener(MultiCallback(this, 8))

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(recyclerView).resumeRequests()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // Image loads pause while the list is dragged or settling and resume once
                        // it is idle, so a fast fling does not start loads for rows that only
                        // scroll past.
                        Glide.with(recyclerView).pauseRequests()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger the next page.
                if (dy <= 0) {
                    return
                }
                if (loading || !hasMore) {
                    return
                }

                val lm = staggeredLayoutManager
                val lastVisible = run {
                    // Returns one position per span; the max picks the column reaching furthest
                    // down, and -1 stands for no visible item.
                    val last = lm.findLastVisibleItemPositions(null)
                    if (last.isEmpty()) -1 else last.maxOrNull() ?: -1
                }
                val adapterCount = adapter.itemCount
                // Example: with 20 items the threshold is 16, so the next page is requested once
                // any column shows item 16. With an empty list the threshold is -4, which -1
                // meets.
                if (lastVisible >= adapterCount - 4) {
                    loadTemplates(false)
                }
            }
        }
        viewBind.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun beforeInit() {
        viewBind = getViewBind() as FragmentLabelMaterialHomeBinding
        staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Stops the manager from moving items between spans to fill gaps, so cells keep their
        // column while scrolling.
        staggeredLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        viewBind.recyclerView.let {
            it.layoutManager = staggeredLayoutManager
            it.adapter = adapter
            // Without an animator, items appended by later pages appear without change animations.
            it.itemAnimator = null
            it.setHasFixedSize(false)
            it.setItemViewCacheSize(24)
            // Keeps up to 20 recycled views of view type 0 in the pool, on top of the 24 cached
            // views.
            it.recycledViewPool.setMaxRecycledViews(0, 20)
        }
        adapter.setEmptyView(R.layout.layout_empty_view)

        val pageList = mutableListOf<LabelMaterialFilterOption>()
        // The "all" entry always comes first, so the "all" lookups in updateSizeLabel always find
        // a name.
        pageList.add(LabelMaterialFilterOption("all", getString(R.string.paper_select_all)))

        PrinterConfigCompanion.getInstance()
        PrinterConfigHelper.getLabelPaperSizes().forEach { page ->
            val width = page.width
            val height = page.height
            // Sizes with a zero or negative dimension are skipped. Example: width 50, height 30
            // and unit "mm" give id "50x30" and the label "50*30mm".
            if (width > 0 && height > 0) {
                val id = "${width}x$height"
                pageList.add(LabelMaterialFilterOption(id, "$width*$height${page.unit}"))
            }
        }
        sizeOptions = pageList

        // Because "all" is always in the list, this fires only when sizeId already held a size
        // that the current paper list lacks; it falls back to "all" and refreshes the label.
        if (sizeOptions.none { it.id == sizeId }) {
            sizeId = "all"
            updateSizeLabel()
        }
    }

    fun loadTemplates(reset: Boolean) {
        // A call made while a request is in flight is dropped, not queued, and this holds for
        // resets too.
        if (loading) {
            return
        }
        if (reset) {
            pageNum = 1
            hasMore = true
        } else if (!hasMore) {
            return
        }

        loading = true
        // The dialog is shown only for a reset onto an empty list, so refreshing a filled list
        // does not block it.
        if (reset && adapter.data.isEmpty()) {
            showLoadingDialog()
        }

        // sizeId has the form "<width>x<height>" unless it is "all"
        var size: Pair<Int, Int>? = null
        if (sizeId != "all") {
            // "50x30" gives Pair(50, 30); malformed ids such as "50x" or "ax30" leave size null,
            // so no size filter is sent.
            val parts = sizeId.split("x")
            if (parts.size == 2) {
                val partWidth = parts[0].toIntOrNull()
                val partHeight = parts[1].toIntOrNull()
                if (partWidth != null && partHeight != null) {
                    size = Pair(partWidth, partHeight)
                }
            }
        }
        val width = size?.first
        val height = size?.second
        // The page number is captured so the callback gets the page this request asked for, even
        // if pageNum changes before the reply.
        val apiNum = pageNum
        val keywordValue = keyword.takeIf { it.isNotEmpty() }
        // Example: categoryId "12" with tagId "7" sends "12"; categoryId "all" sends "7"; both
        // "all" send null.
        val bizTypeValue = categoryId.takeIf { it != "all" }
            ?: tagId.takeIf { it != "all" }

        ApiHelper.getInstance()
            .getLabelTemplateList(
                context,
                apiNum,
                20,
                "1",
                bizTypeValue,
                keywordValue,
                width?.toString(),
                height?.toString(),
                ListLoadCallback(apiNum, reset, 0, this)
            )
    }

    /**
     * Selecting switches the footer background, the title color and the arrow icon to their
     * selected versions; deselecting restores the defaults.
     */
    fun updateLeftTab(selected: Boolean) {
        if (selected) {
            viewBind.footerView.setBackgroundResource(R.drawable.bg_label_tab_selected)
            viewBind.titleText.setTextColor(context.getColor(R.color.tab_selected))
        } else {
            viewBind.footerView.setBackgroundResource(R.drawable.bg_label_tab_default)
            viewBind.titleText.setTextColor(context.getColor(R.color.tab_default))
        }
        val icon = if (selected) R.drawable.icon_black_arrow else R.drawable.icon_arrow
        viewBind.leftIconView.setImageResource(icon)
    }

    /**
     * Does the same as updateLeftTab for the progress view, the subtitle and the right arrow.
     */
    fun updateRightTab(selected: Boolean) {
        if (selected) {
            viewBind.progressView.setBackgroundResource(R.drawable.bg_label_tab_selected)
            viewBind.subtitleText.setTextColor(context.getColor(R.color.tab_selected))
        } else {
            viewBind.progressView.setBackgroundResource(R.drawable.bg_label_tab_default)
            viewBind.subtitleText.setTextColor(context.getColor(R.color.tab_default))
        }
        val icon = if (selected) R.drawable.icon_black_arrow else R.drawable.icon_arrow
        viewBind.rightIconView.setImageResource(icon)
    }

    fun updateSizeLabel() {
        val name = if (sizeId == "all") {
            sizeOptions.firstOrNull { it.id == "all" }?.name
        } else {
            sizeOptions.firstOrNull { it.id == sizeId }?.name
        }
        // A sizeId missing from sizeOptions yields null here and shows as empty text.
        viewBind.subtitleText.setText(name.orEmpty())
    }

    override fun onDestroyView() {
        // Pending runs are removed and both popups are dismissed and released before the base
        // class tears down the view.
        mainHandler.removeCallbacks(dismissRunnable)
        sizePopup?.dismiss()
        sizePopup = null
        typePopup?.dismiss()
        typePopup = null
        super.onDestroyView()
    }
}
