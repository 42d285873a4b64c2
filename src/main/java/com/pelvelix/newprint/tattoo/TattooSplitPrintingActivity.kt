/*
 * Sets up split printing: the user picks a grid of columns and rows, sees the resulting print
 * count, and sees canvas and paper sizes in millimeters or inches. initView fills a three-column
 * list of eight preset size templates. initData loads the default sizes and the saved unit,
 * applies any values that onNewIntent took from an intent, and then calls switchUnit. switchUnit,
 * updateGridLabels and updateValueLabels keep the labels in step with the grid view's zero-based
 * counts and the isMetric flag. Each tappable view gets a SplitPrintingClickListener that carries
 * its own index.
 */
package com.pelvelix.newprint.tattoo

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.device.callbacks.CallbackDispatcher
import app.model3.PageLength
import app.model3.SizeTemplate
import app.prefs.AppUtil
import app.tattoo.ai.SplitPrintingClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivitySplitPrintingBinding
import com.pelvelix.newprint.tattoo.adapter.TattooSizeTemplateAdapter

class TattooSplitPrintingActivity : InitActivity() {
    lateinit var viewBinding: TattooActivitySplitPrintingBinding
    var adapter: TattooSizeTemplateAdapter? = null
    val maxCount: Int = 9
    /**
     * True shows millimeters and false shows inches. Only switchUnit sets it, and it also feeds
     * the adapter's pixelUnit.
     */
    var isMetric: Boolean = true
    /**
     * These counts are one-based copies of the grid view's zero-based columns and rows, refreshed
     * only by updateGridLabels.
     */
    var columnCount: Int = 1
    var rowCount: Int = 1
    /**
     * An empty path tells initData to apply the init fields below.
     */
    var path: String? = ""
    /**
     * The init values come from onNewIntent. Zero or null means the value was not supplied, since
     * initData applies only values above zero.
     */
    var initRow: Int? = 0
    var initColumn: Int? = 0
    var initCanvasWidth: Float? = 0f
    var initCanvasHeight: Float? = 0f
    var initPaperWidth: Float? = 0f
    var initPaperHeight: Float? = 0f
    var canvasWidth: PageLength = PageLength()
    var canvasHeight: PageLength = PageLength()
    var paperWidth: PageLength = PageLength()
    var paperHeight: PageLength = PageLength()

    override fun getBindingLayoutId(): Int = R.layout.tattoo_activity_split_printing

    override fun initView() {
        viewBinding = getViewBind<TattooActivitySplitPrintingBinding>()
        viewBinding.rvList.setLayoutManager(GridLayoutManager(mContext, 3))
        // Each SizeTemplate gets a drawable, a title and four numbers; the same list feeds both
        // the adapter and the child-click dispatcher.
        val dataList: MutableList<Any> = ArrayList()
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_a, getString(R.string.tattoo_square_art), 1, 2, 400, 260)
        )
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_b, getString(R.string.tattoo_portrait_art), 2, 1, 260, 400)
        )
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_c, getString(R.string.tattoo_book_cover), 2, 2, 400, 520)
        )
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_d, getString(R.string.tattoo_game_artwork), 2, 3, 600, 520)
        )
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_e, getString(R.string.tattoo_whole_back), 3, 2, 400, 780)
        )
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_f, getString(R.string.tattoo_poster), 3, 3, 600, 780)
        )
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_g, getString(R.string.tattoo_arm_sleeve), 2, 1, 200, 520)
        )
        dataList.add(
            SizeTemplate(R.drawable.tattoo_demo_h, getString(R.string.tattoo_belly_tattoo), 3, 1, 200, 780)
        )
        // The dispatcher receives the same dataList and this activity, so a child click can be
        // resolved against these items.
        adapter = TattooSizeTemplateAdapter().apply {
            setOnItemChildClickListener(
                CallbackDispatcher(
                    27,
                    dataList,
                    this@TattooSplitPrintingActivity
                )
            )
        }
        adapter?.setNewInstance(dataList)
        viewBinding.rvList.setAdapter(adapter)
    }

    override fun initData() {
        val tattooCanvasSizes = AppUtil.getTattooCanvasSizes()
        val paperSizes = AppUtil.getPaperSizes()
        // The unit falls back to "mm" when the preference is unset, which ends up selecting metric
        // in switchUnit.
        val unitType: String? = AppUtil.getPrefString(this, null, "unit_type", "mm")
        canvasWidth.unit = unitType
        canvasHeight.unit = unitType
        paperWidth.unit = unitType
        paperHeight.unit = unitType
        // The first configured canvas and paper sizes are the defaults; when a list is empty, that
        // PageLength keeps its initial value.
        if (tattooCanvasSizes.size > 0) {
            canvasWidth.setMillimeters(tattooCanvasSizes.get(0).width.toFloat())
            canvasHeight.setMillimeters(tattooCanvasSizes.get(0).height.toFloat())
        }
        if (paperSizes.size > 0) {
            paperWidth.setMillimeters(paperSizes.get(0).width.toFloat())
            paperHeight.setMillimeters(paperSizes.get(0).height.toFloat())
        }
        // Intent values override the defaults only when no path was given, and only values above
        // zero count, so a missing extra read as 0 leaves the default in place.
        if (TextUtils.isEmpty(path)) {
            // The grid view stores zero-based counts. For example, row 3 from the intent becomes
            // setRows(2), and updateGridLabels shows it as 3 again.
            if ((initRow ?: 0) > 0) {
                viewBinding.tattooGridView.setRows(initRow!! - 1)
            }
            if ((initColumn ?: 0) > 0) {
                viewBinding.tattooGridView.setColumns(initColumn!! - 1)
            }
            if ((initCanvasWidth ?: 0f) > 0f) {
                canvasWidth.setMillimeters(initCanvasWidth!!)
            }
            if ((initCanvasHeight ?: 0f) > 0f) {
                canvasHeight.setMillimeters(initCanvasHeight!!)
            }
            if ((initPaperWidth ?: 0f) > 0f) {
                paperWidth.setMillimeters(initPaperWidth!!)
            }
            if ((initPaperHeight ?: 0f) > 0f) {
                paperHeight.setMillimeters(initPaperHeight!!)
            }
            // The grid labels are refreshed here only on the path-less branch.
            updateGridLabels()
        }
        // Only the exact string "in" selects inches; any other saved value falls through to
        // metric.
        if ("in" == unitType) {
            switchUnit(0)
        } else {
            switchUnit(1)
        }
    }

    /**
     * Each listener gets this activity and a distinct index from 0 to 8, one per tappable view.
     */
    override fun initListener() {
        viewBinding.ivBack.setOnClickListener(
            SplitPrintingClickListener(
                this,
                0
            )
        )
        viewBinding.viewPaperSize.setOnClickListener(
            SplitPrintingClickListener(
                this,
                1
            )
        )
        viewBinding.ivAddHor.setOnClickListener(SplitPrintingClickListener(this, 2))
        viewBinding.ivReduceHor.setOnClickListener(SplitPrintingClickListener(this, 3))
        viewBinding.ivAddVer.setOnClickListener(SplitPrintingClickListener(this, 4))
        viewBinding.ivReduceVer.setOnClickListener(SplitPrintingClickListener(this, 5))
        // 英寸
        viewBinding.tvIn.setOnClickListener(SplitPrintingClickListener(this, 6))
        // 毫米
        viewBinding.tvMm.setOnClickListener(SplitPrintingClickListener(this, 7))
        viewBinding.tvConfirm.setOnClickListener(SplitPrintingClickListener(this, 8))
    }

    /**
     * Position 0 selects inches and any other value selects metric. isMetric is set first because
     * the adapter update and updateValueLabels both read it.
     */
    fun switchUnit(position: Int) {
        if (position == 0) {
            isMetric = false
            viewBinding.tvIn.setDrawable(R.drawable.shape_radius_normal_select)
            viewBinding.tvIn.setTextColor(getColor(R.color.white))
            viewBinding.tvMm.setDrawable(R.drawable.shape_radius_normal)
            viewBinding.tvMm.setTextColor(getColor(R.color.black_111111))
            viewBinding.viewInSelected.setVisibility(View.VISIBLE)
            viewBinding.viewMmSelected.setVisibility(View.GONE)
        } else {
            isMetric = true
            viewBinding.tvIn.setDrawable(R.drawable.shape_radius_normal)
            viewBinding.tvIn.setTextColor(getColor(R.color.black_111111))
            viewBinding.tvMm.setDrawable(R.drawable.shape_radius_normal_select)
            viewBinding.tvMm.setTextColor(getColor(R.color.white))
            viewBinding.viewInSelected.setVisibility(View.GONE)
            viewBinding.viewMmSelected.setVisibility(View.VISIBLE)
        }
        // The adapter may not exist yet, so its unit flag and redraw are skipped while it is null.
        adapter?.let {
            it.pixelUnit = isMetric
            it.notifyDataSetChanged()
        }
        updateValueLabels()
    }

    /**
     * Labels and counts add one to the grid view's zero-based values. For example, columns 1 and
     * rows 2 give 2 and 3, for a total of 6 prints.
     */
    fun updateGridLabels() {
        viewBinding.tvHorData.setText((viewBinding.tattooGridView.columns + 1).toString())
        viewBinding.tvVerData.setText((viewBinding.tattooGridView.rows + 1).toString())
        columnCount = viewBinding.tattooGridView.columns + 1
        rowCount = viewBinding.tattooGridView.rows + 1
        viewBinding.tvTotalSize.setText(java.lang.String.format(getString(R.string.tattoo_print_count), (columnCount * rowCount).toString()))
    }

    /**
     * Each unit has its own pair of format strings, so the unit text comes from the resource, and
     * the PageLength formatters supply only the numbers.
     */
    fun updateValueLabels() {
        if (isMetric) {
            viewBinding.tvCanvasSize.setText(String.format(getString(R.string.tattoo_blueprint_info), canvasWidth.formatMillimeters(), canvasHeight.formatMillimeters()))
            viewBinding.tvPaperSizeData.setText(String.format(getString(R.string.tattoo_tips4), paperWidth.formatMillimeters(), paperHeight.formatMillimeters()))
        } else {
            viewBinding.tvCanvasSize.setText(String.format(getString(R.string.tattoo_blueprint_info1), canvasWidth.formatInches(), canvasHeight.formatInches()))
            viewBinding.tvPaperSizeData.setText(String.format(getString(R.string.tattoo_tips3), paperWidth.formatInches(), paperHeight.formatInches()))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The extras are read only when no path arrives. A missing int or float extra becomes 0,
        // which initData treats as not supplied.
        path = intent.getStringExtra("path")
        if (TextUtils.isEmpty(path)) {
            initRow = intent.getIntExtra("row", 0)
            initColumn = intent.getIntExtra("column", 0)
            initCanvasWidth = intent.getFloatExtra("canvasWidth", 0f)
            initCanvasHeight = intent.getFloatExtra("canvasHeight", 0f)
            initPaperWidth = intent.getFloatExtra("paperWidth", 0f)
            initPaperHeight = intent.getFloatExtra("paperHeight", 0f)
        }
    }

    companion object {
        /** Opens the split-printing screen on the picture at [path]. */
        @JvmStatic
        fun launch(ctx: android.content.Context, path: String?) = app.tattoo.ai.SplitPrintingLauncher.launch(ctx, path)
    }
}
