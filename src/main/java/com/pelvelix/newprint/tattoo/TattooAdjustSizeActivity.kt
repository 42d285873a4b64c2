/*
 * Lets the user set canvas and paper width and height, either by typing into four edit boxes or by
 * tapping presets in two three-column grids. onNewIntent reads the unit preference and four
 * millimetre sizes from the intent into the PageLength models and sets isMetric. initView builds
 * the binding and both adapters, and initData writes unit labels, model values and preset lists
 * into the views. initListener hands this activity, plus an index, to listener objects for the
 * back and confirm buttons, the preset grids and the edit boxes.
 */
package com.pelvelix.newprint.tattoo

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.prefs.AppUtil
import app.model3.PageLength
import app.tattoo.ai.AdjustSizeClickListener
import app.tattoo.ai.AdjustSizeItemClickListener
import app.tattoo.ai.AdjustSizeTextWatcher
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityAdjustSizeBinding
import com.pelvelix.newprint.tattoo.adapter.TattooAdjustSizeAdapter

/**
 * New Tattoo：调整画布/纸张大小。
 */
class TattooAdjustSizeActivity : InitActivity() {
    /** 画布宽/高。 */
    val canvasWidthModel = PageLength()
    val canvasHeightModel = PageLength()

    /** 纸张宽/高。 */
    val paperWidthModel = PageLength()
    val paperHeightModel = PageLength()

    /** 当前是否处于毫米制，由偏好 `unit_type` 决定，[onNewIntent] 时刷新。  */
    var isMetric: Boolean = true
    /**
     * These lateinit fields are assigned only in initView, so initData or initListener throws
     * UninitializedPropertyAccessException if it runs before initView.
     */
    lateinit var paperSizeAdapter: TattooAdjustSizeAdapter
    lateinit var canvasSizeAdapter: TattooAdjustSizeAdapter
    lateinit var viewBind: TattooActivityAdjustSizeBinding

    override fun getBindingLayoutId(): Int {
        return R.layout.tattoo_activity_adjust_size
    }

    override fun initData() {
        // 单位取决于偏好 unit_type（默认 mm）。
        val unit = AppUtil.getPrefString(this, null, "unit_type", "mm")
        viewBind.tvCanvasWithUnit.text = unit
        viewBind.tvCanvasHeightUnit.text = unit
        viewBind.tvPaperWithUnit.text = unit
        viewBind.tvPaperHeightUnit.text = unit
        // 将模型当前值按单位写入编辑框。
        if (isMetric) {
            viewBind.etCanvasWidth.setText(canvasWidthModel.formatMillimeters())
            viewBind.etCanvasHeight.setText(canvasHeightModel.formatMillimeters())
            viewBind.etPaperWidth.setText(paperWidthModel.formatMillimeters())
            viewBind.etPaperHeight.setText(paperHeightModel.formatMillimeters())
        } else {
            viewBind.etCanvasWidth.setText(canvasWidthModel.formatInches())
            viewBind.etCanvasHeight.setText(canvasHeightModel.formatInches())
            viewBind.etPaperWidth.setText(paperWidthModel.formatInches())
            viewBind.etPaperHeight.setText(paperHeightModel.formatInches())
        }
        paperSizeAdapter.setList(AppUtil.getPaperSizes())
        canvasSizeAdapter.setList(AppUtil.getTattooCanvasSizes())
    }

    override fun initListener() {
        // The index is all that tells instances of one listener class apart: 0 and 1 separate back
        // from confirm, 0 and 1 paper presets from canvas presets, and 0 to 3 the paper width,
        // paper height, canvas width and canvas height boxes.
        viewBind.ivBack.setOnClickListener(AdjustSizeClickListener(this, 0))
        // 纸张预设点击。
        paperSizeAdapter.setOnItemChildClickListener(AdjustSizeItemClickListener(this, 0))
        // 画布预设点击。
        canvasSizeAdapter.setOnItemChildClickListener(AdjustSizeItemClickListener(this, 1))
        // 输入框修改：纸张宽/高、画布宽/高。
        viewBind.etPaperWidth.addTextChangedListener(AdjustSizeTextWatcher(this, 0))
        viewBind.etPaperHeight.addTextChangedListener(AdjustSizeTextWatcher(this, 1))
        viewBind.etCanvasWidth.addTextChangedListener(AdjustSizeTextWatcher(this, 2))
        viewBind.etCanvasHeight.addTextChangedListener(AdjustSizeTextWatcher(this, 3))
        viewBind.tvConfirm.setOnClickListener(AdjustSizeClickListener(this, 1))
    }

    override fun initView() {
        viewBind = getViewBind() as TattooActivityAdjustSizeBinding
        // 纸张大小网格：3 列。
        viewBind.rvPaper.setLayoutManager(GridLayoutManager(mContext, 3))
        paperSizeAdapter = TattooAdjustSizeAdapter()
        // pixelUnit takes isMetric as it stands at this moment; later changes to isMetric are not
        // passed on to the adapters.
        paperSizeAdapter.pixelUnit = isMetric
        paperSizeAdapter.notifyDataSetChanged()
        viewBind.rvPaper.setAdapter(paperSizeAdapter)
        // 画布大小网格：与纸张网格对称。
        viewBind.rvCanvas.setLayoutManager(GridLayoutManager(mContext, 3))
        canvasSizeAdapter = TattooAdjustSizeAdapter()
        canvasSizeAdapter.pixelUnit = isMetric
        canvasSizeAdapter.notifyDataSetChanged()
        viewBind.rvCanvas.setAdapter(canvasSizeAdapter)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 从偏好刷新单位。
        val unit = AppUtil.getPrefString(this, null, "unit_type", "mm")
        canvasWidthModel.unit = unit
        canvasHeightModel.unit = unit
        paperWidthModel.unit = unit
        paperHeightModel.unit = unit
        // Intent 传入的尺寸为毫米值。
        canvasWidthModel.setMillimeters(intent.getFloatExtra("canvasWidth", 0f))
        canvasHeightModel.setMillimeters(intent.getFloatExtra("canvasHeight", 0f))
        paperWidthModel.setMillimeters(intent.getFloatExtra("paperWidth", 0f))
        paperHeightModel.setMillimeters(intent.getFloatExtra("paperHeight", 0f))
        // equals is case-sensitive, so only the exact string mm counts as metric; any other stored
        // unit sets false.
        isMetric = unit.equals("mm")
    }

    companion object
}
